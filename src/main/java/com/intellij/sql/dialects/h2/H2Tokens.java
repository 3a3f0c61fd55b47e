package com.intellij.sql.dialects.h2;

import com.intellij.sql.psi.SqlTokens;

/**
 * The tokens the H2 lexer emits: the common SQL tokens and keywords, and H2's own keywords.
 */
public interface H2Tokens extends SqlTokens, H2ReservedKeywords, H2OptionalKeywords {
}
