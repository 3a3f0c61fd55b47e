// Stand-in for the host editor's PSI viewer: `tree FILE [LANGUAGE]` prints a file's PSI tree (element types, PSI
// classes, text ranges, leaf text) and then its syntax errors.
package com.intellij.idea;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiErrorElement;
import com.intellij.psi.PsiFile;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

public class TreeCommand implements HostCommand {
  public void run(Project project, List<String> args, PrintStream out) throws Exception {
    PsiFile file = ParseCommand.open(project, args, 1, "tree FILE [LANGUAGE]", out);
    if (file != null) printFile(file, out);
  }

  /** Prints the file's tree, then its errors. */
  static void printFile(PsiFile file, PrintStream out) {
    List<PsiErrorElement> errors = new ArrayList<>();
    print(file.getNode(), 0, out, errors);
    String text = file.getText();
    if (errors.isEmpty()) out.println("No errors");
    for (PsiErrorElement error : errors) {
      int offset = error.getTextRange().getStartOffset();
      out.println("Error at " + position(text, offset) + ": " + error.getErrorDescription());
    }
  }

  static String position(String text, int offset) {
    int line = 1;
    int column = 1;
    for (int i = 0; i < offset && i < text.length(); i++) {
      if (text.charAt(i) == '\n') {
        line++;
        column = 1;
      }
      else {
        column++;
      }
    }
    return line + ":" + column;
  }

  private static void print(ASTNode node, int depth, PrintStream out, List<PsiErrorElement> errors) {
    PsiElement psi = node.getPsi();
    if (psi instanceof PsiErrorElement) errors.add((PsiErrorElement)psi);
    StringBuilder line = new StringBuilder("  ".repeat(depth));
    line.append(node.getElementType()).append(' ').append(node.getTextRange());
    if (psi != null) line.append(' ').append(psi.getClass().getSimpleName());
    if (psi instanceof PsiErrorElement) line.append(" \"").append(((PsiErrorElement)psi).getErrorDescription()).append('"');
    if (node.getFirstChildNode() == null) {
      line.append(" '").append(node.getText().replace("\\", "\\\\").replace("\n", "\\n").replace("\t", "\\t")).append('\'');
    }
    out.println(line);
    for (ASTNode child = node.getFirstChildNode(); child != null; child = child.getTreeNext()) {
      print(child, depth + 1, out, errors);
    }
  }
}
