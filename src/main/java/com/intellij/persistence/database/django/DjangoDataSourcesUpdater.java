/*
 * Lets the shared config-file watcher react to a module's Django settings file. It decides which
 * edited files count, rebuilds that module's Django data sources without renaming them, and
 * supplies the text of the notification asking for database drivers.
 */
package com.intellij.persistence.database.django;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtil;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Comparing;
import com.intellij.openapi.util.Pair;
import com.intellij.persistence.DataSourceInfoProvider;
import com.intellij.persistence.database.autoconfig.DatabaseConfigFileWatcher;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.jetbrains.django.util.DjangoUtil;

import java.util.ArrayList;

public class DjangoDataSourcesUpdater extends DatabaseConfigFileWatcher {
  public DjangoDataSourcesUpdater(Project project) {
    super(project, "DjangoDataSourcesUpdater");
  }

  @Override
  protected boolean isRelevantFile(PsiFile file) {
    // A file that belongs to no module is never relevant. Files are compared by virtual file
    // against the module's settings file, using a null-tolerant equality check.
    final Module module = ModuleUtil.findModuleForPsiElement(file);
    if (module != null) {
      return Comparing.equal(file.getVirtualFile(), DjangoUtil.getSettingsFile(module));
    }
    return false;
  }

  public String getComponentName() {
    return "DjangoDataSourcesUpdater";
  }

  @Override
  protected void createDataSources(Module module, ArrayList<Pair<PsiElement, DataSourceInfoProvider.DataSourceInfo>> sources) {
    // Passes false, so the names stay "Django <key>" or "Django Default" and are not made unique
    // against existing data sources.
    DjangoDataSourceInfoProvider.createDataSources(module, sources, false);
  }

  protected String getNotificationId() {
    return "Django Data Sources Detector";
  }

  public String getNotificationTitle() {
    return "Database Drivers Required";
  }

  public String getNotificationMessage() {
    return "<html><body><font face=\"verdana\">\n" +
           "   <font size=\"3\">Django data sources detected, but some<br>\n" +
           "   additional drivers are required for PyCharm<br>\n" +
           "   to connect to the database<br>\n" +
           "   <a href=\"create\">Download drivers</a><br>\n" +
           "</font></font></body></html>";
  }  
}
