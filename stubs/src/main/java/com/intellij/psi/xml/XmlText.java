// Stand-in for the host editor's XmlText: a run of text in a tag's content.
package com.intellij.psi.xml;

import com.intellij.psi.PsiLanguageInjectionHost;

public interface XmlText extends XmlTagChild, PsiLanguageInjectionHost {
}
