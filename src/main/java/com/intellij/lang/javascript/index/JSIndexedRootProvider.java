/*
 * Gathers the bundled predefined JavaScript files once, when the provider is built, and returns
 * them as a fixed set for indexing. It also supplies the key used to tag those files and the
 * JavaScript library type. A missing resource fails an assertion during construction.
 */
package com.intellij.lang.javascript.index;

import com.intellij.lang.javascript.index.predefined.Marker;
import com.intellij.lang.javascript.library.JSLibraryType;
import com.intellij.openapi.roots.libraries.LibraryType;
import com.intellij.openapi.roots.libraries.scripting.ScriptingIndexableSetContributor;
import com.intellij.openapi.util.Key;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.openapi.vfs.VfsUtil;
import com.intellij.openapi.vfs.VirtualFile;

import gnu.trove.THashSet;

import java.util.Set;

public class JSIndexedRootProvider extends ScriptingIndexableSetContributor {
  private final THashSet<VirtualFile> myPredefinedJavaScriptVirtualFiles = new THashSet<VirtualFile>();
  public JSIndexedRootProvider() {
    // getResource is given bare file names, so each one resolves relative to Marker's package.
    Class resolvingClass = Marker.class;

    for(String s:JavaScriptIndex.ourPredefinedFileNames) {
      // A name such as "x.xml" is looked up as "x.js".
      if (s.endsWith(".xml")) s = StringUtil.replace(s,".xml",".js");
      final VirtualFile file = VfsUtil.findFileByURL(resolvingClass.getResource(s));
      assert file != null:"Broken installation:" + s;

      // Tags the file with the same key that getIndexKey returns.
      file.putUserData(JavaScriptIndex.PREDEFINED_JS_FILE_KEY,"");
      myPredefinedJavaScriptVirtualFiles.add(file);
    }

    VirtualFile file = VfsUtil.findFileByURL(resolvingClass.getResource("ECMAScript_Additional.js2"));
    assert file != null : "Broken installation";
    
    myPredefinedJavaScriptVirtualFiles.add(file);
  }

  /**
   * Returns the internal set itself, not a copy.
   */
  public Set<VirtualFile> getPredefinedFilesToIndex() {
    return myPredefinedJavaScriptVirtualFiles;
  }

  public Key<String> getIndexKey() {
    return JavaScriptIndex.PREDEFINED_JS_FILE_KEY;
  }

  public LibraryType getLibraryType() {
    return JSLibraryType.getInstance();
  }
}
