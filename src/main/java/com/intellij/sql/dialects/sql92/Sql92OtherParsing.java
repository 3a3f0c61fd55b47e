/*
 * Builds a syntax tree for SQL-92 statements outside queries and DDL: cursor open, fetch, close
 * and allocate, commit and rollback, connect and disconnect, SET TRANSACTION and SET CONSTRAINTS,
 * descriptor allocate, deallocate and get, and PREPARE, DESCRIBE and EXECUTE. other_statement
 * tries each public statement rule in a fixed order on one shared PsiBuilder. Each rule consumes
 * tokens and hands names and values to parseSimpleExpression, parseReference and
 * Sql92DdlParsing.global_local. Every rule takes a nesting level l_ and passes l_ + 1 to what it
 * calls. Each rule opens a Marker and closes it by drop, done or rollbackTo before it returns.
 */
package com.intellij.sql.dialects.sql92;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiBuilder.Marker;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.sql92.Sql92Types.*;

/**
 * All rules are static and hold no state. The only state they share is the PsiBuilder passed in,
 * whose position each rule either advances or restores through its marker.
 */
public class Sql92OtherParsing
{
    public static Logger LOG_ = Logger.getInstance("com.intellij.sql.dialects.sql92.Sql92OtherParsing");

    /**
     * Parses ALLOCATE [GLOBAL|LOCAL] <expr> [INSENSITIVE] [SCROLL] CURSOR FOR <cursor name>.
     * allocate_cursor_statement_1 returns true unless the recursion guard stops it, so the rule is
     * pinned (p_) right after ALLOCATE. From there it returns true and closes a
     * SQL92_ALLOCATE_CURSOR_STATEMENT node even when later pieces are missing. In other_statement
     * this rule comes after allocate_descriptor_statement, which claims input starting with
     * ALLOCATE DESCRIPTOR first.
     */
    public static boolean allocate_cursor_statement(PsiBuilder b_, int l_) {
        // The rule gives up when recursion_guard_ rejects the current level. Every callee receives
        // l_ + 1, so depth grows by one per nested rule.
        if (!recursion_guard_(b_, l_, "allocate_cursor_statement")) return false;
        // This is a cheap lookahead. Without ALLOCATE as the next token the rule returns before
        // any marker or error section is created, so nothing needs undoing.
        if (!nextTokenIs(b_, SQL92_ALLOCATE)) return false;
        boolean r_ = false, p_ = false;
        // c holds the start offset. The check on the latest done marker below uses it to tell
        // whether a nested rule already closed a node starting exactly here.
        int c = b_.getCurrentOffset();
        Marker m_ = b_.mark();
        // This section is closed by exitErrorRecordingSection further down. No return sits between
        // the two calls, so every path that enters also exits.
        enterErrorRecordingSection(b_, l_, "_SECTION_GENERAL_", null);
        r_ = consumeToken(b_, SQL92_ALLOCATE);
        r_ = r_ && allocate_cursor_statement_1(b_, l_ + 1);
        // p_ is copied from r_ at this point. Once ALLOCATE and the optional prefix have matched,
        // the rule is committed and will not roll back.
        p_ = r_;
        r_ = r_ && report_error_(b_, parseSimpleExpression(b_, l_ + 1, 0));
        // From here each step is guarded by p_ instead of r_. After one piece fails, the remaining
        // pieces are still attempted, and r_ ends true only if every piece succeeded.
        r_ = p_ && report_error_(b_, allocate_cursor_statement_3(b_, l_ + 1)) && r_;
        r_ = p_ && report_error_(b_, allocate_cursor_statement_4(b_, l_ + 1)) && r_;
        r_ = p_ && report_error_(b_, consumeTokens(b_, -1, SQL92_CURSOR, SQL92_FOR)) && r_;
        r_ = p_ && cursor_name(b_, l_ + 1) && r_;
        // The latest done marker is inspected only on full success. If it starts at c and
        // Sql92GeneratedParser.type_extends_ says its type extends this statement type, m_ is
        // dropped so the same span is not wrapped in a second node.
        LighterASTNode last_done_ = r_ ? b_.getLatestDoneMarker() : null;
        if (last_done_ != null && last_done_.getStartOffset() == c && Sql92GeneratedParser.type_extends_(last_done_.getTokenType(), SQL92_ALLOCATE_CURSOR_STATEMENT)) {
            m_.drop();
        } else if (!r_ && !p_) {
            m_.rollbackTo();
        } else {
            // The rule either matched fully or is pinned with gaps. The node covers everything
            // consumed so far, including the pieces that parsed.
            m_.done(SQL92_ALLOCATE_CURSOR_STATEMENT);
        }
        // exitErrorRecordingSection receives both flags and its result replaces r_. The method
        // then reports success when either the exit result or the pin is true.
        r_ = exitErrorRecordingSection(b_, l_, r_, p_, "_SECTION_GENERAL_", null);
        return r_ || p_;
    }

