package com.intellij.sql.psi.impl.parser;

import com.intellij.lang.ASTNode;
import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiParser;
import com.intellij.lang.pratt.MutableMarker;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.dialects.SqlLanguageDialect;
import com.intellij.sql.dialects.common.SqlGeneratedParser;
import com.intellij.sql.dialects.functions.SqlFunctionDefinition;
import com.intellij.sql.dialects.functions.SqlFunctionsUtil;
import com.intellij.sql.psi.SqlCompositeElementType;
import com.intellij.sql.psi.SqlCounterElementType;
import com.intellij.sql.psi.SqlElementTypes;
import com.intellij.sql.psi.SqlReferenceElementType;
import com.intellij.sql.psi.impl.SqlKeywordTokenType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * The hand-written SQL parser: the statement loop (statements end with the dialect's closing
 * tokens; after an error parsing goes on with the next statement), expressions by operator
 * precedence, references, literals, parameters, function calls checked against the dialect's
 * function table. Statements, query expressions and data types come from the dialect's grammar
 * through parseSqlStatementInner, parseQueryExpression and parseDataType (by default the common
 * grammar, dialects.common.SqlGeneratedParser).
 * <p>
 * Precedence levels, lowest first; each is named by its operators for registerOpParser (replaces
 * the parser of the same kind sharing an operator) and registerExtraOpParser (adds a parser at the
 * level of a given operator): := (assignment); OR; AND; NOT; comparisons (=, &lt;&gt;, IS, [NOT] BETWEEN / IN / LIKE);
 * |; &amp;; &lt;&lt; &gt;&gt;; + - ||; * / %; ^; unary - + ~ PRIOR; COLLATE; AT TIME ZONE (named SQL_TIME).
 */
public class SqlParser implements PsiParser, SqlElementTypes {
  /**
   * The static grammar finds the parser through this. parseRoot saves and restores it, so a nested
   * parse on the same thread gets its own parser.
   */
  private static final ThreadLocal<SqlParser> ourCurrentParser = new ThreadLocal<>();

  private final SqlLanguageDialect myDialect;
  private final List<List<OpParser>> myLevels = new ArrayList<>();
  private SqlParserContext myContext;

  public SqlParser(SqlLanguageDialect dialect) {
    myDialect = dialect;
    // Levels are added lowest precedence first, so a level's index is its precedence;
    // parseLevel(i) reads its operands from level i + 1.
    addLevel(new BinaryOpParser(SQL_OP_ASSIGN));
    addLevel(new BinaryOpParser(SQL_OR, SQL_OP_LOGICAL_OR) {
      @Override
      protected boolean accepts(IElementType type) {
        // When || is not concatenation, the SQL_OP_CONCAT token is a logical OR at this level. The
        // + - level rejects it in that case, so each || belongs to exactly one level.
        return super.accepts(type) || type == SQL_OP_CONCAT && !isOperatorDoubleBarConcat();
      }
    });
    addLevel(new BinaryOpParser(SQL_AND, SQL_OP_LOGICAL_AND));
    addLevel(new UnaryOpParser(SQL_NOT));
    addLevel(new ComparisonParser());
    // PostgreSQL's operators of its own (any run of operator characters), between comparisons and arithmetic
    addLevel(new BinaryOpParser(PG_OP_CUSTOM));
    addLevel(new BinaryOpParser(SQL_OP_BITWISE_OR));
    addLevel(new BinaryOpParser(SQL_OP_BITWISE_AND));
    addLevel(new BinaryOpParser(SQL_OP_LEFT_SHIFT, SQL_OP_RIGHT_SHIFT));
    addLevel(new BinaryOpParser(SQL_OP_PLUS, SQL_OP_MINUS, SQL_OP_CONCAT) {
      @Override
      protected boolean accepts(IElementType type) {
        return super.accepts(type) && (type != SQL_OP_CONCAT || isOperatorDoubleBarConcat());
      }
    });
    addLevel(new BinaryOpParser(SQL_OP_MUL, SQL_OP_DIV, SQL_OP_MODULO));
    addLevel(new BinaryOpParser(SQL_OP_BITWISE_XOR));
    // Unary operators sit above * and ^, so -a * b is (-a) * b.
    addLevel(new UnaryOpParser(SQL_OP_MINUS, SQL_OP_PLUS, SQL_OP_INVERT, SQL_PRIOR));
    addLevel(new BinaryOpParser(SQL_COLLATE));
    // The highest level, but its zone is read as a whole expression by parseAtTimeZoneExpression.
    addLevel(new AtTimeZoneParser());
  }

  // ---------------------------------------------------------------------------------------------
  // entry points

  /**
   * The parser running on this thread; the generated-style grammar calls back into it.
   */
  public static SqlParser getCurrentParser() {
    SqlParser parser = ourCurrentParser.get();
    if (parser == null) throw new IllegalStateException("no SQL parser is running");
    return parser;
  }

  public ASTNode parse(IElementType root, PsiBuilder builder) {
    parseRoot(root, builder);
    return builder.getTreeBuilt();
  }

  /**
   * Parses the builder's text as a node of the given type under one root marker: a file's
   * statements, or (for PSI made from text) a query expression, a type, a column list, an
   * expression or a reference.
   */
  public void parseRoot(IElementType root, PsiBuilder builder) {
    // The previous parser and context are restored in finally, so a nested call or an exception
    // leaves the outer parse intact.
    SqlParser previousParser = ourCurrentParser.get();
    SqlParserContext previousContext = myContext;
    ourCurrentParser.set(this);
    myContext = new SqlParserContext(builder);
    try {
      PsiBuilder.Marker rootMarker = builder.mark();
      // Composite element types are parsed as single fragments; any other root type means a whole
      // file of statements.
      if (root instanceof SqlCompositeElementType) {
        parseFragment(root, builder);
      }
      else {
        parseStatements(builder);
      }
      rootMarker.done(root);
    }
    finally {
      myContext = previousContext;
      if (previousParser == null) ourCurrentParser.remove();
      else ourCurrentParser.set(previousParser);
    }
  }

  private void parseFragment(IElementType root, PsiBuilder builder) {
    if (root instanceof SqlReferenceElementType) {
      // wrapLast is false, so the root marker itself becomes the last reference node.
      parseReferenceParts((SqlReferenceElementType)root, true, false);
    }
    else {
      if (root == SQL_QUERY_EXPRESSION) parseQueryExpression(builder, 1);
      else if (root == SQL_TYPE_ELEMENT) parseDataType(builder, 1);
      else if (root == SQL_TABLE_COLUMNS_LIST) SqlGeneratedParser.table_columns_list(builder, 1);
      else parseValueExpression(false);
      // the fragment's own node is the root
      LighterASTNode last = builder.getLatestDoneMarker();
      // The fragment parser may close its own node of the root's type at offset 0; dropping it
      // keeps that node from appearing twice under rootMarker.
      if (last != null && last.getTokenType() == root && last.getStartOffset() == 0) ((PsiBuilder.Marker)last).drop();
    }
    // Whatever the fragment left is wrapped in one error node, so the builder always reaches the
    // end.
    if (!builder.eof()) {
      PsiBuilder.Marker rest = builder.mark();
      while (!builder.eof()) builder.advanceLexer();
      rest.error("unexpected text");
    }
  }

