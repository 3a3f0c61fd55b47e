/*
 * Fills in the JavaScript-specific parts of the generic caller chooser used when a signature
 * change spreads to callers. Tree nodes are JSMethodNode instances over the given project, and
 * super methods come from JSInheritanceUtil's top methods.
 */
package com.intellij.lang.javascript.refactoring.changeSignature;

import com.intellij.lang.javascript.JavaScriptSupportLoader;
import com.intellij.lang.javascript.psi.JSFunction;
import com.intellij.lang.javascript.psi.resolve.JSInheritanceUtil;
import com.intellij.openapi.project.Project;
import com.intellij.refactoring.changeSignature.CallerChooserBase;
import com.intellij.refactoring.changeSignature.MethodNodeBase;
import com.intellij.ui.treeStructure.Tree;
import com.intellij.util.Consumer;
import com.intellij.util.containers.HashSet;

import java.util.Collection;
import java.util.Set;

public class JSCallerChooser extends CallerChooserBase<JSFunction> {

  public JSCallerChooser(final JSFunction method, final Project project, final String title, final Tree previousTree, Consumer<Set<JSFunction>> callback) {
    // The base class receives a file name made of "dummy." and the ECMAScript L4 file extension,
    // together with the root function, title, reusable tree and callback.
    super(method, project, title, previousTree, "dummy." + JavaScriptSupportLoader.ECMA_SCRIPT_L4.getFileExtension(), callback);
  }

  protected MethodNodeBase<JSFunction> createTreeNode(final JSFunction method, final HashSet<JSFunction> called, final Runnable cancelCallback) {
    return new JSMethodNode(method, called, myProject, cancelCallback);
  }

  protected JSFunction[] findDeepestSuperMethods(final JSFunction method) {
    // Converts the top methods of the hierarchy to an array; an empty collection gives an empty
    // array.
    Collection<JSFunction> result = JSInheritanceUtil.findTopMethods(method);

    return result.toArray(new JSFunction[result.size()]);
  }
}
