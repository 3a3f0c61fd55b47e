// Stand-in for the JavaScript plug-in's parser: Rhino parses the text, and a walk over Rhino's AST
// places the builder's markers at the nodes' offsets, so every token stays a leaf of the tree.
package com.intellij.lang.javascript.parsing;

import com.intellij.lang.PsiBuilder;
import com.intellij.lang.javascript.JSElementTypes;
import com.intellij.lang.javascript.JSTokenTypes;
import com.intellij.lang.javascript.JavascriptLanguage;
import com.intellij.psi.tree.IElementType;
import org.mozilla.javascript.CompilerEnvirons;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Parser;
import org.mozilla.javascript.Token;
import org.mozilla.javascript.ast.*;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * parseProgram opens a file marker, gets an ES6 AST from Rhino with error recovery, and walks its
 * top nodes in offset order; node advances the lexer to a node's start, marks it, recurses into
 * chosen children, advances to its computed end and closes the marker with typeOf's type, and any
 * text left over is consumed as plain tokens before the file marker closes.
 */
public class Parsing {
  /** What a code fragment holds; the parse is the same for all. */
  public enum ForceContext { Type, Parameter }

  private static final Map<String, IElementType> ourOtherTypes = new HashMap<>();
  private final PsiBuilder myBuilder;

  public Parsing(PsiBuilder builder) {
    myBuilder = builder;
  }

  /** Parses the whole text of the builder as a program under a marker of the given root type. */
  public void parseProgram(IElementType root) {
    PsiBuilder.Marker file = myBuilder.mark();
    AstRoot ast = parseRhino(myBuilder.getOriginalText().toString(), new ErrorCollector());
    if (ast != null) {
      for (AstNode child : children(ast)) node(child);
    }
    while (!myBuilder.eof()) myBuilder.advanceLexer();
    file.done(root);
  }

  /** True when Rhino reads the text as a program without errors. */
  public static boolean isValidProgram(String text) {
    ErrorCollector errors = new ErrorCollector();
    return parseRhino(text, errors) != null && errors.getErrors().isEmpty();
  }

  private static AstRoot parseRhino(String text, ErrorCollector errors) {
    CompilerEnvirons env = new CompilerEnvirons();
    env.setLanguageVersion(Context.VERSION_ES6);
    env.setRecoverFromErrors(true);
    env.setIdeMode(true);
    env.setStrictMode(false);
    try {
      return new Parser(env, errors).parse(text, "", 1);
    }
    catch (RuntimeException e) {
      // Any Rhino exception gives null, so parseProgram then just consumes every token under the
      // root and isValidProgram returns false.
      return null;
    }
  }

  private static List<AstNode> children(AstNode n) {
    List<AstNode> result = new ArrayList<>();
    n.visit(c -> {
      if (c != n) result.add(c);
      return c == n;
    });
    result.sort(Comparator.comparingInt(AstNode::getAbsolutePosition));
    return result;
  }

  /** Where a node's text starts: Rhino starts a prefix unary expression (!x, -n, typeof y) at its operand. */
  private int start(AstNode n) {
    if (!(n instanceof UnaryExpression)) return n.getAbsolutePosition();
    String operator = AstNode.operatorToString(((UnaryExpression)n).getOperator());
    // For "!x" with the operator at offset 10, Rhino reports 11, and searching back from offset 10
    // for "!" finds 10.
    return myBuilder.getOriginalText().toString().lastIndexOf(operator, n.getAbsolutePosition() - operator.length());
  }

  /**
   * Where a node's text ends: Rhino makes a keyword literal (null, true, false, this) one character too long, and a node
   * ending with one inherits that, unless its own closing bracket or a statement's semicolon stands there.
   */
  private int end(AstNode n) {
    if (n instanceof KeywordLiteral) return n.getAbsolutePosition() + n.toSource().length();
    int end = n.getAbsolutePosition() + n.getLength();
    List<AstNode> children = children(n);
    AstNode last = children.isEmpty() ? null : children.get(children.size() - 1);
    if (last == null || last.getAbsolutePosition() + last.getLength() != end) return end;
    boolean closed = n instanceof FunctionCall || n instanceof ParenthesizedExpression || n instanceof ElementGet ||
                     n instanceof ArrayLiteral || n instanceof ObjectLiteral || typeOf(n) == JSElementTypes.BLOCK ||
                     myBuilder.getOriginalText().charAt(end - 1) == ';' && (n instanceof ExpressionStatement ||
                       n instanceof ReturnStatement || n instanceof ThrowStatement || n instanceof VariableDeclaration);
    return closed ? end : end(last);
  }

  private void skipTo(int offset) {
    while (!myBuilder.eof() && myBuilder.getCurrentOffset() < offset) myBuilder.advanceLexer();
  }

  private boolean at(int offset) {
    skipTo(offset);
    return !myBuilder.eof() && myBuilder.getCurrentOffset() == offset;
  }

