// Stand-in for the host editor's ScriptingIndexableSetContributor: files of a scripting language the
// host indexes besides the project's own (extension point com.intellij.indexedRootsProvider).
package com.intellij.openapi.roots.libraries.scripting;

import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.roots.libraries.LibraryType;
import com.intellij.openapi.util.Key;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.Set;

public abstract class ScriptingIndexableSetContributor {
  public static final ExtensionPointName<ScriptingIndexableSetContributor> EP_NAME = ExtensionPointName.create("com.intellij.indexedRootsProvider");

  public abstract Set<VirtualFile> getPredefinedFilesToIndex();

  public abstract Key<String> getIndexKey();

  public abstract LibraryType getLibraryType();
}
