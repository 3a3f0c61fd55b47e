/*
 * Tests reading Django database settings as data sources in two ways. One is the first registered
 * DataSourceInfoProvider on a project holding settings.py. The other is the project's
 * DatabaseConfigFileWatcher after the file is edited and the project refreshed. `describe`
 * flattens each source to "name driver url user" so whole lists compare with one assertEquals.
 * Both the DATABASES dict layout and the flat module-level DATABASE_* layout are covered.
 */
package com.intellij.persistence.database.django;

import com.intellij.idea.Main;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Pair;
import com.intellij.persistence.DataSourceInfoProvider;
import com.intellij.persistence.database.autoconfig.DatabaseConfigFileWatcher;
import com.intellij.psi.PsiElement;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class DjangoDataSourcesTest {
  /**
   * Three entries, each with its own conversion case: sqlite with a NAME built from BASE_DIR, a
   * short 'postgresql' engine with an empty HOST, and an oracle entry.
   */
  private static final String SETTINGS =
    "import os\nBASE_DIR = os.path.dirname(os.path.abspath(__file__))\n" +
    "DATABASES = {\n  'default': {'ENGINE': 'django.db.backends.sqlite3', 'NAME': os.path.join(BASE_DIR, 'db.sqlite3')},\n" +
    "  'pg': {'ENGINE': 'postgresql', 'NAME': 'app', 'HOST': '', 'PORT': '5432', 'USER': 'u'},\n" +
    "  'ora': {'ENGINE': 'django.db.backends.oracle', 'NAME': 'x'},\n}\n";

  /**
   * String concatenation prints a missing value, such as the sqlite user, as null.
   */
  private static List<String> describe(Collection<Pair<PsiElement, DataSourceInfoProvider.DataSourceInfo>> sources) {
    List<String> result = new ArrayList<>();
    for (Pair<PsiElement, DataSourceInfoProvider.DataSourceInfo> s : sources) {
      result.add(s.second.getName() + " " + s.second.getDriverClass() + " " + s.second.getUrl() + " " + s.second.getUserName());
    }
    return result;
  }

  @Test
  void providerFromPluginXmlReadsBothLayouts(@TempDir Path dir) throws Exception {
    Files.writeString(dir.resolve("settings.py"), SETTINGS);
    // The expected sqlite URL is built from the canonical directory path.
    String root = dir.toFile().getCanonicalPath();
    Project project = Main.openProject(dir.toFile());
    // Takes the first provider in the extension list and reuses it for the second project below,
    // so it must read the settings of whichever project it is given.
    DataSourceInfoProvider provider = DataSourceInfoProvider.EP_NAME.getExtensionList().get(0);
    // Only default and pg are expected; the oracle entry yields no data source. The sqlite NAME
    // lands in the settings directory, the empty HOST becomes localhost, the bare 'postgresql'
    // engine still gives the PostgreSQL driver, and the missing sqlite user prints as null.
    assertEquals(List.of("Django default org.sqlite.JDBC jdbc:sqlite:" + root + "/db.sqlite3 null",
                         "Django pg org.postgresql.Driver jdbc:postgresql://localhost:5432/app u"),
                 describe(provider.getDataSources(project)));
    Main.closeProject(project);

    // In the flat layout the single source is named Default. The integer port 3306 and the absent
    // host give localhost:3306.
    Files.writeString(dir.resolve("settings.py"), "DATABASE_ENGINE = 'mysql'\nDATABASE_NAME = 'shop'\nDATABASE_PORT = 3306\n");
    project = Main.openProject(dir.toFile());
    assertEquals(List.of("Django Default com.mysql.jdbc.Driver jdbc:mysql://localhost:3306/shop null"),
                 describe(provider.getDataSources(project)));
    Main.closeProject(project);
  }

  @Test
  void watcherRebuildsOnEditOfSettings(@TempDir Path dir) throws Exception {
    File settings = dir.resolve("settings.py").toFile();
    Files.writeString(settings.toPath(), SETTINGS);
    Project project = Main.openProject(dir.toFile());
    // The edit happens after opening, so only the refresh below brings it in. pg's NAME becomes
    // shop and the ora engine becomes mysql, while that entry keeps the name ora.
    Files.writeString(settings.toPath(), SETTINGS.replace("'app'", "'shop'").replace("oracle", "mysql") + "# edited\n");
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Main.refresh(project, new PrintStream(out));
    DatabaseConfigFileWatcher watcher = project.getComponent(DatabaseConfigFileWatcher.class);
    // Only the first two words of each description, "Django <name>", are compared, in the order
    // the DATABASES dict lists them.
    assertEquals(List.of("Django default", "Django pg", "Django ora"),
                 describe(watcher.getDataSources()).stream().map(s -> s.split(" ")[0] + " " + s.split(" ")[1]).toList());
    assertEquals("jdbc:postgresql://localhost:5432/shop", watcher.getDataSources().get(1).second.getUrl());
    // Refresh prints each rebuilt source as name | driver | url | user.
    assertEquals(true, out.toString().contains("Django pg | org.postgresql.Driver | jdbc:postgresql://localhost:5432/shop | u"));
    // names are made unique against the project's data sources (a DDL one here), not the watcher's
    Files.writeString(dir.resolve("x.sql"), "CREATE TABLE x (a INT);\n");
    // The ddl command adds a project data source from x.sql that takes the name Django pg first.
    Main.runCommand(project, "ddl", List.of("Django pg", "x.sql"), new PrintStream(new ByteArrayOutputStream()));
    out.reset();
    Main.runCommand(project, "datasources", List.of(), new PrintStream(out));
    // Each datasources line starts with the name before the first " | ". The watcher's pg shows as
    // Django pg1 because Django pg is already taken by the DDL source.
    assertEquals(List.of("Django default", "Django pg1", "Django ora"), out.toString().lines().map(l -> l.split(" \\| ")[0]).toList());
    Main.closeProject(project);
  }
}
