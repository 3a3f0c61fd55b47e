// Stand-in for the JavaScript plug-in's PSI implementations: each reads its parts from the
// children of its node, so edits of the tree show at once. Nodes without a PSI kind of their own
// (statements, operators, literals...) are plain JSElementImpl.
package com.intellij.lang.javascript.psi.impl;

import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.lang.ASTNode;
import com.intellij.lang.javascript.JSElementTypes;
import com.intellij.lang.javascript.JSTokenTypes;
import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.ecmal4.JSAttributeList;
import com.intellij.lang.javascript.psi.ecmal4.JSSuperExpression;
import com.intellij.lang.javascript.psi.resolve.JSResolveUtil;
import com.intellij.lang.javascript.psi.resolve.ResolveProcessor;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.ResolveState;
import com.intellij.psi.scope.PsiScopeProcessor;
import com.intellij.psi.search.LocalSearchScope;
import com.intellij.psi.search.SearchScope;
import com.intellij.psi.tree.TokenSet;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.util.IncorrectOperationException;

import java.util.ArrayList;
import java.util.List;

public class JSElementImpl extends ASTWrapperPsiElement implements JSExpression {
  private static final TokenSet NAMES = TokenSet.create(JSTokenTypes.IDENTIFIER, JSTokenTypes.STRING_LITERAL,
                                                        JSTokenTypes.SINGLE_QUOTE_STRING_LITERAL, JSTokenTypes.NUMERIC_LITERAL);

  public JSElementImpl(ASTNode node) {
    super(node);
  }

  /** Creates the PSI of a JavaScript node by its type. */
  public static PsiElement create(ASTNode node) {
    Object type = node.getElementType();
    if (type == JSElementTypes.FUNCTION_DECLARATION) return new Function(node);
    if (type == JSElementTypes.FUNCTION_EXPRESSION) return new FunctionExpression(node);
    if (type == JSElementTypes.PARAMETER_LIST) return new ParameterList(node);
    if (type == JSElementTypes.FORMAL_PARAMETER) return new Parameter(node);
    if (type == JSElementTypes.VARIABLE) return new Variable(node);
    if (type == JSElementTypes.REFERENCE_EXPRESSION) return new ReferenceExpression(node);
    if (type == JSElementTypes.CALL_EXPRESSION || type == JSElementTypes.NEW_EXPRESSION) return new CallExpression(node);
    if (type == JSElementTypes.ARGUMENT_LIST) return new ArgumentList(node);
    if (type == JSElementTypes.ASSIGNMENT_EXPRESSION) return new AssignmentExpression(node);
    if (type == JSElementTypes.DEFINITION_EXPRESSION) return new DefinitionExpression(node);
    if (type == JSElementTypes.PROPERTY) return new Property(node);
    if (type == JSElementTypes.SUPER_EXPRESSION) return new SuperExpression(node);
    return new JSElementImpl(node);
  }

  @Override
  public boolean processDeclarations(PsiScopeProcessor processor, ResolveState state, PsiElement lastParent, PsiElement place) {
    return getNode().getElementType() != JSElementTypes.EMBEDDED_CONTENT || JSResolveUtil.processDeclarationsInScope(this, processor, state);
  }

  PsiElement nameLeaf() {
    ASTNode leaf = getNode().findChildByType(NAMES);
    return leaf == null ? null : leaf.getPsi();
  }

  void renameLeaf(PsiElement leaf, String name) {
    if (leaf == null) throw new IncorrectOperationException("no name in " + this);
    getNode().addLeaf(leaf.getNode().getElementType(), name, leaf.getNode());
    getNode().removeChild(leaf.getNode());
  }

  <T> List<T> childrenOf(Class<T> clazz) {
    List<T> result = new ArrayList<>();
    for (PsiElement child : getChildren()) {
      if (clazz.isInstance(child)) result.add(clazz.cast(child));
    }
    return result;
  }

  /** A declaration named by its first identifier; plain JavaScript gives it no attribute list. */
  abstract static class Declaration extends JSElementImpl {
    Declaration(ASTNode node) {
      super(node);
    }

    public PsiElement getNameIdentifier() {
      ASTNode id = getNode().findChildByType(JSTokenTypes.IDENTIFIER);
      return id == null ? null : id.getPsi();
    }

