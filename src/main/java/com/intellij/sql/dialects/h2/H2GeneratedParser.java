/*
 * Parses one H2 statement by trying H2's own statements first and then the common grammar, and
 * tells which element types extend one another. statement marks the builder before trying, so a
 * failed attempt leaves the input where it started. transaction_ref and user_or_role_ref only pass
 * through the depth guard and hand off to the common identifier and reference parsers.
 */
package com.intellij.sql.dialects.h2;

import com.intellij.lang.PsiBuilder;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import com.intellij.sql.dialects.common.SqlGeneratedParser;
import com.intellij.sql.psi.SqlCompositeElementTypes;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.h2.H2Types.*;

/**
 * The H2 grammar's root: H2's own statements first, then the common ones.
 */
public class H2GeneratedParser {

    /**
     * The statement types below extend other_statement: other_statement keeps their node and adds
     * no wrapper.
     */
    public static final TokenSet[] EXTENDS_SETS_ = new TokenSet[]{
        TokenSet.create(H2_BACKUP_STATEMENT, H2_CALL_STATEMENT, H2_CHECKPOINT_STATEMENT, H2_COMMIT_STATEMENT,
                        H2_EXPLAIN_STATEMENT, H2_GRANT_RIGHT_STATEMENT, H2_HELP_STATEMENT, H2_OTHER_STATEMENT,
                        H2_PREPARE_COMMIT_STATEMENT, H2_REVOKE_RIGHT_STATEMENT, H2_ROLLBACK_STATEMENT,
                        H2_ROLLBACK_TRANSACTION_STATEMENT, H2_RUNSCRIPT_STATEMENT, H2_SAVEPOINT_STATEMENT,
                        H2_SCRIPT_STATEMENT, H2_SET_AT_STATEMENT, H2_SHOW_STATEMENT, H2_SHUTDOWN_STATEMENT),
    };

    /**
     * True when the types are equal or both lie in one set; H2_HELP_STATEMENT and
     * H2_OTHER_STATEMENT share the set, so that pair gives true.
     */
    public static boolean type_extends_(IElementType child_, IElementType parent_) {
        if (child_ == parent_) return true;
        for (TokenSet set : EXTENDS_SETS_) {
            if (set.contains(child_) && set.contains(parent_)) return true;
        }
        return false;
    }

    /**
     * statement ::= other_statement | common statement
     */
    public static boolean statement(PsiBuilder b, int l) {
        // Returns false at once when recursion_guard_ refuses this depth.
        if (!recursion_guard_(b, l, "statement")) return false;
        boolean r;
        PsiBuilder.Marker m = b.mark();
        // H2's statements come before the common ones, so where both could match, the H2 rule
        // wins.
        r = H2OtherParsing.other_statement(b, l + 1);
        if (!r) r = SqlGeneratedParser.statement(b, l + 1);
        // Rolling back undoes any tokens the failed attempts consumed.
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * transaction_ref ::= identifier
     */
    public static boolean transaction_ref(PsiBuilder b, int l) {
        if (!recursion_guard_(b, l, "transaction_ref")) return false;
        // Passing l + 1 makes nested rules count one level deeper for the guard.
        return parseIdentifier(b, l + 1);
    }

    /**
     * user_or_role_ref ::= user_reference
     */
    public static boolean user_or_role_ref(PsiBuilder b, int l) {
        if (!recursion_guard_(b, l, "user_or_role_ref")) return false;
        // The reference node gets the user reference type; no separate role type is used.
        return parseReference(b, l + 1, SqlCompositeElementTypes.SQL_USER_REFERENCE);
    }
}