    /**
     * Optional GLOBAL/LOCAL prefix: the result of global_local is discarded and true is returned.
     * Optional pieces are written this way throughout the class.
     */
    private static boolean allocate_cursor_statement_1(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "allocate_cursor_statement_1")) return false;
        Sql92DdlParsing.global_local(b_, l_ + 1);
        return true;
    }

    /**
     * Optional INSENSITIVE keyword. The rule consumes it if present and returns true either way.
     */
    private static boolean allocate_cursor_statement_3(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "allocate_cursor_statement_3")) return false;
        consumeToken(b_, SQL92_INSENSITIVE);
        return true;
    }

    /**
     * Optional SCROLL keyword, handled like INSENSITIVE. Because it comes after INSENSITIVE in the
     * sequence, SCROLL INSENSITIVE is not accepted in that order.
     */
    private static boolean allocate_cursor_statement_4(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "allocate_cursor_statement_4")) return false;
        consumeToken(b_, SQL92_SCROLL);
        return true;
    }

    /**
     * Parses ALLOCATE DESCRIPTOR <descriptor name> [WITH MAX <expr>]. The pin is set only after
     * both keywords. For ALLOCATE CURSOR input, consumeTokens fails on the second token, so p_
     * stays false, m_ rolls back and false is returned, leaving the tokens for
     * allocate_cursor_statement.
     */
    public static boolean allocate_descriptor_statement(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "allocate_descriptor_statement")) return false;
        if (!nextTokenIs(b_, SQL92_ALLOCATE)) return false;
        boolean r_ = false, p_ = false;
        int c = b_.getCurrentOffset();
        Marker m_ = b_.mark();
        enterErrorRecordingSection(b_, l_, "_SECTION_GENERAL_", null);
        r_ = consumeTokens(b_, 2, SQL92_ALLOCATE, SQL92_DESCRIPTOR);
        p_ = r_;
        // descriptor_name's result goes through report_error_. The optional WITH MAX group after
        // it is still attempted because that step is guarded by p_.
        r_ = r_ && report_error_(b_, descriptor_name(b_, l_ + 1));
        r_ = p_ && allocate_descriptor_statement_3(b_, l_ + 1) && r_;
        LighterASTNode last_done_ = r_ ? b_.getLatestDoneMarker() : null;
        // This is the same duplicate-node check as the other statement rules, here against
        // SQL92_ALLOCATE_DESCRIPTOR_STATEMENT.
        if (last_done_ != null && last_done_.getStartOffset() == c && Sql92GeneratedParser.type_extends_(last_done_.getTokenType(), SQL92_ALLOCATE_DESCRIPTOR_STATEMENT)) {
            m_.drop();
        } else if (!r_ && !p_) {
            m_.rollbackTo();
        } else {
            m_.done(SQL92_ALLOCATE_DESCRIPTOR_STATEMENT);
        }
        r_ = exitErrorRecordingSection(b_, l_, r_, p_, "_SECTION_GENERAL_", null);
        return r_ || p_;
    }

    /**
     * Optional group: its inner sequence either matches fully or is rolled back, and true is
     * returned either way. Only the recursion guard can make this step fail.
     */
    private static boolean allocate_descriptor_statement_3(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "allocate_descriptor_statement_3")) return false;
        allocate_descriptor_statement_3_0(b_, l_ + 1);
        return true;
    }

    /**
     * WITH and MAX must both match and an expression must follow them. For WITH MAX with nothing
     * parseable after it, the marker rewinds before WITH, so none of the group's tokens are kept.
     */
    private static boolean allocate_descriptor_statement_3_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "allocate_descriptor_statement_3_0")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeTokens(b_, 0, SQL92_WITH, SQL92_MAX);
        r_ = r_ && parseSimpleExpression(b_, l_ + 1, 0);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * Parses CLOSE <cursor name>. p_ is set only after the cursor name, so r_ and p_ are always
     * equal here and the rule is all or nothing. CLOSE followed by no parseable name is rolled
     * back and returns false.
     */
    public static boolean close_cursor_statement(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "close_cursor_statement")) return false;
        if (!nextTokenIs(b_, SQL92_CLOSE)) return false;
        boolean r_ = false, p_ = false;
        int c = b_.getCurrentOffset();
        Marker m_ = b_.mark();
        enterErrorRecordingSection(b_, l_, "_SECTION_GENERAL_", null);
        r_ = consumeToken(b_, SQL92_CLOSE);
        r_ = r_ && cursor_name(b_, l_ + 1);
        p_ = r_;
        LighterASTNode last_done_ = r_ ? b_.getLatestDoneMarker() : null;
        if (last_done_ != null && last_done_.getStartOffset() == c && Sql92GeneratedParser.type_extends_(last_done_.getTokenType(), SQL92_CLOSE_CURSOR_STATEMENT)) {
            m_.drop();
        } else if (!r_ && !p_) {
            m_.rollbackTo();
        } else {
            m_.done(SQL92_CLOSE_CURSOR_STATEMENT);
        }
        r_ = exitErrorRecordingSection(b_, l_, r_, p_, "_SECTION_GENERAL_", null);
        return r_ || p_;
    }

    /**
     * Parses COMMIT [WORK]. WORK is optional, so the pin takes effect as soon as COMMIT is
     * consumed, and the statement node is built whether or not WORK follows.
     */
    public static boolean commit_statement(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "commit_statement")) return false;
        if (!nextTokenIs(b_, SQL92_COMMIT)) return false;
        boolean r_ = false, p_ = false;
        int c = b_.getCurrentOffset();
        Marker m_ = b_.mark();
        enterErrorRecordingSection(b_, l_, "_SECTION_GENERAL_", null);
        r_ = consumeToken(b_, SQL92_COMMIT);
        r_ = r_ && commit_statement_1(b_, l_ + 1);
        p_ = r_;
        LighterASTNode last_done_ = r_ ? b_.getLatestDoneMarker() : null;
        if (last_done_ != null && last_done_.getStartOffset() == c && Sql92GeneratedParser.type_extends_(last_done_.getTokenType(), SQL92_COMMIT_STATEMENT)) {
            m_.drop();
        } else if (!r_ && !p_) {
            m_.rollbackTo();
        } else {
            m_.done(SQL92_COMMIT_STATEMENT);
        }
        r_ = exitErrorRecordingSection(b_, l_, r_, p_, "_SECTION_GENERAL_", null);
        return r_ || p_;
    }

    /**
     * Consumes WORK if it is the next token and returns true regardless.
     */
    private static boolean commit_statement_1(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "commit_statement_1")) return false;
        consumeToken(b_, SQL92_WORK);
        return true;
    }

    /**
     * Parses CONNECT TO <connection target>. The rule is pinned once both keywords match. CONNECT
     * TO followed by no valid target still returns true: r_ is false, p_ is true, and the done
     * branch closes a SQL92_CONNECT_STATEMENT node.
     */
    public static boolean connect_statement(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "connect_statement")) return false;
        if (!nextTokenIs(b_, SQL92_CONNECT)) return false;
        boolean r_ = false, p_ = false;
        int c = b_.getCurrentOffset();
        Marker m_ = b_.mark();
        enterErrorRecordingSection(b_, l_, "_SECTION_GENERAL_", null);
        r_ = consumeTokens(b_, 2, SQL92_CONNECT, SQL92_TO);
        p_ = r_;
        // Only the connection target is left after the pin. Its failure clears r_ but cannot undo
        // the node.
        r_ = r_ && connection_target(b_, l_ + 1);
        LighterASTNode last_done_ = r_ ? b_.getLatestDoneMarker() : null;
        if (last_done_ != null && last_done_.getStartOffset() == c && Sql92GeneratedParser.type_extends_(last_done_.getTokenType(), SQL92_CONNECT_STATEMENT)) {
            m_.drop();
        } else if (!r_ && !p_) {
            m_.rollbackTo();
        } else {
            m_.done(SQL92_CONNECT_STATEMENT);
        }
        r_ = exitErrorRecordingSection(b_, l_, r_, p_, "_SECTION_GENERAL_", null);
        return r_ || p_;
    }

    /**
     * Parses either the DEFAULT keyword or an expression with optional AS <expr> and optional USER
     * <user reference>. DEFAULT is tried first, so when DEFAULT is the next token it is not handed
     * to parseSimpleExpression here.
     */
    static boolean connection_target(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "connection_target")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_DEFAULT);
        if (!r_) r_ = connection_target_1(b_, l_ + 1);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * An expression followed by two optional parts. Only a failed expression makes this
     * alternative fail, and the marker then restores the builder for the caller.
     */
    private static boolean connection_target_1(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "connection_target_1")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = parseSimpleExpression(b_, l_ + 1, 0);
        r_ = r_ && connection_target_1_1(b_, l_ + 1);
        r_ = r_ && connection_target_1_2(b_, l_ + 1);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * Optional AS clause: true is returned whether or not the inner sequence matched.
     */
    private static boolean connection_target_1_1(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "connection_target_1_1")) return false;
        connection_target_1_1_0(b_, l_ + 1);
        return true;
    }

    /**
     * AS must be followed by an expression. AS alone is rolled back, so the caller's optional
     * wrapper treats the clause as absent and the AS token stays unconsumed.
     */
    private static boolean connection_target_1_1_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "connection_target_1_1_0")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_AS);
        r_ = r_ && parseSimpleExpression(b_, l_ + 1, 0);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * Optional USER clause, with the same optional-wrapper pattern as the AS clause.
     */
    private static boolean connection_target_1_2(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "connection_target_1_2")) return false;
        connection_target_1_2_0(b_, l_ + 1);
        return true;
    }

    /**
     * USER must be followed by something parseReference accepts as SQL_USER_REFERENCE. Otherwise
     * USER is rewound and left in the input.
     */
    private static boolean connection_target_1_2_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "connection_target_1_2_0")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_USER);
        r_ = r_ && parseReference(b_, l_ + 1, SqlCompositeElementTypes.SQL_USER_REFERENCE);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * Parses the argument of SET CONSTRAINTS: either ALL or a comma-separated list of constraint
     * references. ALL is checked first, and a list is attempted only when the next token is not
     * ALL.
     */
    static boolean constraint_list(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "constraint_list")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_ALL);
        if (!r_) r_ = constraint_list_1(b_, l_ + 1);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * The list is pinned after the first reference, so a reference followed by malformed items
     * still returns true. Without a first reference, the marker rolls back and false is returned,
     * which makes constraint_list fail as well.
     */
    private static boolean constraint_list_1(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "constraint_list_1")) return false;
        boolean r_ = false, p_ = false;
        Marker m_ = b_.mark();
        enterErrorRecordingSection(b_, l_, "_SECTION_GENERAL_", null);
        r_ = parseReference(b_, l_ + 1, SqlCompositeElementTypes.SQL_CONSTRAINT_REFERENCE);
        p_ = r_;
        r_ = r_ && constraint_list_1_1(b_, l_ + 1);
        // The marker is dropped rather than done, so the list adds no node of its own. Its
        // references appear directly under the enclosing node.
        if (!r_ && !p_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        r_ = exitErrorRecordingSection(b_, l_, r_, p_, "_SECTION_GENERAL_", null);
        return r_ || p_;
    }

    /**
     * Zero or more repetitions of ", reference". c tracks the offset after each item. If an
     * iteration succeeds without advancing, empty_element_parsed_guard_ is called and the loop
     * stops, so it cannot spin forever. For "a, b, c" after a, the loop runs twice and stops when
     * no comma follows.
     */
    private static boolean constraint_list_1_1(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "constraint_list_1_1")) return false;
        int c = b_.getCurrentOffset();
        while (constraint_list_1_1_0(b_, l_ + 1)) {
            int next_c = b_.getCurrentOffset();
            if (c == next_c) {
                empty_element_parsed_guard_(b_, c, "constraint_list_1_1");
                break;
            }
            c = next_c;
        }
        // The repetition may match nothing, so the result is true regardless of how many items
        // were read.
        return true;
    }

    private static boolean constraint_list_1_1_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "constraint_list_1_1_0")) return false;
        return constraint_list_1_1_0_0(b_, l_ + 1);
    }

    /**
     * The comma pins the item, so a trailing comma with no reference still returns true with the
     * comma consumed. The loop sees that the offset moved and tries again. That attempt finds no
     * comma, rolls back and returns false, which ends the loop.
     */
    private static boolean constraint_list_1_1_0_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "constraint_list_1_1_0_0")) return false;
        boolean r_ = false, p_ = false;
        Marker m_ = b_.mark();
        enterErrorRecordingSection(b_, l_, "_SECTION_GENERAL_", null);
        r_ = consumeToken(b_, SQL92_COMMA);
        p_ = r_;
        r_ = r_ && parseReference(b_, l_ + 1, SqlCompositeElementTypes.SQL_CONSTRAINT_REFERENCE);
        if (!r_ && !p_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        r_ = exitErrorRecordingSection(b_, l_, r_, p_, "_SECTION_GENERAL_", null);
        return r_ || p_;
    }

    /**
     * Parses a cursor name as three ordered alternatives: a GLOBAL/LOCAL prefix with an
     * expression, a bare expression, or a cursor reference. The first alternative needs
     * global_local itself to succeed, unlike descriptor_name where the prefix is optional. The
     * reference is tried only when no expression parses at this position.
     */
    static boolean cursor_name(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "cursor_name")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = cursor_name_0(b_, l_ + 1);
        if (!r_) r_ = parseSimpleExpression(b_, l_ + 1, 0);
        if (!r_) r_ = parseReference(b_, l_ + 1, SqlCompositeElementTypes.SQL_CURSOR_REFERENCE);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * Both the prefix and the expression are required. If the expression fails after a prefix, the
     * marker rewinds over the prefix, so the bare-expression alternative starts from the same
     * offset.
     */
    private static boolean cursor_name_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "cursor_name_0")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = Sql92DdlParsing.global_local(b_, l_ + 1);
        r_ = r_ && parseSimpleExpression(b_, l_ + 1, 0);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * Parses DEALLOCATE DESCRIPTOR <descriptor name>, pinned after both keywords. DEALLOCATE
     * PREPARE input fails on the second keyword and rolls back, leaving it for
     * deallocate_prepared_statement, which other_statement tries next.
     */
    public static boolean deallocate_descriptor_statement(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "deallocate_descriptor_statement")) return false;
        if (!nextTokenIs(b_, SQL92_DEALLOCATE)) return false;
        boolean r_ = false, p_ = false;
        int c = b_.getCurrentOffset();
        Marker m_ = b_.mark();
        enterErrorRecordingSection(b_, l_, "_SECTION_GENERAL_", null);
        r_ = consumeTokens(b_, 2, SQL92_DEALLOCATE, SQL92_DESCRIPTOR);
        p_ = r_;
        // After the pin, only the descriptor name remains. A missing name clears r_, but the node
        // is still closed because p_ is true.
        r_ = r_ && descriptor_name(b_, l_ + 1);
        LighterASTNode last_done_ = r_ ? b_.getLatestDoneMarker() : null;
        if (last_done_ != null && last_done_.getStartOffset() == c && Sql92GeneratedParser.type_extends_(last_done_.getTokenType(), SQL92_DEALLOCATE_DESCRIPTOR_STATEMENT)) {
            m_.drop();
        } else if (!r_ && !p_) {
            m_.rollbackTo();
        } else {
            m_.done(SQL92_DEALLOCATE_DESCRIPTOR_STATEMENT);
        }
        r_ = exitErrorRecordingSection(b_, l_, r_, p_, "_SECTION_GENERAL_", null);
        return r_ || p_;
    }

    /**
     * Parses DEALLOCATE PREPARE <statement name>. Once both keywords match, a missing or
     * unparseable name still yields a SQL92_DEALLOCATE_PREPARED_STATEMENT node.
     */
    public static boolean deallocate_prepared_statement(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "deallocate_prepared_statement")) return false;
        if (!nextTokenIs(b_, SQL92_DEALLOCATE)) return false;
        boolean r_ = false, p_ = false;
        int c = b_.getCurrentOffset();
        Marker m_ = b_.mark();
        enterErrorRecordingSection(b_, l_, "_SECTION_GENERAL_", null);
        r_ = consumeTokens(b_, 2, SQL92_DEALLOCATE, SQL92_PREPARE);
        p_ = r_;
        r_ = r_ && sql_statement_name(b_, l_ + 1);
        LighterASTNode last_done_ = r_ ? b_.getLatestDoneMarker() : null;
        if (last_done_ != null && last_done_.getStartOffset() == c && Sql92GeneratedParser.type_extends_(last_done_.getTokenType(), SQL92_DEALLOCATE_PREPARED_STATEMENT)) {
            m_.drop();
        } else if (!r_ && !p_) {
            m_.rollbackTo();
        } else {
            m_.done(SQL92_DEALLOCATE_PREPARED_STATEMENT);
        }
        r_ = exitErrorRecordingSection(b_, l_, r_, p_, "_SECTION_GENERAL_", null);
        return r_ || p_;
    }

    /**
     * Parses DESCRIBE [INPUT | OUTPUT] <statement name> <using descriptor clause>. The direction
     * keyword is optional, so the rule pins right after DESCRIBE. The name and the clause are both
     * attempted even if the first of them fails.
     */
    public static boolean describe_statement(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "describe_statement")) return false;
        if (!nextTokenIs(b_, SQL92_DESCRIBE)) return false;
        boolean r_ = false, p_ = false;
        int c = b_.getCurrentOffset();
        Marker m_ = b_.mark();
        enterErrorRecordingSection(b_, l_, "_SECTION_GENERAL_", null);
        r_ = consumeToken(b_, SQL92_DESCRIBE);
        r_ = r_ && describe_statement_1(b_, l_ + 1);
        p_ = r_;
        r_ = r_ && report_error_(b_, sql_statement_name(b_, l_ + 1));
        // The using descriptor clause is required. If the input ends after the name, r_ becomes
        // false, but the pinned node is still closed.
        r_ = p_ && using_descriptor_clause(b_, l_ + 1) && r_;
        LighterASTNode last_done_ = r_ ? b_.getLatestDoneMarker() : null;
        if (last_done_ != null && last_done_.getStartOffset() == c && Sql92GeneratedParser.type_extends_(last_done_.getTokenType(), SQL92_DESCRIBE_STATEMENT)) {
            m_.drop();
        } else if (!r_ && !p_) {
            m_.rollbackTo();
        } else {
            m_.done(SQL92_DESCRIBE_STATEMENT);
        }
        r_ = exitErrorRecordingSection(b_, l_, r_, p_, "_SECTION_GENERAL_", null);
        return r_ || p_;
    }

    private static boolean describe_statement_1(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "describe_statement_1")) return false;
        return describe_statement_1_0(b_, l_ + 1);
    }

    /**
     * INPUT is tried first. Otherwise describe_statement_1_0_1 takes an optional OUTPUT and
     * returns true, so this choice succeeds even with neither keyword. The rollback branch is
     * reached only through the recursion guard.
     */
    private static boolean describe_statement_1_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "describe_statement_1_0")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_INPUT);
        if (!r_) r_ = describe_statement_1_0_1(b_, l_ + 1);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    private static boolean describe_statement_1_0_1(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "describe_statement_1_0_1")) return false;
        consumeToken(b_, SQL92_OUTPUT);
        return true;
    }

    /**
     * Parses the information part of the DESCRIPTOR transaction mode: COUNT = <expr>, or VALUE
     * <expr> followed by one or more comma-separated set_item_information entries. The lookahead
     * rejects anything not starting with COUNT or VALUE before a marker is made.
     */
    static boolean descriptor_information(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "descriptor_information")) return false;
        if (!nextTokenIs(b_, SQL92_COUNT) && !nextTokenIs(b_, SQL92_VALUE)) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = descriptor_information_0(b_, l_ + 1);
        if (!r_) r_ = descriptor_information_1(b_, l_ + 1);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * COUNT, the equals operator and an expression must all match. A partial match such as COUNT
     * without = is rolled back before the VALUE alternative runs.
     */
    private static boolean descriptor_information_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "descriptor_information_0")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_COUNT);
        r_ = r_ && consumeToken(b_, SQL92_OP_EQ);
        r_ = r_ && parseSimpleExpression(b_, l_ + 1, 0);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * VALUE, an item number expression, and at least one field assignment are required. Further
     * assignments come from the comma loop, which itself cannot fail.
     */
    private static boolean descriptor_information_1(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "descriptor_information_1")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_VALUE);
        r_ = r_ && parseSimpleExpression(b_, l_ + 1, 0);
        r_ = r_ && set_item_information(b_, l_ + 1);
        r_ = r_ && descriptor_information_1_3(b_, l_ + 1);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * Zero or more ", set item" repetitions with the same no-progress guard as the other loops.
     * The loop stops at the first entry that does not parse.
     */
    private static boolean descriptor_information_1_3(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "descriptor_information_1_3")) return false;
        int c = b_.getCurrentOffset();
        while (descriptor_information_1_3_0(b_, l_ + 1)) {
            int next_c = b_.getCurrentOffset();
            if (c == next_c) {
                empty_element_parsed_guard_(b_, c, "descriptor_information_1_3");
                break;
            }
            c = next_c;
        }
        return true;
    }

    private static boolean descriptor_information_1_3_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "descriptor_information_1_3_0")) return false;
        return descriptor_information_1_3_0_0(b_, l_ + 1);
    }

    /**
     * There is no pin here, so a comma without a valid entry after it is rolled back and left
     * unconsumed for the caller.
     */
    private static boolean descriptor_information_1_3_0_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "descriptor_information_1_3_0_0")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_COMMA);
        r_ = r_ && set_item_information(b_, l_ + 1);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * Parses a descriptor name: an optional GLOBAL/LOCAL prefix, then a required expression. If
     * the expression fails, the marker rewinds over any prefix already consumed, so the caller
     * sees the original position.
     */
    static boolean descriptor_name(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "descriptor_name")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = descriptor_name_0(b_, l_ + 1);
        r_ = r_ && parseSimpleExpression(b_, l_ + 1, 0);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * The prefix result is ignored, which makes it optional. descriptor_name's outcome depends
     * only on the expression that follows.
     */
    private static boolean descriptor_name_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "descriptor_name_0")) return false;
        Sql92DdlParsing.global_local(b_, l_ + 1);
        return true;
    }

    /**
     * Matches exactly one of twenty descriptor field keywords, tried in order. Each alternative is
     * a single token, so on success exactly one token is consumed and on failure the rollback
     * leaves the input unchanged.
     */
    static boolean descriptor_parameter(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "descriptor_parameter")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_TYPE);
        if (!r_) r_ = consumeToken(b_, SQL92_LENGTH);
        if (!r_) r_ = consumeToken(b_, SQL92_OCTET_LENGTH);
        if (!r_) r_ = consumeToken(b_, SQL92_RETURNED_LENGTH);
        if (!r_) r_ = consumeToken(b_, SQL92_RETURNED_OCTET_LENGTH);
        if (!r_) r_ = consumeToken(b_, SQL92_PRECISION);
        if (!r_) r_ = consumeToken(b_, SQL92_SCALE);
        if (!r_) r_ = consumeToken(b_, SQL92_DATETIME_INTERVAL_CODE);
        if (!r_) r_ = consumeToken(b_, SQL92_DATETIME_INTERVAL_PRECISION);
        if (!r_) r_ = consumeToken(b_, SQL92_NULLABLE);
        if (!r_) r_ = consumeToken(b_, SQL92_INDICATOR);
        if (!r_) r_ = consumeToken(b_, SQL92_DATA);
        if (!r_) r_ = consumeToken(b_, SQL92_NAME);
        if (!r_) r_ = consumeToken(b_, SQL92_UNNAMED);
        if (!r_) r_ = consumeToken(b_, SQL92_COLLATION_CATALOG);
        if (!r_) r_ = consumeToken(b_, SQL92_COLLATION_SCHEMA);
        if (!r_) r_ = consumeToken(b_, SQL92_COLLATION_NAME);
        if (!r_) r_ = consumeToken(b_, SQL92_CHARACTER_SET_CATALOG);
        if (!r_) r_ = consumeToken(b_, SQL92_CHARACTER_SET_SCHEMA);
        if (!r_) r_ = consumeToken(b_, SQL92_CHARACTER_SET_NAME);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * Parses DISCONNECT followed by DEFAULT, ALL, CURRENT or an expression. The pin is set only
     * after the target, so DISCONNECT alone rolls back and returns false instead of leaving a
     * partial node.
     */
    public static boolean disconnect_statement(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "disconnect_statement")) return false;
        if (!nextTokenIs(b_, SQL92_DISCONNECT)) return false;
        boolean r_ = false, p_ = false;
        int c = b_.getCurrentOffset();
        Marker m_ = b_.mark();
        enterErrorRecordingSection(b_, l_, "_SECTION_GENERAL_", null);
        r_ = consumeToken(b_, SQL92_DISCONNECT);
        r_ = r_ && disconnect_statement_1(b_, l_ + 1);
        p_ = r_;
        LighterASTNode last_done_ = r_ ? b_.getLatestDoneMarker() : null;
        if (last_done_ != null && last_done_.getStartOffset() == c && Sql92GeneratedParser.type_extends_(last_done_.getTokenType(), SQL92_DISCONNECT_STATEMENT)) {
            m_.drop();
        } else if (!r_ && !p_) {
            m_.rollbackTo();
        } else {
            m_.done(SQL92_DISCONNECT_STATEMENT);
        }
        r_ = exitErrorRecordingSection(b_, l_, r_, p_, "_SECTION_GENERAL_", null);
        return r_ || p_;
    }

    private static boolean disconnect_statement_1(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "disconnect_statement_1")) return false;
        return disconnect_statement_1_0(b_, l_ + 1);
    }

    /**
     * The three keywords are checked before any expression, so DEFAULT, ALL and CURRENT are never
     * read as expressions here.
     */
    private static boolean disconnect_statement_1_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "disconnect_statement_1_0")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_DEFAULT);
        if (!r_) r_ = consumeToken(b_, SQL92_ALL);
        if (!r_) r_ = consumeToken(b_, SQL92_CURRENT);
        if (!r_) r_ = parseSimpleExpression(b_, l_ + 1, 0);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * Parses EXECUTE IMMEDIATE <expr>, pinned after both keywords. In other_statement this rule
     * follows execute_statement, which also starts with EXECUTE, so it runs only when
     * execute_statement returned false.
     */
    public static boolean execute_immediate_statement(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "execute_immediate_statement")) return false;
        if (!nextTokenIs(b_, SQL92_EXECUTE)) return false;
        boolean r_ = false, p_ = false;
        int c = b_.getCurrentOffset();
        Marker m_ = b_.mark();
        enterErrorRecordingSection(b_, l_, "_SECTION_GENERAL_", null);
        r_ = consumeTokens(b_, 2, SQL92_EXECUTE, SQL92_IMMEDIATE);
        p_ = r_;
        // The expression is the only piece after the pin. EXECUTE IMMEDIATE with nothing parseable
        // still closes the node.
        r_ = r_ && parseSimpleExpression(b_, l_ + 1, 0);
        LighterASTNode last_done_ = r_ ? b_.getLatestDoneMarker() : null;
        if (last_done_ != null && last_done_.getStartOffset() == c && Sql92GeneratedParser.type_extends_(last_done_.getTokenType(), SQL92_EXECUTE_IMMEDIATE_STATEMENT)) {
            m_.drop();
        } else if (!r_ && !p_) {
            m_.rollbackTo();
        } else {
            m_.done(SQL92_EXECUTE_IMMEDIATE_STATEMENT);
        }
        r_ = exitErrorRecordingSection(b_, l_, r_, p_, "_SECTION_GENERAL_", null);
        return r_ || p_;
    }

    /**
     * Parses EXECUTE <statement name> followed optionally by one or two execute using clauses. The
     * rule is pinned after the statement name. The trailing group is optional, so once the name
     * has matched r_ stays true.
     */
    public static boolean execute_statement(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "execute_statement")) return false;
        if (!nextTokenIs(b_, SQL92_EXECUTE)) return false;
        boolean r_ = false, p_ = false;
        int c = b_.getCurrentOffset();
        Marker m_ = b_.mark();
        enterErrorRecordingSection(b_, l_, "_SECTION_GENERAL_", null);
        r_ = consumeToken(b_, SQL92_EXECUTE);
        r_ = r_ && sql_statement_name(b_, l_ + 1);
        p_ = r_;
        r_ = r_ && execute_statement_2(b_, l_ + 1);
        LighterASTNode last_done_ = r_ ? b_.getLatestDoneMarker() : null;
        if (last_done_ != null && last_done_.getStartOffset() == c && Sql92GeneratedParser.type_extends_(last_done_.getTokenType(), SQL92_EXECUTE_STATEMENT)) {
            m_.drop();
        } else if (!r_ && !p_) {
            m_.rollbackTo();
        } else {
            m_.done(SQL92_EXECUTE_STATEMENT);
        }
        r_ = exitErrorRecordingSection(b_, l_, r_, p_, "_SECTION_GENERAL_", null);
        return r_ || p_;
    }

    private static boolean execute_statement_2(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "execute_statement_2")) return false;
        execute_statement_2_0(b_, l_ + 1);
        return true;
    }

    /**
     * The first using clause is required within the group and a second one is optional. Input such
     * as USING p INTO q therefore gives two SQL92_EXECUTE_USING_CLAUSE nodes. If no first clause
     * parses, the group rolls back and the optional wrapper returns true.
     */
    private static boolean execute_statement_2_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "execute_statement_2_0")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = execute_using_clause(b_, l_ + 1);
        r_ = r_ && execute_statement_2_0_1(b_, l_ + 1);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    private static boolean execute_statement_2_0_1(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "execute_statement_2_0_1")) return false;
        execute_using_clause(b_, l_ + 1);
        return true;
    }

    /**
     * Parses (USING | INTO) followed by either SQL DESCRIPTOR <descriptor name> or a
     * comma-separated parameter list. The rule closes a SQL92_EXECUTE_USING_CLAUSE node without
     * the latest-done check used by the statement rules. It is pinned after USING or INTO, so a
     * gap after the keyword still yields a node.
     */
    public static boolean execute_using_clause(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "execute_using_clause")) return false;
        // The rule returns early only when neither keyword is next and replaceVariants returns
        // true. The same label is passed to the error section below.
        if (!nextTokenIs(b_, SQL92_INTO) && !nextTokenIs(b_, SQL92_USING)
                && replaceVariants(b_, 2, "<execute using clause>")) return false;
        boolean r_ = false, p_ = false;
        Marker m_ = b_.mark();
        enterErrorRecordingSection(b_, l_, "_SECTION_GENERAL_", "<execute using clause>");
        r_ = execute_using_clause_0(b_, l_ + 1);
        p_ = r_;
        r_ = r_ && execute_using_clause_1(b_, l_ + 1);
        // Here done is used instead of drop, so this rule, unlike the private helpers, contributes
        // a node of its own.
        if (!r_ && !p_) { m_.rollbackTo(); } else {
            m_.done(SQL92_EXECUTE_USING_CLAUSE);
        }
        r_ = exitErrorRecordingSection(b_, l_, r_, p_, "_SECTION_GENERAL_", null);
        return r_ || p_;
    }

    private static boolean execute_using_clause_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "execute_using_clause_0")) return false;
        return execute_using_clause_0_0(b_, l_ + 1);
    }

    /**
     * USING is tried before INTO, and either keyword is accepted in either position of
     * execute_statement_2_0.
     */
    private static boolean execute_using_clause_0_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "execute_using_clause_0_0")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_USING);
        if (!r_) r_ = consumeToken(b_, SQL92_INTO);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    private static boolean execute_using_clause_1(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "execute_using_clause_1")) return false;
        return execute_using_clause_1_0(b_, l_ + 1);
    }

    /**
     * The SQL DESCRIPTOR form is tried before the parameter list. A parameter list is parsed only
     * after that form has rolled back.
     */
    private static boolean execute_using_clause_1_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "execute_using_clause_1_0")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = execute_using_clause_1_0_0(b_, l_ + 1);
        if (!r_) r_ = execute_using_clause_1_0_1(b_, l_ + 1);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * SQL and DESCRIPTOR must both match and a descriptor name must follow. Any shortfall rewinds
     * to before SQL.
     */
    private static boolean execute_using_clause_1_0_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "execute_using_clause_1_0_0")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeTokens(b_, 0, SQL92_SQL, SQL92_DESCRIPTOR);
        r_ = r_ && descriptor_name(b_, l_ + 1);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * The first parameter reference is required, and further ones each come after a comma. Unlike
     * parameter_list, nothing is pinned, so a trailing comma is rolled back and left unconsumed.
     */
    private static boolean execute_using_clause_1_0_1(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "execute_using_clause_1_0_1")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = parseReference(b_, l_ + 1, SqlCompositeElementTypes.SQL_PARAMETER_REFERENCE);
        r_ = r_ && execute_using_clause_1_0_1_1(b_, l_ + 1);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * Zero or more ", parameter" repetitions, guarded against iterations that make no progress.
     */
    private static boolean execute_using_clause_1_0_1_1(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "execute_using_clause_1_0_1_1")) return false;
        int c = b_.getCurrentOffset();
        while (execute_using_clause_1_0_1_1_0(b_, l_ + 1)) {
            int next_c = b_.getCurrentOffset();
            if (c == next_c) {
                empty_element_parsed_guard_(b_, c, "execute_using_clause_1_0_1_1");
                break;
            }
            c = next_c;
        }
        return true;
    }

    private static boolean execute_using_clause_1_0_1_1_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "execute_using_clause_1_0_1_1_0")) return false;
        return execute_using_clause_1_0_1_1_0_0(b_, l_ + 1);
    }

    private static boolean execute_using_clause_1_0_1_1_0_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "execute_using_clause_1_0_1_1_0_0")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_COMMA);
        r_ = r_ && parseReference(b_, l_ + 1, SqlCompositeElementTypes.SQL_PARAMETER_REFERENCE);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    public static boolean fetch_cursor_statement(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "fetch_cursor_statement")) return false;
        if (!nextTokenIs(b_, SQL92_FETCH)) return false;
        boolean r_ = false, p_ = false;
        int c = b_.getCurrentOffset();
        Marker m_ = b_.mark();
        enterErrorRecordingSection(b_, l_, "_SECTION_GENERAL_", null);
        r_ = consumeToken(b_, SQL92_FETCH);
        r_ = r_ && fetch_cursor_statement_1(b_, l_ + 1);
        p_ = r_;
        r_ = r_ && report_error_(b_, cursor_name(b_, l_ + 1));
        // The INTO part is optional and returns true unless the guard fails, so r_ here mostly
        // mirrors whether the cursor name parsed.
        r_ = p_ && fetch_cursor_statement_3(b_, l_ + 1) && r_;
        LighterASTNode last_done_ = r_ ? b_.getLatestDoneMarker() : null;
        if (last_done_ != null && last_done_.getStartOffset() == c && Sql92GeneratedParser.type_extends_(last_done_.getTokenType(), SQL92_FETCH_CURSOR_STATEMENT)) {
            m_.drop();
        } else if (!r_ && !p_) {
            m_.rollbackTo();
        } else {
            m_.done(SQL92_FETCH_CURSOR_STATEMENT);
        }
        r_ = exitErrorRecordingSection(b_, l_, r_, p_, "_SECTION_GENERAL_", null);
        return r_ || p_;
    }

    private static boolean fetch_cursor_statement_1(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "fetch_cursor_statement_1")) return false;
        fetch_cursor_statement_1_0(b_, l_ + 1);
        return true;
    }

    /**
     * The orientation is optional but FROM is required for this group. For FETCH NEXT c without
     * FROM, NEXT is consumed, FROM fails, and the marker rewinds to before NEXT, so cursor_name
     * then sees NEXT as its first token.
     */
    private static boolean fetch_cursor_statement_1_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "fetch_cursor_statement_1_0")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = fetch_cursor_statement_1_0_0(b_, l_ + 1);
        r_ = r_ && consumeToken(b_, SQL92_FROM);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * The orientation result is ignored, so a bare FROM is accepted by the group.
     */
    private static boolean fetch_cursor_statement_1_0_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "fetch_cursor_statement_1_0_0")) return false;
        fetch_orientation(b_, l_ + 1);
        return true;
    }

    private static boolean fetch_cursor_statement_3(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "fetch_cursor_statement_3")) return false;
        fetch_cursor_statement_3_0(b_, l_ + 1);
        return true;
    }

    /**
     * INTO must be followed by a parameter list with at least one reference. Otherwise INTO is
     * rewound and the optional wrapper treats the clause as absent.
     */
    private static boolean fetch_cursor_statement_3_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "fetch_cursor_statement_3_0")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_INTO);
        r_ = r_ && parameter_list(b_, l_ + 1);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * Parses a fetch orientation: NEXT, PRIOR, FIRST or LAST alone, or ABSOLUTE or RELATIVE
     * followed by an expression. The single keywords are tried before the two-part form.
     */
    static boolean fetch_orientation(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "fetch_orientation")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_NEXT);
        if (!r_) r_ = consumeToken(b_, SQL92_PRIOR);
        if (!r_) r_ = consumeToken(b_, SQL92_FIRST);
        if (!r_) r_ = consumeToken(b_, SQL92_LAST);
        if (!r_) r_ = fetch_orientation_4(b_, l_ + 1);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * ABSOLUTE or RELATIVE must be followed by an expression. Without one, the keyword is rewound
     * and fetch_orientation fails.
     */
    private static boolean fetch_orientation_4(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "fetch_orientation_4")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = fetch_orientation_4_0(b_, l_ + 1);
        r_ = r_ && parseSimpleExpression(b_, l_ + 1, 0);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    private static boolean fetch_orientation_4_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "fetch_orientation_4_0")) return false;
        return fetch_orientation_4_0_0(b_, l_ + 1);
    }

    private static boolean fetch_orientation_4_0_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "fetch_orientation_4_0_0")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_ABSOLUTE);
        if (!r_) r_ = consumeToken(b_, SQL92_RELATIVE);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    static boolean get_descriptor_information(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "get_descriptor_information")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = get_descriptor_information_0(b_, l_ + 1);
        if (!r_) r_ = get_descriptor_information_1(b_, l_ + 1);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * A parameter reference, the equals operator and COUNT must all match. This is the reverse of
     * descriptor_information's COUNT = <expr> order.
     */
    private static boolean get_descriptor_information_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "get_descriptor_information_0")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = parseReference(b_, l_ + 1, SqlCompositeElementTypes.SQL_PARAMETER_REFERENCE);
        r_ = r_ && consumeToken(b_, SQL92_OP_EQ);
        r_ = r_ && consumeToken(b_, SQL92_COUNT);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * VALUE, an item number expression and at least one information item are required, and further
     * items come from the comma loop.
     */
    private static boolean get_descriptor_information_1(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "get_descriptor_information_1")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_VALUE);
        r_ = r_ && parseSimpleExpression(b_, l_ + 1, 0);
        r_ = r_ && get_information_item(b_, l_ + 1);
        r_ = r_ && get_descriptor_information_1_3(b_, l_ + 1);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * Zero or more ", item" repetitions, stopped by a failed item or by an iteration that consumes
     * nothing.
     */
    private static boolean get_descriptor_information_1_3(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "get_descriptor_information_1_3")) return false;
        int c = b_.getCurrentOffset();
        while (get_descriptor_information_1_3_0(b_, l_ + 1)) {
            int next_c = b_.getCurrentOffset();
            if (c == next_c) {
                empty_element_parsed_guard_(b_, c, "get_descriptor_information_1_3");
                break;
            }
            c = next_c;
        }
        return true;
    }

    private static boolean get_descriptor_information_1_3_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "get_descriptor_information_1_3_0")) return false;
        return get_descriptor_information_1_3_0_0(b_, l_ + 1);
    }

    /**
     * Without a pin, a comma not followed by a valid item is rolled back and left for the caller.
     */
    private static boolean get_descriptor_information_1_3_0_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "get_descriptor_information_1_3_0_0")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_COMMA);
        r_ = r_ && get_information_item(b_, l_ + 1);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * Parses GET DESCRIPTOR <descriptor name> <information>, pinned after both keywords. The
     * information part is attempted even if the name failed, and the node is closed once pinned.
     */
    public static boolean get_descriptor_statement(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "get_descriptor_statement")) return false;
        if (!nextTokenIs(b_, SQL92_GET)) return false;
        boolean r_ = false, p_ = false;
        int c = b_.getCurrentOffset();
        Marker m_ = b_.mark();
        enterErrorRecordingSection(b_, l_, "_SECTION_GENERAL_", null);
        r_ = consumeTokens(b_, 2, SQL92_GET, SQL92_DESCRIPTOR);
        p_ = r_;
        r_ = r_ && report_error_(b_, descriptor_name(b_, l_ + 1));
        r_ = p_ && get_descriptor_information(b_, l_ + 1) && r_;
        LighterASTNode last_done_ = r_ ? b_.getLatestDoneMarker() : null;
        if (last_done_ != null && last_done_.getStartOffset() == c && Sql92GeneratedParser.type_extends_(last_done_.getTokenType(), SQL92_GET_DESCRIPTOR_STATEMENT)) {
            m_.drop();
        } else if (!r_ && !p_) {
            m_.rollbackTo();
        } else {
            m_.done(SQL92_GET_DESCRIPTOR_STATEMENT);
        }
        r_ = exitErrorRecordingSection(b_, l_, r_, p_, "_SECTION_GENERAL_", null);
        return r_ || p_;
    }

    static boolean get_information_item(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "get_information_item")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = parseReference(b_, l_ + 1, SqlCompositeElementTypes.SQL_PARAMETER_REFERENCE);
        r_ = r_ && consumeToken(b_, SQL92_OP_EQ);
        r_ = r_ && descriptor_parameter(b_, l_ + 1);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * Parses an isolation level: READ UNCOMMITTED, READ COMMITTED, REPEATABLE READ or
     * SERIALIZABLE. Each two-token alternative has its own marker. For READ COMMITTED, the first
     * alternative matches READ but fails on UNCOMMITTED and rewinds, and the second then matches
     * both tokens.
     */
    static boolean level_of_isolation(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "level_of_isolation")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = level_of_isolation_0(b_, l_ + 1);
        if (!r_) r_ = level_of_isolation_1(b_, l_ + 1);
        if (!r_) r_ = level_of_isolation_2(b_, l_ + 1);
        if (!r_) r_ = consumeToken(b_, SQL92_SERIALIZABLE);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * consumeTokens must match both tokens in sequence. The marker undoes a partial match so the
     * next alternative starts at READ again.
     */
    private static boolean level_of_isolation_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "level_of_isolation_0")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeTokens(b_, 0, SQL92_READ, SQL92_UNCOMMITTED);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    private static boolean level_of_isolation_1(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "level_of_isolation_1")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeTokens(b_, 0, SQL92_READ, SQL92_COMMITTED);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    private static boolean level_of_isolation_2(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "level_of_isolation_2")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeTokens(b_, 0, SQL92_REPEATABLE, SQL92_READ);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * Parses OPEN <cursor name> [execute using clause], pinned after the cursor name. OPEN without
     * a parseable name rolls back and returns false.
     */
    public static boolean open_cursor_statement(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "open_cursor_statement")) return false;
        if (!nextTokenIs(b_, SQL92_OPEN)) return false;
        boolean r_ = false, p_ = false;
        int c = b_.getCurrentOffset();
        Marker m_ = b_.mark();
        enterErrorRecordingSection(b_, l_, "_SECTION_GENERAL_", null);
        r_ = consumeToken(b_, SQL92_OPEN);
        r_ = r_ && cursor_name(b_, l_ + 1);
        p_ = r_;
        r_ = r_ && open_cursor_statement_2(b_, l_ + 1);
        LighterASTNode last_done_ = r_ ? b_.getLatestDoneMarker() : null;
        if (last_done_ != null && last_done_.getStartOffset() == c && Sql92GeneratedParser.type_extends_(last_done_.getTokenType(), SQL92_OPEN_CURSOR_STATEMENT)) {
            m_.drop();
        } else if (!r_ && !p_) {
            m_.rollbackTo();
        } else {
            m_.done(SQL92_OPEN_CURSOR_STATEMENT);
        }
        r_ = exitErrorRecordingSection(b_, l_, r_, p_, "_SECTION_GENERAL_", null);
        return r_ || p_;
    }

    /**
     * Optional using clause: the result of execute_using_clause is ignored.
     */
    private static boolean open_cursor_statement_2(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "open_cursor_statement_2")) return false;
        execute_using_clause(b_, l_ + 1);
        return true;
    }

    /**
     * Entry point for this part of the grammar. It tries the statement rules in the order listed
     * and keeps the first that returns true. Order matters where rules share a first keyword: the
     * descriptor variants of ALLOCATE and DEALLOCATE come before the cursor and prepared variants,
     * and execute_statement comes before execute_immediate_statement. There is no lookahead and no
     * pin, so the result is exactly whether some alternative succeeded.
     */
    public static boolean other_statement(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "other_statement")) return false;
        boolean r_ = false;
        int c = b_.getCurrentOffset();
        Marker m_ = b_.mark();
        // The label here is given to the error section for this choice. The statement rules pass
        // null instead.
        enterErrorRecordingSection(b_, l_, "_SECTION_GENERAL_", "<other statement>");
        r_ = open_cursor_statement(b_, l_ + 1);
        if (!r_) r_ = fetch_cursor_statement(b_, l_ + 1);
        if (!r_) r_ = close_cursor_statement(b_, l_ + 1);
        if (!r_) r_ = commit_statement(b_, l_ + 1);
        if (!r_) r_ = rollback_statement(b_, l_ + 1);
        if (!r_) r_ = connect_statement(b_, l_ + 1);
        if (!r_) r_ = disconnect_statement(b_, l_ + 1);
        if (!r_) r_ = set_statement(b_, l_ + 1);
        if (!r_) r_ = allocate_descriptor_statement(b_, l_ + 1);
        if (!r_) r_ = deallocate_descriptor_statement(b_, l_ + 1);
        if (!r_) r_ = get_descriptor_statement(b_, l_ + 1);
        if (!r_) r_ = prepare_statement(b_, l_ + 1);
        if (!r_) r_ = describe_statement(b_, l_ + 1);
        if (!r_) r_ = deallocate_prepared_statement(b_, l_ + 1);
        if (!r_) r_ = execute_statement(b_, l_ + 1);
        if (!r_) r_ = execute_immediate_statement(b_, l_ + 1);
        if (!r_) r_ = allocate_cursor_statement(b_, l_ + 1);
        // A successful alternative closes its own node starting at c. If that node's type extends
        // SQL92_OTHER_STATEMENT, m_ is dropped. Otherwise m_ wraps the alternative's node in a
        // SQL92_OTHER_STATEMENT node.
        LighterASTNode last_done_ = r_ ? b_.getLatestDoneMarker() : null;
        if (last_done_ != null && last_done_.getStartOffset() == c && Sql92GeneratedParser.type_extends_(last_done_.getTokenType(), SQL92_OTHER_STATEMENT)) {
            m_.drop();
        } else if (r_) {
            m_.done(SQL92_OTHER_STATEMENT);
        } else {
            // No alternative matched, so the builder is rewound to c. Any tokens a failed
            // alternative consumed are restored.
            m_.rollbackTo();
        }
        // false is passed as the pinned flag because this choice never commits before an
        // alternative has succeeded.
        r_ = exitErrorRecordingSection(b_, l_, r_, false, "_SECTION_GENERAL_", null);
        return r_;
    }

    /**
     * Parses the comma-separated parameter references used by FETCH ... INTO. It is pinned after
     * the first reference and again after each comma, so for p, the rule returns true with the
     * trailing comma consumed. Without a first reference, everything rolls back and false is
     * returned.
     */
    static boolean parameter_list(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "parameter_list")) return false;
        boolean r_ = false, p_ = false;
        Marker m_ = b_.mark();
        enterErrorRecordingSection(b_, l_, "_SECTION_GENERAL_", null);
        r_ = parseReference(b_, l_ + 1, SqlCompositeElementTypes.SQL_PARAMETER_REFERENCE);
        p_ = r_;
        r_ = r_ && parameter_list_1(b_, l_ + 1);
        if (!r_ && !p_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        r_ = exitErrorRecordingSection(b_, l_, r_, p_, "_SECTION_GENERAL_", null);
        return r_ || p_;
    }

    /**
     * Zero or more ", reference" repetitions. The offset check stops the loop if an iteration
     * reports success without consuming input.
     */
    private static boolean parameter_list_1(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "parameter_list_1")) return false;
        int c = b_.getCurrentOffset();
        while (parameter_list_1_0(b_, l_ + 1)) {
            int next_c = b_.getCurrentOffset();
            if (c == next_c) {
                empty_element_parsed_guard_(b_, c, "parameter_list_1");
                break;
            }
            c = next_c;
        }
        return true;
    }

    private static boolean parameter_list_1_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "parameter_list_1_0")) return false;
        return parameter_list_1_0_0(b_, l_ + 1);
    }

    /**
     * The comma pins the item, so a comma without a reference still returns true and stays
     * consumed. The following iteration then finds no comma and ends the loop.
     */
    private static boolean parameter_list_1_0_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "parameter_list_1_0_0")) return false;
        boolean r_ = false, p_ = false;
        Marker m_ = b_.mark();
        enterErrorRecordingSection(b_, l_, "_SECTION_GENERAL_", null);
        r_ = consumeToken(b_, SQL92_COMMA);
        p_ = r_;
        r_ = r_ && parseReference(b_, l_ + 1, SqlCompositeElementTypes.SQL_PARAMETER_REFERENCE);
        if (!r_ && !p_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        r_ = exitErrorRecordingSection(b_, l_, r_, p_, "_SECTION_GENERAL_", null);
        return r_ || p_;
    }

    /**
     * Parses PREPARE <statement name> FROM <expr>, pinned after the name. A missing FROM clears r_
     * through report_error_, but the expression is still attempted because the last step is
     * guarded by p_.
     */
    public static boolean prepare_statement(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "prepare_statement")) return false;
        if (!nextTokenIs(b_, SQL92_PREPARE)) return false;
        boolean r_ = false, p_ = false;
        int c = b_.getCurrentOffset();
        Marker m_ = b_.mark();
        enterErrorRecordingSection(b_, l_, "_SECTION_GENERAL_", null);
        r_ = consumeToken(b_, SQL92_PREPARE);
        r_ = r_ && sql_statement_name(b_, l_ + 1);
        p_ = r_;
        r_ = r_ && report_error_(b_, consumeToken(b_, SQL92_FROM));
        r_ = p_ && parseSimpleExpression(b_, l_ + 1, 0) && r_;
        LighterASTNode last_done_ = r_ ? b_.getLatestDoneMarker() : null;
        if (last_done_ != null && last_done_.getStartOffset() == c && Sql92GeneratedParser.type_extends_(last_done_.getTokenType(), SQL92_PREPARE_STATEMENT)) {
            m_.drop();
        } else if (!r_ && !p_) {
            m_.rollbackTo();
        } else {
            m_.done(SQL92_PREPARE_STATEMENT);
        }
        r_ = exitErrorRecordingSection(b_, l_, r_, p_, "_SECTION_GENERAL_", null);
        return r_ || p_;
    }

    /**
     * Parses ROLLBACK [WORK]. Since WORK is optional, the rule pins as soon as ROLLBACK is
     * consumed and then builds a SQL92_ROLLBACK_STATEMENT node.
     */
    public static boolean rollback_statement(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "rollback_statement")) return false;
        if (!nextTokenIs(b_, SQL92_ROLLBACK)) return false;
        boolean r_ = false, p_ = false;
        int c = b_.getCurrentOffset();
        Marker m_ = b_.mark();
        enterErrorRecordingSection(b_, l_, "_SECTION_GENERAL_", null);
        r_ = consumeToken(b_, SQL92_ROLLBACK);
        r_ = r_ && rollback_statement_1(b_, l_ + 1);
        p_ = r_;
        LighterASTNode last_done_ = r_ ? b_.getLatestDoneMarker() : null;
        if (last_done_ != null && last_done_.getStartOffset() == c && Sql92GeneratedParser.type_extends_(last_done_.getTokenType(), SQL92_ROLLBACK_STATEMENT)) {
            m_.drop();
        } else if (!r_ && !p_) {
            m_.rollbackTo();
        } else {
            m_.done(SQL92_ROLLBACK_STATEMENT);
        }
        r_ = exitErrorRecordingSection(b_, l_, r_, p_, "_SECTION_GENERAL_", null);
        return r_ || p_;
    }

    /**
     * Consumes WORK if it is next and returns true either way.
     */
    private static boolean rollback_statement_1(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "rollback_statement_1")) return false;
        consumeToken(b_, SQL92_WORK);
        return true;
    }

    /**
     * Parses <descriptor field keyword> = <expr>. All three parts are required, otherwise the
     * marker rewinds to before the keyword.
     */
    static boolean set_item_information(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "set_item_information")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = descriptor_parameter(b_, l_ + 1);
        r_ = r_ && consumeToken(b_, SQL92_OP_EQ);
        r_ = r_ && parseSimpleExpression(b_, l_ + 1, 0);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * Parses SET followed by system_set. The pin is set only once system_set succeeds, so a SET
     * that is neither SET TRANSACTION nor SET CONSTRAINTS is rolled back and this rule returns
     * false.
     */
    public static boolean set_statement(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "set_statement")) return false;
        if (!nextTokenIs(b_, SQL92_SET)) return false;
        boolean r_ = false, p_ = false;
        int c = b_.getCurrentOffset();
        Marker m_ = b_.mark();
        enterErrorRecordingSection(b_, l_, "_SECTION_GENERAL_", null);
        r_ = consumeToken(b_, SQL92_SET);
        r_ = r_ && system_set(b_, l_ + 1);
        p_ = r_;
        LighterASTNode last_done_ = r_ ? b_.getLatestDoneMarker() : null;
        if (last_done_ != null && last_done_.getStartOffset() == c && Sql92GeneratedParser.type_extends_(last_done_.getTokenType(), SQL92_SET_STATEMENT)) {
            m_.drop();
        } else if (!r_ && !p_) {
            m_.rollbackTo();
        } else {
            m_.done(SQL92_SET_STATEMENT);
        }
        r_ = exitErrorRecordingSection(b_, l_, r_, p_, "_SECTION_GENERAL_", null);
        return r_ || p_;
    }

    /**
     * Parses a statement name: an optional GLOBAL/LOCAL prefix with an expression, or, only if
     * that fails, a reference parsed as SQL_TRANSLATION_REFERENCE.
     */
    static boolean sql_statement_name(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "sql_statement_name")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = sql_statement_name_0(b_, l_ + 1);
        if (!r_) r_ = parseReference(b_, l_ + 1, SqlCompositeElementTypes.SQL_TRANSLATION_REFERENCE);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * The prefix is optional and the expression is required. If the expression fails, the marker
     * undoes any consumed prefix before the reference alternative is tried.
     */
    private static boolean sql_statement_name_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "sql_statement_name_0")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = sql_statement_name_0_0(b_, l_ + 1);
        r_ = r_ && parseSimpleExpression(b_, l_ + 1, 0);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    private static boolean sql_statement_name_0_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "sql_statement_name_0_0")) return false;
        Sql92DdlParsing.global_local(b_, l_ + 1);
        return true;
    }

    /**
     * The lookahead rejects anything but CONSTRAINTS or TRANSACTION. TRANSACTION takes one or more
     * comma-separated transaction modes. CONSTRAINTS takes a constraint list followed by a
     * required DEFERRED or IMMEDIATE.
     */
    static boolean system_set(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "system_set")) return false;
        if (!nextTokenIs(b_, SQL92_CONSTRAINTS) && !nextTokenIs(b_, SQL92_TRANSACTION)) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = system_set_0(b_, l_ + 1);
        if (!r_) r_ = system_set_1(b_, l_ + 1);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * TRANSACTION needs at least one mode. Extra modes come from the comma loop, which cannot
     * fail.
     */
    private static boolean system_set_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "system_set_0")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_TRANSACTION);
        r_ = r_ && transaction_mode(b_, l_ + 1);
        r_ = r_ && system_set_0_2(b_, l_ + 1);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * Zero or more ", mode" repetitions with the same no-progress guard. The loop ends at the
     * first comma not followed by a valid mode.
     */
    private static boolean system_set_0_2(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "system_set_0_2")) return false;
        int c = b_.getCurrentOffset();
        while (system_set_0_2_0(b_, l_ + 1)) {
            int next_c = b_.getCurrentOffset();
            if (c == next_c) {
                empty_element_parsed_guard_(b_, c, "system_set_0_2");
                break;
            }
            c = next_c;
        }
        return true;
    }

    private static boolean system_set_0_2_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "system_set_0_2_0")) return false;
        return system_set_0_2_0_0(b_, l_ + 1);
    }

    /**
     * Without a pin, a comma followed by an invalid mode is rolled back and left unconsumed.
     */
    private static boolean system_set_0_2_0_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "system_set_0_2_0_0")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_COMMA);
        r_ = r_ && transaction_mode(b_, l_ + 1);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * CONSTRAINTS, a constraint list and the DEFERRED or IMMEDIATE keyword are all required. A
     * missing keyword rewinds the whole alternative, including the list.
     */
    private static boolean system_set_1(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "system_set_1")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_CONSTRAINTS);
        r_ = r_ && constraint_list(b_, l_ + 1);
        r_ = r_ && system_set_1_2(b_, l_ + 1);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    private static boolean system_set_1_2(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "system_set_1_2")) return false;
        return system_set_1_2_0(b_, l_ + 1);
    }

    /**
     * DEFERRED is tried before IMMEDIATE. Exactly one of them must be present for SET CONSTRAINTS
     * to parse.
     */
    private static boolean system_set_1_2_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "system_set_1_2_0")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_DEFERRED);
        if (!r_) r_ = consumeToken(b_, SQL92_IMMEDIATE);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * Parses one transaction mode from eleven alternatives tried in order, each with its own
     * marker so a partly matched one is rewound before the next. For READ WRITE,
     * transaction_mode_0 fails at ISOLATION, transaction_mode_1 matches READ but not ONLY and
     * rewinds, and transaction_mode_2 then matches both tokens.
     */
    static boolean transaction_mode(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "transaction_mode")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = transaction_mode_0(b_, l_ + 1);
        if (!r_) r_ = transaction_mode_1(b_, l_ + 1);
        if (!r_) r_ = transaction_mode_2(b_, l_ + 1);
        if (!r_) r_ = transaction_mode_3(b_, l_ + 1);
        if (!r_) r_ = transaction_mode_4(b_, l_ + 1);
        if (!r_) r_ = transaction_mode_5(b_, l_ + 1);
        if (!r_) r_ = transaction_mode_6(b_, l_ + 1);
        if (!r_) r_ = transaction_mode_7(b_, l_ + 1);
        if (!r_) r_ = transaction_mode_8(b_, l_ + 1);
        if (!r_) r_ = transaction_mode_9(b_, l_ + 1);
        if (!r_) r_ = transaction_mode_10(b_, l_ + 1);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * ISOLATION LEVEL must be followed by a valid isolation level. Otherwise both keywords are
     * rewound.
     */
    private static boolean transaction_mode_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "transaction_mode_0")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeTokens(b_, 0, SQL92_ISOLATION, SQL92_LEVEL);
        r_ = r_ && level_of_isolation(b_, l_ + 1);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    private static boolean transaction_mode_1(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "transaction_mode_1")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeTokens(b_, 0, SQL92_READ, SQL92_ONLY);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    private static boolean transaction_mode_2(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "transaction_mode_2")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeTokens(b_, 0, SQL92_READ, SQL92_WRITE);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * DIAGNOSTICS SIZE needs an expression after the two keywords.
     */
    private static boolean transaction_mode_3(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "transaction_mode_3")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeTokens(b_, 0, SQL92_DIAGNOSTICS, SQL92_SIZE);
        r_ = r_ && parseSimpleExpression(b_, l_ + 1, 0);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * CONNECTION is followed by DEFAULT or an expression, and one of the two is required.
     */
    private static boolean transaction_mode_4(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "transaction_mode_4")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_CONNECTION);
        r_ = r_ && transaction_mode_4_1(b_, l_ + 1);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    private static boolean transaction_mode_4_1(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "transaction_mode_4_1")) return false;
        return transaction_mode_4_1_0(b_, l_ + 1);
    }

    /**
     * DEFAULT is checked before any expression, so it is not parsed as an expression here.
     */
    private static boolean transaction_mode_4_1_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "transaction_mode_4_1_0")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_DEFAULT);
        if (!r_) r_ = parseSimpleExpression(b_, l_ + 1, 0);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * CATALOG, SCHEMA and NAMES each take one required expression and rewind their keyword without
     * it.
     */
    private static boolean transaction_mode_5(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "transaction_mode_5")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_CATALOG);
        r_ = r_ && parseSimpleExpression(b_, l_ + 1, 0);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    private static boolean transaction_mode_6(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "transaction_mode_6")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_SCHEMA);
        r_ = r_ && parseSimpleExpression(b_, l_ + 1, 0);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    private static boolean transaction_mode_7(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "transaction_mode_7")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_NAMES);
        r_ = r_ && parseSimpleExpression(b_, l_ + 1, 0);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * SESSION AUTHORIZATION needs both keywords and an expression.
     */
    private static boolean transaction_mode_8(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "transaction_mode_8")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeTokens(b_, 0, SQL92_SESSION, SQL92_AUTHORIZATION);
        r_ = r_ && parseSimpleExpression(b_, l_ + 1, 0);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * TIME ZONE is followed by LOCAL or an expression, and one of them is required.
     */
    private static boolean transaction_mode_9(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "transaction_mode_9")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeTokens(b_, 0, SQL92_TIME, SQL92_ZONE);
        r_ = r_ && transaction_mode_9_2(b_, l_ + 1);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    private static boolean transaction_mode_9_2(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "transaction_mode_9_2")) return false;
        return transaction_mode_9_2_0(b_, l_ + 1);
    }

    /**
     * LOCAL is tried before any expression, so it is consumed as a keyword, not parsed as an
     * expression.
     */
    private static boolean transaction_mode_9_2_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "transaction_mode_9_2_0")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_LOCAL);
        if (!r_) r_ = parseSimpleExpression(b_, l_ + 1, 0);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * DESCRIPTOR needs a descriptor name and then descriptor information starting with COUNT or
     * VALUE. Any missing part rewinds the whole alternative.
     */
    private static boolean transaction_mode_10(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "transaction_mode_10")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_DESCRIPTOR);
        r_ = r_ && descriptor_name(b_, l_ + 1);
        r_ = r_ && descriptor_information(b_, l_ + 1);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

    /**
     * Parses (USING | INTO) SQL DESCRIPTOR <descriptor name> and closes a
     * SQL92_USING_DESCRIPTOR_CLAUSE node. It is pinned after the first keyword, so a missing SQL
     * DESCRIPTOR pair still leads to descriptor_name being tried and the node being closed.
     * describe_statement requires this clause.
     */
    public static boolean using_descriptor_clause(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "using_descriptor_clause")) return false;
        if (!nextTokenIs(b_, SQL92_INTO) && !nextTokenIs(b_, SQL92_USING)
                && replaceVariants(b_, 2, "<using descriptor clause>")) return false;
        boolean r_ = false, p_ = false;
        Marker m_ = b_.mark();
        enterErrorRecordingSection(b_, l_, "_SECTION_GENERAL_", "<using descriptor clause>");
        r_ = using_descriptor_clause_0(b_, l_ + 1);
        p_ = r_;
        // The keyword pair goes through report_error_. The descriptor name is then attempted
        // because its step is guarded by p_.
        r_ = r_ && report_error_(b_, consumeTokens(b_, -1, SQL92_SQL, SQL92_DESCRIPTOR));
        r_ = p_ && descriptor_name(b_, l_ + 1) && r_;
        if (!r_ && !p_) { m_.rollbackTo(); } else {
            m_.done(SQL92_USING_DESCRIPTOR_CLAUSE);
        }
        r_ = exitErrorRecordingSection(b_, l_, r_, p_, "_SECTION_GENERAL_", null);
        return r_ || p_;
    }

    private static boolean using_descriptor_clause_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "using_descriptor_clause_0")) return false;
        return using_descriptor_clause_0_0(b_, l_ + 1);
    }

    /**
     * USING is tried before INTO. Either keyword is enough to pin the enclosing clause.
     */
    private static boolean using_descriptor_clause_0_0(PsiBuilder b_, int l_) {
        if (!recursion_guard_(b_, l_, "using_descriptor_clause_0_0")) return false;
        boolean r_ = false;
        Marker m_ = b_.mark();
        r_ = consumeToken(b_, SQL92_USING);
        if (!r_) r_ = consumeToken(b_, SQL92_INTO);
        if (!r_) { m_.rollbackTo(); } else {
            m_.drop();
        }
        return r_;
    }

}
