// Stand-in for the host editor's platform data keys.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;

public class PlatformDataKeys {
  public static final DataKey<Editor> EDITOR = DataKey.create("editor");
  public static final DataKey<Project> PROJECT = DataKey.create("project");
}
