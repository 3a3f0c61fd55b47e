/*
 * Builds the structure view for SQL files: the factory hands out a tree-based builder only for
 * SqlFile inputs, and its model wraps the file in a root tree element whose own node is hidden.
 * Each tree element wraps one named PSI element and computes its children on request. For the file
 * these come from its DDL list, and for any other node from its direct SqlDefinition children;
 * parameters and unnamed entries are dropped. A node's text is the element's name, extended to a
 * signature for procedure prototypes, and its icon comes from the element when it supplies
 * presentable metadata. Typed definitions end a branch: the model neither enters them nor gives
 * them a plus sign.
 */
package com.intellij.sql;

import com.intellij.ide.structureView.StructureViewBuilder;
import com.intellij.ide.structureView.StructureViewModel;
import com.intellij.ide.structureView.StructureViewModelBase;
import com.intellij.ide.structureView.StructureViewTreeElement;
import com.intellij.ide.structureView.TreeBasedStructureViewBuilder;
import com.intellij.ide.util.treeView.smartTree.SortableTreeElement;
import com.intellij.ide.util.treeView.smartTree.TreeElement;
import com.intellij.lang.PsiStructureViewFactory;
import com.intellij.navigation.ItemPresentation;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.persistence.database.DatabaseParameterInfo;
import com.intellij.persistence.database.DatabaseProcedureInfo;
import com.intellij.persistence.database.DatabaseTypedElementInfo;
import com.intellij.pom.Navigatable;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.meta.PsiPresentableMetaData;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.sql.psi.SqlDefinition;
import com.intellij.sql.psi.SqlElement;
import com.intellij.sql.psi.SqlFile;
import com.intellij.sql.psi.SqlTypedDefinition;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SqlStructureViewBuilderProvider implements PsiStructureViewFactory {
  @Nullable
  @Override
  public StructureViewBuilder getStructureViewBuilder(PsiFile psiFile) {
    // Returning null for any other file type means this factory contributes no structure view for
    // it.
    if (!(psiFile instanceof SqlFile)) return null;
    return new TreeBasedStructureViewBuilder() {
      @NotNull
      @Override
      public StructureViewModel createStructureViewModel() {
        return new MyModel((SqlFile)psiFile);
      }

      @Override
      public boolean isRootNodeShown() {
        // With the root hidden, the file's top-level definitions appear as the first visible level
        // of the tree.
        return false;
      }
    };
  }

  private static class MyModel extends StructureViewModelBase implements StructureViewModel.ElementInfoProvider {

    protected MyModel(@NotNull SqlFile psiFile) {
      super(psiFile, new MyElement(psiFile));
      // Restricts the element classes the model will match against an editor position to the file
      // itself and SQL definitions.
      withSuitableClasses(SqlFile.class, SqlDefinition.class);
    }

    @Override
    public boolean shouldEnterElement(Object element) {
      // Works together with isAlwaysLeaf below, so a typed definition is shown as a leaf and never
      // descended into.
      return !(element instanceof SqlTypedDefinition);
    }

    @Override
    public boolean isAlwaysShowsPlus(StructureViewTreeElement element) {
      return false;
    }

    @Override
    public boolean isAlwaysLeaf(StructureViewTreeElement element) {
      return element.getValue() instanceof SqlTypedDefinition;
    }
  }

  private static class MyElement implements StructureViewTreeElement, SortableTreeElement, ItemPresentation {
    /**
     * Holds the SqlFile for the root node and an SqlDefinition for every node created in
     * getChildren.
     */
    private final PsiNamedElement myElement;

    public MyElement(PsiNamedElement element) {
      myElement = element;
    }

    @Override
    public Object getValue() {
      return myElement;
    }

    @Override
    public void navigate(boolean requestFocus) {
      ((Navigatable)myElement).navigate(requestFocus);
    }

    @Override
    public boolean canNavigate() {
      return myElement instanceof Navigatable && ((Navigatable)myElement).canNavigate();
    }

    @Override
    public boolean canNavigateToSource() {
      return myElement instanceof Navigatable && ((Navigatable)myElement).canNavigateToSource();
    }

    @Nullable
    @Override
    public ItemPresentation getPresentation() {
      // The element acts as its own presentation, so the tree's text and icon come from
      // getPresentableText and getIcon below.
      return this;
    }

    @Override
    public TreeElement[] getChildren() {
      List<? extends SqlElement> elements;
      // Only the root holds the file, and its children are the file's DDL elements rather than its
      // direct PSI children.
      if (myElement instanceof SqlFile) {
        elements = ((SqlFile)myElement).getDdl();
      }
      else {
        // Only direct children are collected, so nested definitions appear one tree level at a
        // time.
        elements = PsiTreeUtil.getChildrenOfTypeAsList(myElement, SqlDefinition.class);
      }
      List<TreeElement> result = new ArrayList<TreeElement>(elements.size());
      for (SqlElement definition : elements) {
        // Parameters are left out as nodes because a procedure prototype already lists their types
        // in its text.
        if (definition instanceof DatabaseParameterInfo) continue;
        if (!(definition instanceof SqlDefinition)) continue;
        // Definitions whose name is null or empty are skipped.
        if (StringUtil.isEmpty(((SqlDefinition)definition).getName())) continue;
        result.add(new MyElement((SqlDefinition)definition));
      }

      return result.toArray(new TreeElement[result.size()]);
    }

    @Override
    public String getAlphaSortKey() {
      // Alphabetical sorting uses the displayed text, so a procedure is sorted by its full
      // signature string.
      return getPresentableText();
    }

    @NotNull
    @Override
    public String getPresentableText() {
      String name = StringUtil.notNullize(myElement.getName());
      // For example, a prototype named f with parameters of SQL types INT and VARCHAR and return
      // type INT renders as "f(INT, VARCHAR): INT". With no parameters it renders as "f()", and
      // with no return type the ": ..." suffix is omitted.
      if (myElement instanceof DatabaseProcedureInfo.Prototype) {
        DatabaseProcedureInfo.Prototype prototype = (DatabaseProcedureInfo.Prototype)myElement;
        StringBuilder result = new StringBuilder(name).append("(");
        boolean first = true;
        for (DatabaseParameterInfo param : prototype.getParameters()) {
          // The first flag makes ", " appear only between parameter types, never before the first
          // one.
          if (first) first = false;
          else result.append(", ");
          result.append(param.getSqlType());
        }
        result.append(")");
        DatabaseTypedElementInfo returnType = prototype.getReturnType();
        if (returnType != null) {
          result.append(": ").append(returnType.getSqlType());
        }
        return result.toString();
      }
      return name;
    }

    @Nullable
    @Override
    public String getLocationString() {
      return null;
    }

    @Nullable
    @Override
    public Icon getIcon(boolean unused) {
      // Only elements that carry presentable metadata get an icon; all other elements show none.
      if (myElement instanceof PsiPresentableMetaData) {
        return ((PsiPresentableMetaData)myElement).getIcon();
      }
      return null;
    }
  }
}
