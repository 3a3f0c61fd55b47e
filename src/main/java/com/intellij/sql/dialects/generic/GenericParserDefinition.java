package com.intellij.sql.dialects.generic;

import com.intellij.sql.psi.impl.parser.SqlParserDefinition;

/**
 * The generic dialect's parser definition: the common lexer, parser and grammar.
 */
public class GenericParserDefinition extends SqlParserDefinition {
  public GenericParserDefinition() {
    // Everything but the dialect comes unchanged from SqlParserDefinition.
    super(GenericDialect.INSTANCE);
  }
}
