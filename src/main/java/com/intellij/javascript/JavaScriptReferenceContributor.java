/*
 * Attaches references to XML attribute values through three providers. In files accepted by
 * JavaScriptSupportLoader's file test, an "id" value becomes a global self-reference and a "src"
 * or "uri" value becomes path references. Every "dojoType" value is parsed into JavaScript
 * references, and a "src" value that contains a library URL gets a library reference. Each
 * provider returns an array, empty where nothing applies.
 */
package com.intellij.javascript;

import com.intellij.lang.javascript.JavaScriptSupportLoader;
import com.intellij.lang.javascript.library.JSLibNameResolveUtil;
import com.intellij.lang.javascript.library.JSLibReferenceResolver;
import com.intellij.lang.javascript.psi.impl.JSReferenceSet;
import com.intellij.openapi.paths.PathReferenceManager;
import com.intellij.openapi.paths.PathReferenceProvider;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceContributor;
import com.intellij.psi.PsiReferenceProvider;
import com.intellij.psi.PsiReferenceRegistrar;
import com.intellij.psi.filters.ElementFilter;
import com.intellij.psi.impl.source.resolve.reference.impl.providers.IdReferenceProvider;
import com.intellij.psi.xml.XmlAttribute;
import com.intellij.psi.xml.XmlAttributeValue;
import com.intellij.util.ProcessingContext;
import com.intellij.xml.util.XmlUtil;

import org.jetbrains.annotations.NotNull;

public class JavaScriptReferenceContributor extends PsiReferenceContributor {
  public void registerReferenceProviders(PsiReferenceRegistrar registrar) {
    // The filter casts element to PsiElement without a check, and isClassAcceptable accepts any
    // class, so only JavaScriptSupportLoader's file test decides.
    XmlUtil.registerXmlAttributeValueReferenceProvider(
      registrar,
      new String[] {"id","src","uri"},
      new ElementFilter(){
                public boolean isAcceptable(Object element, PsiElement context){
                  return(JavaScriptSupportLoader.isBindowsFile((PsiElement)element));
                }
                public boolean isClassAcceptable(Class hintClass){
                  return true;
                }
              },
              new PsiReferenceProvider(){
      @NotNull
      public PsiReference[] getReferencesByElement(PsiElement element, ProcessingContext context){
        // The parent is taken to be an XmlAttribute, since this provider is registered only for
        // attribute values.
        XmlAttribute attr = (XmlAttribute)element.getParent();

        if ("id".equals(attr.getName())){
          // The "id" value refers to itself as a global attribute value, so other attributes can
          // resolve to it.
          final PsiReference[] psiReferences = {new IdReferenceProvider.GlobalAttributeValueSelfReference(element, true)};
          if (psiReferences != null) return psiReferences;
        }
        else {
          final PathReferenceManager referenceManager = PathReferenceManager.getInstance();
          // Both "src" and "uri" values go here, with no extra path providers supplied.
          final PsiReference[] psiReferences = referenceManager.createReferences(element,false,true,true, new PathReferenceProvider[0]);
          if (psiReferences != null) return psiReferences;
        }
        throw new IllegalStateException(
                "@NotNull method com/intellij/javascript/JavaScriptReferenceContributor$2.getReferencesByElement must not return null");
      }
    });

    // A null filter, so this provider applies to "dojoType" values in any file.
    XmlUtil.registerXmlAttributeValueReferenceProvider(
      registrar,
      new String[] {"dojoType"},
      null,
      new PsiReferenceProvider(){
      @NotNull
      public PsiReference[] getReferencesByElement(@NotNull final PsiElement element, @NotNull final ProcessingContext context){
        final JSReferenceSet jsReferenceSet = new JSReferenceSet(element,false);
        // Parses the element's full text starting at offset 0 into the reference chain.
        jsReferenceSet.update(element.getText(), 0);
        final PsiReference[] psiReferences = jsReferenceSet.getReferences();
        if (psiReferences != null) return psiReferences;
        throw new IllegalStateException(
                "@NotNull method com/intellij/javascript/JavaScriptReferenceContributor$3.getReferencesByElement must not return null");
      }
    });

    // Rejects anything that is not an XmlAttributeValue, and accepts a value only when
    // JSLibNameResolveUtil.containsLibURL finds a library URL in it.
    XmlUtil.registerXmlAttributeValueReferenceProvider(
      registrar,
      new String[] {"src"},
      new ElementFilter(){
                public boolean isAcceptable(Object element, PsiElement context){
                  if (!( element instanceof PsiElement)) return false;
                  PsiElement e = (PsiElement) element;

                  if (e instanceof XmlAttributeValue) return JSLibNameResolveUtil.containsLibURL(((XmlAttributeValue)e).getValue());
                  return false;
                }
                public boolean isClassAcceptable(Class hintClass){
                  return true;
                }
              },
              new PsiReferenceProvider(){
      @NotNull
      public PsiReference[] getReferencesByElement(@NotNull final PsiElement element, @NotNull final ProcessingContext context){
        if (element instanceof XmlAttributeValue) {
          // Wraps the single library reference built from the attribute value.
          final PsiReference[] psiReferences = {JSLibReferenceResolver.createReference((XmlAttributeValue)element)};
          if (psiReferences != null) return psiReferences;
        }
        else {
          // Any other element kind gets an empty array rather than null, which keeps the @NotNull
          // contract.
          final PsiReference[] psiReferences = PsiReference.EMPTY_ARRAY;
          if (psiReferences != null) return psiReferences;
        }
        throw new IllegalStateException(
                "@NotNull method com/intellij/javascript/JavaScriptReferenceContributor$5.getReferencesByElement must not return null");
      }
    });
  }
}
