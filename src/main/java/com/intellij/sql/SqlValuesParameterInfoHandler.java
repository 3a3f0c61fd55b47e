/*
 * Provides parameter-info hints for the value lists of a SQL VALUES expression. findExpressions
 * finds the comma-separated list around the caret inside a VALUES expression. When the hint is
 * created, the item to describe is the enclosing DML instruction, or else an enclosing create
 * statement that carries table column info. On each update the current index is derived by
 * counting commas before the caret, and the hint is closed if the caret has moved to a different
 * list. updateUI renders the target's columns as "name:type" with the current column highlighted,
 * and marks the hint as not applicable when the list has more values than the target has columns.
 */
package com.intellij.sql;

import com.intellij.codeInsight.CodeInsightBundle;
import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.lang.parameterInfo.CreateParameterInfoContext;
import com.intellij.lang.parameterInfo.ParameterInfoContext;
import com.intellij.lang.parameterInfo.ParameterInfoHandlerWithTabActionSupport;
import com.intellij.lang.parameterInfo.ParameterInfoUIContext;
import com.intellij.lang.parameterInfo.UpdateParameterInfoContext;
import com.intellij.openapi.util.Ref;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.persistence.database.DatabaseColumnInfo;
import com.intellij.persistence.database.DatabaseTableLongInfo;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.sql.psi.SqlCommaExpression;
import com.intellij.sql.psi.SqlCreateStatement;
import com.intellij.sql.psi.SqlDmlInstruction;
import com.intellij.sql.psi.SqlElement;
import com.intellij.sql.psi.SqlExpression;
import com.intellij.sql.psi.SqlExpressionList;
import com.intellij.sql.psi.SqlFile;
import com.intellij.sql.psi.SqlParenthesizedExpression;
import com.intellij.sql.psi.SqlStatement;
import com.intellij.sql.psi.SqlTableType;
import com.intellij.sql.psi.SqlTokens;
import com.intellij.sql.psi.SqlValuesExpression;
import com.intellij.util.Processor;
import com.intellij.util.containers.CollectionFactory;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SqlValuesParameterInfoHandler implements ParameterInfoHandlerWithTabActionSupport<SqlExpressionList, SqlElement, SqlExpression> {
  /**
   * The platform's argument-list search does not go past an enclosing statement.
   */
  private static final Set<? extends Class> ourStopSearch = CollectionFactory.hashSet(SqlStatement.class);
  /**
   * Only lists nested in parentheses or directly in a VALUES expression are treated as argument
   * lists.
   */
  private static final Set<Class> ourAllowedParents = CollectionFactory
    .hashSet(SqlParenthesizedExpression.class, SqlValuesExpression.class);

  @Override
  public boolean couldShowInLookup() {
    return true;
  }

  @Override
  public Object[] getParametersForLookup(LookupElement item, ParameterInfoContext context) {
    return null;
  }

  @Override
  public Object[] getParametersForDocumentation(SqlElement element, ParameterInfoContext context) {
    // Documentation is requested for the shown item itself, the DML instruction or the table
    // definition.
    return new Object[]{element};
  }

  @Override
  public SqlExpressionList findElementForParameterInfo(CreateParameterInfoContext context) {
    SqlExpressionList result = findExpressions(context);
    if (result != null) {
      // The strict search starts at the list's parent, so the list itself is never returned.
      SqlDmlInstruction instruction = PsiTreeUtil.getParentOfType(result, SqlDmlInstruction.class, true);
      if (instruction != null) {
        context.setItemsToShow(new Object[]{instruction});
      }
      else {
        SqlCreateStatement createStatement = PsiTreeUtil.getParentOfType(result, SqlCreateStatement.class, true);
        // A create statement without table info leaves the items unset, so it gets no column hint.
        if (createStatement instanceof DatabaseTableLongInfo) {
          context.setItemsToShow(new Object[]{createStatement});
        }
      }
    }

    return result;
  }

  @Override
  public void showParameterInfo(@NotNull SqlExpressionList expression, CreateParameterInfoContext context) {
    // The hint is anchored at the start of the value list.
    context.showHint(expression, expression.getTextRange().getStartOffset(), this);
  }

  @Override
  public SqlExpressionList findElementForUpdatingParameterInfo(UpdateParameterInfoContext context) {
    return findExpressions(context);
  }

  @Override
  public void updateParameterInfo(@NotNull final SqlExpressionList element, UpdateParameterInfoContext context) {
    // A previous owner with offset 0 is treated the same as no previous owner.
    final PsiElement prevOwner = context.getParameterOwner();
    final int prevOwnerTextOffset = prevOwner == null ? 0 : prevOwner.getTextOffset();
    context.setParameterOwner(element);

    // A nonzero previous offset that differs from this list's offset means the caret has moved to
    // another list, so the hint is removed and the index reset to -1.
    if (prevOwnerTextOffset != 0 && prevOwnerTextOffset != element.getTextOffset()) {
      context.removeHint();
      context.setCurrentParameter(-1);
      return;
    }

    int count = 0;
    // The caret position is made relative to the start of the list.
    int off = context.getEditor().getCaretModel().getOffset() - element.getTextRange().getStartOffset();

    // Each child's length is subtracted until the caret is reached, counting commas along the way.
    // For example, with children 1, comma, space, 2, comma and the caret just after the 2, off
    // goes 4→3→2→1→0. One comma is counted, giving index 1. A comma that ends exactly at the caret
    // is counted, so the caret right after a comma selects the next value.
    PsiElement child = element.getFirstChild();
    while (child != null) {
      if (off <= 0) {
        break;
      }
      off -= child.getTextLength();
      if (child.getNode().getElementType() == getActualParameterDelimiterType()) {
        count++;
      }
      child = child.getNextSibling();
    }

    context.setCurrentParameter(count);
  }

  @Override
  public String getParameterCloseChars() {
    // Typing any of these characters triggers a hint update.
    return ",);";
  }

  @Override
  public boolean tracksParameterIndex() {
    return true;
  }

  @Override
  public void updateUI(SqlElement parameter, ParameterInfoUIContext context) {
    PsiElement owner = context.getParameterOwner();
    // Either element may have become invalid after edits, in which case the hint is left
    // unchanged.
    if (!owner.isValid() || !parameter.isValid()) {
      return;
    }

    // The owner is the list set in updateParameterInfo, which always comes from findExpressions
    // and is therefore a comma expression.
    SqlExpression[] expressions = getActualParameters((SqlExpressionList)owner);
    final int index = context.getCurrentParameterIndex();

    boolean applicable = true;
    int highlightStart = -1;
    int highlightEnd = -1;
    boolean deprecated = false;

    final StringBuilder sb = new StringBuilder();
    if (parameter instanceof SqlDmlInstruction) {
      SqlTableType tableType = ((SqlDmlInstruction)parameter).getTargetType();
      // For example, a three-column target with four values gives applicable = false, and the hint
      // is drawn as disabled.
      applicable = expressions.length <= tableType.getColumnCount();

      for (int i = 0; i < tableType.getColumnCount(); i++) {
        if (i > 0) sb.append(", ");

        // The start is taken before the column name and the end after its type, so the highlight
        // spans "name:type". An index of -1 or one past the last column highlights nothing.
        if (i == index) {
          highlightStart = sb.length();
        }

        sb.append(tableType.getColumnName(i));
        // A column whose type has no display name is shown by its name alone.
        if (StringUtil.isNotEmpty(tableType.getColumnType(i).getDisplayName())) {
          sb.append(":").append(tableType.getColumnType(i).getDisplayName());
        }

        if (i == index) {
          highlightEnd = sb.length();
        }
      }
    }
    else if (parameter instanceof DatabaseTableLongInfo) {
      List<? extends DatabaseColumnInfo> columns = ((DatabaseTableLongInfo)parameter).getColumns();
      applicable = expressions.length <= columns.size();

      for (int i = 0, size = columns.size(); i < size; i++) {
        if (i > 0) sb.append(", ");

        if (i == index) {
          highlightStart = sb.length();
        }

        DatabaseColumnInfo column = columns.get(i);
        sb.append(column.getName());

        if (StringUtil.isNotEmpty(column.getSqlType())) {
          sb.append(":").append(column.getSqlType());
        }

        if (i == index) {
          highlightEnd = sb.length();
        }
      }
    }

    // This message appears when the target has no columns, or when the item is neither of the two
    // handled kinds.
    if (sb.length() == 0) {
      sb.append(CodeInsightBundle.message("parameter.info.no.parameters"));
    }

    // The inverted applicable flag is passed as the disabled state, and the deprecated flag is
    // always false.
    context.setupUIComponentPresentation(
      sb.toString(), highlightStart, highlightEnd, !applicable, deprecated, false, context.getDefaultParameterColor()
    );
  }

  @NotNull
  @Override
  public SqlExpression[] getActualParameters(@NotNull SqlExpressionList list) {
    // The cast holds because findExpressions only returns comma expressions.
    return ((SqlCommaExpression)list).getExpressions();
  }

  @NotNull
  @Override
  public IElementType getActualParameterDelimiterType() {
    return SqlTokens.SQL_COMMA;
  }

  @NotNull
  @Override
  public IElementType getActualParametersRBraceType() {
    return SqlTokens.SQL_RIGHT_PAREN;
  }

  @NotNull
  @Override
  public Set<Class> getArgumentListAllowedParentClasses() {
    return ourAllowedParents;
  }

  @NotNull
  @Override
  public Set<? extends Class> getArgListStopSearchClasses() {
    return ourStopSearch;
  }

  @NotNull
  @Override
  public Class<SqlExpressionList> getArgumentListClass() {
    return SqlExpressionList.class;
  }

  @Nullable
  private static SqlExpressionList findExpressions(final ParameterInfoContext context) {
    final PsiFile file = context.getFile();
    if (!(file instanceof SqlFile)) return null;

    final int offset = context.getOffset();
    // The search starts at the leaf at the caret; if no VALUES expression encloses it, there is no
    // hint.
    SqlValuesExpression valuesExpression = PsiTreeUtil.getParentOfType(file.findElementAt(offset), SqlValuesExpression.class);
    if (valuesExpression == null) return null;

    final Ref<SqlCommaExpression> resultRef = Ref.create(null);
    // Returning false stops the walk, so only the first expression whose range contains the caret
    // is used.
    valuesExpression.processExpressions(new Processor<SqlExpression>() {
      @Override
      public boolean process(SqlExpression expression) {
        if (expression.getTextRange().contains(offset)) {

          // Parentheses are unwrapped so that a row such as (1, 2) yields the comma expression
          // inside it.
          expression = expression instanceof SqlParenthesizedExpression ? ((SqlParenthesizedExpression)expression).getExpression() : expression;
          // A single value without commas yields null, so no hint is shown for it.
          resultRef.set(expression instanceof SqlCommaExpression ? (SqlCommaExpression)expression : null);
          return false;
        }

        return true;
      }
    });

    return resultRef.get();
  }
}
