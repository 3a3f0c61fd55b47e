package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.persistence.database.DatabaseTypedElementInfo;
import com.intellij.psi.PsiElement;
import com.intellij.sql.psi.SqlTypeElement;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * A data type as written, such as VARCHAR(20) or DECIMAL(10, 2).
 */
public class SqlTypeElementImpl extends SqlCompositeElement implements SqlTypeElement, DatabaseTypedElementInfo {
  public SqlTypeElementImpl(@NotNull ASTNode node) {
    super(node);
  }

  /**
   * The text with its white space runs made single spaces.
   */
  public String getSqlType() {
    // "DOUBLE \n PRECISION" becomes "DOUBLE PRECISION", so names of several words match the cases
    // below.
    return getText().trim().replaceAll("\\s+", " ");
  }

  /**
   * The java.sql.Types code of the type's name; OTHER for names it does not know.
   */
  public int getJdbcType() {
    // The English locale keeps upper-casing independent of the default locale. Everything from the
    // parenthesis on is dropped, so "varchar (20)" gives VARCHAR.
    String name = getSqlType().toUpperCase(Locale.ENGLISH).replaceAll("\\s*\\(.*", "");
    switch (name) {
      case "INT": case "INTEGER": return Types.INTEGER;
      case "SMALLINT": return Types.SMALLINT;
      case "BIGINT": return Types.BIGINT;
      case "DECIMAL": case "DEC": return Types.DECIMAL;
      case "NUMERIC": return Types.NUMERIC;
      case "FLOAT": return Types.FLOAT;
      case "REAL": return Types.REAL;
      case "DOUBLE PRECISION": case "DOUBLE": return Types.DOUBLE;
      case "CHAR": case "CHARACTER": return Types.CHAR;
      case "VARCHAR": case "CHARACTER VARYING": case "CHAR VARYING": return Types.VARCHAR;
      case "DATE": return Types.DATE;
      case "TIME": return Types.TIME;
      case "TIMESTAMP": return Types.TIMESTAMP;
      case "BOOLEAN": return Types.BOOLEAN;
      default: return Types.OTHER;
    }
  }

  /**
   * The first number in the parentheses, 0 without one.
   */
  public int getLength() {
    List<Integer> numbers = getNumbers();
    // DECIMAL(10, 2) gives 10.
    return numbers.isEmpty() ? 0 : numbers.get(0);
  }

  /**
   * The second number in the parentheses, 0 without one.
   */
  public int getPrecision() {
    List<Integer> numbers = getNumbers();
    // DECIMAL(10, 2) gives 2; VARCHAR(20) gives 0.
    return numbers.size() < 2 ? 0 : numbers.get(1);
  }

  private List<Integer> getNumbers() {
    List<Integer> result = new ArrayList<>();
    for (PsiElement child = getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child.getNode().getElementType() == com.intellij.sql.psi.SqlCompositeElementTypes.SQL_NUMERIC_LITERAL) {
        try {
          // A literal outside the int range or with a fraction is skipped, and the numbers after
          // it move up one position.
          result.add(Integer.parseInt(child.getText().trim()));
        }
        catch (NumberFormatException ignored) {
        }
      }
    }
    return result;
  }
}
