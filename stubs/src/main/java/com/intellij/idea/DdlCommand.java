// Stand-in for the host's data source settings: `ddl NAME FILE...` adds a DDL data source made of the given SQL
// files to the project (the registered SqlDataSourceStorage component), prints its tables with their columns and
// its procedures with their prototypes, then saves its state as the host stores it, makes the data source again
// from the saved state and prints it once more.
package com.intellij.idea;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.LocalFileSystem;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.persistence.database.DataSourceInfo;
import com.intellij.persistence.database.DatabaseProcedureInfo;
import com.intellij.persistence.database.DatabaseTableLongInfo;
import com.intellij.persistence.database.DatabaseTypedElementInfo;
import com.intellij.sql.database.SqlDataSource;
import com.intellij.sql.database.SqlDataSourceStorage;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class DdlCommand implements HostCommand {
  public void run(Project project, List<String> args, PrintStream out) throws Exception {
    if (args.size() < 2) {
      out.println("usage: ddl NAME FILE...");
      return;
    }
    List<VirtualFile> files = new ArrayList<>();
    for (String path : args.subList(1, args.size())) {
      File file = new File(path);
      if (!file.isAbsolute()) file = new File(project.getBasePath(), path);
      VirtualFile virtualFile = LocalFileSystem.getInstance().findFileByIoFile(file);
      if (virtualFile == null) {
        out.println("no file " + path);
        return;
      }
      files.add(virtualFile);
    }
    SqlDataSourceStorage storage = project.getComponent(SqlDataSourceStorage.class);
    SqlDataSource dataSource = storage.createDataSource(args.get(0), files.toArray(VirtualFile.EMPTY_ARRAY));
    print(dataSource, out);

    String saved = StateStorage.save(dataSource.getState());
    out.println("saved state:");
    out.println(saved);
    storage.removeDataSource(dataSource);
    SqlDataSource loaded = storage.loadDataSource(StateStorage.load(saved, SqlDataSource.State.class));
    out.println("loaded again:");
    print(loaded, out);
  }

  static void print(DataSourceInfo dataSource, PrintStream out) {
    out.println("data source " + dataSource.getName() + " (" + dataSource.getUniqueId() + ")");
    out.println("tables:");
    for (DatabaseTableLongInfo table : dataSource.getTables()) {
      out.println("  " + table.getName() + table.getColumns().stream().map(c -> c.getName() + " " + c.getSqlType())
        .collect(Collectors.joining(", ", "(", ")")));
    }
    out.println("procedures:");
    for (DatabaseProcedureInfo procedure : dataSource.getProcedures()) {
      for (DatabaseProcedureInfo.Prototype prototype : procedure.getPrototypes()) {
        DatabaseTypedElementInfo returnType = prototype.getReturnType();
        out.println("  " + procedure.getName() + prototype.getParameters().stream().map(p -> p.getName() + " " + p.getSqlType())
          .collect(Collectors.joining(", ", "(", ")")) + (returnType == null ? "" : " returns " + returnType.getSqlType()));
      }
    }
  }
}