  /**
   * The statement loop: statements separated by closing tokens. Text that is no statement, or
   * that follows a statement before its closing token, becomes an error up to the next closing
   * token.
   */
  protected void parseStatements(PsiBuilder builder) {
    while (!builder.eof()) {
      // Stray closing tokens are empty statements and are skipped without an error.
      if (isStatementClosingToken(builder.getTokenType())) {
        builder.advanceLexer();
        continue;
      }
      // A statement rule that consumes the separator itself sets this flag; the loop then skips
      // its own closing-token checks.
      myContext.resetStatementSeparator();
      int start = builder.getCurrentOffset();
      boolean parsed = parseSqlStatementInner(builder, 1);
      if (myContext.isStatementSeparatorParsed()) continue;
      // A rule that returns true without consuming anything would otherwise make the loop repeat
      // on the same token forever.
      if (!parsed || start == builder.getCurrentOffset()) {
        skipToStatementEnd(builder, "statement expected, got '" + builder.getTokenText() + "'");
      }
      else if (!builder.eof() && !isStatementClosingToken(builder.getTokenType())) {
        skipToStatementEnd(builder, "end of statement expected, got '" + builder.getTokenText() + "'");
      }
      // The closing token is consumed after an error too, so the next statement starts after it.
      if (isStatementClosingToken(builder.getTokenType())) builder.advanceLexer();
    }
  }

  private void skipToStatementEnd(PsiBuilder builder, String message) {
    PsiBuilder.Marker error = builder.mark();
    while (!builder.eof() && !isStatementClosingToken(builder.getTokenType())) builder.advanceLexer();
    error.error(message);
  }

  protected boolean isStatementClosingToken(IElementType type) {
    // A null token means the end of input and never closes a statement.
    return type != null && Arrays.asList(getStatementClosingTokens()).contains(type);
  }

  protected IElementType[] getStatementClosingTokens() {
    return myDialect.getStatementClosingTokens();
  }

  public SqlParserContext getContext() {
    return myContext;
  }

  // ---------------------------------------------------------------------------------------------
  // dialect grammar

  /**
   * One statement of the dialect's grammar.
   */
  public boolean parseSqlStatementInner(PsiBuilder builder, int level) {
    return SqlGeneratedParser.statement(builder, level);
  }

  public boolean parseQueryExpression(PsiBuilder builder, int level) {
    return SqlGeneratedParser.query_expression(builder, level);
  }

  public boolean parseDataType(PsiBuilder builder, int level) {
    return SqlGeneratedParser.type_element(builder, level);
  }

  // ---------------------------------------------------------------------------------------------
  // tokens

  protected boolean nextTokenIs(IElementType type) {
    return myContext.getBuilder().getTokenType() == type;
  }

  protected boolean nextTokenTextIs(String text) {
    String tokenText = myContext.getBuilder().getTokenText();
    return tokenText != null && tokenText.equalsIgnoreCase(text);
  }

  /**
   * Consumes the token or reports it as expected.
   */
  protected boolean consumeToken(IElementType type) {
    if (consumeOptionalToken(type)) return true;
    reportExpected(tokenName(type));
    return false;
  }

  protected boolean consumeOptionalToken(IElementType type) {
    if (!nextTokenIs(type)) return false;
    myContext.getBuilder().advanceLexer();
    return true;
  }

  @Nullable
  protected IElementType consumeOneOfTokens(IElementType... types) {
    return consumeOneOfTokens(false, types);
  }

