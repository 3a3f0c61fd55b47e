// Stand-in for the JavaScript plug-in's super method choice: when the function overrides another, asks
// whether to refactor the top method instead (Yes), this one (No); null when cancelled.
package com.intellij.lang.javascript.findUsages;

import com.intellij.lang.javascript.psi.JSFunction;
import com.intellij.lang.javascript.psi.resolve.JSInheritanceUtil;
import com.intellij.openapi.ui.Messages;

public class SuperMethodUtil {
  public static JSFunction checkSuperMethod(JSFunction function, String actionName, String verb) {
    for (JSFunction top : JSInheritanceUtil.findTopMethods(function)) {
      if (top != function) {
        int answer = Messages.showYesNoDialog(function.getProject(), function.getName() + " overrides a method. Do you want " + verb + " the base method?",
                                              actionName, Messages.getQuestionIcon());
        return answer == Messages.YES ? top : function;
      }
    }
    return function;
  }
}
