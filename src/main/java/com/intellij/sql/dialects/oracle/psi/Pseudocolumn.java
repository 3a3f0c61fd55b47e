/*
 * Synthetic column element attached to a CREATE statement, standing for a pseudocolumn that has no
 * source text of its own. It reports the statement as its parent and as its navigation target,
 * always calls itself a column, and serves as its own name element. Instances come only from a
 * lazy value, so the element is built on first use, and renaming is refused.
 */
package com.intellij.sql.dialects.oracle.psi;

import com.intellij.openapi.util.NotNullLazyValue;
import com.intellij.persistence.DatabaseIcons;
import com.intellij.persistence.database.psi.DbElementType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.impl.RenameableFakePsiElement;
import com.intellij.sql.psi.SqlCreateStatement;
import com.intellij.sql.psi.SqlDefinition;
import com.intellij.sql.psi.SqlNameElement;
import com.intellij.sql.psi.SqlVisitor;
import com.intellij.sql.psi.impl.SqlImplUtil;
import com.intellij.util.IncorrectOperationException;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public class Pseudocolumn extends RenameableFakePsiElement implements SqlDefinition, SqlNameElement {
  private final String myName;
  private final SqlCreateStatement myQualifier;

  @NotNull
  @Override
  public PsiElement getNavigationElement() {
    // Navigating to a pseudocolumn lands on the statement that owns it.
    PsiElement navigationElement = myQualifier.getNavigationElement();
    if (navigationElement == null) {
      throw new IllegalStateException("@NotNull method com/intellij/sql/dialects/oracle/psi/Pseudocolumn.getNavigationElement must not return null");
    }
    return navigationElement;
  }

  /**
   * Factory: the returned lazy value builds a Pseudocolumn for this qualifier and name when its
   * value is first requested.
   */
  public static NotNullLazyValue<Pseudocolumn> createPseudocolumnLazy(@NotNull final SqlCreateStatement qualifier,
                                                                      @NotNull final String name) {
    return new NotNullLazyValue<Pseudocolumn>() {
      @NotNull
      @Override
      protected Pseudocolumn compute() {
        Pseudocolumn pseudocolumn = new Pseudocolumn(qualifier, name);
        if (pseudocolumn == null) {
          throw new IllegalStateException("@NotNull method com/intellij/sql/dialects/oracle/psi/Pseudocolumn$1.compute must not return null");
        }
        return pseudocolumn;
      }
    };
  }

  /**
   * Private so callers go through createPseudocolumnLazy; the qualifier is also handed to the base
   * element as its parent.
   */
  private Pseudocolumn(@NotNull SqlCreateStatement qualifier, @NotNull String name) {
    super(qualifier);
    myQualifier = qualifier;
    myName = name;
  }

  @Override
  @NotNull
  public String getName() {
    String myName = this.myName;
    if (myName == null) {
      throw new IllegalStateException("@NotNull method com/intellij/sql/dialects/oracle/psi/Pseudocolumn.getName must not return null");
    }
    return myName;
  }

  public String getTypeName() {
    // Derived from getDefinitionType, so it is always the name of DbElementType.COLUMN.
    return getDefinitionType().getName();
  }

  public Icon getIcon() {
    return DatabaseIcons.COL_ICON;
  }

  @Override
  public PsiElement getParent() {
    // Overridden so the element reports the owning statement as its parent even though it is not
    // part of that statement's tree.
    return myQualifier;
  }

  @Override
  public Pseudocolumn setName(@NotNull String newElementName) throws IncorrectOperationException {
    // Renaming is refused: every call throws IncorrectOperationException.
    throw new IncorrectOperationException();
  }

  @Override
  @NotNull
  public DbElementType getDefinitionType() {
    DbElementType dbElementType = DbElementType.COLUMN;
    if (dbElementType == null) {
      throw new IllegalStateException("@NotNull method com/intellij/sql/dialects/oracle/psi/Pseudocolumn.getDefinitionType must not return null");
    }
    return dbElementType;
  }

  @Override
  public void accept(SqlVisitor visitor) {
    // Visitors see it only through the generic SQL element visit.
    visitor.visitSqlElement(this);
  }

  @Override
  public void acceptChildren(SqlVisitor visitor) {
    SqlImplUtil.acceptChildren(this, visitor);
  }

  @Override
  public SqlNameElement getNameElement() {
    // Acts as its own name element, so code reading a definition's name element gets this object.
    return this;
  }
}
