// Stand-in for the host editor's XmlUtil: registration of reference providers for values of named attributes.
package com.intellij.xml.util;

import com.intellij.psi.PsiReferenceProvider;
import com.intellij.psi.PsiReferenceRegistrar;
import com.intellij.psi.filters.ElementFilter;
import com.intellij.psi.xml.XmlAttribute;
import com.intellij.psi.xml.XmlAttributeValue;

import java.util.Arrays;

public class XmlUtil {
  /** For values of attributes with one of the names that the filter, if any, accepts. */
  public static void registerXmlAttributeValueReferenceProvider(PsiReferenceRegistrar registrar, String[] attributeNames, ElementFilter filter,
                                                               PsiReferenceProvider provider) {
    // A null attributeNames fails at the first element checked here. IntelliJ then accepts values
    // of any attribute.
    registrar.registerReferenceProvider(element -> element instanceof XmlAttributeValue && element.getParent() instanceof XmlAttribute &&
                                                   Arrays.asList(attributeNames).contains(((XmlAttribute)element.getParent()).getName()) &&
                                                   (filter == null || filter.isClassAcceptable(element.getClass()) && filter.isAcceptable(element, element)),
                                        provider);
  }
}
