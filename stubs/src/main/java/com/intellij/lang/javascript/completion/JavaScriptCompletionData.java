// Stand-in for the JavaScript plug-in's completion data; the host stand-in completes nothing.
package com.intellij.lang.javascript.completion;

import com.intellij.codeInsight.completion.CompletionData;

public class JavaScriptCompletionData extends CompletionData {
}
