// Stand-in for the Python plug-in's language, file type and parser registration (the host loads it).
package com.jetbrains.python;

import com.intellij.lang.Language;
import com.intellij.lang.LanguageParserDefinitions;
import com.intellij.openapi.fileTypes.FileTypeManager;
import com.intellij.openapi.fileTypes.LanguageFileType;

import javax.swing.Icon;

public class PythonLanguage extends Language {
  public static final PythonLanguage INSTANCE = new PythonLanguage();
  public static final LanguageFileType FILE_TYPE = new LanguageFileType(INSTANCE) {
    public String getName() {
      return "Python";
    }

    public String getDescription() {
      return "Python files";
    }

    public String getDefaultExtension() {
      return "py";
    }

    public Icon getIcon() {
      return null;
    }
  };

  private PythonLanguage() {
    super("Python");
  }

  /** What the Python plug-in registers with the host: its file type and its parser definition. */
  public static void register() {
    FileTypeManager.getInstance().registerFileType(FILE_TYPE, "py");
    LanguageParserDefinitions.INSTANCE.addExplicitExtension(INSTANCE, new PythonParserDefinition());
  }
}
