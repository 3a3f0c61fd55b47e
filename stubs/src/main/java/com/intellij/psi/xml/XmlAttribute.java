// Stand-in for the host editor's XmlAttribute: name="value" in a start tag.
package com.intellij.psi.xml;

import com.intellij.psi.PsiNamedElement;

/**
 * Declares none of the real accessors, such as getValue or getValueElement.
 */
public interface XmlAttribute extends PsiNamedElement {
}
