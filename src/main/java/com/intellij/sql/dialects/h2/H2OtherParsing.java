/*
 * Parses H2 SQL statements such as BACKUP, CALL, EXPLAIN, SCRIPT, RUNSCRIPT, SHOW, CHECKPOINT,
 * COMMIT, GRANT, REVOKE, HELP, ROLLBACK, SAVEPOINT, SET and SHUTDOWN into PSI markers on a shared
 * PsiBuilder. other_statement is the entry point: it tries each statement method in a fixed order
 * and stops at the first that returns true. Each statement method opens a marker, reads tokens
 * through nested choice, optional and loop helpers, and then completes, drops or rolls back that
 * marker. The flag p marks the point after which partial input still yields a statement node with
 * recorded errors instead of a rollback. Every method passes the nesting level l, plus one, to the
 * methods it calls.
 */
package com.intellij.sql.dialects.h2;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.sql.psi.SqlCompositeElementTypes;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.h2.H2Types.*;

/**
 * Only static parse methods and one logger; there is no instance state, so all parse state lives
 * in the PsiBuilder passed to each call.
 */
public class H2OtherParsing {
    /**
     * Logger registered under this class's fully qualified name.
     */
    public static Logger LOG_ = Logger.getInstance("com.intellij.sql.dialects.h2.H2OtherParsing");

    /**
     * Parses BACKUP TO followed by a string. p copies the keyword-pair result, so once that pair
     * is read, a missing string still yields an H2_BACKUP_STATEMENT node and a true result, with
     * the failure left to the error-recording section. If the pair does not match, the marker
     * rolls back and false lets the caller try another statement.
     */
    public static boolean backup_statement(PsiBuilder b, int l) {
        // recursion_guard_ returns false to stop the descent when the nesting level passed in l
        // grows too deep; every method in this class starts with this check.
        if (!recursion_guard_(b, l, "backup_statement")) return false;
        // Cheap lookahead: a wrong first token is rejected before any marker or error section is
        // created, which keeps the long alternative chain in other_statement inexpensive.
        if (!nextTokenIs(b, H2_BACKUP)) return false;
        boolean r = false;
        boolean p = false;
        // Start offset of the statement, compared below with the start of the latest finished
        // node.
        int c = b.getCurrentOffset();
        PsiBuilder.Marker m = b.mark();
        // Opens an error-recording section; every path below reaches the matching
        // exitErrorRecordingSection call, which receives r and p and whose result replaces r.
        enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
        r = consumeTokens(b, 2, H2_BACKUP, H2_TO);
        p = r;
        r = r && parseString(b, l + 1);
        // Only looked at on success; getLatestDoneMarker gives the most recently completed node.
        final LighterASTNode dm = r ? b.getLatestDoneMarker() : null;
        // If that node starts at this statement's first token and type_extends_ accepts its type
        // as a backup statement, it already stands for the statement, so the new marker is dropped
        // rather than wrapping the same tokens a second time.
        if (dm != null && dm.getStartOffset() == c && H2GeneratedParser.type_extends_(dm.getTokenType(), H2Types.H2_BACKUP_STATEMENT)) {
            m.drop();
        } else if (!r && !p) {
            // Nothing was committed, so the builder is rewound to the marker and the caller can
            // try another alternative from the same token.
            m.rollbackTo();
        } else {
            // Reached on full success and on the pinned partial case (r false, p true), so partial
            // input still becomes a statement node.
            m.done(H2Types.H2_BACKUP_STATEMENT);
        }
        // The section is closed only after the marker has been settled, so it sees the final r and
        // p.
        r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
        // True on success or after the pin; once this returns true, other_statement stops trying
        // further alternatives.
        return r || p;
    }

    /**
     * Parses CALL followed by a simple expression. Unlike backup_statement, p is set only after
     * the expression, so a bare CALL, or CALL followed by something that is not an expression,
     * rolls back fully and returns false; no other alternative in other_statement starts with
     * CALL, so the whole choice then fails.
     */
    public static boolean call_statement(PsiBuilder b, int l) {
        if (!recursion_guard_(b, l, "call_statement")) return false;
        if (!nextTokenIs(b, H2_CALL)) return false;
        boolean r;
        boolean p;
        r = false;
        p = false;
        // Offset of the CALL token, used by the existing-node check below.
        int c = b.getCurrentOffset();
        PsiBuilder.Marker m = b.mark();
        enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
        r = consumeToken(b, H2_CALL);
        r = r && parseSimpleExpression(b, l + 1, 0);
        // The pin sits after the expression: the whole CALL form must match before the statement
        // commits.
        p = r;
        final LighterASTNode dm = r ? b.getLatestDoneMarker() : null;
        // Drops the new marker when the last finished node already starts at CALL and has a type
        // accepted as a call statement.
        if (dm != null && dm.getStartOffset() == c && H2GeneratedParser.type_extends_(dm.getTokenType(), H2Types.H2_CALL_STATEMENT)) {
            m.drop();
        } else if (!r && !p) {
            m.rollbackTo();
        } else {
            m.done(H2Types.H2_CALL_STATEMENT);
        }
        r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
        return r || p;
    }

