// Stand-in for the host's parameter info popup: `paraminfo FILE OFFSET` puts the caret at the offset, asks the
// handlers registered for the file's language for the argument list, the current parameter and the hint's
// presentation, and prints what the hint shows (its text and highlighted range); nothing when there is no hint.
package com.intellij.idea;

import com.intellij.lang.parameterInfo.CreateParameterInfoContext;
import com.intellij.lang.parameterInfo.LanguageParameterInfo;
import com.intellij.lang.parameterInfo.ParameterInfoHandler;
import com.intellij.lang.parameterInfo.ParameterInfoUIContext;
import com.intellij.lang.parameterInfo.UpdateParameterInfoContext;
import com.intellij.openapi.editor.CaretModel;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;

import java.awt.Color;
import java.io.PrintStream;
import java.util.List;

public class ParamInfoCommand implements HostCommand {
  public void run(Project project, List<String> args, PrintStream out) throws Exception {
    PsiFile file = ParseCommand.open(project, args, 2, "paraminfo FILE OFFSET [LANGUAGE]", out);
    if (file == null) return;
    int offset = Integer.parseInt(args.get(1));
    @SuppressWarnings("unchecked")
    ParameterInfoHandler<PsiElement, Object> handler = LanguageParameterInfo.INSTANCE.forLanguage(file.getLanguage());
    if (handler == null) return;

    Context context = new Context(file, offset);
    PsiElement owner = handler.findElementForParameterInfo(context);
    if (owner == null || context.myItems == null || context.myItems.length == 0) return;
    handler.showParameterInfo(owner, context);
    if (context.myHintOwner == null) return;

    PsiElement updated = handler.findElementForUpdatingParameterInfo(context);
    if (updated == null) return;
    handler.updateParameterInfo(updated, context);
    if (context.myHintRemoved) return;

    for (Object item : context.myItems) {
      context.myText = null;
      handler.updateUI(item, context);
      if (context.myText == null) continue;
      out.println(context.myText + (context.myDisabled ? "   (disabled)" : ""));
      if (context.myHighlightStart >= 0 && context.myHighlightEnd >= context.myHighlightStart) {
        out.println("highlighted " + context.myHighlightStart + "-" + context.myHighlightEnd + ": " +
                    context.myText.substring(context.myHighlightStart, context.myHighlightEnd));
      }
    }
  }

  private static class Context implements CreateParameterInfoContext, UpdateParameterInfoContext, ParameterInfoUIContext, Editor, CaretModel {
    private final PsiFile myFile;
    private int myOffset;
    private Object[] myItems;
    private PsiElement myHintOwner;
    private PsiElement myParameterOwner;
    private int myCurrentParameter = -1;
    private boolean myHintRemoved;
    private String myText;
    private int myHighlightStart;
    private int myHighlightEnd;
    private boolean myDisabled;

    Context(PsiFile file, int offset) {
      myFile = file;
      myOffset = offset;
    }

    public PsiFile getFile() {
      return myFile;
    }

    public int getOffset() {
      return myOffset;
    }

    public Editor getEditor() {
      return this;
    }

    public CaretModel getCaretModel() {
      return this;
    }

    public void moveToOffset(int offset) {
      myOffset = offset;
    }

    public Object[] getItemsToShow() {
      return myItems;
    }

    public void setItemsToShow(Object[] items) {
      myItems = items;
    }

    public void showHint(PsiElement element, int offset, ParameterInfoHandler handler) {
      myHintOwner = element;
    }

    public PsiElement getParameterOwner() {
      return myParameterOwner;
    }

    public void setParameterOwner(PsiElement owner) {
      myParameterOwner = owner;
    }

    public void removeHint() {
      myHintRemoved = true;
    }

    public void setCurrentParameter(int index) {
      myCurrentParameter = index;
    }

    public int getCurrentParameterIndex() {
      return myCurrentParameter;
    }

    public Color getDefaultParameterColor() {
      return Color.WHITE;
    }

    public String setupUIComponentPresentation(String text, int highlightStartOffset, int highlightEndOffset, boolean isDisabled,
                                               boolean strikeout, boolean isDisabledBeforeHighlight, Color background) {
      myText = text;
      myHighlightStart = highlightStartOffset;
      myHighlightEnd = highlightEndOffset;
      myDisabled = isDisabled;
      return text;
    }
  }
}
