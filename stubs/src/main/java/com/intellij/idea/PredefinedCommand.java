// Stand-in for the host editor's indexing of library files: `predefined` lists the files each
// registered indexable set contributor gives, with its library type and whether each file bears its index key.
package com.intellij.idea;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.libraries.scripting.ScriptingIndexableSetContributor;
import com.intellij.openapi.vfs.VirtualFile;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PredefinedCommand implements HostCommand {
  public void run(Project project, List<String> args, PrintStream out) {
    for (ScriptingIndexableSetContributor contributor : ScriptingIndexableSetContributor.EP_NAME.getExtensionList()) {
      out.println(contributor.getClass().getSimpleName() + " (library type " + contributor.getLibraryType().getName() + ", key " + contributor.getIndexKey() + "):");
      List<VirtualFile> files = new ArrayList<>(contributor.getPredefinedFilesToIndex());
      files.sort(Comparator.comparing(VirtualFile::getName));
      for (VirtualFile file : files) {
        out.println("  " + file.getName() + (file.getUserData(contributor.getIndexKey()) != null ? "  [tagged]" : ""));
      }
    }
  }
}
