package com.intellij.sql.dialects.db2;

import com.intellij.lang.PsiBuilder;
import com.intellij.sql.psi.SqlCompositeElementTypes;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.db2.Db2Types.*;

public class Db2OtherParsing {
    private static boolean standard_set_10(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_10")) return false;
        boolean result_ = false;
        boolean pinned_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
        result_ = consumeTokens(builder_, 0, DB2_SERVER, DB2_OPTION);
        result_ = result_ && Db2DdlParsing.server_option_name(builder_, level_ + 1);
        result_ = result_ && consumeToken(builder_, DB2_TO);
        pinned_ = result_;
        result_ = result_ && report_error_(builder_, parseString(builder_, level_ + 1));
        result_ = pinned_ && report_error_(builder_, consumeTokens(builder_, -1, DB2_FOR, DB2_SERVER)) && result_;
        result_ = pinned_ && parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_SERVER_REFERENCE) && result_;
        if (!result_ && !pinned_) marker_.rollbackTo();
        else marker_.drop();
        result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
        return result_ || pinned_;
    }

    private static boolean standard_set_11(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_11")) return false;
        boolean result_ = false;
        boolean pinned_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
        result_ = standard_set_11_0(builder_, level_ + 1);
        result_ = result_ && eq_opt(builder_, level_ + 1);
        pinned_ = result_;
        result_ = result_ && report_error_(builder_, standard_set_11_2(builder_, level_ + 1));
        result_ = pinned_ && standard_set_11_3(builder_, level_ + 1) && result_;
        if (!result_ && !pinned_) marker_.rollbackTo();
        else marker_.drop();
        result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
        return result_ || pinned_;
    }

    private static boolean standard_set_11_0(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_11_0")) return false;
        return standard_set_11_0_0(builder_, level_ + 1);
    }

    private static boolean standard_set_11_0_0(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_11_0_0")) return false;
        boolean result_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        result_ = standard_set_11_0_0_0(builder_, level_ + 1);
        if (!result_) result_ = consumeToken(builder_, DB2_SESSION_USER);
        if (!result_) marker_.rollbackTo();
        else marker_.drop();
        return result_;
    }

    private static boolean standard_set_11_0_0_0(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_11_0_0_0")) return false;
        boolean result_ = false;
        boolean pinned_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
        result_ = consumeTokens(builder_, 0, DB2_SESSION, DB2_AUTHORIZATION);
        if (!result_ && !pinned_) marker_.rollbackTo();
        else marker_.drop();
        result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
        return result_ || pinned_;
    }

    private static boolean standard_set_11_2(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_11_2")) return false;
        return standard_set_11_2_0(builder_, level_ + 1);
    }

    private static boolean standard_set_11_2_0(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_11_2_0")) return false;
        boolean result_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        result_ = consumeToken(builder_, DB2_USER);
        if (!result_) result_ = consumeToken(builder_, DB2_CURRENT_USER);
        if (!result_) result_ = consumeToken(builder_, DB2_SYSTEM_USER);
        if (!result_) result_ = parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_USER_REFERENCE);
        if (!result_) result_ = parseString(builder_, level_ + 1);
        if (!result_) marker_.rollbackTo();
        else marker_.drop();
        return result_;
    }

    private static boolean standard_set_11_3(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_11_3")) return false;
        standard_set_11_3_0(builder_, level_ + 1);
        return true;
    }

    private static boolean standard_set_11_3_0(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_11_3_0")) return false;
        boolean result_ = false;
        boolean pinned_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
        result_ = consumeTokens(builder_, 0, DB2_ALLOW, DB2_ADMINISTRATION);
        if (!result_ && !pinned_) marker_.rollbackTo();
        else marker_.drop();
        result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
        return result_ || pinned_;
    }

    static boolean standard_set_current_tail(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail")) return false;
        boolean result_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        result_ = standard_set_current_tail_0(builder_, level_ + 1);
        if (!result_) result_ = standard_set_current_tail_1(builder_, level_ + 1);
        if (!result_) result_ = standard_set_current_tail_2(builder_, level_ + 1);
        if (!result_) result_ = standard_set_current_tail_3(builder_, level_ + 1);
        if (!result_) result_ = standard_set_current_tail_4(builder_, level_ + 1);
        if (!result_) marker_.rollbackTo();
        else marker_.drop();
        return result_;
    }

    private static boolean standard_set_current_tail_0(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_0")) return false;
        boolean result_ = false;
        boolean pinned_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
        result_ = consumeTokens(builder_, 0, DB2_DEFAULT, DB2_TRANSFORM, DB2_GROUP);
        result_ = result_ && eq_opt(builder_, level_ + 1);
        pinned_ = result_;
        result_ = result_ && parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_TRANSFORM_REFERENCE);
        if (!result_ && !pinned_) marker_.rollbackTo();
        else marker_.drop();
        result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
        return result_ || pinned_;
    }

    private static boolean standard_set_current_tail_1(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_1")) return false;
        boolean result_ = false;
        boolean pinned_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
        result_ = consumeToken(builder_, DB2_ISOLATION);
        result_ = result_ && eq_opt(builder_, level_ + 1);
        pinned_ = result_;
        result_ = result_ && standard_set_current_tail_1_2(builder_, level_ + 1);
        if (!result_ && !pinned_) marker_.rollbackTo();
        else marker_.drop();
        result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
        return result_ || pinned_;
    }

    private static boolean standard_set_current_tail_1_2(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_1_2")) return false;
        return standard_set_current_tail_1_2_0(builder_, level_ + 1);
    }

    private static boolean standard_set_current_tail_1_2_0(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_1_2_0")) return false;
        boolean result_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        result_ = consumeToken(builder_, DB2_UR);
        if (!result_) result_ = consumeToken(builder_, DB2_CS);
        if (!result_) result_ = consumeToken(builder_, DB2_RR);
        if (!result_) result_ = consumeToken(builder_, DB2_RS);
        if (!result_) result_ = consumeToken(builder_, DB2_RESET);
        if (!result_) marker_.rollbackTo();
        else marker_.drop();
        return result_;
    }

    private static boolean standard_set_current_tail_2(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_2")) return false;
        boolean result_ = false;
        boolean pinned_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
        result_ = consumeTokens(builder_, 0, DB2_LOCK, DB2_TIMEOUT);
        result_ = result_ && eq_opt(builder_, level_ + 1);
        pinned_ = result_;
        result_ = result_ && standard_set_current_tail_2_3(builder_, level_ + 1);
        if (!result_ && !pinned_) marker_.rollbackTo();
        else marker_.drop();
        result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
        return result_ || pinned_;
    }

    private static boolean standard_set_current_tail_2_3(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_2_3")) return false;
        return standard_set_current_tail_2_3_0(builder_, level_ + 1);
    }

    private static boolean standard_set_current_tail_2_3_0(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_2_3_0")) return false;
        boolean result_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        result_ = standard_set_current_tail_2_3_0_0(builder_, level_ + 1);
        if (!result_) result_ = standard_set_current_tail_2_3_0_1(builder_, level_ + 1);
        if (!result_) result_ = consumeToken(builder_, DB2_NULL);
        if (!result_) result_ = parseNumber(builder_, level_ + 1);
        if (!result_) marker_.rollbackTo();
        else marker_.drop();
        return result_;
    }

    private static boolean standard_set_current_tail_2_3_0_0(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_2_3_0_0")) return false;
        boolean result_ = false;
        boolean pinned_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
        result_ = consumeToken(builder_, DB2_WAIT);
        result_ = result_ && standard_set_current_tail_2_3_0_0_1(builder_, level_ + 1);
        if (!result_ && !pinned_) marker_.rollbackTo();
        else marker_.drop();
        result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
        return result_ || pinned_;
    }

    private static boolean standard_set_current_tail_2_3_0_0_1(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_2_3_0_0_1")) return false;
        parseNumber(builder_, level_ + 1);
        return true;
    }

    private static boolean standard_set_current_tail_2_3_0_1(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_2_3_0_1")) return false;
        boolean result_ = false;
        boolean pinned_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
        result_ = consumeTokens(builder_, 0, DB2_NOT, DB2_WAIT);
        if (!result_ && !pinned_) marker_.rollbackTo();
        else marker_.drop();
        result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
        return result_ || pinned_;
    }

    private static boolean standard_set_current_tail_3(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_3")) return false;
        boolean result_ = false;
        boolean pinned_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
        result_ = consumeToken(builder_, DB2_SCHEMA);
        result_ = result_ && eq_opt(builder_, level_ + 1);
        pinned_ = result_;
        result_ = result_ && standard_set_current_tail_3_2(builder_, level_ + 1);
        if (!result_ && !pinned_) marker_.rollbackTo();
        else marker_.drop();
        result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
        return result_ || pinned_;
    }

    private static boolean standard_set_current_tail_3_2(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_3_2")) return false;
        return standard_set_current_tail_3_2_0(builder_, level_ + 1);
    }

    private static boolean standard_set_current_tail_3_2_0(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_3_2_0")) return false;
        boolean result_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        result_ = consumeToken(builder_, DB2_USER);
        if (!result_) result_ = consumeToken(builder_, DB2_SESSION_USER);
        if (!result_) result_ = consumeToken(builder_, DB2_SYSTEM_USER);
        if (!result_) result_ = consumeToken(builder_, DB2_CURRENT_USER);
        if (!result_) result_ = parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_SCHEMA_REFERENCE);
        if (!result_) result_ = parseString(builder_, level_ + 1);
        if (!result_) marker_.rollbackTo();
        else marker_.drop();
        return result_;
    }

    private static boolean standard_set_current_tail_4(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_4")) return false;
        boolean result_ = false;
        boolean pinned_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
        result_ = consumeToken(builder_, DB2_PATH);
        result_ = result_ && eq_opt(builder_, level_ + 1);
        pinned_ = result_;
        result_ = result_ && report_error_(builder_, set_path_item(builder_, level_ + 1));
        result_ = pinned_ && standard_set_current_tail_4_3(builder_, level_ + 1) && result_;
        if (!result_ && !pinned_) marker_.rollbackTo();
        else marker_.drop();
        result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
        return result_ || pinned_;
    }

    private static boolean standard_set_current_tail_4_3(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_4_3")) return false;
        int offset_ = builder_.getCurrentOffset();
        while (true) {
            if (!standard_set_current_tail_4_3_0(builder_, level_ + 1)) break;
            int next_offset_ = builder_.getCurrentOffset();
            if (offset_ == next_offset_) {
                empty_element_parsed_guard_(builder_, offset_, "standard_set_current_tail_4_3");
                break;
            }
            offset_ = next_offset_;
        }
        return true;
    }

    private static boolean standard_set_current_tail_4_3_0(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_4_3_0")) return false;
        return standard_set_current_tail_4_3_0_0(builder_, level_ + 1);
    }

    private static boolean standard_set_current_tail_4_3_0_0(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_4_3_0_0")) return false;
        boolean result_ = false;
        boolean pinned_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
        result_ = consumeToken(builder_, DB2_COMMA);
        result_ = result_ && set_path_item(builder_, level_ + 1);
        if (!result_ && !pinned_) marker_.rollbackTo();
        else marker_.drop();
        result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
        return result_ || pinned_;
    }

}