    public String getName() {
      PsiElement id = getNameIdentifier();
      return id == null ? null : id.getText();
    }

    public PsiElement setName(String name) {
      renameLeaf(getNameIdentifier(), name);
      return this;
    }

    public JSAttributeList getAttributeList() {
      return null;
    }

    /** Parameters, variables and functions inside a function are seen only in that function. */
    @Override
    public SearchScope getUseScope() {
      JSFunction function = PsiTreeUtil.getParentOfType(this, JSFunction.class, true);
      return function != null ? new LocalSearchScope(function) : super.getUseScope();
    }
  }

  public static class Function extends Declaration implements JSFunction {
    public Function(ASTNode node) {
      super(node);
    }

    public JSParameterList getParameterList() {
      return findChildByType(JSElementTypes.PARAMETER_LIST);
    }

    public String getReturnTypeString() {
      return null;
    }

    public PsiElement getReturnTypeElement() {
      return null;
    }

    /**
     * Always SIMPLE in this stub, and the accessor and constructor checks below are always false;
     * the plug-in reports getters, setters and constructors through the function kind.
     */
    public FunctionKind getKind() {
      return FunctionKind.SIMPLE;
    }

    public boolean isGetProperty() {
      return false;
    }

    public boolean isSetProperty() {
      return false;
    }

    public boolean isConstructor() {
      return false;
    }

    @Override
    public boolean processDeclarations(PsiScopeProcessor processor, ResolveState state, PsiElement lastParent, PsiElement place) {
      JSParameterList parameters = getParameterList();
      if (parameters != null) {
        for (JSParameter parameter : parameters.getParameters()) {
          if (!processor.execute(parameter, state)) return false;
        }
      }
      for (PsiElement child : getChildren()) {
        if (!(child instanceof JSParameterList) && !JSResolveUtil.processDeclarationsInScope(child, processor, state)) return false;
      }
      return true;
    }

  }

  public static class FunctionExpression extends Function implements JSFunctionExpression {
    public FunctionExpression(ASTNode node) {
      super(node);
    }
  }

  public static class ParameterList extends JSElementImpl implements JSParameterList {
    public ParameterList(ASTNode node) {
      super(node);
    }

    public JSParameter[] getParameters() {
      return childrenOf(JSParameter.class).toArray(new JSParameter[0]);
    }
  }

  public static class Variable extends Declaration implements JSVariable {
    public Variable(ASTNode node) {
      super(node);
    }

    /** Plain JavaScript declares no types: the type's text is empty. */
    public JSType getType() {
      return () -> "";
    }

    public PsiElement getTypeElement() {
      return null;
    }

    /** The text after '=', or null without one. */
    public String getInitializerText() {
      ASTNode eq = getNode().findChildByType(JSTokenTypes.EQ);
      if (eq == null) return null;
      int start = eq.getStartOffset() + eq.getTextLength() - getNode().getStartOffset();
      return getText().substring(start).trim();
    }

  }

  public static class Parameter extends Variable implements JSParameter {
    public Parameter(ASTNode node) {
      super(node);
    }

    public boolean isRest() {
      return getText().startsWith("...");
    }

    @Override
    public SearchScope getUseScope() {
      return new LocalSearchScope(PsiTreeUtil.getParentOfType(this, JSFunction.class));
    }
  }

  public static class ReferenceExpression extends JSElementImpl implements JSReferenceExpression {
    public ReferenceExpression(ASTNode node) {
      super(node);
    }

    public JSExpression getQualifier() {
      PsiElement[] children = getChildren();
      return children.length > 0 && children[0] instanceof JSExpression ? (JSExpression)children[0] : null;
    }

    public PsiElement getReferenceNameElement() {
      ASTNode last = getNode().getLastChildNode();
      return last != null && last.getElementType() == JSTokenTypes.IDENTIFIER ? last.getPsi() : null;
    }

    public String getReferencedName() {
      PsiElement name = getReferenceNameElement();
      return name == null ? null : name.getText();
    }

    public PsiElement getElement() {
      return this;
    }

    @Override
    public PsiReference getReference() {
      return this;
    }

