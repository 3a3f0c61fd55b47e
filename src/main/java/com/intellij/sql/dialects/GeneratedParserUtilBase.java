package com.intellij.sql.dialects;

import com.intellij.lang.PsiBuilder;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.impl.parser.SqlParser;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Helpers of the generated-style grammar classes: token consumption, pins and error reporting.
 * <p>
 * Every rule is {@code static boolean rule(PsiBuilder b, int level)}. A failed consumeToken /
 * nextTokenIs records the token as expected at the current offset; report_error_ and a pinned rule
 * leaving its section report the expected items ("A, B or C expected, got 'x'") once per offset.
 * Inside a "_SECTION_NOT_" or "_SECTION_AND_" section (look-ahead) nothing is recorded.
 */
public class GeneratedParserUtilBase {
  public static final String SECTION_GENERAL = "_SECTION_GENERAL_";
  public static final String SECTION_NOT = "_SECTION_NOT_";
  public static final String SECTION_AND = "_SECTION_AND_";
  /**
   * Rules nested deeper than this fail with an error instead of overflowing the stack.
   */
  private static final int MAX_RECURSION_LEVEL = 1000;

  public interface Parser {
    boolean parse(PsiBuilder builder_, int level_);
  }

  /**
   * One error state per builder, guarded by the map's lock; weak keys let the state go with its
   * builder.
   */
  private static final Map<PsiBuilder, ErrorState> ourStates = new WeakHashMap<>();

  protected static class Frame {
    /**
     * Offset where the section began; variantCount counts expected items already recorded there,
     * errorCount the errors reported before entry.
     */
    final int offset;
    final int variantCount;
    final String section;
    final String name;
    int errorCount;

    Frame(int offset, int variantCount, String section, String name) {
      this.offset = offset;
      this.variantCount = variantCount;
      this.section = section;
      this.name = name;
    }
  }

  protected static class ErrorState {
    final List<String> variants = new ArrayList<>();
    /**
     * -1 before anything is recorded; variants belong to this offset only.
     */
    int variantsOffset = -1;
    /**
     * A second error at the same offset is dropped.
     */
    int lastErrorOffset = -1;
    int errorCount;
    /**
     * Above 0 inside look-ahead sections; nothing is recorded or reported then.
     */
    int lookAheadDepth;
    final LinkedList<Frame> frames = new LinkedList<>();
  }

  protected static ErrorState getErrorState(PsiBuilder builder) {
    synchronized (ourStates) {
      return ourStates.computeIfAbsent(builder, b -> new ErrorState());
    }
  }

  public static boolean recursion_guard_(PsiBuilder builder_, int level_, String funcName_) {
    // Level 1000 still runs; 1001 fails with an error.
    if (level_ > MAX_RECURSION_LEVEL) {
      builder_.error("Maximum recursion level (" + MAX_RECURSION_LEVEL + ") reached in " + funcName_);
      return false;
    }
    return true;
  }

  public static void empty_element_parsed_guard_(PsiBuilder builder_, int offset_, String funcName_) {
    // Only reports; the caller's result stays as it is.
    if (offset_ == builder_.getCurrentOffset()) {
      builder_.error("Empty element parsed in '" + funcName_ + "' at offset " + offset_);
    }
  }

  public static boolean nextTokenIs(PsiBuilder builder_, IElementType token) {
    boolean result = builder_.getTokenType() == token;
    // Consumes nothing, but a miss is still recorded as expected.
    if (!result) addVariant(builder_, token);
    return result;
  }

  public static boolean consumeToken(PsiBuilder builder_, IElementType token) {
    if (builder_.getTokenType() == token) {
      builder_.advanceLexer();
      return true;
    }
    addVariant(builder_, token);
    return false;
  }

  /**
   * Consumes a token by its text, whatever its type and case.
   */
  public static boolean consumeToken(PsiBuilder builder_, String text) {
    String tokenText = builder_.getTokenText();
    // Case is ignored, so 'select' matches SELECT; the token type is not checked.
    if (tokenText != null && tokenText.equalsIgnoreCase(text)) {
      builder_.advanceLexer();
      return true;
    }
    // Recorded in quotes, as 'FROM'.
    addVariant(builder_, "'" + text + "'");
    return false;
  }

  /**
   * Consumes the tokens in order. Pin 0: all of them or none. From the pin-th token on (pin &gt; 0)
   * the sequence is committed: a missing token is reported and true is returned; pin -1 reports
   * any missing token.
   */
  public static boolean consumeTokens(PsiBuilder builder_, int pin, IElementType... tokens) {
    if (pin == 0) {
      // all or nothing
      for (int i = 0; i < tokens.length; i++) {
        // lookAhead does not consume, so a partial match leaves the builder where it was; only the
        // first token is recorded as expected.
        if (builder_.lookAhead(i) != tokens[i]) {
          if (i == 0) addVariant(builder_, tokens[0]);
          return false;
        }
      }
      for (IElementType ignored : tokens) builder_.advanceLexer();
      return true;
    }
    boolean result = true;
    boolean pinned = false;
    for (int i = 0; i < tokens.length; i++) {
      // Pin 2 with A B C: A and B consumed commits; a missing C is then reported and true
      // returned. A missing A returns false with no report.
      if (pin > 0 && i == pin) pinned = result;
      // After a miss before the pin, the rest are skipped.
      if (result || pinned) {
        if (!consumeToken(builder_, tokens[i])) {
          result = false;
          if (pin < 0 || pinned) report_error_(builder_);
          if (pinned) break;
        }
      }
    }
    return pinned || result;
  }

