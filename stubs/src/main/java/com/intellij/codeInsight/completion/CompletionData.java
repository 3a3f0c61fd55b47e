// Stand-in for the host editor's CompletionData: a language's completion variants; this host completes nothing.
package com.intellij.codeInsight.completion;

public class CompletionData {
}
