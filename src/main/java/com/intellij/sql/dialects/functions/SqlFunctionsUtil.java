package com.intellij.sql.dialects.functions;

import com.intellij.lang.ASTNode;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.dialects.SqlLanguageDialect;
import com.intellij.sql.psi.SqlCounterElementType;
import com.intellij.sql.psi.SqlFunctionCallExpression;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Function tables. A dialect's table is the resource {@code <DialectClass>.functions} beside its
 * class (e.g. com/intellij/sql/dialects/generic/GenericDialect.functions), in UTF-8, one prototype
 * a line; blank lines and lines starting with # are skipped:
 * <pre>
 *   NAME(ELEMENTS) RETURN [attribute=value ...]
 *   NAME RETURN [attribute=value ...]            (called without parentheses, e.g. CURRENT_DATE)
 * </pre>
 * Several lines with one NAME are the function's prototypes, tried in that order; the attributes of
 * all its lines are merged. RETURN is N (integer), X (real), STR (string), ? (unknown) or an argument
 * index k: the type of argument k (1-based), 0 = the common type of all arguments.
 * ELEMENTS, separated by blanks or commas (a comma is itself an element, the token the call holds):
 * a lower-case name is an expression argument, {@code type} a data type, an UPPER-case word a
 * keyword (KEY1|KEY2 = either), {@code *} the star token, {@code [ ... ]} an optional part and
 * {@code ...} after an argument means that ", argument" may repeat. Example:
 * <pre>
 *   SUBSTRING(s FROM n [FOR n]) STR
 *   SUBSTRING(s, n [, n]) STR
 *   COUNT([DISTINCT|ALL] x) N aggregate=true analytic=true
 *   COALESCE(x, x...) 0
 * </pre>
 */
public class SqlFunctionsUtil {
  private SqlFunctionsUtil() {
  }

  public static Map<String, SqlFunctionDefinition> loadFunctionDefinition(Class<? extends SqlLanguageDialect> dialectClass,
                                                                           Map<String, SqlFunctionDefinition> target) {
    String resource = dialectClass.getSimpleName() + ".functions";
    try (InputStream stream = dialectClass.getResourceAsStream(resource)) {
      // A dialect without a table fails here rather than getting an empty function set.
      if (stream == null) throw new IllegalStateException("function table not found: " + dialectClass.getName() + ".functions");
      BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
      // Insertion order is kept so a function's prototypes stay in table order, which is their
      // trial order.
      Map<String, List<SqlFunctionDefinition.Prototype>> prototypes = new LinkedHashMap<>();
      Map<String, Map<String, String>> attributes = new LinkedHashMap<>();
      String line;
      int lineNo = 0;
      while ((line = reader.readLine()) != null) {
        lineNo++;
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) continue;
        try {
          parseLine(line, prototypes, attributes);
        }
        catch (RuntimeException e) {
          // Any parse failure is rethrown with "resource:line" so the bad table line can be found.
          throw new IllegalStateException(resource + ":" + lineNo + ": " + e.getMessage(), e);
        }
      }
      for (Map.Entry<String, List<SqlFunctionDefinition.Prototype>> entry : prototypes.entrySet()) {
        String name = entry.getKey();
        // An existing entry in target with the same name is replaced whole, not merged with this
        // table's prototypes.
        target.put(name, new SqlFunctionDefinition(name, entry.getValue().toArray(new SqlFunctionDefinition.Prototype[0]),
                                                   attributes.get(name)));
      }
      return target;
    }
    catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void parseLine(String line,
                                Map<String, List<SqlFunctionDefinition.Prototype>> prototypes,
                                Map<String, Map<String, String>> attributes) {
    int paren = line.indexOf('(');
    int space = indexOfBlank(line, 0);
    // If a blank comes before any '(', the name ends at the blank and the line is read as a
    // parenthesis-free prototype.
    boolean noParens = paren < 0 || (space >= 0 && space < paren);
    String name;
    String rest;
    List<String> elements = new ArrayList<>();
    if (noParens) {
      if (space < 0) throw new IllegalArgumentException("return type expected");
      name = line.substring(0, space);
      rest = line.substring(space).trim();
    }
    else {
      // The last ')' on the line closes the element list.
      int close = line.lastIndexOf(')');
      if (close < paren) throw new IllegalArgumentException("')' expected");
      name = line.substring(0, paren).trim();
      splitElements(line.substring(paren + 1, close), elements);
      rest = line.substring(close + 1).trim();
    }
    // The English locale keeps upper-casing independent of the default locale, so lookups by name
    // stay stable.
    name = name.toUpperCase(Locale.ENGLISH);
    String[] parts = rest.split("\\s+");
    // Splitting an empty rest yields [""], so the empty check is what catches a missing return
    // type.
    if (parts.length == 0 || parts[0].isEmpty()) throw new IllegalArgumentException("return type expected");
    // Attributes from every line of one name land in one map; a repeated key keeps the value from
    // the later line.
    Map<String, String> attrs = attributes.computeIfAbsent(name, k -> new LinkedHashMap<>());
    for (int i = 1; i < parts.length; i++) {
      int eq = parts[i].indexOf('=');
      // Rejects a part with no '=' and an empty key. An empty value such as "analytic=" is
      // accepted.
      if (eq <= 0) throw new IllegalArgumentException("attribute=value expected: " + parts[i]);
      attrs.put(parts[i].substring(0, eq), parts[i].substring(eq + 1));
    }
    // For example, "SUBSTRING(s, n [, n]) STR" gives the text "SUBSTRING(s, n [, n])".
    String text = noParens ? name : name + line.substring(paren, line.lastIndexOf(')') + 1);
    prototypes.computeIfAbsent(name, k -> new ArrayList<>())
      .add(new SqlFunctionDefinition.Prototype(text, elements, noParens, parseType(parts[0])));
  }

