// Stand-in for the host's RunManager: the run configurations a project keeps in .idea/workspace.xml
// (<configuration name="..." type="..."> elements).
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
  private static final Pattern CONFIGURATION = Pattern.compile("<configuration\\s([^>]*)>");
  private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)=\"([^\"]*)\"");
  private final Project myProject;

  private RunManager(Project project) {
    myProject = project;
  }

  public static RunManager getInstance(Project project) {
    return new RunManager(project);
  }

  public RunConfiguration[] getConfigurations(ConfigurationType type) {
    List<RunConfiguration> result = new ArrayList<RunConfiguration>();
    Path workspace = Paths.get(myProject.getBasePath(), ".idea", "workspace.xml");
    if (Files.isRegularFile(workspace)) {
      try {
        Matcher configuration = CONFIGURATION.matcher(new String(Files.readAllBytes(workspace), StandardCharsets.UTF_8));
        while (configuration.find()) {
          String name = null;
          String typeId = null;
          Matcher attribute = ATTRIBUTE.matcher(configuration.group(1));
          while (attribute.find()) {
            if (attribute.group(1).equals("name")) name = attribute.group(2);
            if (attribute.group(1).equals("type")) typeId = attribute.group(2);
          }
          if (type.getId().equals(typeId)) {
            result.add(new RunConfiguration(name, type));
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
