/*
 * Routes SQL visits up a chain of fallbacks, where each typed visit method hands off to a more
 * general one. Synonym and variable definitions go to visitSqlDefinition, that and the other typed
 * methods go to visitSqlElement, and that goes to the platform's visitElement. A subclass can
 * therefore override only the level it cares about and still see every narrower element.
 */
package com.intellij.sql.psi;

import com.intellij.psi.PsiElementVisitor;

public class SqlVisitor extends PsiElementVisitor {
  public void visitSqlElement(SqlElement element) {
    visitElement(element);
  }

  public void visitSqlDefinition(SqlDefinition definition) {
    visitSqlElement(definition);
  }

  public void visitSqlFunctionCallExpression(SqlFunctionCallExpression expression) {
    visitSqlElement(expression);
  }

  public void visitSqlIdentifier(SqlIdentifier identifier) {
    visitSqlElement(identifier);
  }

  public void visitSqlOrderByClause(SqlOrderByClause clause) {
    visitSqlElement(clause);
  }

  public void visitSqlQueryExpression(SqlQueryExpression expression) {
    visitSqlElement(expression);
  }

  public void visitSqlSelectStatement(SqlSelectStatement statement) {
    visitSqlElement(statement);
  }

  public void visitSqlSynonymDefinition(SqlSynonymDefinition definition) {
    visitSqlDefinition(definition);
  }

  public void visitSqlVariableDefinition(SqlVariableDefinition definition) {
    visitSqlDefinition(definition);
  }
}
