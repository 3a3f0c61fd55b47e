// Stand-in for the host editor's SingleRootFileViewProvider: one language, one PSI file, text read once.
package com.intellij.psi;

import com.intellij.lang.Language;
import com.intellij.lang.LanguageParserDefinitions;
import com.intellij.lang.ParserDefinition;
import com.intellij.openapi.vfs.VfsUtil;
import com.intellij.openapi.vfs.VirtualFile;

import java.io.IOException;
import java.io.UncheckedIOException;

public class SingleRootFileViewProvider implements FileViewProvider {
  private final PsiManager myManager;
  private final VirtualFile myFile;
  private final boolean myPhysical;
  private final Language myLanguage;
  private CharSequence myContents;
  private PsiFile myPsi;

  public SingleRootFileViewProvider(PsiManager manager, VirtualFile file, boolean physical, Language language) {
    myManager = manager;
    myFile = file;
    myPhysical = physical;
    myLanguage = language;
  }

  public PsiManager getManager() {
    return myManager;
  }

  public VirtualFile getVirtualFile() {
    return myFile;
  }

  public Language getBaseLanguage() {
    return myLanguage;
  }

  public synchronized CharSequence getContents() {
    // The text is read once and kept even if the file changes later; IntelliJ's provider follows
    // the file's document.
    if (myContents == null) {
      try {
        myContents = VfsUtil.loadText(myFile);
      }
      catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
    return myContents;
  }

  public synchronized PsiFile getPsi(Language language) {
    if (language != myLanguage) return null;
    if (myPsi == null) {
      ParserDefinition definition = LanguageParserDefinitions.INSTANCE.forLanguage(language);
      if (definition == null) return null;
      myPsi = definition.createFile(this);
    }
    return myPsi;
  }

  public boolean isPhysical() {
    return myPhysical;
  }
}