    /**
     * Parses CHARSET followed by a string, with CHARSET as the pin. The marker is only used for
     * rollback: on success or pinned failure it is dropped, so the tokens join the enclosing
     * statement without a node of their own. When CHARSET is absent it returns false without
     * consuming anything.
     */
    static boolean charset_clause(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "charset_clause")) return false;
        if (!nextTokenIs(b, H2_CHARSET)) return false;
        boolean r, p;
        PsiBuilder.Marker m = b.mark();
        enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
        r = consumeToken(b, H2_CHARSET);
        p = r;
        // Only attempted once CHARSET was consumed; a missing string leaves r false while p keeps
        // the result true.
        r = r && parseString(b, l + 1);
        // With no pin the tokens are rewound; otherwise the marker is discarded and the consumed
        // tokens stay in place.
        if (!r && !p) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
        return r || p;
    }

    /**
     * Parses CHECKPOINT with an optional SYNC. checkpoint_statement_1 returns true whether or not
     * SYNC is present, so p becomes true right after CHECKPOINT and both forms build an
     * H2_CHECKPOINT_STATEMENT node.
     */
    public static boolean checkpoint_statement(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "checkpoint_statement")) return false;
        if (!nextTokenIs(b, H2_CHECKPOINT)) return false;
        boolean r = false;
        boolean p = false;
        // Offset of CHECKPOINT for the existing-node check.
        final int c = b.getCurrentOffset();
        PsiBuilder.Marker m = b.mark();
        enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
        r = consumeToken(b, H2_CHECKPOINT);
        r = r && checkpoint_statement_1(b, l + 1);
        // p equals r here; because the optional part does not fail, this is true whenever
        // CHECKPOINT was read.
        p = r;
        final LighterASTNode dm = r ? b.getLatestDoneMarker() : null;
        if (dm != null && dm.getStartOffset() == c && H2GeneratedParser.type_extends_(dm.getTokenType(), H2Types.H2_CHECKPOINT_STATEMENT)) {
            m.drop();
        } else if (!r && !p) {
            m.rollbackTo();
        } else {
            m.done(H2Types.H2_CHECKPOINT_STATEMENT);
        }
        r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
        return r || p;
    }

    /**
     * Optional SYNC: the consumeToken result is ignored and true is returned unless the depth
     * guard stops it, so a missing SYNC is not a failure.
     */
    private static boolean checkpoint_statement_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "checkpoint_statement_1")) return false;
        consumeToken(b, H2_SYNC);
        return true;
    }

    /**
     * Accepts AES or XTEA as a single token and creates no node. The early check rejects any other
     * token without a marker; the marker only matters if both consumeToken calls fail after that
     * check passed.
     */
    static boolean cipher(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "cipher")) return false;
        if (!nextTokenIs(b, H2_AES) && !nextTokenIs(b, H2_XTEA)) return false;
        boolean r;
        PsiBuilder.Marker m = b.mark();
        // AES is tried first; XTEA only when AES did not match.
        r = consumeToken(b, H2_AES);
        if (!r) r = consumeToken(b, H2_XTEA);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Parses CIPHER, a cipher name, PASSWORD and a string, pinned on CIPHER. Each later line has
     * the form r = p && X && r, which keeps calling the next part while p is true even after an
     * earlier part failed; r ends true only if every part matched. For CIPHER XTEA 'pw' the
     * PASSWORD step fails, the string is still read, and the method returns true through p. No
     * node is made; the marker is dropped.
     */
    static boolean cipher_password_clause(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "cipher_password_clause")) return false;
        if (!nextTokenIs(b, H2_CIPHER)) return false;
        boolean r = false;
        boolean p = false;
        PsiBuilder.Marker m = b.mark();
        enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
        r = consumeToken(b, H2_CIPHER);
        p = r;
        // r equals p at this point, so the cipher name is attempted only when CIPHER was consumed;
        // report_error_ wraps it so a missing name is reported.
        r = r && report_error_(b, cipher(b, l + 1));
        // PASSWORD is tried whenever CIPHER was read, regardless of the cipher step; its failure
        // is passed to report_error_.
        r = p && report_error_(b, consumeToken(b, H2_PASSWORD)) && r;
        // The string is tried last and not wrapped, so its failure only shows in r and in the
        // section's handling of r and p.
        r = p && parseString(b, l + 1) && r;
        if (!r && !p) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
        return r || p;
    }

    /**
     * Parses COMMIT followed by either TRANSACTION with a transaction reference or an optional
     * WORK. The second branch accepts no tokens, so commit_statement_1 succeeds whenever COMMIT is
     * read (unless the depth guard stops it), and an H2_COMMIT_STATEMENT node is built once COMMIT
     * is read.
     */
    public static boolean commit_statement(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "commit_statement")) return false;
        if (!nextTokenIs(b, H2_COMMIT)) return false;
        boolean r = false;
        boolean p = false;
        // Offset of COMMIT for the existing-node check.
        final int c = b.getCurrentOffset();
        PsiBuilder.Marker m = b.mark();
        enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
        r = consumeToken(b, H2_COMMIT);
        r = r && commit_statement_1(b, l + 1);
        // p is set after the tail, but the tail succeeds whenever COMMIT matched, so the rollback
        // branch is reached only when COMMIT itself fails.
        p = r;
        final LighterASTNode dm = r ? b.getLatestDoneMarker() : null;
        if (dm != null && dm.getStartOffset() == c && H2GeneratedParser.type_extends_(dm.getTokenType(), H2Types.H2_COMMIT_STATEMENT)) {
            m.drop();
        } else if (!r && !p) {
            m.rollbackTo();
        } else {
            m.done(H2Types.H2_COMMIT_STATEMENT);
        }
        r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
        return r || p;
    }

    /**
     * Adds one nesting level around the choice below.
     */
    private static boolean commit_statement_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "commit_statement_1")) return false;
        return commit_statement_1_0(b, l + 1);
    }

    /**
     * Ordered choice: the TRANSACTION form is tried first and, if it fails, its own marker has
     * already rewound it before the WORK form is tried from the same token.
     */
    private static boolean commit_statement_1_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "commit_statement_1_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = commit_statement_1_0_0(b, l + 1);
        if (!r) r = commit_statement_1_0_1(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * TRANSACTION followed by a reference. If the reference fails, rollbackTo also returns
     * TRANSACTION to the input, so for COMMIT TRANSACTION with nothing after it the WORK branch
     * starts at TRANSACTION, matches nothing, and TRANSACTION stays unconsumed by this statement.
     */
    private static boolean commit_statement_1_0_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "commit_statement_1_0_0")) return false;
        boolean r;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_TRANSACTION);
        // The reference is parsed by H2GeneratedParser.transaction_ref.
        r = r && H2GeneratedParser.transaction_ref(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Optional WORK; it returns true with or without the keyword, which makes the enclosing choice
     * succeed on any following token.
     */
    private static boolean commit_statement_1_0_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "commit_statement_1_0_1")) return false;
        consumeToken(b, H2_WORK);
        return true;
    }

    /**
     * Parses EXPLAIN, an optional modifier, then a DML statement from H2DmlParsing. p is set
     * before the DML part, so EXPLAIN followed by something that is not DML still produces an
     * H2_EXPLAIN_STATEMENT node with the failure recorded, and the method returns true.
     */
    public static boolean explain_statement(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "explain_statement")) return false;
        if (!nextTokenIs(b, H2_EXPLAIN)) return false;
        boolean r = false;
        boolean p = false;
        // Offset of EXPLAIN for the existing-node check.
        final int c = b.getCurrentOffset();
        PsiBuilder.Marker m = b.mark();
        enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
        r = consumeToken(b, H2_EXPLAIN);
        r = r && explain_statement_1(b, l + 1);
        // The modifier step does not fail for lack of a match, so p is true whenever EXPLAIN was
        // consumed.
        p = r;
        // The DML statement is parsed last and is the only part whose failure leaves r false.
        r = r && H2DmlParsing.dml_statement(b, l + 1);
        final LighterASTNode dm = r ? b.getLatestDoneMarker() : null;
        // If the latest finished node starts at EXPLAIN with a type accepted as an explain
        // statement, the outer marker is dropped.
        if (dm != null && dm.getStartOffset() == c && H2GeneratedParser.type_extends_(dm.getTokenType(), H2Types.H2_EXPLAIN_STATEMENT)) {
            m.drop();
        } else if (!r && !p) {
            m.rollbackTo();
        } else {
            m.done(H2Types.H2_EXPLAIN_STATEMENT);
        }
        r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
        return r || p;
    }

    /**
     * Adds one nesting level around the modifier choice.
     */
    private static boolean explain_statement_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "explain_statement_1")) return false;
        return explain_statement_1_0(b, l + 1);
    }

    /**
     * Either ANALYZE or the optional PLAN FOR group. The second branch returns true without
     * tokens, so this choice does not fail when neither modifier appears; ANALYZE is checked
     * first.
     */
    private static boolean explain_statement_1_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "explain_statement_1_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_ANALYZE);
        if (!r) r = explain_statement_1_0_1(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Makes PLAN FOR optional by ignoring the result of the pair parse.
     */
    private static boolean explain_statement_1_0_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "explain_statement_1_0_1")) return false;
        explain_statement_1_0_1_0(b, l + 1);
        return true;
    }

    /**
     * PLAN FOR as a pair; on failure rollbackTo rewinds to before PLAN whatever consumeTokens
     * consumed, so a PLAN without FOR is not left half-read.
     */
    private static boolean explain_statement_1_0_1_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "explain_statement_1_0_1_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeTokens(b, 0, H2_PLAN, H2_FOR);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Parses GRANT, then either a privilege list ON one or more tables or a role reference, then
     * TO and a grantee. p is set after the privilege-or-role part, so GRANT SELECT ON t with TO
     * missing still becomes an H2_GRANT_RIGHT_STATEMENT node with errors, while GRANT followed by
     * neither form rolls back and returns false.
     */
    public static boolean grant_right_statement(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "grant_right_statement")) return false;
        if (!nextTokenIs(b, H2_GRANT)) return false;
        boolean r = false;
        boolean p = false;
        // Offset of GRANT for the existing-node check.
        final int c = b.getCurrentOffset();
        PsiBuilder.Marker m = b.mark();
        enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
        r = consumeToken(b, H2_GRANT);
        r = r && grant_right_statement_1(b, l + 1);
        p = r;
        // A missing TO is passed to report_error_; the grantee is still tried on the next line
        // because that line tests p, not r.
        r = r && report_error_(b, consumeToken(b, H2_TO));
        // With the r = p && X && r form the grantee is parsed even when TO failed, and r ends true
        // only if TO and the grantee both matched.
        r = p && grantee(b, l + 1) && r;
        final LighterASTNode dm = r ? b.getLatestDoneMarker() : null;
        // Drops the new marker when a finished node of a type accepted as a grant statement
        // already starts at GRANT.
        if (dm != null && dm.getStartOffset() == c && H2GeneratedParser.type_extends_(dm.getTokenType(), H2Types.H2_GRANT_RIGHT_STATEMENT)) {
            m.drop();
        } else if (!r && !p) {
            m.rollbackTo();
        } else {
            m.done(H2Types.H2_GRANT_RIGHT_STATEMENT);
        }
        r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
        return r || p;
    }

    /**
     * Adds one nesting level around the privilege-or-role choice.
     */
    private static boolean grant_right_statement_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "grant_right_statement_1")) return false;
        return grant_right_statement_1_0(b, l + 1);
    }

    /**
     * The privilege-list form is tried first; only if it fails, for example because ON is missing,
     * is the input rewound and read as a role reference.
     */
    private static boolean grant_right_statement_1_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "grant_right_statement_1_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = grant_right_statement_1_0_0(b, l + 1);
        // SQL_ROLE_REFERENCE tells parseReference which kind of reference node to build.
        if (!r) r = parseReference(b, l + 1, SqlCompositeElementTypes.SQL_ROLE_REFERENCE);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Privilege list, ON, a first table reference, then zero or more comma-separated table
     * references; any missing required part rewinds the whole branch so the role form can start
     * from the token after GRANT.
     */
    private static boolean grant_right_statement_1_0_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "grant_right_statement_1_0_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = privilege_list(b, l + 1);
        r = r && consumeToken(b, H2_ON);
        r = r && parseReference(b, l + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
        // The table-list loop returns true even with no extra tables, so a single table is enough.
        r = r && grant_right_statement_1_0_0_3(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Zero-or-more loop over comma-table pairs. It records the offset before each pass and stops
     * when a pass succeeds without moving, calling empty_element_parsed_guard_, so an element that
     * matches nothing cannot loop forever. For GRANT SELECT ON a, b, c TO u two passes read ", b"
     * and ", c", and the third stops at TO.
     */
    private static boolean grant_right_statement_1_0_0_3(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "grant_right_statement_1_0_0_3")) return false;
        int c = b.getCurrentOffset();
        while (grant_right_statement_1_0_0_3_0(b, l + 1)) {
            int next = b.getCurrentOffset();
            if (c == next) {
                empty_element_parsed_guard_(b, c, "grant_right_statement_1_0_0_3");
                break;
            }
            c = next;
        }
        // Returns true with zero items; the loop only ever adds optional elements.
        return true;
    }

    /**
     * Adds one nesting level around the comma-and-table pair.
     */
    private static boolean grant_right_statement_1_0_0_3_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "grant_right_statement_1_0_0_3_0")) return false;
        return grant_right_statement_1_0_0_3_0_0(b, l + 1);
    }

    /**
     * Comma followed by a table reference. There is no pin, so a trailing comma without a table is
     * rewound and left for the caller.
     */
    private static boolean grant_right_statement_1_0_0_3_0_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "grant_right_statement_1_0_0_3_0_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_COMMA);
        r = r && parseReference(b, l + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Grantee: the PUBLIC keyword is tried before the user-or-role reference, so a PUBLIC token is
     * taken as the keyword and never passed to user_or_role_ref.
     */
    static boolean grantee(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "grantee")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_PUBLIC);
        // H2GeneratedParser.user_or_role_ref is only reached when PUBLIC did not match.
        if (!r) r = H2GeneratedParser.user_or_role_ref(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Parses HELP and then consumes the following tokens through consumeAllTokensUpTo, using
     * H2DdlParsing's recovery predicate to decide where to stop. p is taken after that call, so an
     * H2_HELP_STATEMENT node is built only when both steps return true.
     */
    public static boolean help_statement(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "help_statement")) return false;
        if (!nextTokenIs(b, H2_HELP)) return false;
        boolean r = false;
        boolean p = false;
        // Offset of HELP for the existing-node check.
        int c = b.getCurrentOffset();
        PsiBuilder.Marker m = b.mark();
        enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
        r = consumeToken(b, H2_HELP);
        // The recovery parser object comes from H2DdlParsing and decides where the topic tokens
        // end.
        r = r && consumeAllTokensUpTo(b, l + 1, H2DdlParsing.comma_paren_semicolon_recover_parser_);
        p = r;
        final LighterASTNode dm = r ? b.getLatestDoneMarker() : null;
        if (dm != null && dm.getStartOffset() == c && H2GeneratedParser.type_extends_(dm.getTokenType(), H2Types.H2_HELP_STATEMENT)) {
            m.drop();
        } else if (!r && !p) {
            m.rollbackTo();
        } else {
            m.done(H2Types.H2_HELP_STATEMENT);
        }
        r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
        return r || p;
    }

    /**
     * Ordered choice over the statement methods. Each alternative's leading nextTokenIs check
     * makes non-matching methods return false cheaply, and the first true result ends the chain,
     * including a pinned partial match. Where two alternatives share a first token, as the two
     * ROLLBACK forms do, the one earlier in this list gets the first attempt.
     */
    public static boolean other_statement(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "other_statement")) return false;
        boolean r = false;
        // Offset where the choice starts, compared with the latest finished node below.
        int c = b.getCurrentOffset();
        PsiBuilder.Marker m = b.mark();
        enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", "<other statement>");
        r = backup_statement(b, l + 1);
        if (!r) r = call_statement(b, l + 1);
        if (!r) r = explain_statement(b, l + 1);
        if (!r) r = runscript_statement(b, l + 1);
        if (!r) r = script_statement(b, l + 1);
        if (!r) r = show_statement(b, l + 1);
        if (!r) r = checkpoint_statement(b, l + 1);
        if (!r) r = commit_statement(b, l + 1);
        if (!r) r = grant_right_statement(b, l + 1);
        if (!r) r = help_statement(b, l + 1);
        if (!r) r = prepare_commit_statement(b, l + 1);
        if (!r) r = revoke_right_statement(b, l + 1);
        if (!r) r = rollback_statement(b, l + 1);
        if (!r) r = rollback_transaction_statement(b, l + 1);
        if (!r) r = savepoint_statement(b, l + 1);
        if (!r) r = set_at_statement(b, l + 1);
        if (!r) r = shutdown_statement(b, l + 1);
        // Only inspected on success, when some statement method has just completed its node.
        final LighterASTNode dm = r ? b.getLatestDoneMarker() : null;
        // If the chosen statement's node starts here and its type is accepted as an other
        // statement, it is used as is and no extra wrapper is added.
        if (dm != null && dm.getStartOffset() == c && H2GeneratedParser.type_extends_(dm.getTokenType(), H2Types.H2_OTHER_STATEMENT)) {
            m.drop();
        } else if (r) {
            // Otherwise the statement node is wrapped in an H2_OTHER_STATEMENT node covering the
            // same tokens.
            m.done(H2Types.H2_OTHER_STATEMENT);
        } else {
            // No alternative matched, so the builder returns to the start and the caller sees
            // false.
            m.rollbackTo();
        }
        // Called with pinned false because this choice has no pin; the return value is the
        // section's result for r.
        r = exitErrorRecordingSection(b, l, r, false, "_SECTION_GENERAL_", null);
        return r;
    }

    /**
     * Parses PREPARE COMMIT and a transaction reference, pinned on the keyword pair, so PREPARE
     * COMMIT with no reference still builds an H2_PREPARE_COMMIT_STATEMENT node and returns true.
     */
    public static boolean prepare_commit_statement(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "prepare_commit_statement")) return false;
        if (!nextTokenIs(b, H2_PREPARE)) return false;
        boolean r = false;
        boolean p = false;
        // Offset of PREPARE for the existing-node check.
        final int c = b.getCurrentOffset();
        PsiBuilder.Marker m = b.mark();
        enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
        r = consumeTokens(b, 2, H2_PREPARE, H2_COMMIT);
        // p copies the keyword-pair result; a failing reference after it leaves r false but not p.
        p = r;
        r = r && H2GeneratedParser.transaction_ref(b, l + 1);
        final LighterASTNode dm = r ? b.getLatestDoneMarker() : null;
        if (dm != null && dm.getStartOffset() == c && H2GeneratedParser.type_extends_(dm.getTokenType(), H2Types.H2_PREPARE_COMMIT_STATEMENT)) {
            m.drop();
        } else if (!r && !p) {
            m.rollbackTo();
        } else {
            m.done(H2Types.H2_PREPARE_COMMIT_STATEMENT);
        }
        r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
        return r || p;
    }

    /**
     * One privilege keyword, tried in the order SELECT, INSERT, UPDATE, DELETE, ALL; exactly one
     * token is consumed on success and none on failure.
     */
    static boolean privilege(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "privilege")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_SELECT);
        if (!r) r = consumeToken(b, H2_INSERT);
        if (!r) r = consumeToken(b, H2_UPDATE);
        if (!r) r = consumeToken(b, H2_DELETE);
        if (!r) r = consumeToken(b, H2_ALL);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * A first privilege, which acts as the pin, followed by zero or more comma-privilege items.
     * Because each item pins on its comma, SELECT, ON t keeps the dangling comma, leaves the
     * item's failure to its error section, and still returns true; the loop then stops at ON. When
     * no privilege starts the list the marker rewinds and false is returned.
     */
    static boolean privilege_list(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "privilege_list")) return false;
        boolean r = false;
        boolean p = false;
        PsiBuilder.Marker m = b.mark();
        enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
        r = privilege(b, l + 1);
        // p follows the first privilege, so the list commits as soon as one privilege keyword is
        // read.
        p = r;
        // The loop returns true on zero items, so a single privilege is a complete list.
        r = r && privilege_list_1(b, l + 1);
        if (!r && !p) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
        return r || p;
    }

    /**
     * Same zero-or-more loop with the no-progress guard as the table list; returns true with no
     * items.
     */
    private static boolean privilege_list_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "privilege_list_1")) return false;
        int c = b.getCurrentOffset();
        while (privilege_list_1_0(b, l + 1)) {
            int next = b.getCurrentOffset();
            if (c == next) {
                empty_element_parsed_guard_(b, c, "privilege_list_1");
                break;
            }
            c = next;
        }
        return true;
    }

    /**
     * Adds one nesting level around the comma-privilege item.
     */
    private static boolean privilege_list_1_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "privilege_list_1_0")) return false;
        return privilege_list_1_0_0(b, l + 1);
    }

    /**
     * Unlike the table loop, the comma pins the item, so the comma is kept and true is returned
     * even when no privilege follows it; the next pass then fails at the following token and ends
     * the loop.
     */
    private static boolean privilege_list_1_0_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "privilege_list_1_0_0")) return false;
        boolean r = false;
        boolean p = false;
        PsiBuilder.Marker m = b.mark();
        enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
        r = consumeToken(b, H2_COMMA);
        p = r;
        r = r && privilege(b, l + 1);
        // Rolls back only when no comma was read; otherwise the comma stays consumed.
        if (!r && !p) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
        return r || p;
    }

    /**
     * Parses REVOKE, then a privilege list ON tables or a role reference, then FROM and a grantee,
     * in the same shape as grant_right_statement with REVOKE and FROM in place of GRANT and TO. p
     * is set after the privilege-or-role part, and the grantee is still tried when FROM is
     * missing.
     */
    public static boolean revoke_right_statement(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "revoke_right_statement")) return false;
        if (!nextTokenIs(b, H2_REVOKE)) return false;
        boolean r = false;
        boolean p = false;
        // Offset of REVOKE for the existing-node check.
        final int c = b.getCurrentOffset();
        PsiBuilder.Marker m = b.mark();
        enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
        r = consumeToken(b, H2_REVOKE);
        r = r && revoke_right_statement_1(b, l + 1);
        p = r;
        // A missing FROM is passed to report_error_ without stopping the grantee step.
        r = r && report_error_(b, consumeToken(b, H2_FROM));
        // The grantee is tried whenever p is true, and r stays true only if FROM and the grantee
        // both matched.
        r = p && grantee(b, l + 1) && r;
        final LighterASTNode dm = r ? b.getLatestDoneMarker() : null;
        if (dm != null && dm.getStartOffset() == c && H2GeneratedParser.type_extends_(dm.getTokenType(), H2Types.H2_REVOKE_RIGHT_STATEMENT)) {
            m.drop();
        } else if (!r && !p) {
            m.rollbackTo();
        } else {
            m.done(H2Types.H2_REVOKE_RIGHT_STATEMENT);
        }
        r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
        return r || p;
    }

    /**
     * Adds one nesting level around the privilege-or-role choice.
     */
    private static boolean revoke_right_statement_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "revoke_right_statement_1")) return false;
        return revoke_right_statement_1_0(b, l + 1);
    }

    /**
     * Privilege-list form first; on failure the input is rewound and read as a role reference.
     */
    private static boolean revoke_right_statement_1_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "revoke_right_statement_1_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = revoke_right_statement_1_0_0(b, l + 1);
        if (!r) r = parseReference(b, l + 1, SqlCompositeElementTypes.SQL_ROLE_REFERENCE);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Privilege list, ON, one table reference and optional further tables; a missing ON or table
     * rewinds the branch so the role reference can be tried.
     */
    private static boolean revoke_right_statement_1_0_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "revoke_right_statement_1_0_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = privilege_list(b, l + 1);
        r = r && consumeToken(b, H2_ON);
        r = r && parseReference(b, l + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
        r = r && revoke_right_statement_1_0_0_3(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Zero-or-more comma-table loop with the no-progress guard; returns true with no extra tables.
     */
    private static boolean revoke_right_statement_1_0_0_3(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "revoke_right_statement_1_0_0_3")) return false;
        int c = b.getCurrentOffset();
        while (revoke_right_statement_1_0_0_3_0(b, l + 1)) {
            int next = b.getCurrentOffset();
            if (c == next) {
                empty_element_parsed_guard_(b, c, "revoke_right_statement_1_0_0_3");
                break;
            }
            c = next;
        }
        return true;
    }

    /**
     * Adds one nesting level around the comma-and-table pair.
     */
    private static boolean revoke_right_statement_1_0_0_3_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "revoke_right_statement_1_0_0_3_0")) return false;
        return revoke_right_statement_1_0_0_3_0_0(b, l + 1);
    }

    /**
     * Comma then table reference, without a pin, so a comma with no table after it is returned to
     * the input.
     */
    private static boolean revoke_right_statement_1_0_0_3_0_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "revoke_right_statement_1_0_0_3_0_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_COMMA);
        r = r && parseReference(b, l + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Parses ROLLBACK followed by either TRANSACTION with a transaction reference, or an optional
     * TO SAVEPOINT with a savepoint reference. The second choice succeeds without tokens, so
     * ROLLBACK alone is enough to build an H2_ROLLBACK_STATEMENT node.
     */
    public static boolean rollback_statement(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "rollback_statement")) return false;
        if (!nextTokenIs(b, H2_ROLLBACK)) return false;
        boolean r = false;
        boolean p = false;
        // Offset of ROLLBACK for the existing-node check.
        final int c = b.getCurrentOffset();
        PsiBuilder.Marker m = b.mark();
        enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
        r = consumeToken(b, H2_ROLLBACK);
        r = r && rollback_statement_1(b, l + 1);
        // p follows the tail, which succeeds whenever ROLLBACK was consumed, so partial input such
        // as ROLLBACK TO leaves the TO unconsumed but still builds the node.
        p = r;
        final LighterASTNode dm = r ? b.getLatestDoneMarker() : null;
        if (dm != null && dm.getStartOffset() == c && H2GeneratedParser.type_extends_(dm.getTokenType(), H2Types.H2_ROLLBACK_STATEMENT)) {
            m.drop();
        } else if (!r && !p) {
            m.rollbackTo();
        } else {
            m.done(H2Types.H2_ROLLBACK_STATEMENT);
        }
        r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
        return r || p;
    }

    /**
     * Adds one nesting level around the tail choice.
     */
    private static boolean rollback_statement_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "rollback_statement_1")) return false;
        return rollback_statement_1_0(b, l + 1);
    }

    /**
     * TRANSACTION form first; if it fails, the savepoint form is tried from the same token.
     */
    private static boolean rollback_statement_1_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "rollback_statement_1_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = rollback_statement_1_0_0(b, l + 1);
        if (!r) r = rollback_statement_1_0_1(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * TRANSACTION followed by a reference; a missing reference also rewinds TRANSACTION.
     */
    private static boolean rollback_statement_1_0_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "rollback_statement_1_0_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_TRANSACTION);
        r = r && H2GeneratedParser.transaction_ref(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Makes the TO SAVEPOINT group optional by ignoring its result.
     */
    private static boolean rollback_statement_1_0_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "rollback_statement_1_0_1")) return false;
        rollback_statement_1_0_1_0(b, l + 1);
        return true;
    }

    /**
     * TO SAVEPOINT as a pair followed by a savepoint reference; if the reference is missing, the
     * keyword pair is rewound too, so ROLLBACK TO SAVEPOINT with no name consumes only ROLLBACK.
     */
    private static boolean rollback_statement_1_0_1_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "rollback_statement_1_0_1_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeTokens(b, 0, H2_TO, H2_SAVEPOINT);
        r = r && parseReference(b, l + 1, SqlCompositeElementTypes.SQL_SAVEPOINT_REFERENCE);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Parses a lone ROLLBACK as an H2_ROLLBACK_TRANSACTION_STATEMENT node. p stays false, so the
     * result depends only on whether ROLLBACK was consumed.
     */
    public static boolean rollback_transaction_statement(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "rollback_transaction_statement")) return false;
        if (!nextTokenIs(b, H2_ROLLBACK)) return false;
        boolean r = false;
        boolean p = false;
        // Offset of ROLLBACK for the existing-node check.
        int c = b.getCurrentOffset();
        PsiBuilder.Marker m = b.mark();
        enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
        r = consumeToken(b, H2_ROLLBACK);
        // Checked only when ROLLBACK was consumed; a finished node starting here with an accepted
        // type makes the marker be dropped.
        final LighterASTNode dm = r ? b.getLatestDoneMarker() : null;
        if (dm != null && dm.getStartOffset() == c && H2GeneratedParser.type_extends_(dm.getTokenType(), H2Types.H2_ROLLBACK_TRANSACTION_STATEMENT)) {
            m.drop();
        } else if (!r && !p) {
            m.rollbackTo();
        } else {
            m.done(H2Types.H2_ROLLBACK_TRANSACTION_STATEMENT);
        }
        r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
        return r || p;
    }

    /**
     * Parses RUNSCRIPT FROM, a file string, then optional compression, cipher-password and charset
     * clauses in that order. p comes from the keyword pair, so each later part is attempted even
     * after an earlier failure. Each clause is looked for once at its position: for RUNSCRIPT FROM
     * 'f' CHARSET 'x' COMPRESSION ZIP the compression and cipher steps find nothing, CHARSET 'x'
     * is read, and COMPRESSION ZIP is left unconsumed.
     */
    public static boolean runscript_statement(PsiBuilder b, int l) {
        if (!recursion_guard_(b, l, "runscript_statement")) return false;
        if (!nextTokenIs(b, H2_RUNSCRIPT)) return false;
        boolean r = false;
        boolean p = false;
        // Offset of RUNSCRIPT for the existing-node check.
        int c = b.getCurrentOffset();
        PsiBuilder.Marker m = b.mark();
        enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
        r = consumeTokens(b, 2, H2_RUNSCRIPT, H2_FROM);
        p = r;
        // The file string is required; its failure is passed to report_error_ and leaves r false.
        r = r && report_error_(b, parseString(b, l + 1));
        // The optional wrappers return true whether or not their clause appears, so they only
        // leave r false if the depth guard stops them.
        r = p && report_error_(b, runscript_statement_3(b, l + 1)) && r;
        r = p && report_error_(b, runscript_statement_4(b, l + 1)) && r;
        r = p && runscript_statement_5(b, l + 1) && r;
        final LighterASTNode dm = r ? b.getLatestDoneMarker() : null;
        if (dm != null && dm.getStartOffset() == c && H2GeneratedParser.type_extends_(dm.getTokenType(), H2Types.H2_RUNSCRIPT_STATEMENT)) {
            m.drop();
        } else if (!r && !p) {
            m.rollbackTo();
        } else {
            m.done(H2Types.H2_RUNSCRIPT_STATEMENT);
        }
        r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
        return r || p;
    }

    /**
     * Optional compression clause; the script_compression result is ignored.
     */
    private static boolean runscript_statement_3(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "runscript_statement_3")) return false;
        script_compression(b, l + 1);
        return true;
    }

    /**
     * Optional cipher-password clause; its result, including a pinned partial match, is ignored.
     */
    private static boolean runscript_statement_4(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "runscript_statement_4")) return false;
        cipher_password_clause(b, l + 1);
        return true;
    }

    /**
     * Optional charset clause; its result is ignored.
     */
    private static boolean runscript_statement_5(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "runscript_statement_5")) return false;
        charset_clause(b, l + 1);
        return true;
    }

    /**
     * Parses SAVEPOINT and a savepoint reference, with p set only after both, so SAVEPOINT without
     * a name rolls back and returns false instead of producing a partial node.
     */
    public static boolean savepoint_statement(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "savepoint_statement")) return false;
        if (!nextTokenIs(b, H2_SAVEPOINT)) return false;
        boolean r = false;
        boolean p = false;
        // Offset of SAVEPOINT for the existing-node check.
        final int c = b.getCurrentOffset();
        PsiBuilder.Marker m = b.mark();
        enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
        r = consumeToken(b, H2_SAVEPOINT);
        r = r && parseReference(b, l + 1, SqlCompositeElementTypes.SQL_SAVEPOINT_REFERENCE);
        p = r;
        final LighterASTNode dm = r ? b.getLatestDoneMarker() : null;
        if (dm != null && dm.getStartOffset() == c && H2GeneratedParser.type_extends_(dm.getTokenType(), H2Types.H2_SAVEPOINT_STATEMENT)) {
            m.drop();
        } else if (!r && !p) {
            m.rollbackTo();
        } else {
            m.done(H2Types.H2_SAVEPOINT_STATEMENT);
        }
        r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
        return r || p;
    }

    /**
     * COMPRESSION followed by one algorithm keyword. There is no pin, so COMPRESSION without a
     * known algorithm is rewound and the optional callers simply move on.
     */
    static boolean script_compression(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "script_compression")) return false;
        if (!nextTokenIs(b, H2_COMPRESSION)) return false;
        boolean r;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_COMPRESSION);
        // The algorithm choice must match or the COMPRESSION token is returned to the input.
        r = r && script_compression_1(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Adds one nesting level around the algorithm choice.
     */
    private static boolean script_compression_1(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "script_compression_1")) return false;
        return script_compression_1_0(b, l + 1);
    }

    /**
     * One of DEFLATE, LZF, ZIP or GZIP, tried in that order; the marker rewinds only when none
     * matched.
     */
    private static boolean script_compression_1_0(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "script_compression_1_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_DEFLATE);
        if (!r) r = consumeToken(b, H2_LZF);
        if (!r) r = consumeToken(b, H2_ZIP);
        if (!r) r = consumeToken(b, H2_GZIP);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Parses SCRIPT with an optional SIMPLE, then options checked strictly in order: NODATA,
     * NOPASSWORDS, NOSETTINGS, DROP, BLOCKSIZE with a number, TO with a file and its own options,
     * then CHARSET. Each option is looked for once at its position, so SCRIPT DROP NODATA reads
     * DROP at the fifth step and leaves NODATA unconsumed by this method. p is true right after
     * SCRIPT because SIMPLE is optional.
     */
    public static boolean script_statement(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "script_statement")) return false;
        if (!nextTokenIs(b, H2_SCRIPT)) return false;
        boolean r = false;
        boolean p = false;
        // Offset of SCRIPT for the existing-node check.
        int c = b.getCurrentOffset();
        PsiBuilder.Marker m = b.mark();
        enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
        r = consumeToken(b, H2_SCRIPT);
        r = r && script_statement_1(b, l + 1);
        // p is true whenever SCRIPT was consumed, since the SIMPLE step does not fail.
        p = r;
        // Each option step is wrapped in report_error_, but the wrappers return true when their
        // option is absent, so a missing option is not a failure.
        r = r && report_error_(b, script_statement_2(b, l + 1));
        r = p && report_error_(b, script_statement_3(b, l + 1)) && r;
        r = p && report_error_(b, script_statement_4(b, l + 1)) && r;
        r = p && report_error_(b, script_statement_5(b, l + 1)) && r;
        r = p && report_error_(b, script_statement_6(b, l + 1)) && r;
        r = p && report_error_(b, script_statement_7(b, l + 1)) && r;
        // The charset step closes the chain; from here on r reflects only depth-guard failures in
        // the option steps.
        r = p && script_statement_8(b, l + 1) && r;
        final LighterASTNode dm = r ? b.getLatestDoneMarker() : null;
        // A finished node starting at SCRIPT with an accepted type means the outer marker is
        // dropped.
        if (dm != null && dm.getStartOffset() == c && H2GeneratedParser.type_extends_(dm.getTokenType(), H2Types.H2_SCRIPT_STATEMENT)) {
            m.drop();
        } else if (!r && !p) {
            m.rollbackTo();
        } else {
            m.done(H2Types.H2_SCRIPT_STATEMENT);
        }
        r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
        return r || p;
    }

    /**
     * Optional SIMPLE; the consumeToken result is ignored.
     */
    private static boolean script_statement_1(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "script_statement_1")) return false;
        consumeToken(b, H2_SIMPLE);
        return true;
    }

    /**
     * Optional NODATA; absence is accepted.
     */
    private static boolean script_statement_2(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "script_statement_2")) return false;
        consumeToken(b, H2_NODATA);
        return true;
    }

    /**
     * Optional NOPASSWORDS; absence is accepted.
     */
    private static boolean script_statement_3(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "script_statement_3")) return false;
        consumeToken(b, H2_NOPASSWORDS);
        return true;
    }

    /**
     * Optional NOSETTINGS; absence is accepted.
     */
    private static boolean script_statement_4(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "script_statement_4")) return false;
        consumeToken(b, H2_NOSETTINGS);
        return true;
    }

    /**
     * Optional DROP; absence is accepted.
     */
    private static boolean script_statement_5(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "script_statement_5")) return false;
        consumeToken(b, H2_DROP);
        return true;
    }

    /**
     * Optional BLOCKSIZE group; the result of the group is ignored.
     */
    private static boolean script_statement_6(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "script_statement_6")) return false;
        script_statement_6_0(b, l + 1);
        return true;
    }

    /**
     * Adds one nesting level around the BLOCKSIZE pair.
     */
    private static boolean script_statement_6_0(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "script_statement_6_0")) return false;
        return script_statement_6_0_0(b, l + 1);
    }

    /**
     * BLOCKSIZE followed by a number; a missing number rewinds BLOCKSIZE so the later option steps
     * see it unconsumed.
     */
    private static boolean script_statement_6_0_0(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "script_statement_6_0_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_BLOCKSIZE);
        r = r && parseNumber(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Optional TO group; its result is ignored.
     */
    private static boolean script_statement_7(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "script_statement_7")) return false;
        script_statement_7_0(b, l + 1);
        return true;
    }

    /**
     * TO and a file string, then optional compression and cipher-password clauses. If the string
     * after TO is missing, the whole group including TO is rewound; the trailing clauses cannot
     * make it fail because their wrappers return true.
     */
    private static boolean script_statement_7_0(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "script_statement_7_0")) return false;
        boolean r;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_TO);
        r = r && parseString(b, l + 1);
        r = r && script_statement_7_0_2(b, l + 1);
        r = r && script_statement_7_0_3(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Optional compression after the TO file; ignored when absent.
     */
    private static boolean script_statement_7_0_2(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "script_statement_7_0_2")) return false;
        script_compression(b, l + 1);
        return true;
    }

    /**
     * Optional cipher-password clause after the TO file; ignored when absent.
     */
    private static boolean script_statement_7_0_3(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "script_statement_7_0_3")) return false;
        cipher_password_clause(b, l + 1);
        return true;
    }

    /**
     * Optional charset clause at the end of SCRIPT; ignored when absent.
     */
    private static boolean script_statement_8(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "script_statement_8")) return false;
        charset_clause(b, l + 1);
        return true;
    }

    /**
     * Parses SET followed by a system setting or a variable assignment. p is set after that part,
     * so SET with neither form rolls back and returns false.
     */
    public static boolean set_at_statement(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "set_at_statement")) return false;
        if (!nextTokenIs(b, H2_SET)) return false;
        boolean r = false;
        boolean p = false;
        // Offset of SET for the existing-node check.
        final int c = b.getCurrentOffset();
        PsiBuilder.Marker m = b.mark();
        enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
        r = consumeToken(b, H2_SET);
        r = r && set_at_statement_1(b, l + 1);
        // The pin follows the whole setting, so an unrecognised SET target leaves no node.
        p = r;
        final LighterASTNode dm = r ? b.getLatestDoneMarker() : null;
        // A finished node starting at SET with a type accepted as this statement makes the marker
        // be dropped.
        if (dm != null && dm.getStartOffset() == c && H2GeneratedParser.type_extends_(dm.getTokenType(), H2Types.H2_SET_AT_STATEMENT)) {
            m.drop();
        } else if (!r && !p) {
            m.rollbackTo();
        } else {
            m.done(H2Types.H2_SET_AT_STATEMENT);
        }
        r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
        return r || p;
    }

    /**
     * Adds one nesting level around the setting-or-variable choice.
     */
    private static boolean set_at_statement_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "set_at_statement_1")) return false;
        return set_at_statement_1_0(b, l + 1);
    }

    /**
     * system_set is tried before the variable form, so a setting keyword such as AUTOCOMMIT is
     * taken as a setting; only when every setting alternative fails is the input rewound and read
     * as a variable reference, an optional equals sign and an expression.
     */
    private static boolean set_at_statement_1_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "set_at_statement_1_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = system_set(b, l + 1);
        if (!r) r = set_at_statement_1_0_1(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Variable reference, optional equals sign, then a simple expression. Because the equals step
     * does not fail, it never blocks the match; the reference and the expression are the required
     * parts, and either failing rewinds the reference.
     */
    private static boolean set_at_statement_1_0_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "set_at_statement_1_0_1")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        // SQL_VARIABLE_REFERENCE selects the kind of reference node built by parseReference.
        r = parseReference(b, l + 1, SqlCompositeElementTypes.SQL_VARIABLE_REFERENCE);
        r = r && set_at_statement_1_0_1_1(b, l + 1);
        r = r && parseSimpleExpression(b, l + 1, 0);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Optional equals sign; the consumeToken result is ignored.
     */
    private static boolean set_at_statement_1_0_1_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "set_at_statement_1_0_1_1")) return false;
        consumeToken(b, H2_OP_EQ);
        return true;
    }

    /**
     * Parses SHOW followed by SCHEMAS, TABLES with an optional FROM schema, or COLUMNS FROM a
     * table with an optional FROM schema. p is set after that choice, so SHOW followed by none of
     * them rolls back and returns false.
     */
    public static boolean show_statement(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "show_statement")) return false;
        if (!nextTokenIs(b, H2_SHOW)) return false;
        boolean r = false;
        boolean p = false;
        // Offset of SHOW for the existing-node check.
        int c = b.getCurrentOffset();
        PsiBuilder.Marker m = b.mark();
        enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
        r = consumeToken(b, H2_SHOW);
        r = r && show_statement_1(b, l + 1);
        p = r;
        final LighterASTNode dm = r ? b.getLatestDoneMarker() : null;
        if (dm != null && dm.getStartOffset() == c && H2GeneratedParser.type_extends_(dm.getTokenType(), H2Types.H2_SHOW_STATEMENT)) {
            m.drop();
        } else if (!r && !p) {
            m.rollbackTo();
        } else {
            m.done(H2Types.H2_SHOW_STATEMENT);
        }
        r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
        return r || p;
    }

    /**
     * Adds one nesting level around the SHOW target choice.
     */
    private static boolean show_statement_1(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "show_statement_1")) return false;
        return show_statement_1_0(b, l + 1);
    }

    /**
     * Ordered choice: SCHEMAS, then the TABLES form, then the COLUMNS form; each failing branch
     * rewinds before the next is tried.
     */
    private static boolean show_statement_1_0(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "show_statement_1_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_SCHEMAS);
        if (!r) r = show_statement_1_0_1(b, l + 1);
        if (!r) r = show_statement_1_0_2(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * TABLES with an optional FROM schema; the optional part cannot make this branch fail once
     * TABLES matched.
     */
    private static boolean show_statement_1_0_1(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "show_statement_1_0_1")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_TABLES);
        r = r && show_statement_1_0_1_1(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Makes the FROM schema group optional by ignoring its result.
     */
    private static boolean show_statement_1_0_1_1(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "show_statement_1_0_1_1")) return false;
        show_statement_1_0_1_1_0(b, l + 1);
        return true;
    }

    /**
     * Adds one nesting level around the FROM-schema pair.
     */
    private static boolean show_statement_1_0_1_1_0(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "show_statement_1_0_1_1_0")) return false;
        return show_statement_1_0_1_1_0_0(b, l + 1);
    }

    /**
     * FROM followed by a schema reference; a FROM without a schema is rewound, so SHOW TABLES FROM
     * with no name consumes only SHOW TABLES.
     */
    private static boolean show_statement_1_0_1_1_0_0(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "show_statement_1_0_1_1_0_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_FROM);
        r = r && parseReference(b, l + 1, SqlCompositeElementTypes.SQL_SCHEMA_REFERENCE);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * COLUMNS FROM as a pair and a table reference are required; a second FROM with a schema may
     * follow, as in SHOW COLUMNS FROM t FROM s.
     */
    private static boolean show_statement_1_0_2(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "show_statement_1_0_2")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeTokens(b, 0, H2_COLUMNS, H2_FROM);
        r = r && parseReference(b, l + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
        // The trailing schema group is optional and does not affect r.
        r = r && show_statement_1_0_2_3(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Makes the trailing FROM schema group optional.
     */
    private static boolean show_statement_1_0_2_3(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "show_statement_1_0_2_3")) return false;
        show_statement_1_0_2_3_0(b, l + 1);
        return true;
    }

    /**
     * Adds one nesting level around the FROM-schema pair.
     */
    private static boolean show_statement_1_0_2_3_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "show_statement_1_0_2_3_0")) return false;
        return show_statement_1_0_2_3_0_0(b, l + 1);
    }

    /**
     * FROM and a schema reference after the table; rewound together when the schema is missing.
     */
    private static boolean show_statement_1_0_2_3_0_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "show_statement_1_0_2_3_0_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_FROM);
        r = r && parseReference(b, l + 1, SqlCompositeElementTypes.SQL_SCHEMA_REFERENCE);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Parses SHUTDOWN with at most one of IMMEDIATELY, COMPACT or DEFRAG. The modifier is
     * optional, so p is true right after SHUTDOWN and every SHUTDOWN builds an
     * H2_SHUTDOWN_STATEMENT node.
     */
    public static boolean shutdown_statement(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "shutdown_statement")) return false;
        if (!nextTokenIs(b, H2_SHUTDOWN)) return false;
        boolean r = false;
        boolean p = false;
        // Offset of SHUTDOWN for the existing-node check.
        final int c = b.getCurrentOffset();
        PsiBuilder.Marker m = b.mark();
        enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
        r = consumeToken(b, H2_SHUTDOWN);
        r = r && shutdown_statement_1(b, l + 1);
        p = r;
        final LighterASTNode dm = r ? b.getLatestDoneMarker() : null;
        if (dm != null && dm.getStartOffset() == c && H2GeneratedParser.type_extends_(dm.getTokenType(), H2Types.H2_SHUTDOWN_STATEMENT)) {
            m.drop();
        } else if (!r && !p) {
            m.rollbackTo();
        } else {
            m.done(H2Types.H2_SHUTDOWN_STATEMENT);
        }
        r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
        return r || p;
    }

    /**
     * Makes the modifier optional by ignoring the choice result.
     */
    private static boolean shutdown_statement_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "shutdown_statement_1")) return false;
        shutdown_statement_1_0(b, l + 1);
        return true;
    }

    /**
     * IMMEDIATELY, COMPACT or DEFRAG, tried in that order; no more than one is consumed.
     */
    private static boolean shutdown_statement_1_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "shutdown_statement_1_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_IMMEDIATELY);
        if (!r) r = consumeToken(b, H2_COMPACT);
        if (!r) r = consumeToken(b, H2_DEFRAG);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Ordered choice over the SET targets. Each alternative uses its own marker and rewinds on
     * failure, so all are tried from the same token until one matches. Most start with a setting
     * keyword; the twenty-sixth slot delegates to H2DdlParsing.salt_hash_clause, and the last one
     * starts with an expression instead.
     */
    static boolean system_set(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "system_set")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = system_set_0(b, l + 1);
        if (!r) r = system_set_1(b, l + 1);
        if (!r) r = system_set_2(b, l + 1);
        if (!r) r = system_set_3(b, l + 1);
        if (!r) r = system_set_4(b, l + 1);
        if (!r) r = system_set_5(b, l + 1);
        if (!r) r = system_set_6(b, l + 1);
        if (!r) r = system_set_7(b, l + 1);
        if (!r) r = system_set_8(b, l + 1);
        if (!r) r = system_set_9(b, l + 1);
        if (!r) r = system_set_10(b, l + 1);
        if (!r) r = system_set_11(b, l + 1);
        if (!r) r = system_set_12(b, l + 1);
        if (!r) r = system_set_13(b, l + 1);
        if (!r) r = system_set_14(b, l + 1);
        if (!r) r = system_set_15(b, l + 1);
        if (!r) r = system_set_16(b, l + 1);
        if (!r) r = system_set_17(b, l + 1);
        if (!r) r = system_set_18(b, l + 1);
        if (!r) r = system_set_19(b, l + 1);
        if (!r) r = system_set_20(b, l + 1);
        if (!r) r = system_set_21(b, l + 1);
        if (!r) r = system_set_22(b, l + 1);
        if (!r) r = system_set_23(b, l + 1);
        if (!r) r = system_set_24(b, l + 1);
        if (!r) r = H2DdlParsing.salt_hash_clause(b, l + 1);
        if (!r) r = system_set_26(b, l + 1);
        if (!r) r = system_set_27(b, l + 1);
        if (!r) r = system_set_28(b, l + 1);
        if (!r) r = system_set_29(b, l + 1);
        if (!r) r = system_set_30(b, l + 1);
        if (!r) r = system_set_31(b, l + 1);
        if (!r) r = system_set_32(b, l + 1);
        if (!r) r = system_set_33(b, l + 1);
        // When none of the alternatives matched, the outer marker also rewinds and false sends
        // set_at_statement_1_0 on to the variable form.
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * ALLOW_LITERALS followed by NONE, ALL or NUMBERS; a missing value rewinds the keyword so the
     * next alternative starts from it.
     */
    private static boolean system_set_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_ALLOW_LITERALS);
        r = r && system_set_0_1(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    private static boolean system_set_0_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_0_1")) return false;
        return system_set_0_1_0(b, l + 1);
    }

    /**
     * NONE, ALL or NUMBERS, tried in that order.
     */
    private static boolean system_set_0_1_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_0_1_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_NONE);
        if (!r) r = consumeToken(b, H2_ALL);
        if (!r) r = consumeToken(b, H2_NUMBERS);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * AUTOCOMMIT followed by a boolean-like keyword.
     */
    private static boolean system_set_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_1")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_AUTOCOMMIT);
        r = r && system_set_1_1(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    private static boolean system_set_1_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_1_1")) return false;
        return system_set_1_1_0(b, l + 1);
    }

    /**
     * Accepts TRUE, ON, FALSE or OFF.
     */
    private static boolean system_set_1_1_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_1_1_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_TRUE);
        if (!r) r = consumeToken(b, H2_ON);
        if (!r) r = consumeToken(b, H2_FALSE);
        if (!r) r = consumeToken(b, H2_OFF);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * CACHE_SIZE followed by a number; without the number the keyword is rewound.
     */
    private static boolean system_set_2(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_2")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_CACHE_SIZE);
        r = r && parseNumber(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * CLUSTER followed by a string; a missing string rewinds CLUSTER.
     */
    private static boolean system_set_3(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_3")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_CLUSTER);
        r = r && parseString(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * COMPRESS_LOB followed by NO, LZF or DEFLATE.
     */
    private static boolean system_set_4(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_4")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_COMPRESS_LOB);
        r = r && system_set_4_1(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    private static boolean system_set_4_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_4_1")) return false;
        return system_set_4_1_0(b, l + 1);
    }

    /**
     * NO, LZF or DEFLATE, in that order; none consumed on failure.
     */
    private static boolean system_set_4_1_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_4_1_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_NO);
        if (!r) r = consumeToken(b, H2_LZF);
        if (!r) r = consumeToken(b, H2_DEFLATE);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Optional DATABASE, then COLLATION, then OFF or an identifier with an optional STRENGTH
     * level. Because system_set_5_0 accepts no tokens, SET COLLATION and SET DATABASE COLLATION
     * both reach the COLLATION check; if COLLATION is missing, the rollback also returns DATABASE
     * to the input.
     */
    private static boolean system_set_5(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_5")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = system_set_5_0(b, l + 1);
        r = r && consumeToken(b, H2_COLLATION);
        r = r && system_set_5_2(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Optional DATABASE; absence is accepted.
     */
    private static boolean system_set_5_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_5_0")) return false;
        consumeToken(b, H2_DATABASE);
        return true;
    }

    /**
     * Adds one nesting level around the collation value choice.
     */
    private static boolean system_set_5_2(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_5_2")) return false;
        return system_set_5_2_0(b, l + 1);
    }

    /**
     * OFF is checked before the identifier form, so the OFF token is taken as the keyword.
     */
    private static boolean system_set_5_2_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_5_2_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_OFF);
        if (!r) r = system_set_5_2_0_1(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Identifier followed by an optional STRENGTH group. If STRENGTH is present without a valid
     * level, only the STRENGTH group is rewound and the identifier alone still matches.
     */
    private static boolean system_set_5_2_0_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_5_2_0_1")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = parseIdentifier(b, l + 1);
        r = r && system_set_5_2_0_1_1(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Makes the STRENGTH group optional by ignoring its result.
     */
    private static boolean system_set_5_2_0_1_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_5_2_0_1_1")) return false;
        system_set_5_2_0_1_1_0(b, l + 1);
        return true;
    }

    /**
     * Adds one nesting level around the STRENGTH pair.
     */
    private static boolean system_set_5_2_0_1_1_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_5_2_0_1_1_0")) return false;
        return system_set_5_2_0_1_1_0_0(b, l + 1);
    }

    /**
     * STRENGTH followed by one level keyword; both are rewound if the level is missing.
     */
    private static boolean system_set_5_2_0_1_1_0_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_5_2_0_1_1_0_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_STRENGTH);
        r = r && system_set_5_2_0_1_1_0_0_1(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Adds one nesting level around the level choice.
     */
    private static boolean system_set_5_2_0_1_1_0_0_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_5_2_0_1_1_0_0_1")) return false;
        return system_set_5_2_0_1_1_0_0_1_0(b, l + 1);
    }

    /**
     * PRIMARY, SECONDARY, TERTIARY or IDENTICAL, tried in that order.
     */
    private static boolean system_set_5_2_0_1_1_0_0_1_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_5_2_0_1_1_0_0_1_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_PRIMARY);
        if (!r) r = consumeToken(b, H2_SECONDARY);
        if (!r) r = consumeToken(b, H2_TERTIARY);
        if (!r) r = consumeToken(b, H2_IDENTICAL);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * DATABASE_EVENT_LISTENER followed by a string.
     */
    private static boolean system_set_6(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_6")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_DATABASE_EVENT_LISTENER);
        r = r && parseString(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * DB_CLOSE_DELAY followed by a number.
     */
    private static boolean system_set_7(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_7")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_DB_CLOSE_DELAY);
        r = r && parseNumber(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * DEFAULT_TABLE_TYPE followed by MEMORY or CACHED.
     */
    private static boolean system_set_8(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_8")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_DEFAULT_TABLE_TYPE);
        r = r && system_set_8_1(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    private static boolean system_set_8_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_8_1")) return false;
        return system_set_8_1_0(b, l + 1);
    }

    /**
     * MEMORY before CACHED; exactly one is consumed on success.
     */
    private static boolean system_set_8_1_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_8_1_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_MEMORY);
        if (!r) r = consumeToken(b, H2_CACHED);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * EXCLUSIVE followed by a value matched by its text.
     */
    private static boolean system_set_9(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_9")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_EXCLUSIVE);
        r = r && system_set_9_1(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    private static boolean system_set_9_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_9_1")) return false;
        return system_set_9_1_0(b, l + 1);
    }

    /**
     * The value is matched by token text, not token type: only the literal texts 0, 1 or 2 are
     * accepted, so any other number fails here and EXCLUSIVE is rewound.
     */
    private static boolean system_set_9_1_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_9_1_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, "0");
        if (!r) r = consumeToken(b, "1");
        if (!r) r = consumeToken(b, "2");
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * IGNORECASE followed by TRUE or FALSE; unlike AUTOCOMMIT, ON and OFF are not accepted here.
     */
    private static boolean system_set_10(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_10")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_IGNORECASE);
        r = r && system_set_10_1(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    private static boolean system_set_10_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_10_1")) return false;
        return system_set_10_1_0(b, l + 1);
    }

    /**
     * TRUE before FALSE; nothing is consumed on failure.
     */
    private static boolean system_set_10_1_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_10_1_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_TRUE);
        if (!r) r = consumeToken(b, H2_FALSE);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * LOG followed by a number.
     */
    private static boolean system_set_11(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_11")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_LOG);
        r = r && parseNumber(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * LOCK_MODE followed by a number.
     */
    private static boolean system_set_12(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_12")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_LOCK_MODE);
        r = r && parseNumber(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * LOCK_TIMEOUT followed by a number.
     */
    private static boolean system_set_13(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_13")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_LOCK_TIMEOUT);
        r = r && parseNumber(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * MAX_LENGTH_INPLACE_LOB followed by a number.
     */
    private static boolean system_set_14(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_14")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_MAX_LENGTH_INPLACE_LOB);
        r = r && parseNumber(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * MAX_LOG_SIZE followed by a number.
     */
    private static boolean system_set_15(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_15")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_MAX_LOG_SIZE);
        r = r && parseNumber(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * MAX_MEMORY_ROWS followed by a number.
     */
    private static boolean system_set_16(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_16")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_MAX_MEMORY_ROWS);
        r = r && parseNumber(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * MAX_MEMORY_UNDO followed by a number.
     */
    private static boolean system_set_17(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_17")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_MAX_MEMORY_UNDO);
        r = r && parseNumber(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * MAX_OPERATION_MEMORY followed by a number.
     */
    private static boolean system_set_18(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_18")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_MAX_OPERATION_MEMORY);
        r = r && parseNumber(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * MODE followed by one keyword from a fixed list.
     */
    private static boolean system_set_19(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_19")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_MODE);
        r = r && system_set_19_1(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    private static boolean system_set_19_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_19_1")) return false;
        return system_set_19_1_0(b, l + 1);
    }

    /**
     * One of eight mode keywords, REGULAR first; the first one that matches is consumed and the
     * rest are skipped.
     */
    private static boolean system_set_19_1_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_19_1_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_REGULAR);
        if (!r) r = consumeToken(b, H2_DB2);
        if (!r) r = consumeToken(b, H2_DERBY);
        if (!r) r = consumeToken(b, H2_HSQLDB);
        if (!r) r = consumeToken(b, H2_MSSQLSERVER);
        if (!r) r = consumeToken(b, H2_MYSQL);
        if (!r) r = consumeToken(b, H2_ORACLE);
        if (!r) r = consumeToken(b, H2_POSTGRESQL);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * MULTI_THREADED followed by a value matched by text.
     */
    private static boolean system_set_20(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_20")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_MULTI_THREADED);
        r = r && system_set_20_1(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    private static boolean system_set_20_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_20_1")) return false;
        return system_set_20_1_0(b, l + 1);
    }

    /**
     * Only the texts 0 or 1 match; any other token fails and rewinds MULTI_THREADED.
     */
    private static boolean system_set_20_1_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_20_1_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, "0");
        if (!r) r = consumeToken(b, "1");
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * OPTIMIZE_REUSE_RESULTS followed by a value matched by text.
     */
    private static boolean system_set_21(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_21")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_OPTIMIZE_REUSE_RESULTS);
        r = r && system_set_21_1(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    private static boolean system_set_21_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_21_1")) return false;
        return system_set_21_1_0(b, l + 1);
    }

    /**
     * Only the texts 0 or 1 match, by token text rather than token type.
     */
    private static boolean system_set_21_1_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_21_1_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, "0");
        if (!r) r = consumeToken(b, "1");
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * PASSWORD followed by a string.
     */
    private static boolean system_set_22(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_22")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_PASSWORD);
        r = r && parseString(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * QUERY_TIMEOUT followed by a number.
     */
    private static boolean system_set_23(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_23")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_QUERY_TIMEOUT);
        r = r && parseNumber(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * REFERENTIAL_INTEGRITY followed by TRUE or FALSE.
     */
    private static boolean system_set_24(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_24")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_REFERENTIAL_INTEGRITY);
        r = r && system_set_24_1(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    private static boolean system_set_24_1(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_24_1")) return false;
        return system_set_24_1_0(b, l + 1);
    }

    /**
     * TRUE before FALSE; ON and OFF are not accepted.
     */
    private static boolean system_set_24_1_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_24_1_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_TRUE);
        if (!r) r = consumeToken(b, H2_FALSE);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * SCHEMA_SEARCH_PATH followed by one or more comma-separated schema references; the first
     * schema is required, the rest come from the loop.
     */
    private static boolean system_set_26(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "system_set_26")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_SCHEMA_SEARCH_PATH);
        r = r && parseReference(b, l + 1, SqlCompositeElementTypes.SQL_SCHEMA_REFERENCE);
        r = r && system_set_26_2(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Zero-or-more loop over comma-schema pairs with the same no-progress guard as the other
     * lists; returns true with no extra schemas.
     */
    private static boolean system_set_26_2(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "system_set_26_2")) return false;
        int c = b.getCurrentOffset();
        while (system_set_26_2_0(b, l + 1)) {
            int next = b.getCurrentOffset();
            if (c == next) {
                empty_element_parsed_guard_(b, c, "system_set_26_2");
                break;
            }
            c = next;
        }
        return true;
    }

    /**
     * Adds one nesting level around the comma-and-schema pair.
     */
    private static boolean system_set_26_2_0(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "system_set_26_2_0")) return false;
        return system_set_26_2_0_0(b, l + 1);
    }

    /**
     * Comma then schema reference, without a pin, so a trailing comma is rewound and left for the
     * caller.
     */
    private static boolean system_set_26_2_0_0(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "system_set_26_2_0_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_COMMA);
        r = r && parseReference(b, l + 1, SqlCompositeElementTypes.SQL_SCHEMA_REFERENCE);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * SCHEMA followed by a schema reference; a missing reference rewinds SCHEMA.
     */
    private static boolean system_set_27(PsiBuilder b, int l)
    {
        if (!recursion_guard_(b, l, "system_set_27")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_SCHEMA);
        r = r && parseReference(b, l + 1, SqlCompositeElementTypes.SQL_SCHEMA_REFERENCE);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * THROTTLE followed by a number.
     */
    private static boolean system_set_28(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_28")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_THROTTLE);
        r = r && parseNumber(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * A trace-level keyword followed by a number; if the number is missing, the keyword is rewound
     * too.
     */
    private static boolean system_set_29(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_29")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = system_set_29_0(b, l + 1);
        r = r && parseNumber(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Adds one nesting level around the trace-level keyword choice.
     */
    private static boolean system_set_29_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_29_0")) return false;
        return system_set_29_0_0(b, l + 1);
    }

    /**
     * TRACE_LEVEL_FILE before TRACE_LEVEL_SYSTEM_OUT.
     */
    private static boolean system_set_29_0_0(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_29_0_0")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_TRACE_LEVEL_FILE);
        if (!r) r = consumeToken(b, H2_TRACE_LEVEL_SYSTEM_OUT);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * TRACE_MAX_FILE_SIZE followed by a number.
     */
    private static boolean system_set_30(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_30")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_TRACE_MAX_FILE_SIZE);
        r = r && parseNumber(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * UNDO_LOG followed by a number.
     */
    private static boolean system_set_31(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_31")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_UNDO_LOG);
        r = r && parseNumber(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * WRITE_DELAY followed by a number.
     */
    private static boolean system_set_32(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_32")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = consumeToken(b, H2_WRITE_DELAY);
        r = r && parseNumber(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }

    /**
     * Last alternative: a simple expression, LOCK_TIMEOUT and a number, in that order; any failure
     * rewinds whatever the expression consumed, so set_at_statement_1_0 can then try the variable
     * form from the token after SET.
     */
    private static boolean system_set_33(final PsiBuilder b, final int l) {
        if (!recursion_guard_(b, l, "system_set_33")) return false;
        boolean r = false;
        PsiBuilder.Marker m = b.mark();
        r = parseSimpleExpression(b, l + 1, 0);
        r = r && consumeToken(b, H2_LOCK_TIMEOUT);
        r = r && parseNumber(b, l + 1);
        if (!r) {
            m.rollbackTo();
        } else {
            m.drop();
        }
        return r;
    }
}