  private static SqlFunctionDefinition.Type parseType(String code) {
    switch (code) {
      case "N": return SqlFunctionDefinition.N;
      case "X": return SqlFunctionDefinition.X;
      case "STR": return SqlFunctionDefinition.STR;
      case "?": return SqlFunctionDefinition.UNKNOWN;
      // Any other code must be an integer. Otherwise NumberFormatException is thrown and reported
      // with the line number by the loader.
      default: return new SqlFunctionDefinition.ParamType(Integer.parseInt(code));
    }
  }

  /**
   * ',' '[' ']' '*' become one-character elements, and "..." is one element. A word runs over
   * letters, digits, '_' and '|', so "x..." gives "x" then "...". Any other character, such as '('
   * or a single '.', throws.
   */
  private static void splitElements(String spec, List<String> elements) {
    int i = 0;
    while (i < spec.length()) {
      char c = spec.charAt(i);
      if (Character.isWhitespace(c)) {
        i++;
      }
      else if (c == ',' || c == '[' || c == ']' || c == '*') {
        elements.add(String.valueOf(c));
        i++;
      }
      else if (spec.startsWith("...", i)) {
        elements.add("...");
        i += 3;
      }
      else {
        int start = i;
        while (i < spec.length() && (Character.isLetterOrDigit(spec.charAt(i)) || spec.charAt(i) == '_' || spec.charAt(i) == '|')) i++;
        if (start == i) throw new IllegalArgumentException("unexpected '" + c + "'");
        elements.add(spec.substring(start, i));
      }
    }
  }

  private static int indexOfBlank(String s, int from) {
    for (int i = from; i < s.length(); i++) {
      if (Character.isWhitespace(s.charAt(i))) return i;
    }
    return -1;
  }

  /**
   * Whether a prototype element is an argument (an expression or a data type).
   */
  public static boolean isArgument(String element) {
    // "type" counts as an argument too; keywords, punctuation and "..." do not.
    return !element.isEmpty() && Character.isLowerCase(element.charAt(0));
  }

  /**
   * Whether a prototype element is a keyword (or keyword alternatives).
   */
  public static boolean isKeyword(String element) {
    return !element.isEmpty() && Character.isUpperCase(element.charAt(0));
  }

  /**
   * The prototype the call's arguments matched when parsed (its counter node), else the first one
   * taking as many arguments as the call has; null if none does or the function is unknown.
   */
  public static SqlFunctionDefinition.Prototype chooseTheBestPrototype(SqlFunctionCallExpression call) {
    SqlFunctionDefinition definition = call.getFunctionDefinition();
    if (definition == null) return null;
    SqlFunctionDefinition.Prototype[] prototypes = definition.getPrototypes();
    for (ASTNode child = call.getNode().getFirstChildNode(); child != null; child = child.getTreeNext()) {
      IElementType type = child.getElementType();
      // A counter index outside the prototype array is ignored, and the search goes on to the next
      // child.
      if (type instanceof SqlCounterElementType && ((SqlCounterElementType)type).getI() < prototypes.length) {
        return prototypes[((SqlCounterElementType)type).getI()];
      }
    }
    // Falling back to counting, the first fit wins. For example, a two-argument SUBSTRING call
    // needs 2 to 3 arguments under both prototypes, so the FROM form listed first is chosen.
    int count = call.getParameters().length;
    for (SqlFunctionDefinition.Prototype prototype : prototypes) {
      // A parenthesis-free prototype matches only a call that has no parameter list at all.
      if (prototype.isNoParens() ? call.getParameterList() == null
                                 : count >= prototype.getRequiredArgumentCount() && (prototype.isVarArgs() || count <= prototype.getArgumentCount())) {
        return prototype;
      }
    }
    return null;
  }
}
