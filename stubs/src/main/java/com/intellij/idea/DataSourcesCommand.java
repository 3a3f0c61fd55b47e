// Stand-in for the host editor's data source view: `datasources` lists the data sources that the
// dataSourceInfoProvider extensions of plugin.xml offer (name, driver class, JDBC URL, user). Its Updates
// part runs before each console command and shows the data sources a config file watcher rebuilt.
package com.intellij.idea;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Key;
import com.intellij.openapi.util.Pair;
import com.intellij.persistence.DataSourceInfoProvider;
import com.intellij.persistence.database.autoconfig.DatabaseConfigFileWatcher;
import com.intellij.psi.PsiElement;

import java.io.PrintStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSourcesCommand implements HostCommand {
  public void run(Project project, List<String> args, PrintStream out) {
    int count = 0;
    for (DataSourceInfoProvider provider : DataSourceInfoProvider.EP_NAME.getExtensionList()) {
      Collection<Pair<PsiElement, DataSourceInfoProvider.DataSourceInfo>> sources = provider.getDataSources(project);
      print(sources, out);
      count += sources.size();
    }
    if (count == 0) out.println("No data sources");
  }

  static void print(Collection<Pair<PsiElement, DataSourceInfoProvider.DataSourceInfo>> sources, PrintStream out) {
    for (Pair<PsiElement, DataSourceInfoProvider.DataSourceInfo> source : sources) {
      DataSourceInfoProvider.DataSourceInfo info = source.second;
      out.println(info.getName() + " | " + info.getDriverClass() + " | " + info.getUrl() + " | " + info.getUserName());
    }
  }

  public static class Updates implements HostCommand {
    private static final Key<Map<DatabaseConfigFileWatcher, Integer>> SHOWN = Key.create("shown data source updates");

    public void run(Project project, List<String> args, PrintStream out) {
      Map<DatabaseConfigFileWatcher, Integer> shown = project.getUserData(SHOWN);
      if (shown == null) project.putUserData(SHOWN, shown = new HashMap<>());
      for (DatabaseConfigFileWatcher watcher : project.getComponents(DatabaseConfigFileWatcher.class)) {
        int count = watcher.getModificationCount();
        if (count == shown.getOrDefault(watcher, 0)) continue;
        shown.put(watcher, count);
        out.println("Data sources rebuilt by " + watcher.getComponentName() + ":");
        print(watcher.getDataSources(), out);
      }
    }
  }
}
