package com.intellij.sql.psi.impl.parser;

import com.intellij.lang.PsiBuilder;

public class SqlParserUtil {
  private SqlParserUtil() {
  }

  /**
   * Turns the current token into an error "EXPECTED expected, got 'token'" and moves past it.
   */
  public static void markTokenAsUnexpectedAndAdvance(SqlParserContext context, String expected) {
    PsiBuilder builder = context.getBuilder();
    // At end of file there is no token to wrap, so the error is placed at the current position and
    // nothing advances.
    if (builder.eof()) {
      builder.error(expected + " expected, got end of file");
      return;
    }
    String got = builder.getTokenText();
    // The marker opens before advancing, so the error node covers exactly the one token whose text
    // is in got.
    PsiBuilder.Marker marker = builder.mark();
    builder.advanceLexer();
    marker.error(expected + " expected, got '" + got + "'");
  }
}
