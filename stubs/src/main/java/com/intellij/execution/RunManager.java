// Stand-in for the host's RunManager: the run configurations a project keeps in .editor/workspace.xml
// (<configuration ... type="..."> elements).
package com.intellij.execution;

import com.intellij.execution.configurations.ConfigurationType;
import com.intellij.execution.configurations.RunConfiguration;
import com.intellij.openapi.project.Project;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RunManager {
  private static final Pattern CONFIGURATION = Pattern.compile("<configuration\\s[^>]*\\btype=\"([^\"]*)\"");
  private final Project myProject;

  private RunManager(Project project) {
    myProject = project;
  }

  public static RunManager getInstance(Project project) {
    // Each call makes a new object, unlike the host, whose getInstance returns the project's
    // single RunManager; here the workspace file is read anew on every query.
    return new RunManager(project);
  }

  public RunConfiguration[] getConfigurations(ConfigurationType type) {
    List<RunConfiguration> result = new ArrayList<RunConfiguration>();
    Path workspace = Paths.get(myProject.getBasePath(), ".editor", "workspace.xml");
    if (Files.isRegularFile(workspace)) {
      try {
        Matcher configuration = CONFIGURATION.matcher(new String(Files.readAllBytes(workspace), StandardCharsets.UTF_8));
        while (configuration.find()) {
          if (type.getId().equals(configuration.group(1))) {
            result.add(new RunConfiguration());
          }
        }
      }
      catch (IOException e) {
        throw new RuntimeException(e);
      }
    }
    return result.toArray(new RunConfiguration[0]);
  }
}
