// Stand-in for the host editor's opening of a SQL file in a chosen dialect: `parse FILE [DIALECT]`
// parses the file with the parser definition plugin.xml registers for the dialect's language id
// (the file type's language, GenericSQL for .sql, when none is given; the id is matched ignoring case)
// and prints its PSI tree, then its errors, as `tree` does.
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
    PsiFile file = open(project, args, 1, "parse FILE [DIALECT]", out);
    if (file != null) TreeCommand.printFile(file, out);
  }

  /**
   * The file named by the first of the arguments, which are the usage's: its required ones (as many as
   * languageArg), then a language id to open it in (as openInLanguage does). Null (after saying why)
   * when it cannot be had.
   */
  static PsiFile open(Project project, List<String> args, int languageArg, String usage, PrintStream out) throws Exception {
    if (args.size() < languageArg) {
      out.println("usage: " + usage);
      return null;
    }
    if (args.size() > languageArg) return openInLanguage(project, args.get(0), args.get(languageArg), out);
    PsiFile file = Main.findPsiFile(project, args.get(0));
    if (file == null) out.println("no PSI for " + args.get(0));
    return file;
  }

  /**
   * The file as the editor shows it when its language is set to the given id (a registered parser
   * definition's language, case ignored): a copy of its text in that language. Null (after saying
   * why) when no parser definition has that id.
   */
  public static PsiFile openInLanguage(Project project, String path, String dialect, PrintStream out) throws Exception {
    List<String> known = new ArrayList<>();
    Language language = null;
    for (PluginXml.Extension extension : PluginXml.getInstance().getExtensions("com.intellij.lang.parserDefinition")) {
      String id = extension.getAttribute("language");
      known.add(id);
      // The host's Language.findLanguageByID matches an id exactly; here case is ignored, and of
      // several matching registrations the last one wins.
      if (id.equalsIgnoreCase(dialect)) {
        extension.getInstance();
        language = Language.findLanguageByID(id);
      }
    }
    if (language == null) {
      out.println("no parser definition for '" + dialect + "'; known: " + known);
      return null;
    }
    File file = new File(path);
    if (!file.isAbsolute()) file = new File(project.getBasePath(), path);
    String text = Files.readString(file.toPath());
    return PsiFileFactory.getInstance(project).createFileFromText(file.getName(), language, text);
  }
}
