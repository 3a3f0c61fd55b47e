package com.intellij.sql.dialects.mysql;

import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.mysql.MysqlTypes.*;

/**
 * Parser rules for assorted MySQL statements: variable assignment lists, scope prefixes, WITH READ
 * LOCK, XA statements and their xid, and the 0/1 literal. Each rule takes the builder and a
 * nesting level, returns true on a match, and on failure rolls its marker back so no tokens stay
 * consumed.
 */
public class MysqlOtherParsing
{

	/* ********************************************************** */
	// identifier assign_op <<parseSimpleExpression 0>>
	private static boolean variable_assignment_0_1_0_1(PsiBuilder builder_, int level_)
	{
		if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "variable_assignment_0_1_0_1"))
		{
			return false;
		}
		boolean result_ = false;
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		result_ = SqlGeneratedParserUtil.consumeIdentifier(builder_, level_ + 1);
		result_ = result_ && assign_op(builder_, level_ + 1);
		// The value is parsed at priority 0, the lowest, so a full simple expression is accepted
		// on the right side of the operator.
		result_ = result_ && SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0);
		// A name without a following operator and value rolls back, so the caller sees no tokens
		// consumed.
		if (!result_)
		{
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		return result_;
	}

	/* ********************************************************** */
	// variable_assignment (<<comma>> variable_assignment)*
	static boolean variable_assignment_list(PsiBuilder builder_, int level_)
	{
		if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "variable_assignment_list"))
		{
			return false;
		}
		boolean result_ = false;
		boolean pinned_ = false;
		PsiBuilder.Marker marker_ = builder_.mark();
		com.intellij.sql.dialects.SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
		result_ = variable_assignment(builder_, level_ + 1);
		// Once the first assignment parses, the list is pinned. A later failure in the tail then
		// keeps the consumed tokens and reports success, leaving error recovery to the error
		// recording section.
		pinned_ = result_;
		result_ = result_ && variable_assignment_list_1(builder_, level_ + 1);
		if (!result_ && !pinned_)
		{
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		result_ = com.intellij.sql.dialects.SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
		return result_ || pinned_;
	}

	// (<<comma>> variable_assignment)*
	private static boolean variable_assignment_list_1(PsiBuilder builder_, int level_)
	{
		if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "variable_assignment_list_1"))
		{
			return false;
		}
		int offset_ = builder_.getCurrentOffset();
		while (true)
		{
			// Each repetition must start with a comma. The loop ends at the first position where
			// no comma-led assignment follows.
			if (!variable_assignment_list_1_0(builder_, level_ + 1))
			{
				break;
			}
			int next_offset_ = builder_.getCurrentOffset();
			// A pass that succeeds without moving the offset would loop forever. The guard records
			// the empty match and stops the repetition.
			if (offset_ == next_offset_)
			{
				SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "variable_assignment_list_1");
				break;
			}
			offset_ = next_offset_;
		}
		// Zero repetitions is a valid match, so this always returns true unless the recursion
		// guard fails.
		return true;
	}

	// <<comma>> variable_assignment
	private static boolean variable_assignment_list_1_0(PsiBuilder builder_, int level_)
	{
		if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "variable_assignment_list_1_0"))
		{
			return false;
		}
		return variable_assignment_list_1_0_0(builder_, level_ + 1);
	}

	// <<comma>> variable_assignment
	private static boolean variable_assignment_list_1_0_0(PsiBuilder builder_, int level_)
	{
		if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "variable_assignment_list_1_0_0"))
		{
			return false;
		}
		boolean result_ = false;
		boolean pinned_ = false;
		PsiBuilder.Marker marker_ = builder_.mark();
		com.intellij.sql.dialects.SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
		result_ = SqlGeneratedParserUtil.consumeToken(builder_, MYSQL_COMMA);
		// Pinning on the comma keeps a trailing comma with no assignment after it as a consumed,
		// error-marked item instead of rolling it back.
		pinned_ = result_;
		result_ = result_ && variable_assignment(builder_, level_ + 1);
		if (!result_ && !pinned_)
		{
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		result_ = com.intellij.sql.dialects.SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
		return result_ || pinned_;
	}

	/* ********************************************************** */
	// MYSQL_GLOBAL |
	//   MYSQL_SESSION |
	//   MYSQL_LOCAL |
	//   '@@global' MYSQL_DOT |
	//   '@@session' MYSQL_DOT |
	//   '@@local' MYSQL_DOT
	static boolean variable_scope_prefix(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "variable_scope_prefix"))
		{
			return false;
		}
		boolean result_ = false;
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// The keyword forms are tried before the '@@' forms. Every branch consumes different
		// leading tokens, so the order does not change which input matches.
		result_ = consumeToken(builder_, MYSQL_GLOBAL);
		if (!result_)
		{
			result_ = consumeToken(builder_, MYSQL_SESSION);
		}
		if (!result_)
		{
			result_ = consumeToken(builder_, MYSQL_LOCAL);
		}
		if (!result_)
		{
			result_ = variable_scope_prefix_3(builder_, level_ + 1);
		}
		if (!result_)
		{
			result_ = variable_scope_prefix_4(builder_, level_ + 1);
		}
		if (!result_)
		{
			result_ = variable_scope_prefix_5(builder_, level_ + 1);
		}
		if (!result_)
		{
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		return result_;
	}

	// '@@global' MYSQL_DOT
	private static boolean variable_scope_prefix_3(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "variable_scope_prefix_3"))
		{
			return false;
		}
		boolean result_ = false;
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// This is matched by token text, not by a token type, and the text must be followed by a
		// dot. For example, '@@global.x' matches here with x left for the caller, while '@@global'
		// alone does not.
		result_ = consumeToken(builder_, "@@global");
		result_ = result_ && consumeToken(builder_, MYSQL_DOT);
		if (!result_)
		{
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		return result_;
	}

	// '@@session' MYSQL_DOT
	private static boolean variable_scope_prefix_4(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "variable_scope_prefix_4"))
		{
			return false;
		}
		boolean result_ = false;
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		result_ = consumeToken(builder_, "@@session");
		result_ = result_ && consumeToken(builder_, MYSQL_DOT);
		if (!result_)
		{
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		return result_;
	}

	// '@@local' MYSQL_DOT
	private static boolean variable_scope_prefix_5(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "variable_scope_prefix_5"))
		{
			return false;
		}
		boolean result_ = false;
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		result_ = consumeToken(builder_, "@@local");
		result_ = result_ && consumeToken(builder_, MYSQL_DOT);
		if (!result_)
		{
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		return result_;
	}

	/* ********************************************************** */
	// (WITH READ LOCK)?
	static boolean with_read_lock(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "with_read_lock"))
		{
			return false;
		}
		// The result of the optional clause is ignored, so this rule always succeeds unless the
		// recursion guard fails. Input without WITH READ LOCK consumes nothing.
		with_read_lock_0(builder_, level_ + 1);
		return true;
	}

	// WITH READ LOCK
	private static boolean with_read_lock_0(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "with_read_lock_0"))
		{
			return false;
		}
		boolean result_ = false;
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// All three keywords must appear in order. Passing 0 as the pin means a partial match such
		// as WITH READ rolls back completely.
		result_ = consumeTokens(builder_, 0, MYSQL_WITH, MYSQL_READ, MYSQL_LOCK);
		if (!result_)
		{
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		return result_;
	}

	/* ********************************************************** */
	// XA xa_statement_inner
	public static boolean xa_statement(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "xa_statement"))
		{
			return false;
		}
		// This cheap lookahead rejects input before any marker or error section is opened, so
		// non-XA statements cost one token check.
		if (!nextTokenIs(builder_, MYSQL_XA))
		{
			return false;
		}
		boolean result_ = false;
		boolean pinned_ = false;
		int start_ = builder_.getCurrentOffset();
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		com.intellij.sql.dialects.SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
		result_ = consumeToken(builder_, MYSQL_XA);
		result_ = result_ && xa_statement_inner(builder_, level_ + 1);
		// The pin is set only after both XA and the inner statement match. A bare XA followed by
		// an unknown word therefore rolls back entirely and is not reported as a partial XA
		// statement.
		pinned_ = result_;
		com.intellij.lang.LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
		// Nothing is wrapped when the child rule already closed a node at this same offset whose
		// type extends MYSQL_XA_STATEMENT. Dropping the marker then avoids nesting an XA statement
		// node inside another one.
		if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MYSQL_XA_STATEMENT))
		{
			marker_.drop();
		}
		else if (!result_ && !pinned_)
		{
			marker_.rollbackTo();
		}
		else
		{
			marker_.done(MYSQL_XA_STATEMENT);
		}
		result_ = com.intellij.sql.dialects.SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
		return result_ || pinned_;
	}

	/* ********************************************************** */
	// ('start' | 'begin') <<xid>> (('join' | 'resume'))? |
	//   'end' <<xid>> (('suspend' ('for' 'migrate')?))? |
	//   'prepare' <<xid>> |
	//   'commit' <<xid>> (('one' 'phase'))? |
	//   'rollback' <<xid>> |
	//   'recover'
	static boolean xa_statement_inner(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "xa_statement_inner"))
		{
			return false;
		}
		boolean result_ = false;
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// The alternatives are tried in order, and each starts with a distinct keyword. RECOVER is
		// last and takes no xid.
		result_ = xa_statement_inner_0(builder_, level_ + 1);
		if (!result_)
		{
			result_ = xa_statement_inner_1(builder_, level_ + 1);
		}
		if (!result_)
		{
			result_ = xa_statement_inner_2(builder_, level_ + 1);
		}
		if (!result_)
		{
			result_ = xa_statement_inner_3(builder_, level_ + 1);
		}
		if (!result_)
		{
			result_ = xa_statement_inner_4(builder_, level_ + 1);
		}
		if (!result_)
		{
			result_ = consumeToken(builder_, MYSQL_RECOVER);
		}
		if (!result_)
		{
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		return result_;
	}

	// ('start' | 'begin') <<xid>> (('join' | 'resume'))?
	private static boolean xa_statement_inner_0(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_0"))
		{
			return false;
		}
		boolean result_ = false;
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		result_ = xa_statement_inner_0_0(builder_, level_ + 1);
		// Every XA form except RECOVER requires an xid after its keyword. If the xid is missing,
		// the whole alternative rolls back.
		result_ = result_ && xid(builder_, level_ + 1);
		result_ = result_ && xa_statement_inner_0_2(builder_, level_ + 1);
		if (!result_)
		{
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		return result_;
	}

	// 'start' | 'begin'
	private static boolean xa_statement_inner_0_0(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_0_0"))
		{
			return false;
		}
		return xa_statement_inner_0_0_0(builder_, level_ + 1);
	}

	// 'start' | 'begin'
	private static boolean xa_statement_inner_0_0_0(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_0_0_0"))
		{
			return false;
		}
		boolean result_ = false;
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		result_ = consumeToken(builder_, MYSQL_START);
		if (!result_)
		{
			result_ = consumeToken(builder_, MYSQL_BEGIN);
		}
		if (!result_)
		{
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		return result_;
	}

	// (('join' | 'resume'))?
	private static boolean xa_statement_inner_0_2(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_0_2"))
		{
			return false;
		}
		xa_statement_inner_0_2_0(builder_, level_ + 1);
		return true;
	}

	// ('join' | 'resume')
	private static boolean xa_statement_inner_0_2_0(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_0_2_0"))
		{
			return false;
		}
		boolean result_ = false;
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		result_ = consumeToken(builder_, MYSQL_JOIN);
		if (!result_)
		{
			result_ = consumeToken(builder_, MYSQL_RESUME);
		}
		if (!result_)
		{
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		return result_;
	}

	// 'end' <<xid>> (('suspend' ('for' 'migrate')?))?
	private static boolean xa_statement_inner_1(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_1"))
		{
			return false;
		}
		boolean result_ = false;
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		result_ = consumeToken(builder_, MYSQL_END);
		result_ = result_ && xid(builder_, level_ + 1);
		result_ = result_ && xa_statement_inner_1_2(builder_, level_ + 1);
		if (!result_)
		{
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		return result_;
	}

	// (('suspend' ('for' 'migrate')?))?
	private static boolean xa_statement_inner_1_2(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_1_2"))
		{
			return false;
		}
		xa_statement_inner_1_2_0(builder_, level_ + 1);
		return true;
	}

	// 'suspend' ('for' 'migrate')?
	private static boolean xa_statement_inner_1_2_0(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_1_2_0"))
		{
			return false;
		}
		boolean result_ = false;
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		result_ = consumeToken(builder_, MYSQL_SUSPEND);
		// The optional FOR MIGRATE is only tried after SUSPEND. FOR MIGRATE alone after an xid is
		// not accepted here.
		result_ = result_ && xa_statement_inner_1_2_0_1(builder_, level_ + 1);
		if (!result_)
		{
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		return result_;
	}

	// ('for' 'migrate')?
	private static boolean xa_statement_inner_1_2_0_1(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_1_2_0_1"))
		{
			return false;
		}
		xa_statement_inner_1_2_0_1_0(builder_, level_ + 1);
		return true;
	}

	// 'for' 'migrate'
	private static boolean xa_statement_inner_1_2_0_1_0(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_1_2_0_1_0"))
		{
			return false;
		}
		boolean result_ = false;
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		result_ = consumeTokens(builder_, 0, MYSQL_FOR, MYSQL_MIGRATE);
		if (!result_)
		{
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		return result_;
	}

	// 'prepare' <<xid>>
	private static boolean xa_statement_inner_2(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_2"))
		{
			return false;
		}
		boolean result_ = false;
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		result_ = consumeToken(builder_, MYSQL_PREPARE);
		result_ = result_ && xid(builder_, level_ + 1);
		if (!result_)
		{
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		return result_;
	}

	// 'commit' <<xid>> (('one' 'phase'))?
	private static boolean xa_statement_inner_3(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_3"))
		{
			return false;
		}
		boolean result_ = false;
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		result_ = consumeToken(builder_, MYSQL_COMMIT);
		result_ = result_ && xid(builder_, level_ + 1);
		result_ = result_ && xa_statement_inner_3_2(builder_, level_ + 1);
		if (!result_)
		{
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		return result_;
	}

	// (('one' 'phase'))?
	private static boolean xa_statement_inner_3_2(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_3_2"))
		{
			return false;
		}
		xa_statement_inner_3_2_0(builder_, level_ + 1);
		return true;
	}

	// 'one' 'phase'
	private static boolean xa_statement_inner_3_2_0(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_3_2_0"))
		{
			return false;
		}
		boolean result_ = false;
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// ONE PHASE must appear as a pair. ONE alone rolls back and leaves the COMMIT alternative
		// matched without it.
		result_ = consumeTokens(builder_, 0, MYSQL_ONE, MYSQL_PHASE);
		if (!result_)
		{
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		return result_;
	}

	// 'rollback' <<xid>>
	private static boolean xa_statement_inner_4(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_4"))
		{
			return false;
		}
		boolean result_ = false;
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		result_ = consumeToken(builder_, MYSQL_ROLLBACK);
		result_ = result_ && xid(builder_, level_ + 1);
		if (!result_)
		{
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		return result_;
	}

	/* ********************************************************** */
	// <<string>> (',' <<string>> (',' <<number>>)?)?
	public static boolean xid(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "xid"))
		{
			return false;
		}
		boolean result_ = false;
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// The "<xid>" label names what the error recording section expects at this point when this
		// rule fails.
		com.intellij.sql.dialects.SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<xid>");
		// An xid is one string, then optionally a comma and a second string, then optionally a
		// comma and a number. For example, 'a' or 'a','b' or 'a','b',1 all match, but 'a',1 does
		// not.
		result_ = parseString(builder_, level_ + 1);
		result_ = result_ && xid_1(builder_, level_ + 1);
		if (result_)
		{
			// A matched xid is wrapped in a MYSQL_GENERIC_ELEMENT node. A failed match rolls back,
			// and the pin passed to the error section below is always false.
			marker_.done(MYSQL_GENERIC_ELEMENT);
		}
		else
		{
			marker_.rollbackTo();
		}
		result_ = com.intellij.sql.dialects.SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
		return result_;
	}

	// (',' <<string>> (',' <<number>>)?)?
	private static boolean xid_1(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "xid_1"))
		{
			return false;
		}
		xid_1_0(builder_, level_ + 1);
		return true;
	}

	// ',' <<string>> (',' <<number>>)?
	private static boolean xid_1_0(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "xid_1_0"))
		{
			return false;
		}
		boolean result_ = false;
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// If the comma is found but no string follows, the tail rolls back and the xid ends after
		// the first string.
		result_ = consumeToken(builder_, MYSQL_COMMA);
		result_ = result_ && parseString(builder_, level_ + 1);
		result_ = result_ && xid_1_0_2(builder_, level_ + 1);
		if (!result_)
		{
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		return result_;
	}

	// (',' <<number>>)?
	private static boolean xid_1_0_2(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "xid_1_0_2"))
		{
			return false;
		}
		xid_1_0_2_0(builder_, level_ + 1);
		return true;
	}

	// ',' <<number>>
	private static boolean xid_1_0_2_0(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "xid_1_0_2_0"))
		{
			return false;
		}
		boolean result_ = false;
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		result_ = consumeToken(builder_, MYSQL_COMMA);
		// A comma not followed by a number rolls back, leaving the comma for the enclosing rule.
		result_ = result_ && parseNumber(builder_, level_ + 1);
		if (!result_)
		{
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		return result_;
	}

	/* ********************************************************** */
	// '0' | '1'
	static boolean zero_one(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "zero_one"))
		{
			return false;
		}
		return zero_one_0(builder_, level_ + 1);
	}

	// '0' | '1'
	private static boolean zero_one_0(PsiBuilder builder_, int level_)
	{
		if (!recursion_guard_(builder_, level_, "zero_one_0"))
		{
			return false;
		}
		boolean result_ = false;
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// '0' and '1' are matched by token text, so only those exact literals qualify. Other
		// numbers such as '01' or '2' fail.
		result_ = consumeToken(builder_, "0");
		if (!result_)
		{
			result_ = consumeToken(builder_, "1");
		}
		if (!result_)
		{
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		return result_;
	}

}
