/*
 * Offers step-into targets by scanning the paused line's text for an identifier followed by "(".
 * Keywords and repeated names are dropped. Each remaining name becomes a
 * JSFunctionStepIntoVariant, and subclasses start the actual step in startStepInto.
 */
package com.intellij.javascript.debugger.impl;

import com.intellij.openapi.diagnostic.Logger;
import com.intellij.xdebugger.XDebugSession;
import com.intellij.xdebugger.XSourcePosition;
import com.intellij.xdebugger.stepping.XSmartStepIntoHandler;
import com.intellij.xdebugger.stepping.XSmartStepIntoVariant;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/**
 * Offers the functions called on the line the program is paused at.
 */
public abstract class JSSmartStepIntoHandler extends XSmartStepIntoHandler<JSSmartStepIntoHandler.JSFunctionStepIntoVariant> {
  private static final Logger LOG = Logger.getInstance("#com.intellij.javascript.debugger.impl.JSSmartStepIntoHandler");
  /**
   * In "if (a.b(x)) foo (y)" this matches if, b and foo: whitespace may come before the
   * parenthesis, and a member call matches on its last name.
   */
  private static final Pattern CALL = Pattern.compile("([A-Za-z_$][A-Za-z0-9_$]*)\\s*\\(");
  /**
   * Words that can be followed by "(" without being a call; "if" in the example above is dropped
   * here.
   */
  private static final Set<String> KEYWORDS = new LinkedHashSet<String>(Arrays.asList("if", "for", "while", "switch", "catch", "function", "return", "typeof", "with"));
  protected JSSmartStepIntoHandler(XDebugSession session) {
  }

  @NotNull
  public List<JSFunctionStepIntoVariant> computeSmartStepVariants(@NotNull XSourcePosition position) {
    List<JSFunctionStepIntoVariant> variants = new ArrayList<JSFunctionStepIntoVariant>();
    try {
      // The whole file is decoded as UTF-8 and split on any line ending, with limit -1 keeping
      // trailing empty lines, so the index matches the zero-based position line. For example,
      // "a\r\nb\n" splits into "a", "b" and "".
      String[] lines = new String(position.getFile().contentsToByteArray(), StandardCharsets.UTF_8).split("\r\n|\r|\n", -1);
      // A position past the last line yields an empty list, not an exception.
      if (position.getLine() < lines.length) {
        Set<String> names = new LinkedHashSet<String>();
        Matcher matcher = CALL.matcher(lines[position.getLine()]);
        while (matcher.find()) {
          // names.add is false for a repeat, so each function is offered once, in order of first
          // appearance on the line.
          if (!KEYWORDS.contains(matcher.group(1)) && names.add(matcher.group(1))) {
            variants.add(new JSFunctionStepIntoVariant(matcher.group(1)));
          }
        }
      }
    }
    catch (IOException e) {
      // An unreadable file is logged and gives an empty list.
      LOG.info(e);
    }
    return variants;
  }

  public abstract void startStepInto(JSFunctionStepIntoVariant variant);

  public static class JSFunctionStepIntoVariant extends XSmartStepIntoVariant {
    private final String myFunctionName;

    public JSFunctionStepIntoVariant(String functionName) {
      myFunctionName = functionName;
    }

    public String getFunctionName() {
      return myFunctionName;
    }

    public String getText() {
      return myFunctionName + "()";
    }
  }
}
