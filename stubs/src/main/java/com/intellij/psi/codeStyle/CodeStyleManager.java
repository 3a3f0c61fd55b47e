// Stand-in for the host editor's formatter. Its one rule: a comma is followed by white space, as
// refactorings that build lists from pieces need; other text stays as it is.
package com.intellij.psi.codeStyle;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiWhiteSpace;
import com.intellij.psi.TokenType;

public class CodeStyleManager {
  private static final CodeStyleManager ourInstance = new CodeStyleManager();

  /**
   * The project is ignored here; the host has one formatter per project.
   */
  public static CodeStyleManager getInstance(Project project) {
    return ourInstance;
  }

  public PsiElement reformat(PsiElement element) {
    reformat(element.getNode());
    return element;
  }

  private static void reformat(ASTNode node) {
    for (ASTNode child = node.getFirstChildNode(); child != null; child = child.getTreeNext()) {
      ASTNode next = child.getTreeNext();
      if (child.getFirstChildNode() == null && ",".equals(child.getText()) && next != null && !(next.getPsi() instanceof PsiWhiteSpace)) {
        node.addLeaf(TokenType.WHITE_SPACE, " ", next);
      }
      reformat(child);
    }
  }
}
