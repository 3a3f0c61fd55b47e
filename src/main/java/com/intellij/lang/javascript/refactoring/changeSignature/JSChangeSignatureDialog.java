/*
 * Adapts the generic change-signature dialog to JavaScript functions. The parameter table comes
 * from the function's own parameter list, and the return type is edited in an ECMAScript L4 code
 * fragment resolved against the function. validateAndCommitData rejects bad names, types and
 * parameter orderings, then asks the user to confirm unresolved or missing types, and writes the
 * edited texts into each item's JSParameterInfo. calculateSignature renders the preview; it relies
 * on calculateModifiers to swap the visibility keyword and on buildParameterListText for the
 * parameter part, which other code can also call statically.
 */
package com.intellij.lang.javascript.refactoring.changeSignature;

import com.intellij.lang.LanguageNamesValidation;
import com.intellij.lang.javascript.JSBundle;
import com.intellij.lang.javascript.JavaScriptSupportLoader;
import com.intellij.lang.javascript.parsing.Parsing;
import com.intellij.lang.javascript.psi.JSElementFactory;
import com.intellij.lang.javascript.psi.JSFunction;
import com.intellij.lang.javascript.psi.JSFunctionExpression;
import com.intellij.lang.javascript.psi.ecmal4.JSAttributeList;
import com.intellij.lang.javascript.psi.impl.JSChangeUtil;
import com.intellij.lang.javascript.psi.resolve.JSImportHandlingUtil;
import com.intellij.lang.javascript.refactoring.JSVisibilityUtil;
import com.intellij.lang.javascript.refactoring.ui.JSVisibilityPanel;
import com.intellij.lang.javascript.refactoring.util.JSRefactoringUtil;
import com.intellij.lang.refactoring.NamesValidator;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.ex.EditorEx;
import com.intellij.openapi.editor.highlighter.EditorHighlighterFactory;
import com.intellij.openapi.fileTypes.LanguageFileType;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.Messages;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.PsiCodeFragment;
import com.intellij.psi.PsiElement;
import com.intellij.psi.search.ProjectScope;
import com.intellij.refactoring.BaseRefactoringProcessor;
import com.intellij.refactoring.RefactoringBundle;
import com.intellij.refactoring.changeSignature.CallerChooserBase;
import com.intellij.refactoring.changeSignature.ChangeSignatureDialogBase;
import com.intellij.refactoring.changeSignature.MethodDescriptor;
import com.intellij.refactoring.changeSignature.ParameterTableModelBase;
import com.intellij.refactoring.changeSignature.ParameterTableModelItemBase;
import com.intellij.refactoring.ui.VisibilityPanelBase;
import com.intellij.ui.EditorTextField;
import com.intellij.ui.treeStructure.Tree;
import com.intellij.util.Consumer;
import com.intellij.util.IncorrectOperationException;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class JSChangeSignatureDialog extends ChangeSignatureDialogBase<JSParameterInfo, JSFunction, JSMethodDescriptor> {
  public JSChangeSignatureDialog(Project project,
                                 JSFunction method,
                                 boolean forceConstructor, PsiElement defaultValueContext) {
    // Wraps the function in a JSMethodDescriptor, which receives the forceConstructor flag.
    this(project, new JSMethodDescriptor(method, forceConstructor), defaultValueContext);
  }

  public JSChangeSignatureDialog(final Project project, final JSMethodDescriptor descriptor,
                                 PsiElement defaultValueContext) {
    super(project, descriptor, false, defaultValueContext);
  }

  protected LanguageFileType getFileType() {
    return JavaScriptSupportLoader.JAVASCRIPT;
  }

  protected ParameterTableModelBase<JSParameterInfo> createParametersInfoModel(final MethodDescriptor<JSParameterInfo> method) {
    // The default-value column is always passed as shown, because isShowDefaultValueColumn returns
    // true.
    return new JSParameterTableModel(((JSMethodDescriptor)method).getMethod().getParameterList(), myDefaultValueContext,
                                     isShowDefaultValueColumn()
    );
  }

  protected boolean isShowDefaultValueColumn() {
    return true;
  }

  protected BaseRefactoringProcessor createRefactoringProcessor() {
    final List<JSParameterInfo> parameters = getParameters();

    // AccessType.valueOf needs the visibility string to match an enum constant name exactly, or it
    // throws IllegalArgumentException. A missing return-type fragment becomes "", and a null
    // propagation set becomes an empty set.
    return new JSChangeSignatureProcessor(
      myMethod.getMethod(),
      JSAttributeList.AccessType.valueOf(getVisibility()),
      getMethodName(),
      myReturnTypeCodeFragment != null ? myReturnTypeCodeFragment.getText() : "",
      parameters.toArray(new JSParameterInfo[parameters.size()]),
      myMethodsToPropagateParameters != null ? myMethodsToPropagateParameters:Collections.<JSFunction>emptySet()
    );
  }

  protected PsiCodeFragment createReturnTypeCodeFragment() {
    final String returnTypeString = myMethod.getMethod().getReturnTypeString();
    // With no declared return type the fragment starts empty; otherwise the type name is resolved
    // through imports in the context of the function.
    final String typeName = returnTypeString != null ?
                            JSImportHandlingUtil.resolveTypeName(returnTypeString, myMethod.getMethod()):"";

    return (PsiCodeFragment)JSElementFactory.createExpressionCodeFragment(
      myProject,
      typeName,
      myMethod.getMethod(),
      true,
      JavaScriptSupportLoader.ECMA_SCRIPT_L4,
      ProjectScope.getAllScope(myProject),
      JSElementFactory.TopLevelCompletion.YES, Parsing.ForceContext.Type
    );
  }

  protected EditorTextField createReturnTypeTextField(Document document) {

    return new EditorTextField(document, myProject, JavaScriptSupportLoader.JAVASCRIPT) {
      protected EditorEx createEditor() {
        EditorEx editor = super.createEditor();
        // The highlighter is picked by the fragment's file name, so it follows the fragment's file
        // type rather than the field's JAVASCRIPT type.
        editor.setHighlighter(EditorHighlighterFactory.getInstance().createEditorHighlighter(
          JSChangeSignatureDialog.this.myProject, JSChangeSignatureDialog.this.myReturnTypeCodeFragment.getName()
        ));
        return editor;
      }
    };
  }

  protected CallerChooserBase<JSFunction> createCallerChooser(final String title, final Tree treeToReuse,
                                                              Consumer<Set<JSFunction>> callback) {
    return new JSCallerChooser(myMethod.getMethod(), myProject, title, treeToReuse, callback);
  }

  /**
   * Returns null on success, a message for a hard error, or "" when the user answers anything but
   * OK to a confirmation. All hard errors are checked before any dialog appears, so the user is
   * never asked about input that would be rejected anyway.
   */
  protected String validateAndCommitData() {
    String name = getMethodName();
    final NamesValidator namesValidator = LanguageNamesValidation.INSTANCE.forLanguage(
      myMethod.getMethod().getContainingFile().getLanguage()
    );

    // Function expressions skip the identifier check on the method name; parameter names are
    // always checked below.
    if (!namesValidator.isIdentifier(name, myProject) && !(myMethod.getMethod() instanceof JSFunctionExpression)) {
      return JSBundle.message("invalid.identifier.value.0", name);
    }

    // Constructors skip the return-type syntax check, and an empty return type is accepted for any
    // function.
    if (!myMethod.isConstructor()) {
      String returnTypeText = myReturnTypeCodeFragment.getText();
      if (returnTypeText.length() > 0 &&
          JSRefactoringUtil.createTypeElement(myProject, returnTypeText) == null) {
        return JSBundle.message("invalid.return.type.expression", returnTypeText);
      }
    }

    final List<ParameterTableModelItemBase<JSParameterInfo>> items = myParametersTableModel.getItems();
    // A setter must keep exactly one parameter, and a getter may not return void; the getter check
    // reads the text field rather than the code fragment.
    if (items.size() != 1 && myMethod.getMethod().isSetProperty()) {
      return JSBundle.message("javascript.validation.message.set.method.should.have.one.parameter");
    }
    if (myMethod.getMethod().isGetProperty() && "void".equals(myReturnTypeField.getText())) {
      return JSBundle.message("javascript.validation.message.get.method.should.be.valid.type", "void");
    }

    // optionalFound records that an earlier parameter had an initializer; defaultValueFound
    // records that an earlier added parameter had an empty default value but an initializer.
    boolean optionalFound = false;
    boolean defaultValueFound = false;
    for (int i = 0; i < items.size(); i++) {
      final JSParameterTableModel.Item item = (JSParameterTableModel.Item)items.get(i);

      if (!namesValidator.isIdentifier(item.parameter.getName(), myProject)) {
        return JSBundle.message("invalid.identifier.value.0", item.parameter.getName());
      }
      // A rest parameter must be last: with three items and the rest parameter at index 1, this
      // returns the vararg error.
      if (item.isEllipsisType() && i != items.size() - 1) return JSBundle.message("changeSignature.vararg.not.last");
      String initializer = item.initializerCodeFragment.getText();

      // Only parameters with a negative old index take a default value; existing parameters skip
      // this block.
      if (item.parameter.getOldIndex() < 0) {
        final String defaultValue = item.defaultValueCodeFragment.getText().trim();
        if (!item.isEllipsisType()) {
          if (StringUtil.isEmpty(defaultValue)) {
            // Always checked, since the column is always shown: an added non-rest parameter needs
            // either a default value or an initializer.
            if (isShowDefaultValueColumn() && StringUtil.isEmpty(initializer)) {
              return JSBundle.message(
                "changeSignature.no.default.value",
                item.parameter.getName()
              );
            }
            defaultValueFound = true;
          }
          else {
            // Once an added parameter has relied on its initializer, a later added parameter may
            // not supply a default value. For example, added a with initializer "1" and an empty
            // default, then added b with default "2", makes b fail.
            if (defaultValueFound) {
              return JSBundle.message("changeSignature.default.value.not.allowed", item.parameter.getName());
            }

            // check that expression is valid
            try {
              // The parsed expression is discarded; only a parse failure matters, and its message
              // becomes the error text.
              JSChangeUtil.createExpressionFromText(
                myProject,
                defaultValue,
                JavaScriptSupportLoader.ECMA_SCRIPT_L4
              );
            }
            catch (IncorrectOperationException e) {
              return e.getMessage();
            }
          }
        }

        // The trimmed default value is stored even for rest parameters, which skipped the checks
        // above.
        item.parameter.setDefaultValue(defaultValue);
      }

      // After any parameter with an initializer, every later non-rest parameter needs one too: (a,
      // b = 1, c) fails at c.
      if (StringUtil.isNotEmpty(initializer)) {
        optionalFound = true;
      }
      else if (optionalFound && !item.isEllipsisType()) {
        return JSBundle.message("required.parameters.are.not.permitted.after.optional.parameters");
      }
      if (!item.isEllipsisType()) {
        String typeText = item.typeCodeFragment.getText();
        // An empty type is allowed here; the second pass below asks the user to confirm it.
        if (typeText.length() > 0 &&
            JSRefactoringUtil.createTypeElement(myProject, typeText) == null) {
          return JSBundle.message("invalid.parameter.type.expression", typeText);
        }
      }
      // Initializers are committed item by item, so an error on a later item leaves earlier items
      // already updated.
      item.parameter.setInitializer(initializer);
    }

    if (!myMethod.isConstructor()) {
      final String returnTypeText = myReturnTypeCodeFragment.getText();

      // Second pass: an unresolvable return type only asks for confirmation, and declining aborts
      // with "".
      if (!JSRefactoringUtil.isResolvableType(returnTypeText, myMethod.getMethod(), true, false)) {
        if (Messages.showYesNoDialog(
          myProject,
          JSBundle.message("return.type.is.not.resolved", returnTypeText),
          RefactoringBundle.message("changeSignature.refactoring.name"),
          Messages.getQuestionIcon()
        ) != OK_EXIT_CODE) {
          return "";
        }
      }
    }

    // Unlike the first pass, this loop also covers rest parameters. An empty type or an
    // unresolvable type each asks for confirmation before the type text is committed.
    for (ParameterTableModelItemBase<JSParameterInfo> item : items) {
      String typeText = item.typeCodeFragment.getText();
      if (StringUtil.isEmpty(typeText)) {
        if (Messages.showYesNoDialog(
          myProject,
          JSBundle.message("parameter.type.is.not.specified", item.parameter.getName()),
          RefactoringBundle.message("changeSignature.refactoring.name"),
          Messages.getQuestionIcon()
        ) != OK_EXIT_CODE) {
          return "";
        }
      } else if (!JSRefactoringUtil.isResolvableType(typeText, myMethod.getMethod(), false, true)) {
        if (Messages.showYesNoDialog(
          myProject,
          RefactoringBundle.message("changeSignature.cannot.resolve.parameter.type", typeText, item.parameter.getName()),
          RefactoringBundle.message("changeSignature.refactoring.name"),
          Messages.getQuestionIcon()
        ) != OK_EXIT_CODE) {
          return "";
        }
      }

      item.parameter.setTypeText(item.typeCodeFragment.getText());
    }

    return null;
  }

  protected VisibilityPanelBase createVisibilityControl() {
      // The last two flags are false for constructors and true for every other function.
      return new JSVisibilityPanel(false, false,
                                   !myMethod.isConstructor(),
                                   !myMethod.isConstructor()
                                   );
  }

  /**
   * Builds a preview in the form modifiers, function, an optional get or set keyword, the name,
   * the parameters and an optional ": type". For example, modifiers "public", name foo, one
   * parameter x of type int and return type void give "public function foo(\n    x: int\n): void".
   */
  protected String calculateSignature() {
    final String modifiers = calculateModifiers();
    StringBuilder buffer = new StringBuilder();
    buffer.append(modifiers);

    // A space is added only when the modifiers are non-empty and do not already end in a newline,
    // carriage return or space.
    if (modifiers.length() > 0 && !StringUtil.endsWithChar(modifiers, '\n') && !StringUtil.endsWithChar(
      modifiers,
      '\r'
    ) && !StringUtil.endsWithChar(modifiers, ' ')) {
      buffer.append(" ");
    }

    // name
    buffer.append("function ");

    if (myMethod.getMethod().isGetProperty()) {
      buffer.append("get ");
    } else if (myMethod.getMethod().isSetProperty()) {
      buffer.append("set ");
    }
    buffer.append(getMethodName());

    List<ParameterTableModelItemBase<JSParameterInfo>> items = myParametersTableModel.getItems();
    // Copies the current type and initializer texts into the parameters before rendering, so the
    // preview shows edits that have not yet been validated.
    for (ParameterTableModelItemBase<JSParameterInfo> item : items) {
      final JSParameterTableModel.Item p = (JSParameterTableModel.Item)item;
      p.parameter.setTypeText(p.typeCodeFragment.getText());
      p.parameter.setInitializer(p.initializerCodeFragment.getText());
    }

    buildParameterListText(getParameters(), buffer);
    if (myReturnTypeCodeFragment != null && myReturnTypeCodeFragment.getText().length() > 0) {
      buffer.append(": ");
      buffer.append(myReturnTypeCodeFragment.getText());
    }
    return buffer.toString();
  }

  /**
   * Starts from the attribute list's text and swaps the old visibility keyword for the new one. A
   * constructor set to package-local, or a method whose visibility cannot change, gets an empty
   * new keyword, which means the old one is removed.
   */
  protected String calculateModifiers() {
    final JSAttributeList modifierList = myMethod.getMethod().getAttributeList();
    // calculate modifiers
    String modifiers = modifierList != null? modifierList.getText():"";
    String oldModifier = modifierList != null? JSVisibilityUtil.getVisibilityKeyword(modifierList.getAccessType()):"";
    JSAttributeList.AccessType newAccessType = JSAttributeList.AccessType.valueOf(getVisibility());
    String newModifier;

    if (newAccessType == JSAttributeList.AccessType.PACKAGE_LOCAL && myMethod.isConstructor() ||
        !myMethod.canChangeVisibility()) {
      newModifier = "";
    }
    else {
      newModifier = JSVisibilityUtil.getVisibilityKeyword(newAccessType);
    }

    if (!newModifier.equals(oldModifier)) {
      final int i = modifiers.indexOf(oldModifier);

      if (i >= 0) {
        StringBuilder buf = new StringBuilder(modifiers);
        // When the new keyword is empty, one extra character after the old keyword is removed as
        // well: in "public static", replacing 0 to 7 with "" gives "static".
        buf.replace(i, i + oldModifier.length() + ("".equals(newModifier) ? 1 : 0), newModifier);
        modifiers = buf.toString();
      }
      else {
        // The old keyword is absent from the text, so the new one is put at the front with a
        // trailing space, unless it is empty.
        if (!"".equals(newModifier)) {
          newModifier = newModifier + " ";
        }

        modifiers = newModifier + modifiers;
      }
    }
    return modifiers;
  }

  /**
   * Puts each parameter on its own line, indented four spaces and separated by commas, and closes
   * with a newline before ")" when the list is non-empty; an empty list gives "()". A rest type is
   * written directly before the name ("..." plus args gives "...args"); any other parameter is
   * written as name, then ": type" and "=initializer" when these are non-empty. For example, a of
   * type int followed by b with initializer 1 gives "(\n    a: int,\n    b=1\n)".
   */
  public static void buildParameterListText(List<JSParameterInfo> items, StringBuilder buffer) {
    buffer.append("(");

    final String indent = "    ";

    for (int i = 0; i < items.size(); i++) {
      JSParameterInfo item = items.get(i);
      if (i > 0) buffer.append(",");
      buffer.append("\n");

      buffer.append(indent);

      String type = item.getTypeText();

      if (JSRefactoringUtil.isEllipsisType(type)) {
        buffer.append(type);
        buffer.append(item.getName());
      }
      else {
        buffer.append(item.getName());

        if (StringUtil.isNotEmpty(type)) {
          buffer.append(": ");
          buffer.append(type);
        }

        String initializer = item.getInitializer();
        if (StringUtil.isNotEmpty(initializer)) buffer.append("=").append(initializer);
      }
    }
    if (items.size() > 0) buffer.append("\n");
    buffer.append(")");
  }
}
