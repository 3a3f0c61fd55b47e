/*
 * Quotes an identifier when it is reserved or not plain, where plain means a letter or underscore
 * first, then only letters, digits, '_' or '$'.
 */
package com.intellij.persistence.database.dialects;

/**
 * SQL-92 quoting: identifiers that are reserved or not plain are put in double quotes.
 */
public class GenericDialect implements DatabaseDialect {
  public static final GenericDialect INSTANCE = new GenericDialect();

  @Override
  public String quoteIdentifier(String name, boolean isReserved) {
    return isReserved || !isPlainIdentifier(name) ? quote(name) : name;
  }

  protected String quote(String name) {
    // Embedded quotes are doubled, so a"b becomes "a""b".
    return "\"" + name.replace("\"", "\"\"") + "\"";
  }

  private static boolean isPlainIdentifier(String name) {
    // An empty name fails here and is therefore always quoted.
    if (name.isEmpty() || !(Character.isLetter(name.charAt(0)) || name.charAt(0) == '_')) return false;
    for (int i = 1; i < name.length(); i++) {
      char c = name.charAt(i);
      if (!Character.isLetterOrDigit(c) && c != '_' && c != '$') return false;
    }
    return true;
  }
}