  private void node(AstNode n) {
    int start = start(n);
    if (n.getLength() <= 0 || n instanceof Comment) return;
    // A node that does not start exactly at a token boundary gets no marker of its own; its
    // children are tried instead, which keeps the tree aligned with the lexer's tokens.
    if (!at(start)) {
      for (AstNode c : children(n)) node(c);
      return;
    }
    PsiBuilder.Marker m = myBuilder.mark();
    IElementType type = typeOf(n);
    if (n instanceof FunctionNode) {
      function((FunctionNode)n);
    }
    else if (n instanceof FunctionCall) {
      FunctionCall call = (FunctionCall)n;
      node(call.getTarget());
      if (call.getLp() >= 0) {
        skipTo(start + call.getLp());
        PsiBuilder.Marker args = myBuilder.mark();
        myBuilder.advanceLexer();
        for (AstNode arg : call.getArguments()) node(arg);
        skipTo(start + call.getRp() + 1);
        args.done(JSElementTypes.ARGUMENT_LIST);
      }
    }
    else if (n instanceof PropertyGet) {
      node(((PropertyGet)n).getTarget());
    }
    else if (n instanceof VariableInitializer) {
      VariableInitializer v = (VariableInitializer)n;
      if (!(v.getTarget() instanceof Name)) node(v.getTarget());
      if (v.getInitializer() != null) node(v.getInitializer());
    }
    else if (n instanceof ObjectProperty) {
      ObjectProperty p = (ObjectProperty)n;
      if (!(p.getKey() instanceof Name)) node(p.getKey());
      if (p.getValue() != null) node(p.getValue());
    }
    else if (n instanceof Assignment && n.getType() == Token.ASSIGN) {
      Assignment a = (Assignment)n;
      if (at(a.getLeft().getAbsolutePosition())) {
        PsiBuilder.Marker def = myBuilder.mark();
        node(a.getLeft());
        skipTo(end(a.getLeft()));
        def.done(JSElementTypes.DEFINITION_EXPRESSION);
      }
      node(a.getRight());
    }
    else if (!(n instanceof Name)) {
      for (AstNode c : children(n)) node(c);
    }
    skipTo(end(n));
    m.done(type);
  }

  private void function(FunctionNode f) {
    int start = f.getAbsolutePosition();
    Map<String, AstNode> defaults = new HashMap<>();
    List<Object> pairs = f.getDefaultParams();
    for (int i = 0; pairs != null && i + 1 < pairs.size(); i += 2) {
      if (pairs.get(i) instanceof String && pairs.get(i + 1) instanceof AstNode) defaults.put((String)pairs.get(i), (AstNode)pairs.get(i + 1));
    }
    List<AstNode> params = f.getParams();
    if (f.getLp() >= 0) skipTo(start + f.getLp());
    else if (!params.isEmpty()) skipTo(params.get(0).getAbsolutePosition());
    if (f.getLp() >= 0 || !params.isEmpty()) {
      PsiBuilder.Marker list = myBuilder.mark();
      if (f.getLp() >= 0) myBuilder.advanceLexer();
      for (AstNode p : params) {
        PsiBuilder.Marker param = myBuilder.mark();
        AstNode initializer = p instanceof Name ? defaults.get(((Name)p).getIdentifier()) : null;
        if (!(p instanceof Name)) node(p);
        if (initializer != null) node(initializer);
        skipTo(Math.max(end(p), initializer != null ? end(initializer) : 0));
        param.done(JSElementTypes.FORMAL_PARAMETER);
        if (myBuilder.getTokenType() == JSTokenTypes.COMMA) myBuilder.advanceLexer();
      }
      if (f.getRp() >= 0) skipTo(start + f.getRp() + 1);
      list.done(JSElementTypes.PARAMETER_LIST);
    }
    if (f.getBody() != null) node(f.getBody());
  }

  private static IElementType typeOf(AstNode n) {
    if (n instanceof FunctionNode) {
      return ((FunctionNode)n).getFunctionType() == FunctionNode.FUNCTION_STATEMENT
             ? JSElementTypes.FUNCTION_DECLARATION : JSElementTypes.FUNCTION_EXPRESSION;
    }
    if (n instanceof NewExpression) return JSElementTypes.NEW_EXPRESSION;
    if (n instanceof FunctionCall) return JSElementTypes.CALL_EXPRESSION;
    if (n instanceof Name || n instanceof PropertyGet) return JSElementTypes.REFERENCE_EXPRESSION;
    if (n instanceof VariableDeclaration) return JSElementTypes.VAR_STATEMENT;
    if (n instanceof VariableInitializer) return JSElementTypes.VARIABLE;
    if (n instanceof Assignment) return JSElementTypes.ASSIGNMENT_EXPRESSION;
    if (n instanceof ObjectLiteral) return JSElementTypes.OBJECT_LITERAL_EXPRESSION;
    if (n instanceof ObjectProperty) return JSElementTypes.PROPERTY;
    if (n instanceof Block || n instanceof Scope && n.getClass() == Scope.class) return JSElementTypes.BLOCK;
    if (n instanceof KeywordLiteral && n.getType() == Token.THIS) return JSElementTypes.THIS_EXPRESSION;
    if (n instanceof KeywordLiteral && n.getType() == Token.SUPER) return JSElementTypes.SUPER_EXPRESSION;
    if (n instanceof StringLiteral || n instanceof NumberLiteral || n instanceof RegExpLiteral || n instanceof KeywordLiteral ||
        n instanceof BigIntLiteral || n instanceof TemplateLiteral) {
      return JSElementTypes.LITERAL_EXPRESSION;
    }
    synchronized (ourOtherTypes) {
      // Rhino node kinds without a mapping get an element type named after the Rhino class, made
      // once per name and then reused.
      return ourOtherTypes.computeIfAbsent(n.getClass().getSimpleName(), name -> new IElementType(name, JavascriptLanguage.INSTANCE));
    }
  }
}