    public TextRange getRangeInElement() {
      PsiElement name = getReferenceNameElement();
      return name == null ? new TextRange(0, getTextLength()) : TextRange.from(name.getStartOffsetInParent(), name.getTextLength());
    }

    /** Declarations of the scopes around first, then the project's declarations of the qualified name. */
    public PsiElement resolve() {
      String name = getReferencedName();
      if (name == null) return null;
      if (getQualifier() == null) {
        for (PsiElement scope = getParent(); scope != null; scope = scope.getParent()) {
          ResolveProcessor processor = new ResolveProcessor(name);
          if (!scope.processDeclarations(processor, ResolveState.initial(), null, this)) return processor.getResult();
          if (scope instanceof JSFile) break;
        }
      }
      String qualifiedName = JSResolveUtil.getQualifiedText(this);
      return qualifiedName == null ? null : JSResolveUtil.findGlobalDeclaration(getProject(), qualifiedName, this);
    }

    public PsiElement handleElementRename(String newElementName) {
      renameLeaf(getReferenceNameElement(), newElementName);
      return this;
    }

    public PsiElement bindToElement(PsiElement element) {
      String name = element instanceof JSNamedElement ? ((JSNamedElement)element).getName() : null;
      return name != null && !name.equals(getReferencedName()) ? handleElementRename(name) : this;
    }

    public boolean isReferenceTo(PsiElement element) {
      String name = getReferencedName();
      return name != null && element instanceof JSNamedElement && name.equals(((JSNamedElement)element).getName()) && resolve() == element;
    }
  }

  public static class CallExpression extends JSElementImpl implements JSCallExpression {
    public CallExpression(ASTNode node) {
      super(node);
    }

    public JSExpression getMethodExpression() {
      List<JSExpression> children = childrenOf(JSExpression.class);
      return children.isEmpty() || children.get(0) instanceof JSArgumentList ? null : children.get(0);
    }

    public JSArgumentList getArgumentList() {
      return findChildByType(JSElementTypes.ARGUMENT_LIST);
    }
  }

  public static class ArgumentList extends JSElementImpl implements JSArgumentList {
    public ArgumentList(ASTNode node) {
      super(node);
    }

    public JSExpression[] getArguments() {
      return childrenOf(JSExpression.class).toArray(new JSExpression[0]);
    }
  }

  public static class AssignmentExpression extends JSElementImpl implements JSAssignmentExpression {
    public AssignmentExpression(ASTNode node) {
      super(node);
    }

    public JSExpression getLOperand() {
      List<JSExpression> operands = childrenOf(JSExpression.class);
      return operands.isEmpty() ? null : operands.get(0);
    }
  }

  public static class DefinitionExpression extends JSElementImpl implements JSDefinitionExpression {
    public DefinitionExpression(ASTNode node) {
      super(node);
    }

    public JSExpression getExpression() {
      List<JSExpression> children = childrenOf(JSExpression.class);
      return children.isEmpty() ? null : children.get(0);
    }

    public PsiElement getNameIdentifier() {
      JSExpression expression = getExpression();
      return expression instanceof JSReferenceExpression ? ((JSReferenceExpression)expression).getReferenceNameElement() : null;
    }

    public String getName() {
      JSExpression expression = getExpression();
      return expression instanceof JSReferenceExpression ? ((JSReferenceExpression)expression).getReferencedName() : null;
    }

    public PsiElement setName(String name) {
      ((JSReferenceExpression)getExpression()).handleElementRename(name);
      return this;
    }
  }

  public static class Property extends JSElementImpl implements JSProperty {
    public Property(ASTNode node) {
      super(node);
    }

    public PsiElement getNameIdentifier() {
      return nameLeaf();
    }

    public String getName() {
      PsiElement leaf = nameLeaf();
      if (leaf == null) return null;
      String text = leaf.getText();
      return leaf.getNode().getElementType() == JSTokenTypes.IDENTIFIER || leaf.getNode().getElementType() == JSTokenTypes.NUMERIC_LITERAL
             ? text : text.substring(1, Math.max(1, text.length() - 1));
    }

    public PsiElement setName(String name) {
      renameLeaf(nameLeaf(), name);
      return this;
    }
  }

  public static class SuperExpression extends JSElementImpl implements JSSuperExpression {
    public SuperExpression(ASTNode node) {
      super(node);
    }
  }
}
