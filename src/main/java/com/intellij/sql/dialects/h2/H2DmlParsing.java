package com.intellij.sql.dialects.h2;

import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.common.SqlGeneratedParser;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;

/**
 * H2 DML rules the other H2 rules call; H2 changes none of the common statements they name.
 */
public class H2DmlParsing {

    /**
     * dml_statement ::= select_statement | insert_statement | update_statement | delete_statement
     */
    public static boolean dml_statement(PsiBuilder b, int l) {
        if (!recursion_guard_(b, l, "dml_statement")) return false;
        boolean r;
        PsiBuilder.Marker m = b.mark();
        // Alternatives are tried in this order and the first that succeeds wins.
        r = SqlGeneratedParser.select_statement(b, l + 1);
        if (!r) r = SqlGeneratedParser.insert_statement(b, l + 1);
        if (!r) r = SqlGeneratedParser.update_statement(b, l + 1);
        if (!r) r = SqlGeneratedParser.delete_statement(b, l + 1);
        // Rollback drops anything a failed alternative consumed before the rule returns false.
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }
}