  public static boolean report_error_(PsiBuilder builder_, boolean result_) {
    if (!result_) report_error_(builder_);
    return result_;
  }

  public static void report_error_(PsiBuilder builder_) {
    ErrorState state = getErrorState(builder_);
    if (state.lookAheadDepth > 0) return;
    int offset = builder_.getCurrentOffset();
    // Nested rules failing at one offset give one error.
    if (state.lastErrorOffset == offset) return;
    state.lastErrorOffset = offset;
    state.errorCount++;
    // Variants recorded at another offset are stale; the message then says <unknown>.
    String expected = state.variantsOffset == offset && !state.variants.isEmpty() ? joinVariants(state.variants) : "<unknown>";
    // Read as "'FROM', 'WHERE' or ';' expected, got 'x'".
    String got = builder_.eof() ? "end of file" : "'" + builder_.getTokenText() + "'";
    builder_.error(expected + " expected, got " + got);
  }

  /**
   * Replaces the last variantCount expected items by one name.
   */
  public static boolean replaceVariants(PsiBuilder builder_, int variantCount, String frameName) {
    ErrorState state = getErrorState(builder_);
    // Only variants of the current offset are replaced; always true, so it never makes a rule
    // fail.
    if (state.lookAheadDepth > 0 || state.variantsOffset != builder_.getCurrentOffset()) return true;
    // Removes at most variantCount items, fewer when the list is shorter.
    for (int i = 0; i < variantCount && !state.variants.isEmpty(); i++) {
      state.variants.remove(state.variants.size() - 1);
    }
    if (!state.variants.contains(frameName)) state.variants.add(frameName);
    return true;
  }

  public static void enterErrorRecordingSection(PsiBuilder builder_, int level_, String sectionType, String frameName) {
    ErrorState state = getErrorState(builder_);
    int offset = builder_.getCurrentOffset();
    // Variants of another offset will be cleared by the next addVariant, so none count as kept.
    int count = state.variantsOffset == offset ? state.variants.size() : 0;
    Frame frame = new Frame(offset, count, sectionType, frameName);
    // Compared on exit to tell whether the section reported anything itself.
    frame.errorCount = state.errorCount;
    state.frames.addLast(frame);
    // Look-ahead sections nest; each exit below undoes one increment.
    if (SECTION_NOT.equals(sectionType) || SECTION_AND.equals(sectionType)) state.lookAheadDepth++;
  }

  public static boolean exitErrorRecordingSection(PsiBuilder builder_, int level_, boolean result_, boolean pinned_,
                                                  String sectionType, Parser eatMore) {
    ErrorState state = getErrorState(builder_);
    // An exit without a matching enter passes the result through.
    Frame frame = state.frames.isEmpty() ? null : state.frames.removeLast();
    if (frame == null) return result_;
    if (SECTION_NOT.equals(frame.section) || SECTION_AND.equals(frame.section)) {
      // Look-ahead exits skip naming, reporting and eatMore.
      state.lookAheadDepth--;
      return result_;
    }
    int offset = builder_.getCurrentOffset();
    // A rule named <data type> failing at its start replaces the items its parts recorded with
    // <data type>, keeping the variantCount items recorded before it.
    if (frame.name != null && !result_ && !pinned_ && state.variantsOffset == frame.offset && offset == frame.offset) {
      // the rule did not start: it is expected under its own name
      while (state.variants.size() > frame.variantCount) state.variants.remove(state.variants.size() - 1);
      if (!state.variants.contains(frame.name)) state.variants.add(frame.name);
    }
    if (!result_ && pinned_ && state.errorCount == frame.errorCount) {
      // a pinned rule that failed is reported once: not again when its parts reported already
      report_error_(builder_);
    }
    // Runs only after success or a pin; skips tokens one at a time until eatMore parses or the
    // file ends.
    if (eatMore != null && (result_ || pinned_)) {
      while (!builder_.eof() && !eatMore.parse(builder_, level_ + 1)) {
        builder_.advanceLexer();
      }
    }
    return result_;
  }

  /**
   * Consumes tokens up to (not including) the point where the condition parses without consuming.
   */
  public static boolean consumeAllTokensUpTo(PsiBuilder builder_, int level_, Parser condition) {
    boolean consumed = false;
    while (!builder_.eof()) {
      PsiBuilder.Marker mark = builder_.mark();
      boolean stop = condition.parse(builder_, level_ + 1);
      // Each try is rolled back, so the condition consumes nothing and the stopping token stays
      // for the caller.
      mark.rollbackTo();
      if (stop) break;
      builder_.advanceLexer();
      consumed = true;
    }
    // False when the condition holds at once or the file is already at its end.
    return consumed;
  }

  protected static void addVariant(PsiBuilder builder_, Object variant) {
    ErrorState state = getErrorState(builder_);
    // Nothing is recorded inside look-ahead, so failed probes do not reach messages.
    if (state.lookAheadDepth > 0) return;
    int offset = builder_.getCurrentOffset();
    // Expected items belong to one offset: moving on clears the earlier ones.
    if (state.variantsOffset != offset) {
      state.variants.clear();
      state.variantsOffset = offset;
    }
    String text = variant instanceof IElementType ? SqlParser.tokenName((IElementType)variant) : String.valueOf(variant);
    // Duplicates are dropped; the order of first recording is the order in the message.
    if (!state.variants.contains(text)) state.variants.add(text);
  }

  private static String joinVariants(List<String> variants) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < variants.size(); i++) {
      // Three items give "A, B or C", two give "A or B".
      if (i > 0) sb.append(i == variants.size() - 1 ? " or " : ", ");
      sb.append(variants.get(i));
    }
    return sb.toString();
  }
}
