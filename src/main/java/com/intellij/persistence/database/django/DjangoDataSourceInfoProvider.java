/*
 * Reads a module's Django settings file and turns its database configuration into data source
 * entries, each paired with the PSI element it came from. Two settings layouts are handled: a
 * DATABASES dict of named per-database dicts with an ENGINE key, and flat DATABASE_ENGINE and
 * DATABASE_* attributes. The engine string picks a JDBC mapping from a fixed table, and a missing
 * or unknown engine adds nothing. Connection options are read on demand through an anonymous
 * PyDataSourceConfiguration that evaluates the matching settings expression.
 */
package com.intellij.persistence.database.django;

import com.google.common.collect.ImmutableMap;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Pair;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.persistence.DataSourceInfoProvider;
import com.intellij.persistence.database.DbUtil;
import com.intellij.persistence.database.autoconfig.JdbcDriversMappings;
import com.intellij.persistence.database.autoconfig.JdbcDriversMappings.JdbcMapping;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.util.text.UniqueNameGenerator;
import com.jetbrains.django.codeInsight.DjangoSettingsPy;
import com.jetbrains.django.util.DjangoUtil;
import com.jetbrains.python.psi.PyDictLiteralExpression;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyKeyValueExpression;
import com.jetbrains.python.psi.PyTargetExpression;
import com.jetbrains.python.psi.PyUtil;
import com.jetbrains.python.psi.impl.PyPathEvaluator;
import com.jetbrains.python.psi.impl.PyPsiUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class DjangoDataSourceInfoProvider extends DataSourceInfoProvider {

  /**
   * Covers every module of the project and asks for unique names, so detected entries do not clash
   * with data sources the project already has.
   */
  public Collection<Pair<PsiElement, DataSourceInfo>> getDataSources(Project project) {
    final ArrayList<Pair<PsiElement, DataSourceInfo>> result = new ArrayList<Pair<PsiElement, DataSourceInfo>>();
    for (Module module : ModuleManager.getInstance(project).getModules()) {
      createDataSources(module, result, true);
    }
    return result;
  }

  /**
   * Appends to the caller's list rather than returning one. A module without a settings file adds
   * nothing. With uniqueNames false, entries keep the plain names "Django <key>" and "Django
   * Default".
   */
  public static void createDataSources(final Module module, final ArrayList<Pair<PsiElement, DataSourceInfo>> result, boolean uniqueNames) {
    final PyFile settingsFile = DjangoSettingsPy.getSettingsFile(module);
    if (settingsFile == null) return;
    final PyTargetExpression attribute = PyPsiUtils.getAttribute(settingsFile, "DATABASES");
    Set<String> existingDataSourceNames = DbUtil.getExistingDataSourceNames(module.getProject());
    if (attribute != null) {
      final PyExpression value = attribute.findAssignedValue();
      // If DATABASES exists but is assigned something other than a dict literal, nothing is added,
      // and the flat DATABASE_* attributes are not consulted either.
      if (value instanceof PyDictLiteralExpression) {
        for (PyKeyValueExpression element : ((PyDictLiteralExpression)value).getElements()) {
          // For example, the key 'default' gives "Django default". When names must be unique and
          // that name is already taken, the generator derives a different one from it.
          final String name = "Django " + PyPsiUtils.strValue(element.getKey());
          final String dsName = uniqueNames ? UniqueNameGenerator.generateUniqueName(name, existingDataSourceNames) : name;
          createDataSource(dsName, element.getValue(), result);
        }
      }
    }
    else {
      // This fallback runs only when no DATABASES attribute exists at all.
      final PyTargetExpression engine = settingsFile.findTopLevelAttribute("DATABASE_ENGINE");
      String engineName = PyPsiUtils.strValue(engine == null ? null : engine.findAssignedValue());
      final JdbcMapping mapping = mappingForEngine(engineName);
      if (mapping != null) {
        final PsiDirectory root = DjangoUtil.getProjectRoot(settingsFile);
        final PyDataSourceConfiguration myConfiguration = new PyDataSourceConfiguration(root) {
          public String getOption(String name) {
            // An option such as NAME is read from the attribute DATABASE_NAME. A missing attribute
            // yields null.
            PyTargetExpression expression = settingsFile.findTopLevelAttribute("DATABASE_" + name);
            return expression == null ? null : PyPathEvaluator.evaluate(expression.findAssignedValue());
          }
        };
        final String name = "Django Default";
        final String dsName = uniqueNames ? UniqueNameGenerator.generateUniqueName(name, existingDataSourceNames) : name;
        // The DATABASE_ENGINE assignment serves as the source element for the flat layout.
        mapping.createDataSource(engine, "Django", dsName,myConfiguration, result);
      }
    }
  }

  private static void createDataSource(String name, PyExpression value, ArrayList<Pair<PsiElement, DataSourceInfo>> result) {
    // Entries whose value is not a dict literal are skipped silently.
    if (!(value instanceof PyDictLiteralExpression)) return;
    final Map<String,PyExpression> map = PyUtil.dictValue((PyDictLiteralExpression)value);
    String engineName = PyPsiUtils.strValue(map.get("ENGINE"));
    final JdbcMapping mapping = mappingForEngine(engineName);
    if (mapping != null) {
      final PsiDirectory root = DjangoUtil.getProjectRoot(value);
      final PyDataSourceConfiguration myConfiguration = new PyDataSourceConfiguration(root) {
        public String getOption(String name) {
          // Option names are used directly as dict keys, so NAME, HOST, PORT, USER and PASSWORD
          // match the per-database keys of the DATABASES layout.
          return PyPathEvaluator.evaluate(map.get(name));
        }
      };
      mapping.createDataSource(value, "Django", name,myConfiguration, result);
    }
  }

  private static JdbcMapping mappingForEngine(String engineName) {
    if (engineName == null) return null;
    // For example, "django.db.backends.sqlite3" is trimmed to "sqlite3", which maps to SQLITE. A
    // bare "mysql" has no prefix to trim and still matches. Any other backend path finds no entry
    // and returns null.
    engineName = StringUtil.trimStart(engineName, "django.db.backends.");
    return ourEngineMappings.get(engineName);
  }
  
  /**
   * Both PostgreSQL backend names resolve to the same driver mapping.
   */
  private static final Map<String, JdbcMapping> ourEngineMappings = ImmutableMap.<String, JdbcMapping>builder()
    .put("postgresql", JdbcDriversMappings.POSTGRES)
    .put("postgresql_psycopg2", JdbcDriversMappings.POSTGRES)
    .put("mysql", JdbcDriversMappings.MYSQL)
    .put("sqlite3", JdbcDriversMappings.SQLITE)
    .build();

}
