// Stand-in for the host editor's refactoring messages (the ones the project uses).
package com.intellij.refactoring;

import java.text.MessageFormat;
import java.util.Map;

public class RefactoringBundle {
  private static final Map<String, String> ourMessages = Map.ofEntries(
    Map.entry("changeSignature.refactoring.name", "Change Signature"),
    Map.entry("to.refactor", "to refactor"),
    Map.entry("changeSignature.cannot.resolve.parameter.type", "Type ''{0}'' of parameter ''{1}'' cannot be resolved. Continue?"),
    Map.entry("changing.signature.of.0", "Changing signature of {0}"),
    Map.entry("there.is.already.a.0.in.1.it.will.conflict.with.the.new.parameter", "There is already a {0} in {1}. It will conflict with the new parameter."),
    Map.entry("there.is.already.a.0.in.the.1.it.will.conflict.with.the.renamed.parameter",
              "There is already a {0} in the {1}. It will conflict with the renamed parameter."),
    Map.entry("0.referenced.in.1.will.not.be.accessible.in.module.2", "{0}, referenced in {1}, will not be accessible in module {2}"),
    Map.entry("0.referenced.in.1.will.not.be.accessible.from.production.of.module.2",
              "{0}, referenced in {1}, will not be accessible from the production sources of module {2}"),
    Map.entry("0.referenced.in.1.will.not.be.accessible.from.module.2", "{0}, referenced in {1}, will not be accessible from module {2}"),
    Map.entry("0.with.1.visibility.is.not.accessible.from.2", "{0} with {1} visibility is not accessible from {2}"),
    Map.entry("0.already.contains.a.1", "{0} already contains a {1}"),
    Map.entry("cannot.perform.refactoring", "Cannot perform refactoring."));

  public static String message(String key, Object... params) {
    String pattern = ourMessages.get(key);
    return pattern == null ? key : MessageFormat.format(pattern, params);
  }

  public static String getCannotRefactorMessage(String message) {
    return message("cannot.perform.refactoring") + (message == null ? "" : "\n" + message);
  }
}
