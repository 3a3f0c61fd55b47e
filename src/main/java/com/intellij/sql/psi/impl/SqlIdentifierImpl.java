/*
 * Models an SQL identifier in one of two forms. The simple form is a single plain identifier or
 * keyword token. The other form contains a string token child, whose token text serves as the name
 * and whose range serves as the name range. setName quotes the new name for the guessed dialect,
 * parses it as a short reference and swaps the parsed identifier in for this node.
 */
package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.TextRange;
import com.intellij.persistence.database.DbImplUtil;
import com.intellij.persistence.database.dialects.DatabaseDialect;
import com.intellij.persistence.database.dialects.GenericDialect;
import com.intellij.psi.PsiElement;
import com.intellij.psi.ResolveState;
import com.intellij.psi.scope.PsiScopeProcessor;
import com.intellij.sql.dialects.SqlDialectImplUtil;
import com.intellij.sql.dialects.SqlLanguageDialect;
import com.intellij.sql.psi.SqlCompositeElementTypes;
import com.intellij.sql.psi.SqlIdentifier;
import com.intellij.sql.psi.SqlReferenceExpression;
import com.intellij.sql.psi.SqlTokens;
import com.intellij.sql.psi.SqlVisitor;
import com.intellij.sql.util.SqlTokenRegistry;
import com.intellij.util.IncorrectOperationException;
import com.intellij.util.ObjectUtils;

import org.jetbrains.annotations.NotNull;

public class SqlIdentifierImpl extends SqlCompositeElement implements SqlIdentifier {
  public SqlIdentifierImpl(@NotNull final ASTNode node) {
    super(node);
  }

  @NotNull
  public String getName() {
    // For a non-simple identifier, the first SqlStringTokenElement child supplies the name. If
    // there is none, the whole node text is returned.
    if (!isSimpleIdentifier()) {
      for (PsiElement element = getFirstChild(); element != null; element = element.getNextSibling()) {
        if (element instanceof SqlStringTokenElement) {
          return ((SqlStringTokenElement)element).getTokenText();
        }
      }
    }
    return getText();
  }

  public TextRange getNameRangeInElement() {
    if (isSimpleIdentifier()) {
      return TextRange.create(0, getTextLength());
    }
    else {
      for (PsiElement element = getFirstChild(); element != null; element = element.getNextSibling()) {
        if (element instanceof SqlStringTokenElement) {
          SqlStringTokenElement stringTokenElement = (SqlStringTokenElement)element;
          // The token's range within itself is shifted by its offset inside this identifier, which
          // makes the range relative to this node. A token starting at offset 2 with an inner
          // range of 1..5 yields 3..7.
          return stringTokenElement.getRangeInElement().shiftRight(stringTokenElement.getStartOffsetInParent());
        }
      }
      // With no string token child, the whole text counts as the name, the same as in the simple
      // case.
      return TextRange.create(0, getTextLength());
    }
  }

  public SqlIdentifier setName(final String newElementName) throws IncorrectOperationException {
    final SqlLanguageDialect language = SqlImplUtil.getSqlLanguage(this);
    // When no dialect can be guessed from the language, GenericDialect does the quoting. The
    // reserved-keyword check tells quoteIdentifier whether the new name clashes with a keyword
    // token.
    DatabaseDialect dialect = ObjectUtils.notNull(DbImplUtil.guessDatabaseDialect(language), GenericDialect.INSTANCE);
    final String realNewName = dialect.quoteIdentifier(newElementName, language.isReservedKeyword(SqlTokenRegistry.findType(newElementName)));
    // The quoted name is parsed as a short reference in the context of this element. Its
    // identifier replaces this node, and replace returns the element now in the tree. Callers
    // should keep that returned element rather than this one.
    final SqlReferenceExpression expression = SqlPsiElementFactory.createReferenceFromText(realNewName, language, SqlCompositeElementTypes.SQL_SHORT_REFERENCE, this);
    final SqlIdentifier newChild = expression.getIdentifier();
    SqlDialectImplUtil.LOG.assertTrue(newChild != null, "newElementName=" +newElementName +";");
    return (SqlIdentifier)replace(newChild);
  }

  public boolean isSimpleIdentifier() {
    final ASTNode firstChild = getNode().getFirstChildNode();
    final ASTNode lastChild = getNode().getLastChildNode();
    // An identifier is simple only when it has exactly one child node and that node is an
    // SQL_IDENT or a keyword token. An identifier with no children is not simple.
    return firstChild != null &&
           firstChild == lastChild &&
           (firstChild.getElementType() == SqlTokens.SQL_IDENT || firstChild.getElementType() instanceof SqlKeywordTokenType);
  }

  public void accept(SqlVisitor visitor) {
    visitor.visitSqlIdentifier(this);
  }

  @Override
  public boolean processDeclarations(@NotNull PsiScopeProcessor processor, @NotNull ResolveState state, PsiElement lastParent, @NotNull PsiElement place) {
    // Identifiers add no declarations; returning true lets resolution continue past them.
    return true;
  }
}
