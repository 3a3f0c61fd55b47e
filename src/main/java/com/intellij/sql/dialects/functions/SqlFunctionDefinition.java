package com.intellij.sql.dialects.functions;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A function of a dialect's function table: its prototypes and dialect attributes (such as
 * aggregate="true"). See SqlFunctionsUtil for the table format.
 */
public class SqlFunctionDefinition {
  /**
   * Return type code of a prototype.
   */
  public static class Type {
    private final String myCode;

    public Type(String code) {
      myCode = code;
    }

    @Override
    public String toString() {
      return myCode;
    }
  }

  /**
   * Return type taken from argument k (1-based); 0 merges the types of all arguments.
   */
  public static class ParamType extends Type {
    private final int myIndex;

    public ParamType(int index) {
      // The code of a ParamType is the index as text, so toString prints "2" for argument 2 and
      // "0" for the merged type.
      super(String.valueOf(index));
      myIndex = index;
    }

    public int getIndex() {
      return myIndex;
    }
  }

  public static final Type N = new Type("N");
  public static final Type X = new Type("X");
  public static final Type STR = new Type("STR");
  public static final Type UNKNOWN = new Type("?");

  /**
   * One form of the call: the elements between the parentheses and the return type.
   */
  public static class Prototype {
    private final String myText;
    private final List<String> myElements;
    private final boolean myNoParens;
    private final Type myReturnType;

    public Prototype(String text, List<String> elements, boolean noParens, Type returnType) {
      myText = text;
      // The list is kept as given and getElements returns it directly, so callers share it with
      // the prototype.
      myElements = elements;
      myNoParens = noParens;
      myReturnType = returnType;
    }

    public Type getReturnType() {
      return myReturnType;
    }

    /**
     * The elements of the argument list, as written in the table: "," / KEYWORD / KEY1|KEY2 /
     * argument name / "type" / "*" / "[" / "]" / "..." (the argument before repeats).
     */
    public List<String> getElements() {
      return myElements;
    }

    /**
     * Whether the function is called without parentheses, as CURRENT_DATE.
     */
    public boolean isNoParens() {
      return myNoParens;
    }

    /**
     * Number of plain arguments, optional ones included.
     */
    public int getArgumentCount() {
      // Every lower-case element counts, including ones inside brackets and "type". For example,
      // SUBSTRING(s FROM n [FOR n]) gives 3.
      int count = 0;
      for (String element : myElements) {
        if (SqlFunctionsUtil.isArgument(element)) count++;
      }
      return count;
    }

    public boolean isVarArgs() {
      // A "..." anywhere in the list marks the prototype as variadic; where it appears is not
      // checked.
      return myElements.contains("...");
    }

    /**
     * Only arguments outside all brackets count, with nesting tracked by depth. For example,
     * SUBSTRING(s FROM n [FOR n]) gives 2, against getArgumentCount's 3.
     */
    public int getRequiredArgumentCount() {
      int count = 0;
      int depth = 0;
      for (String element : myElements) {
        if (element.equals("[")) depth++;
        else if (element.equals("]")) depth--;
        else if (depth == 0 && SqlFunctionsUtil.isArgument(element)) count++;
      }
      return count;
    }

    @Override
    public String toString() {
      return myText;
    }
  }

  private final String myName;
  private final Prototype[] myPrototypes;
  private final Map<String, String> myAttributes;

  public SqlFunctionDefinition(@NotNull String name, @NotNull Prototype[] prototypes, @NotNull Map<String, String> attributes) {
    myName = name;
    myPrototypes = prototypes;
    // The attributes are read-only through this definition; the map itself is the one the caller
    // passed.
    myAttributes = Collections.unmodifiableMap(attributes);
  }

  public String getName() {
    return myName;
  }

  public Prototype[] getPrototypes() {
    // The array is in table order. A counter node's index from parsing selects from it directly.
    return myPrototypes;
  }

  @Nullable
  public String getDialectAttribute(String name) {
    return myAttributes.get(name);
  }

  @Override
  public String toString() {
    return myName;
  }
}