  @Nullable
  protected IElementType consumeOneOfTokens(boolean optional, IElementType... types) {
    IElementType type = myContext.getBuilder().getTokenType();
    for (IElementType t : types) {
      if (t == type) {
        myContext.getBuilder().advanceLexer();
        return t;
      }
    }
    if (!optional) {
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < types.length; i++) {
        // Example: for SQL_OP_EQ and SQL_OP_ASSIGN this gives "'=' or ':=' expected, got 'x'".
        if (i > 0) sb.append(i == types.length - 1 ? " or " : ", ");
        sb.append(tokenName(types[i]));
      }
      reportExpected(sb.toString());
    }
    return null;
  }

  protected boolean consumeStringToken(boolean optional) {
    if (consumeOptionalToken(SQL_STRING_TOKEN)) return true;
    if (!optional) reportExpected("string");
    return false;
  }

  /**
   * Consumes one name token (no node).
   */
  protected boolean consumeIdentifier() {
    if (!isIdentifierToken(myContext.getBuilder().getTokenType())) return false;
    myContext.getBuilder().advanceLexer();
    return true;
  }

  /**
   * Whether the current token starts a name: an identifier, or MODULE before a period (SQL-92
   * module-qualified names).
   */
  protected boolean isNameStart() {
    PsiBuilder builder = myContext.getBuilder();
    IElementType type = builder.getTokenType();
    // MODULE is a keyword, so it counts as a name only when a period follows it.
    return isIdentifierToken(type) || type == SQL_MODULE && builder.lookAhead(1) == SQL_PERIOD;
  }

  protected boolean isIdentifierToken(IElementType type) {
    if (type == SQL_IDENT || type == SQL_IDENT_DELIMITED) return true;
    // Non-reserved keywords may serve as names, but the dialect's reserved keywords may not.
    if (type instanceof SqlKeywordTokenType) return !myDialect.isReservedKeyword(type);
    return type == SQL_STRING_TOKEN && allowStringsAsIdentifiers();
  }

  protected void reportExpected(String expected) {
    PsiBuilder builder = myContext.getBuilder();
    builder.error(expected + " expected, got " + (builder.eof() ? "end of file" : "'" + builder.getTokenText() + "'"));
  }

  /**
   * The name of a token in error messages: a keyword, or punctuation in quotes.
   */
  public static String tokenName(IElementType type) {
    if (type instanceof SqlKeywordTokenType) return type.toString();
    if (type == SQL_IDENT) return "identifier";
    String text = TOKEN_TEXTS.get(type);
    return text != null ? "'" + text + "'" : type.toString();
  }

  private static final Map<IElementType, String> TOKEN_TEXTS = Map.ofEntries(
    Map.entry(SQL_LEFT_PAREN, "("), Map.entry(SQL_RIGHT_PAREN, ")"), Map.entry(SQL_COMMA, ","), Map.entry(SQL_SEMICOLON, ";"),
    Map.entry(SQL_PERIOD, "."), Map.entry(SQL_OP_EQ, "="), Map.entry(SQL_RIGHT_BRACE, "}"), Map.entry(SQL_RIGHT_BRACKET, "]"),
    Map.entry(SQL_OP_ASSIGN, ":="), Map.entry(SQL_OP_MUL, "*"), Map.entry(SQL_LEFT_BRACE, "{"), Map.entry(SQL_LEFT_BRACKET, "["),
    Map.entry(SQL_COLON, ":"), Map.entry(SQL_QUESTION_MARK, "?"), Map.entry(SQL_IDENT_DELIMITED, "\"identifier\""),
    Map.entry(SQL_STRING_TOKEN, "string"), Map.entry(SQL_INTEGER_TOKEN, "number"));

  // ---------------------------------------------------------------------------------------------
  // dialect hooks

  public boolean allowStringsAsIdentifiers() {
    return false;
  }

  protected boolean allowEmptyParenExpression() {
    return false;
  }

  /**
   * Whether a string literal goes on with the next token ('a' 'b' is one literal); first is true
   * for the token right after the first string.
   */
  protected boolean allowNoopStringConcatenation(boolean first) {
    // The default ignores first, so any number of adjacent strings join: 'a' 'b' 'c' is one
    // literal.
    return nextTokenIs(SQL_STRING_TOKEN);
  }

  /**
   * Whether || concatenates; otherwise it is a logical OR.
   */
  protected boolean isOperatorDoubleBarConcat() {
    return true;
  }

  /**
   * Whether an interval qualifier may have a TO part (DAY TO SECOND).
   */
  protected boolean areTimeQualifiersSupported() {
    return true;
  }

  /**
   * Consumes a character set introducer such as _utf8 before a string.
   */
  protected boolean consumeUnderscoreAndCharSpec() {
    PsiBuilder builder = myContext.getBuilder();
    String text = builder.getTokenText();
    // Only a word starting with _ and followed directly by a string counts, as in _utf8'abc'. The
    // introducer then becomes part of the string literal's node.
    if (nextTokenIs(SQL_IDENT) && text != null && text.startsWith("_") && builder.lookAhead(1) == SQL_STRING_TOKEN) {
      builder.advanceLexer();
      return true;
    }
    return false;
  }

  /**
   * Expressions taking the place of a primary before all others; true if one was parsed.
   */
  public boolean parseSpecialTopPriorityExpressions() {
    return false;
  }

  /**
   * Literal forms of the dialect; returns the literal's node type, or null.
   */
  public IElementType parseLiteralOther() {
    return null;
  }

  @Nullable
  public IElementType consumeLikeMatchOverlapsOperatorToken() {
    return consumeOneOfTokens(true, SQL_LIKE, SQL_OVERLAPS);
  }

  @Nullable
  protected IElementType consumeComparisonOperatorToken() {
    return consumeOneOfTokens(true, SQL_OP_EQ, SQL_OP_NEQ, SQL_OP_NEQ2, SQL_OP_LT, SQL_OP_LE, SQL_OP_GT, SQL_OP_GE,
                              SQL_OP_EQEQ, SQL_OP_NULLSAFE_EQ, SQL_IS);
  }

  /**
   * A postfix comparison such as ISNULL; notConsumed tells that a NOT came before.
   */
  @Nullable
  protected IElementType consumePostfixUnaryComparisonOperatorToken(boolean notConsumed) {
    return null;
  }

  /**
   * AT TIME ZONE expr after an operand; returns the node type, or null if no AT follows.
   */
  public IElementType parseAtTimeZoneExpression() {
    if (!consumeOptionalToken(SQL_AT)) return null;
    // After AT the rest is required: a missing TIME or ZONE is reported, and parsing goes on with
    // the zone.
    consumeToken(SQL_TIME);
    consumeToken(SQL_ZONE);
    // The zone is read as a whole expression, so AT TIME ZONE 'x' || y takes 'x' || y as the zone.
    parseValueExpression(false);
    return SQL_BINARY_EXPRESSION;
  }

  /**
   * The literal after INTERVAL: a string or a number, then its qualifier.
   */
  public SqlCompositeElementType parseIntervalLiteral() {
    if (!consumeStringToken(true)) {
      // A number or any other primary may stand where the string would, as in INTERVAL 5 DAY.
      if (!parsePrimary()) return null;
    }
    parseIntervalQualifier(false);
    return SQL_INTERVAL_LITERAL;
  }

  /**
   * YEAR | MONTH | DAY | HOUR | MINUTE | SECOND [(n)] [TO YEAR | ... | SECOND [(n)]].
   */
  protected boolean parseIntervalQualifier(boolean optional) {
    IElementType[] fields = {SQL_YEAR, SQL_MONTH, SQL_DAY, SQL_HOUR, SQL_MINUTE, SQL_SECOND};
    if (consumeOneOfTokens(optional, fields) == null) return false;
    parseOptionalPrecision();
    if (areTimeQualifiersSupported() && consumeOptionalToken(SQL_TO)) {
      consumeOneOfTokens(fields);
      parseOptionalPrecision();
    }
    return true;
  }

  private void parseOptionalPrecision() {
    // Precision is taken only in the form ( integer ); any other parenthesis is left to the
    // caller.
    if (nextTokenIs(SQL_LEFT_PAREN) && myContext.getBuilder().lookAhead(1) == SQL_INTEGER_TOKEN) {
      consumeToken(SQL_LEFT_PAREN);
      consumeToken(SQL_INTEGER_TOKEN);
      consumeToken(SQL_RIGHT_PAREN);
    }
  }

  /**
   * The body of a JDBC escape {[? =] call f(...)}.
   */
  public void parseJdbcProcedureCallBody() {
    // Once a parameter is found, the = or := after it is required.
    if (parseParameterOrVariableReference(true).isCommitted()) {
      consumeOneOfTokens(SQL_OP_EQ, SQL_OP_ASSIGN);
    }
    SqlGeneratedParser.database_function_call_expression(myContext.getBuilder(), 0);
  }

  /**
   * Called after a column reference in an expression.
   */
  protected void columnReferenceParsed() {
  }

  // ---------------------------------------------------------------------------------------------
  // references and parameters

  public boolean isVariableReference() {
    PsiBuilder builder = myContext.getBuilder();
    if (nextTokenIs(SQL_AT_SIGN)) return true;
    if (nextTokenIs(SQL_COLON)) return isIdentifierToken(builder.lookAhead(1));
    String text = builder.getTokenText();
    return nextTokenIs(SQL_IDENT) && text != null && text.startsWith("@");
  }

  /**
   * A reference of the given type, or a variable where the type is the variable reference.
   */
  public boolean parseReferenceExpressionOrVariable(SqlReferenceElementType refType) {
    if (refType == SQL_VARIABLE_REFERENCE && isVariableReference()) {
      return parseParameterOrVariableReference(false).isCommitted();
    }
    return parseTypedReference(refType);
  }

  protected boolean parseTypedReference(SqlReferenceElementType refType) {
    return parseReferenceExpressionInner(true, true, refType).isCommitted();
  }

  public boolean parseReferenceExpression(SqlReferenceElementType refType) {
    return parseReferenceExpression(true, refType);
  }

  public boolean parseReferenceExpression(boolean qualified, SqlReferenceElementType refType) {
    return parseReferenceExpressionInner(qualified, false, refType).isCommitted();
  }

  /**
   * A (qualified) name: name(.name)* where the last part has the given type and each qualifier the
   * type of what holds it (a column's table, a table's schema...). Optional: no error if no name
   * follows. The marker returned is committed if a reference was parsed.
   */
  protected MutableMarker parseReferenceExpressionInner(boolean qualified, boolean optional, SqlReferenceElementType refType) {
    if (!isNameStart()) {
      MutableMarker marker = myContext.mark();
      marker.drop();
      if (!optional) reportExpected("name");
      return marker;
    }
    return parseReferenceParts(refType, qualified, true);
  }

  /**
   * Builds the reference nodes of name(.name)* and returns the marker of the outermost one; when
   * wrapLast is false the last part stays unwrapped (the caller's marker is the reference).
   */
  protected MutableMarker parseReferenceParts(SqlReferenceElementType refType, boolean qualified, boolean wrapLast) {
    PsiBuilder builder = myContext.getBuilder();
    int parts = 1;
    // Counts the parts ahead without consuming anything. Names and periods alternate, so part k's
    // period is at lookahead 2k - 1 and its name at 2k; a.b.c gives parts = 3. Short column
    // references never take a qualifier.
    if (qualified && refType != SQL_COLUMN_SHORT_REFERENCE) {
      while (builder.lookAhead(2 * parts - 1) == SQL_PERIOD && isIdentifierToken(builder.lookAhead(2 * parts))) parts++;
    }
    // On a column reference, t.* adds a part for the star. The star gets the column type and t
    // becomes its table qualifier.
    boolean star = qualified && refType == SQL_COLUMN_REFERENCE && builder.lookAhead(2 * parts - 1) == SQL_PERIOD &&
                   builder.lookAhead(2 * parts) == SQL_OP_MUL;
    int total = star ? parts + 1 : parts;
    IElementType[] types = new IElementType[total];
    types[total - 1] = refType;
    // Qualifier types run outward from the last part. For a.b.c as a column, c is
    // SQL_COLUMN_REFERENCE, b is SQL_TABLE_REFERENCE, and a is
    // getQualifierType(SQL_TABLE_REFERENCE).
    for (int i = total - 2; i >= 0; i--) types[i] = getQualifierType(types[i + 1]);
    MutableMarker marker = myContext.mark();
    // The first name is read here and each later part reads its period and then its name, so 2 *
    // total - 1 tokens are consumed.
    parseIdentifier(false);
    for (int i = 0; i < total; i++) {
      if (i > 0) {
        builder.advanceLexer(); // the period
        if (star && i == total - 1) builder.advanceLexer();
        else parseIdentifier(false);
      }
      if (i == total - 1 && !wrapLast) {
        // The last part is left for the caller's marker to wrap.
        marker.drop();
      }
      else {
        marker.finish(types[i]);
        // precede wraps the finished node, so each reference contains its qualifier: ((a).b).c.
        if (i < total - 1) marker = marker.precede();
      }
    }
    return marker;
  }

  /**
   * The reference type of a qualifier of the given reference type.
   */
  protected SqlReferenceElementType getQualifierType(IElementType type) {
    if (type == SQL_COLUMN_REFERENCE || type == SQL_COLUMN_SHORT_REFERENCE) return SQL_TABLE_REFERENCE;
    if (type == SQL_SCHEMA_REFERENCE) return SQL_DATABASE_REFERENCE;
    if (type instanceof SqlReferenceElementType && ((SqlReferenceElementType)type).isSchemaQualified()) return SQL_SCHEMA_REFERENCE;
    return SQL_REFERENCE;
  }

  /**
   * One name wrapped in an identifier node.
   */
  protected boolean parseIdentifier(boolean optional) {
    PsiBuilder builder = myContext.getBuilder();
    if (!isNameStart()) {
      if (!optional) reportExpected("identifier");
      return false;
    }
    PsiBuilder.Marker marker = builder.mark();
    builder.advanceLexer();
    marker.done(SQL_IDENTIFIER);
    return true;
  }

  /**
   * ? | :name | @name | a dialect's parameter form. The marker returned is committed if one was
   * parsed.
   */
  protected MutableMarker parseParameterOrVariableReference(boolean optional) {
    MutableMarker marker = myContext.mark();
    if (consumeOptionalToken(SQL_QUESTION_MARK)) {
      marker.finish(SQL_PARAMETER_REFERENCE);
      return marker;
    }
    if (parseCustomParameterReference(marker)) {
      // finish uses the result type that parseCustomParameterReference set.
      if (marker.isReady()) marker.finish();
      return marker;
    }
    IElementType prefix = null;
    if (isVariableReference()) {
      // A name that carries its @ is a single SQL_IDENT and is left for
      // parseParameterReferenceInner to read as the name; : and @ as separate tokens are consumed
      // here.
      prefix = nextTokenIs(SQL_IDENT) ? SQL_IDENT : consumeOneOfTokens(true, SQL_COLON, SQL_AT_SIGN);
    }
    if (prefix == null) {
      marker.drop();
      if (!optional) reportExpected("parameter or variable");
      return marker;
    }
    parseParameterReferenceInner(marker, prefix);
    // :name is a parameter; @name, in either token form, is a variable.
    if (marker.isReady()) marker.finish(prefix == SQL_COLON ? SQL_PARAMETER_REFERENCE : SQL_VARIABLE_REFERENCE);
    return marker;
  }

  /**
   * The name after a parameter prefix (SQL_COLON, SQL_AT_SIGN, or SQL_IDENT for a name that
   * carries its prefix, as @x).
   */
  protected void parseParameterReferenceInner(MutableMarker marker, IElementType parameterPrefix) {
    parseIdentifier(false);
  }

  /**
   * A dialect's parameter form; sets the marker's result type and returns true if one was parsed.
   */
  public boolean parseCustomParameterReference(MutableMarker marker) {
    if (consumeOptionalToken(SQL_CUSTOM_PARAMETER)) {
      marker.setResultType(SQL_PARAMETER_REFERENCE);
      return true;
    }
    return false;
  }

  /**
   * The target of an assignment (SET x = ...).
   */
  public boolean parseLValueExpression() {
    if (isVariableReference()) return parseParameterOrVariableReference(false).isCommitted();
    return parseReferenceExpression(SQL_COLUMN_REFERENCE);
  }

  // ---------------------------------------------------------------------------------------------
  // expressions

  /**
   * An expression; when optional, nothing is reported if none follows.
   */
  public boolean parseValueExpression(boolean optional) {
    if (parseLevel(0)) return true;
    if (!optional) reportExpected("expression");
    return false;
  }

  /**
   * An expression from the given precedence level up (0 = the whole expression).
   */
  public boolean parseExpression(int level) {
    return parseLevel(level);
  }

  protected void registerOpParser(OpParser parser) {
    for (List<OpParser> level : myLevels) {
      for (int i = 0; i < level.size(); i++) {
        OpParser existing = level.get(i);
        if (existing.isSameKind(parser) && existing.sharesOperator(parser)) {
          // The replacement takes over the old parser's level, so precedence does not change. Only
          // the first match is replaced; with no match the parser becomes a new highest level.
          parser.myLevel = existing.myLevel;
          level.set(i, parser);
          return;
        }
      }
    }
    addLevel(parser);
  }

  protected void registerExtraOpParser(IElementType levelOperator, OpParser parser) {
    for (List<OpParser> level : myLevels) {
      for (OpParser existing : level) {
        if (existing.hasOperator(levelOperator)) {
          parser.myLevel = existing.myLevel;
          // Extra parsers are tried after the level's existing ones, both as prefixes and as infix
          // operators.
          level.add(parser);
          return;
        }
      }
    }
    throw new IllegalArgumentException("no precedence level for " + levelOperator);
  }

  private void addLevel(OpParser parser) {
    parser.myLevel = myLevels.size();
    List<OpParser> level = new ArrayList<>();
    level.add(parser);
    myLevels.add(level);
  }

  private boolean parseLevel(int levelIndex) {
    // Past the last level come the primaries.
    if (levelIndex >= myLevels.size()) return parsePrimary();
    PsiBuilder builder = myContext.getBuilder();
    List<OpParser> level = myLevels.get(levelIndex);
    PsiBuilder.Marker marker = builder.mark();
    OpParser prefix = null;
    for (OpParser parser : level) {
      // A prefix operator stands where the first operand would; only the first accepting prefix
      // parser is used.
      if (parser.isPrefix() && parser.accepts(builder.getTokenType())) {
        prefix = parser;
        break;
      }
    }
    if (prefix != null) {
      IElementType type = prefix.parsePrefix();
      // The prefix node is closed and then preceded, so it can become the left operand of this
      // level's infix operators.
      marker.done(type);
      marker = marker.precede();
    }
    else if (!parseLevel(levelIndex + 1)) {
      marker.drop();
      return false;
    }
    // Left-associative: each result is closed and then preceded, so a - b - c is ((a - b) - c).
    loop:
    while (!builder.eof()) {
      for (OpParser parser : level) {
        if (parser.isPrefix()) continue;
        IElementType type = parser.parseInfix();
        if (type != null) {
          marker.done(type);
          marker = marker.precede();
          continue loop;
        }
      }
      break;
    }
    // The last preceded marker is always open and unused. With no operator, the marker around a
    // lone operand is dropped as well, so no extra node is left.
    marker.drop();
    return true;
  }

  /**
   * Consumes an operator token, as an error if the dialect does not support it.
   */
  protected void consumeOperator(IElementType operator) {
    PsiBuilder builder = myContext.getBuilder();
    // An unsupported operator is still consumed, inside an error node, so parsing goes on past it.
    if (myDialect.isOperatorSupported(operator)) {
      builder.advanceLexer();
    }
    else {
      String text = builder.getTokenText();
      PsiBuilder.Marker marker = builder.mark();
      builder.advanceLexer();
      marker.error("operator '" + text + "' is not supported by " + myDialect.getDisplayName());
    }
  }

  /**
   * An operator parser of one precedence level.
   */
  public abstract class OpParser {
    protected final IElementType[] myOperators;
    /**
     * The index in myLevels, set by addLevel, registerOpParser or registerExtraOpParser.
     */
    int myLevel;

    protected OpParser(IElementType... operators) {
      myOperators = operators;
    }

    protected boolean accepts(IElementType type) {
      return hasOperator(type);
    }

    boolean hasOperator(IElementType type) {
      return type != null && Arrays.asList(myOperators).contains(type);
    }

    boolean sharesOperator(OpParser other) {
      for (IElementType op : other.myOperators) {
        if (hasOperator(op)) return true;
      }
      return false;
    }

    abstract boolean isSameKind(OpParser other);

    boolean isPrefix() {
      return false;
    }

    /**
     * Consumes a prefix operator and its operand; returns the node type.
     */
    IElementType parsePrefix() {
      throw new UnsupportedOperationException();
    }

    /**
     * After an operand: consumes an operator and what follows it and returns the node type, or
     * returns null having consumed nothing.
     */
    abstract IElementType parseInfix();

    /**
     * The operand after an operator; a dropped marker means none was found.
     */
    protected MutableMarker parseNext(SqlParserContext context) {
      MutableMarker marker = context.mark();
      if (!parseLevel(myLevel + 1)) marker.finish();
      return marker;
    }

    protected boolean parseOperand(IElementType operator) {
      MutableMarker operand;
      // The operator stays on the context's stack while its operand is parsed and is removed even
      // on an exception, so the last entry is always the innermost operator.
      myContext.getStack().addLast(operator);
      try {
        operand = parseNext(myContext);
      }
      finally {
        myContext.getStack().removeLast();
      }
      if (operand.isDropped()) {
        reportExpected("expression");
        // Callers still build the operator's node; the missing operand is only reported.
        return false;
      }
      if (operand.isReady()) operand.drop();
      return true;
    }
  }

  /**
   * A left-associative binary operator: operand (op operand)*.
   */
  public class BinaryOpParser extends OpParser {
    public BinaryOpParser(IElementType... operators) {
      super(operators);
    }

    @Override
    boolean isSameKind(OpParser other) {
      return other instanceof BinaryOpParser;
    }

    /**
     * Whether the operator is taken back when no operand follows it (it may then end the
     * statement, as Oracle's "/").
     */
    protected boolean shouldRevertOperator(IElementType operator) {
      return false;
    }

    @Override
    IElementType parseInfix() {
      PsiBuilder builder = myContext.getBuilder();
      IElementType operator = builder.getTokenType();
      if (!accepts(operator)) return null;
      PsiBuilder.Marker before = builder.mark();
      consumeOperator(operator);
      // Only for such operators is the operator consumed on trial: if no operand follows, it is
      // rolled back and left for the statement loop.
      if (shouldRevertOperator(operator)) {
        MutableMarker operand = parseNext(myContext);
        if (operand.isDropped()) {
          before.rollbackTo();
          return null;
        }
        if (operand.isReady()) operand.drop();
        before.drop();
        return SQL_BINARY_EXPRESSION;
      }
      before.drop();
      parseOperand(operator);
      return SQL_BINARY_EXPRESSION;
    }
  }

  /**
   * A unary operator: prefix (op operand), or postfix (operand op).
   */
  public class UnaryOpParser extends OpParser {
    private final boolean myPostfix;

    public UnaryOpParser(IElementType... operators) {
      this(false, operators);
    }

    public UnaryOpParser(boolean postfix, IElementType... operators) {
      super(operators);
      myPostfix = postfix;
    }

    @Override
    boolean isSameKind(OpParser other) {
      // Prefix and postfix parsers of the same operators are different kinds, so registering one
      // never replaces the other.
      return other instanceof UnaryOpParser && ((UnaryOpParser)other).myPostfix == myPostfix;
    }

    @Override
    boolean isPrefix() {
      return !myPostfix;
    }

    @Override
    IElementType parsePrefix() {
      IElementType operator = myContext.getBuilder().getTokenType();
      consumeOperator(operator);
      myContext.getStack().addLast(operator);
      try {
        // The operand is parsed at this same level, so prefixes nest (- - a). Higher levels still
        // bind inside: NOT a = b is NOT (a = b).
        if (!parseLevel(myLevel)) reportExpected("expression");
      }
      finally {
        myContext.getStack().removeLast();
      }
      return SQL_UNARY_EXPRESSION;
    }

    @Override
    IElementType parseInfix() {
      if (!myPostfix) return null;
      IElementType operator = myContext.getBuilder().getTokenType();
      if (!accepts(operator)) return null;
      consumeOperator(operator);
      return SQL_UNARY_EXPRESSION;
    }
  }

  /**
   * Comparisons and predicates: op operand, [NOT] BETWEEN a AND b, [NOT] IN (...), [NOT] LIKE x
   * [ESCAPE y], IS [NOT] x, postfix comparisons, quantified ANY / SOME / ALL (subquery).
   */
  private class ComparisonParser extends OpParser {
    ComparisonParser() {
      super(SQL_OP_EQ, SQL_OP_NEQ, SQL_OP_LT, SQL_OP_GT, SQL_OP_LE, SQL_OP_GE, SQL_IS, SQL_LIKE, SQL_IN, SQL_BETWEEN);
    }

    @Override
    boolean isSameKind(OpParser other) {
      return other instanceof ComparisonParser;
    }

    @Override
    IElementType parseInfix() {
      PsiBuilder builder = myContext.getBuilder();
      PsiBuilder.Marker start = builder.mark();
      // This NOT belongs to NOT BETWEEN, NOT IN, NOT LIKE or a postfix form; a NOT followed by
      // none of them is rolled back below.
      boolean not = consumeOptionalToken(SQL_NOT);
      if (consumeOptionalToken(SQL_BETWEEN)) {
        start.drop();
        // Both bounds are read above this level, so in a BETWEEN 1 AND 2 AND c only the first AND
        // is the separator; the second goes to the AND level.
        if (!parseLevel(myLevel + 1)) reportExpected("expression");
        else if (consumeToken(SQL_AND) && !parseLevel(myLevel + 1)) reportExpected("expression");
        return SQL_BINARY_EXPRESSION;
      }
      // IN is taken here only before a parenthesis; the list or subquery in parentheses becomes
      // the right operand.
      if (nextTokenIs(SQL_IN) && builder.lookAhead(1) == SQL_LEFT_PAREN) {
        start.drop();
        consumeOperator(SQL_IN);
        parseParenthesizedExpression(false, true);
        return SQL_BINARY_EXPRESSION;
      }
      IElementType like = consumeLikeMatchOverlapsOperatorToken();
      if (like != null) {
        start.drop();
        checkOperatorSupported(like);
        if (!parseLevel(myLevel + 1)) reportExpected("expression");
        // ESCAPE is optional, but once it is present its expression is required.
        if (consumeOptionalToken(SQL_ESCAPE) && !parseLevel(myLevel + 1)) reportExpected("expression");
        return SQL_BINARY_EXPRESSION;
      }
      IElementType postfix = consumePostfixUnaryComparisonOperatorToken(not);
      if (postfix != null) {
        start.drop();
        return SQL_UNARY_EXPRESSION;
      }
      if (not) {
        start.rollbackTo();
        return null;
      }
      // consumeComparisonOperatorToken consumes nothing when no operator matches, so returning
      // null leaves the input as it was.
      start.drop();
      IElementType op = consumeComparisonOperatorToken();
      if (op == null) return null;
      checkOperatorSupported(op);
      // Covers IS NOT; the operand after IS comes from the level above.
      if (op == SQL_IS) consumeOptionalToken(SQL_NOT);
      // In = ANY (subquery), the quantifier and its parentheses form one unary node as the right
      // operand. An ANY without a parenthesis is read as an ordinary operand.
      if ((nextTokenIs(SQL_ANY) || nextTokenIs(SQL_SOME) || nextTokenIs(SQL_ALL)) && builder.lookAhead(1) == SQL_LEFT_PAREN) {
        PsiBuilder.Marker quantified = builder.mark();
        builder.advanceLexer();
        parseParenthesizedExpression(false, true);
        quantified.done(SQL_UNARY_EXPRESSION);
      }
      else if (!parseLevel(myLevel + 1)) {
        reportExpected("expression");
      }
      return SQL_BINARY_EXPRESSION;
    }
  }

  private void checkOperatorSupported(IElementType operator) {
    if (!myDialect.isOperatorSupported(operator)) {
      myContext.getBuilder().error("operator " + operator + " is not supported by " + myDialect.getDisplayName());
    }
  }

  /**
   * AT TIME ZONE after an operand, through parseAtTimeZoneExpression.
   */
  private class AtTimeZoneParser extends OpParser {
    AtTimeZoneParser() {
      // These operators only serve registerOpParser and registerExtraOpParser; parseInfix looks
      // for AT alone.
      super(SQL_TIME, SQL_AT);
    }

    @Override
    boolean isSameKind(OpParser other) {
      return other instanceof AtTimeZoneParser;
    }

    @Override
    IElementType parseInfix() {
      if (!nextTokenIs(SQL_AT)) return null;
      return parseAtTimeZoneExpression();
    }
  }

  /**
   * A primary expression: a dialect's special form, a parenthesized expression or subquery, a
   * literal, CASE, EXISTS, a parameter, a function call or a column reference.
   */
  protected boolean parsePrimary() {
    PsiBuilder builder = myContext.getBuilder();
    // Dialect forms come first and can shadow every form below.
    if (parseSpecialTopPriorityExpressions()) return true;
    IElementType type = builder.getTokenType();
    if (type == null) return false;
    if (type == SQL_LEFT_PAREN) return parseParenthesizedExpression(false, true);
    // Literals are tried before names, so TRUE, NULL, DATE '..' and INTERVAL are not read as
    // column references.
    if (parseLiteral()) return true;
    if (type == SQL_CASE) return parseCaseExpression();
    // EXISTS counts only before a parenthesis; otherwise the token goes on to the later steps.
    if (type == SQL_EXISTS && builder.lookAhead(1) == SQL_LEFT_PAREN) {
      PsiBuilder.Marker marker = builder.mark();
      builder.advanceLexer();
      parseParenthesizedExpression(false, false);
      marker.done(SQL_UNARY_EXPRESSION);
      return true;
    }
    if (type == SQL_QUESTION_MARK || isVariableReference() || type == SQL_CUSTOM_PARAMETER) {
      if (parseParameterOrVariableReference(true).isCommitted()) return true;
    }
    else {
      // A dialect's parameter form is tried even when the token looks like no parameter at all.
      MutableMarker custom = myContext.mark();
      if (parseCustomParameterReference(custom)) {
        if (custom.isReady()) custom.finish();
        return true;
      }
      custom.drop();
    }
    // A call is tried before a column reference; a name with no parentheses and no no-parens
    // prototype falls through to the reference below.
    if (isFunctionNameToken(type)) {
      if (parseFunctionCall()) return true;
    }
    if (isNameStart()) {
      parseReferenceExpression(SQL_COLUMN_REFERENCE);
      columnReferenceParsed();
      return true;
    }
    return false;
  }

  protected boolean isFunctionNameToken(IElementType type) {
    if (isIdentifierToken(type)) return true;
    String text = myContext.getBuilder().getTokenText();
    // A keyword names a function only before ( and only when the dialect's table lists it. The
    // name is upper-cased with Locale.ENGLISH, so the result does not depend on the default
    // locale.
    return type instanceof SqlKeywordTokenType && text != null &&
           myContext.getBuilder().lookAhead(1) == SQL_LEFT_PAREN &&
           myDialect.getSupportedFunctions().containsKey(text.toUpperCase(Locale.ENGLISH));
  }

  /**
   * name(arguments), or a function of the table called without parentheses.
   */
  protected boolean parseFunctionCall() {
    PsiBuilder builder = myContext.getBuilder();
    int parts = 1;
    while (builder.lookAhead(2 * parts - 1) == SQL_PERIOD && isIdentifierToken(builder.lookAhead(2 * parts))) parts++;
    boolean parens = builder.lookAhead(2 * parts - 1) == SQL_LEFT_PAREN;
    String name = builder.getTokenText();
    // Only unqualified names are looked up, so a qualified call has no definition and its
    // arguments are not checked.
    SqlFunctionDefinition definition = parts == 1 && name != null ? myDialect.getSupportedFunctions().get(name.toUpperCase(Locale.ENGLISH)) : null;
    if (!parens && (definition == null || !hasNoParensPrototype(definition))) return false;
    PsiBuilder.Marker marker = builder.mark();
    // A single part that is not an identifier is a keyword naming a function; it is wrapped by
    // hand because reference parsing would not take a reserved keyword.
    if (parts == 1 && !isIdentifierToken(builder.getTokenType())) {
      // a keyword naming a function, as LEFT(...)
      PsiBuilder.Marker ref = builder.mark();
      PsiBuilder.Marker id = builder.mark();
      builder.advanceLexer();
      id.done(SQL_IDENTIFIER);
      ref.done(SQL_ANY_CALLABLE_REFERENCE);
    }
    else {
      parseReferenceExpression(true, SQL_ANY_CALLABLE_REFERENCE);
    }
    if (!parseFunctionParametersAndParens(name, definition, myDialect, true)) {
      // This point is reached only without parentheses; everything consumed, the reference
      // included, is taken back.
      marker.rollbackTo();
      return false;
    }
    marker.done(SQL_FUNCTION_CALL_EXPRESSION);
    return true;
  }

  private static boolean hasNoParensPrototype(SqlFunctionDefinition definition) {
    for (SqlFunctionDefinition.Prototype prototype : definition.getPrototypes()) {
      if (prototype.isNoParens()) return true;
    }
    return false;
  }

  /**
   * The argument list of a call. With a definition, its prototypes are tried in turn and the
   * index of the one matched is kept in a counter node; arguments matching none are reported.
   * Without parentheses, succeeds only if allowed and the definition has a prototype without them.
   */
  public boolean parseFunctionParametersAndParens(String functionName, SqlFunctionDefinition definition,
                                                  SqlLanguageDialect dialect, boolean allowNoParens) {
    PsiBuilder builder = myContext.getBuilder();
    if (!nextTokenIs(SQL_LEFT_PAREN)) {
      // Without a parenthesis nothing is consumed; the result tells whether the call may stand
      // without arguments.
      return allowNoParens && definition != null && hasNoParensPrototype(definition);
    }
    if (definition != null) {
      SqlFunctionDefinition.Prototype[] prototypes = definition.getPrototypes();
      for (int i = 0; i < prototypes.length; i++) {
        if (prototypes[i].isNoParens()) continue;
        // attempt is used to roll back, counter records which prototype matched, and list wraps
        // the arguments.
        PsiBuilder.Marker attempt = builder.mark();
        PsiBuilder.Marker counter = builder.mark();
        PsiBuilder.Marker list = builder.mark();
        builder.advanceLexer();
        List<String> elements = prototypes[i].getElements();
        // Every element must match and the closing parenthesis must follow; matching only the
        // first arguments is not enough.
        if (matchElements(elements, 0, elements.size()) && consumeOptionalToken(SQL_RIGHT_PAREN)) {
          // The counter's index tells which of several prototypes matched; with a single prototype
          // it is dropped.
          list.done(SQL_EXPRESSION_LIST);
          // an empty node before the list
          if (prototypes.length > 1) counter.doneBefore(SqlCounterElementType.get(i), list);
          else counter.drop();
          attempt.drop();
          return true;
        }
        // Each failed attempt rewinds to the opening parenthesis before the next prototype is
        // tried.
        attempt.rollbackTo();
      }
      // When no prototype matches, the error is reported and the arguments are still parsed
      // generically, so the call node is built anyway.
      builder.error("arguments of " + definition.getName() + " do not match " + Arrays.toString(prototypes));
    }
    parseArgumentList();
    return true;
  }

  /**
   * ( [expression (, expression)*] ) as an expression list.
   */
  protected void parseArgumentList() {
    PsiBuilder builder = myContext.getBuilder();
    PsiBuilder.Marker list = builder.mark();
    consumeToken(SQL_LEFT_PAREN);
    if (!nextTokenIs(SQL_RIGHT_PAREN)) {
      // DISTINCT and * are taken only as the first argument, as in COUNT(DISTINCT x) and COUNT(*).
      consumeOptionalToken(SQL_DISTINCT);
      if (!consumeOptionalToken(SQL_OP_MUL)) parseValueExpression(false);
      while (consumeOptionalToken(SQL_COMMA)) parseValueExpression(false);
    }
    consumeToken(SQL_RIGHT_PAREN);
    list.done(SQL_EXPRESSION_LIST);
  }

  private boolean matchElements(List<String> elements, int from, int to) {
    PsiBuilder builder = myContext.getBuilder();
    for (int i = from; i < to; i++) {
      String element = elements.get(i);
      // [ ... ] is an optional group: if its elements do not all match, what it consumed is rolled
      // back and matching goes on after the ].
      if (element.equals("[")) {
        int close = findClosingBracket(elements, i);
        PsiBuilder.Marker optional = builder.mark();
        if (matchElements(elements, i + 1, close)) optional.drop();
        else optional.rollbackTo();
        i = close;
      }
      else if (element.equals("...")) {
        // ... repeats the element before it after each comma. A comma not followed by a match is
        // given back, so the next element can take it.
        String argument = elements.get(i - 1);
        while (nextTokenIs(SQL_COMMA)) {
          PsiBuilder.Marker more = builder.mark();
          builder.advanceLexer();
          if (matchElement(argument)) more.drop();
          else {
            more.rollbackTo();
            break;
          }
        }
      }
      else if (!matchElement(element)) {
        return false;
      }
    }
    return true;
  }

  private boolean matchElement(String element) {
    PsiBuilder builder = myContext.getBuilder();
    if (element.equals(",")) return consumeOptionalToken(SQL_COMMA);
    if (element.equals("*")) return consumeOptionalToken(SQL_OP_MUL);
    // A keyword element may list alternatives separated by |. The token's text is compared
    // ignoring case, so the token type does not matter.
    if (SqlFunctionsUtil.isKeyword(element)) {
      String text = builder.getTokenText();
      if (text == null) return false;
      for (String keyword : element.split("\\|")) {
        if (keyword.equalsIgnoreCase(text)) {
          builder.advanceLexer();
          return true;
        }
      }
      return false;
    }
    // Any other element stands for an expression. It is parsed as optional, so a mismatch adds no
    // error while the prototypes are tried.
    if (element.equals("type")) return parseDataType(builder, 1);
    return parseValueExpression(true);
  }

  private static int findClosingBracket(List<String> elements, int open) {
    // Depth counts nested groups: for [ a [ b ] ] starting at index 0, this returns the index of
    // the last ].
    int depth = 0;
    for (int i = open; i < elements.size(); i++) {
      if (elements.get(i).equals("[")) depth++;
      else if (elements.get(i).equals("]") && --depth == 0) return i;
    }
    throw new IllegalArgumentException("unbalanced [ in " + elements);
  }

  /**
   * ( expression ), ( expression, ... ) as an expression list, or ( query ). Optional: no error if
   * no parenthesis follows.
   */
  protected boolean parseParenthesizedExpression(boolean optional, boolean allowList) {
    PsiBuilder builder = myContext.getBuilder();
    if (!nextTokenIs(SQL_LEFT_PAREN)) {
      if (!optional) reportExpected("'('");
      return false;
    }
    PsiBuilder.Marker marker = builder.mark();
    builder.advanceLexer();
    IElementType type = SQL_PARENTHESIZED_EXPRESSION;
    // () is an empty expression list only where the dialect allows it; otherwise the missing
    // expression is reported.
    if (nextTokenIs(SQL_RIGHT_PAREN) && allowEmptyParenExpression()) {
      type = SQL_EXPRESSION_LIST;
    }
    else if (isQueryStart()) {
      parseQueryExpression(builder, 1);
    }
    else {
      parseValueExpression(false);
      // A comma makes a list, as in (a, b). Without allowList the comma is left in place and ) is
      // reported as expected.
      if (allowList && nextTokenIs(SQL_COMMA)) {
        type = SQL_EXPRESSION_LIST;
        while (consumeOptionalToken(SQL_COMMA)) parseValueExpression(false);
      }
    }
    consumeToken(SQL_RIGHT_PAREN);
    marker.done(type);
    return true;
  }

  protected boolean isQueryStart() {
    IElementType type = myContext.getBuilder().getTokenType();
    if (type == SQL_SELECT || type == SQL_WITH || type == SQL_VALUES) return true;
    if (type != SQL_LEFT_PAREN) return false;
    // ((select ...) union ...)
    int i = 1;
    while (myContext.getBuilder().lookAhead(i) == SQL_LEFT_PAREN) i++;
    return myContext.getBuilder().lookAhead(i) == SQL_SELECT;
  }

  protected boolean parseCaseExpression() {
    PsiBuilder builder = myContext.getBuilder();
    PsiBuilder.Marker marker = builder.mark();
    builder.advanceLexer();
    // A simple CASE x WHEN has an operand; a searched CASE WHEN has none.
    if (!nextTokenIs(SQL_WHEN)) parseValueExpression(false);
    boolean any = false;
    while (nextTokenIs(SQL_WHEN)) {
      any = true;
      PsiBuilder.Marker when = builder.mark();
      builder.advanceLexer();
      parseValueExpression(false);
      if (consumeToken(SQL_THEN)) parseValueExpression(false);
      when.done(SQL_WHEN_THEN_CLAUSE);
    }
    // At least one WHEN is required. A missing THEN leaves out the value but keeps the clause.
    if (!any) reportExpected("WHEN");
    if (nextTokenIs(SQL_ELSE)) {
      PsiBuilder.Marker elseClause = builder.mark();
      builder.advanceLexer();
      parseValueExpression(false);
      elseClause.done(SQL_ELSE_CLAUSE);
    }
    consumeToken(SQL_END);
    marker.done(SQL_CASE_EXPRESSION);
    return true;
  }

  // ---------------------------------------------------------------------------------------------
  // literals

  protected boolean parseLiteral() {
    PsiBuilder builder = myContext.getBuilder();
    PsiBuilder.Marker marker = builder.mark();
    IElementType type = parseLiteralInner();
    if (type != null) {
      marker.done(type);
      return true;
    }
    // Rolled back rather than dropped: parseIntervalLiteral can return null after INTERVAL has
    // been consumed.
    marker.rollbackTo();
    return false;
  }

  protected IElementType parseLiteralInner() {
    PsiBuilder builder = myContext.getBuilder();
    IElementType other = parseLiteralOther();
    if (other != null) return other;
    IElementType type = builder.getTokenType();
    if (type == SQL_INTEGER_TOKEN || type == SQL_FLOAT_TOKEN) {
      builder.advanceLexer();
      return SQL_NUMERIC_LITERAL;
    }
    if (type == SQL_STRING_TOKEN || type == SQL_CUSTOM_LQUOTE) return parseStringLiteralInner();
    if (type == SQL_TRUE || type == SQL_FALSE || type == SQL_UNKNOWN) {
      builder.advanceLexer();
      return SQL_BOOLEAN_LITERAL;
    }
    if (type == SQL_NULL) {
      builder.advanceLexer();
      return SQL_NULL_LITERAL;
    }
    // DATE, TIME or TIMESTAMP makes a literal only with a string directly after it; otherwise the
    // keyword goes on to the later steps.
    if ((type == SQL_DATE || type == SQL_TIME || type == SQL_TIMESTAMP) && builder.lookAhead(1) == SQL_STRING_TOKEN) {
      builder.advanceLexer();
      builder.advanceLexer();
      return type == SQL_DATE ? SQL_DATE_LITERAL : type == SQL_TIME ? SQL_TIME_LITERAL : SQL_TIMESTAMP_LITERAL;
    }
    if (type == SQL_INTERVAL) {
      builder.advanceLexer();
      return parseIntervalLiteral();
    }
    // The introducer is consumed here, and the lookahead in consumeUnderscoreAndCharSpec ensures a
    // string follows.
    if (consumeUnderscoreAndCharSpec()) return parseStringLiteralInner();
    return null;
  }

  /**
   * A string, adjacent strings, or a custom-quoted string; returns the literal type or null.
   */
  protected IElementType parseStringLiteralInner() {
    PsiBuilder builder = myContext.getBuilder();
    if (consumeOptionalToken(SQL_CUSTOM_LQUOTE)) {
      // The body token is optional, so an empty custom-quoted string is accepted.
      consumeOptionalToken(SQL_CUSTOM_QUOTED_STRING_TOKEN);
      consumeToken(SQL_CUSTOM_RQUOTE);
      return SQL_STRING_LITERAL;
    }
    if (!consumeStringToken(true)) return null;
    boolean first = true;
    // first is true only for the token right after the first string.
    while (!builder.eof() && allowNoopStringConcatenation(first)) {
      builder.advanceLexer();
      first = false;
    }
    return SQL_STRING_LITERAL;
  }

  // ---------------------------------------------------------------------------------------------
  // used by the generated-style grammar (SqlGeneratedParserUtil)

  /**
   * A string literal node.
   */
  public boolean parseStringLiteral() {
    PsiBuilder.Marker marker = myContext.getBuilder().mark();
    IElementType type = parseStringLiteralInner();
    if (type == null) {
      marker.rollbackTo();
      return false;
    }
    marker.done(type);
    return true;
  }

  /**
   * A numeric literal node: an integer, or with allowFloat any number; with a sign if one comes
   * first.
   */
  public boolean parseNumericLiteral(boolean allowFloat) {
    PsiBuilder builder = myContext.getBuilder();
    PsiBuilder.Marker marker = builder.mark();
    // If no number follows, the sign is taken back along with the marker.
    consumeOneOfTokens(true, SQL_OP_MINUS, SQL_OP_PLUS);
    if (consumeOptionalToken(SQL_INTEGER_TOKEN) || allowFloat && consumeOptionalToken(SQL_FLOAT_TOKEN)) {
      marker.done(SQL_NUMERIC_LITERAL);
      return true;
    }
    marker.rollbackTo();
    return false;
  }

  public boolean parseIdentifierNode() {
    return parseIdentifier(true);
  }

  public boolean consumeIdentifierToken() {
    return consumeIdentifier();
  }

  /**
   * A function call; allowNoParens admits functions of the table called without parentheses.
   */
  public boolean parseFunctionCallExpression(boolean allowNoParens) {
    if (!isFunctionNameToken(myContext.getBuilder().getTokenType())) return false;
    if (parseFunctionCall()) return true;
    // When allowed, any name with neither parentheses nor a no-parens prototype still becomes a
    // call.
    if (!allowNoParens || !isNameStart()) return false;
    // a routine called without arguments
    PsiBuilder.Marker marker = myContext.getBuilder().mark();
    parseReferenceExpression(true, SQL_ANY_CALLABLE_REFERENCE);
    marker.done(SQL_FUNCTION_CALL_EXPRESSION);
    return true;
  }

  public boolean parseJdbcCall() {
    PsiBuilder builder = myContext.getBuilder();
    if (!nextTokenIs(SQL_LEFT_BRACE)) return false;
    builder.advanceLexer();
    parseJdbcProcedureCallBody();
    consumeToken(SQL_RIGHT_BRACE);
    return true;
  }
}
