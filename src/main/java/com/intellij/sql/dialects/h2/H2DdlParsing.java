package com.intellij.sql.dialects.h2;

import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.GeneratedParserUtilBase;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.h2.H2Types.*;

/**
 * H2 DDL rules the other H2 rules call.
 */
public class H2DdlParsing {

    /**
     * Stops free text (HELP's topic) at a comma, a parenthesis or a semicolon.
     */
    public static final GeneratedParserUtilBase.Parser comma_paren_semicolon_recover_parser_ = new GeneratedParserUtilBase.Parser() {
        @Override
        public boolean parse(PsiBuilder builder_, int level_) {
            // The level is raised by one so the recursion guard counts this call.
            return comma_paren_semicolon_recover(builder_, level_ + 1);
        }
    };

    /**
     * comma_paren_semicolon_recover ::= COMMA | LEFT_PAREN | RIGHT_PAREN | SEMICOLON
     */
    static boolean comma_paren_semicolon_recover(PsiBuilder b, int l) {
        if (!recursion_guard_(b, l, "comma_paren_semicolon_recover")) return false;
        boolean r;
        // The tokens are tried in order. With no match, rollback leaves the builder where it was,
        // so recovery consumes nothing.
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_COMMA);
        if (!r) r = consumeToken(b, SQL_LEFT_PAREN);
        if (!r) r = consumeToken(b, SQL_RIGHT_PAREN);
        if (!r) r = consumeToken(b, SQL_SEMICOLON);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * salt_hash_clause ::= SALT string HASH string
     * Pinned after SALT: a missing part is reported inside the clause.
     */
    public static boolean salt_hash_clause(PsiBuilder b, int l) {
        if (!recursion_guard_(b, l, "salt_hash_clause")) return false;
        // Fails before any marker if SALT is absent, so the caller can try another alternative.
        if (!nextTokenIs(b, H2_SALT)) return false;
        boolean r, p;
        PsiBuilder.Marker m = b.mark();
        enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
        r = consumeToken(b, H2_SALT);
        // The rule is pinned once SALT is consumed.
        p = r;
        // After the pin, a missing string or HASH is reported as an error and parsing goes on to
        // the remaining parts instead of stopping.
        r = r && report_error_(b, parseString(b, l + 1));
        r = p && report_error_(b, consumeToken(b, H2_HASH)) && r;
        r = p && parseString(b, l + 1) && r;
        // Rollback happens only when SALT itself was missing. Once it was consumed, the partial
        // node is kept along with its errors.
        if (!r && !p) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
        // Reports success whenever SALT was consumed, so the caller does not try other
        // alternatives after a broken clause.
        return r || p;
    }
}
