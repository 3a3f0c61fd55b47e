// Stand-in for the host editor's opening of a SQL file in a chosen dialect: `parse FILE [DIALECT]`
// parses the file with the parser definition plugin.xml registers for the dialect's language id
// (GenericSQL when none is given; the id is matched ignoring case) and prints its PSI tree, then its
// errors.
package com.intellij.idea;

import com.intellij.lang.Language;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileFactory;

import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class ParseCommand implements HostCommand {
  public void run(Project project, List<String> args, PrintStream out) throws Exception {
    if (args.isEmpty()) {
      out.println("usage: parse FILE [DIALECT]");
      return;
    }
    Language language = findDialect(args.size() > 1 ? args.get(1) : "GenericSQL", out);
    if (language == null) return;
    File file = new File(args.get(0));
    if (!file.isAbsolute()) file = new File(project.getBasePath(), args.get(0));
    String text = Files.readString(file.toPath());
    PsiFile psiFile = PsiFileFactory.getInstance(project).createFileFromText(file.getName(), language, text);
    TreeCommand.printFile(psiFile, out);
  }

  /**
   * The language of the dialect id that has a parser definition in plugin.xml, or null (said on out).
   */
  static Language findDialect(String dialect, PrintStream out) {
    List<String> known = new ArrayList<>();
    for (PluginXml.Extension extension : PluginXml.getInstance().getExtensions("com.intellij.lang.parserDefinition")) {
      String id = extension.getAttribute("language");
      known.add(id);
      if (id.equalsIgnoreCase(dialect)) {
        extension.getInstance();
        return Language.findLanguageByID(id);
      }
    }
    out.println("no parser definition for '" + dialect + "'; known: " + known);
    return null;
  }
}
