// Stand-in for the host editor's PsiFileImpl: a file's PSI over a FileElement, parsed on first use by the
// language's parser definition.
package com.intellij.psi.impl.source;

import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.lang.LanguageParserDefinitions;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.impl.PsiBuilderImpl;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.util.UserDataHolderBase;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.impl.source.tree.FileElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.util.IncorrectOperationException;

import java.util.ArrayList;
import java.util.List;

public abstract class PsiFileImpl extends UserDataHolderBase implements PsiFile {
  protected final FileViewProvider myViewProvider;
  private final Language myLanguage;
  private FileElement myTreeElement;
  private volatile boolean myInvalid;

  protected PsiFileImpl(FileViewProvider viewProvider, Language language) {
    myViewProvider = viewProvider;
    myLanguage = language;
  }

  protected PsiFileImpl(FileViewProvider viewProvider) {
    this(viewProvider, viewProvider.getBaseLanguage());
  }

  public synchronized FileElement getNode() {
    if (myTreeElement == null) {
      myTreeElement = createFileElement(myViewProvider.getContents());
      myTreeElement.setPsi(this);
    }
    return myTreeElement;
  }

  /** Lexes and parses the text with the language's parser definition. */
  protected FileElement createFileElement(CharSequence text) {
    ParserDefinition definition = LanguageParserDefinitions.INSTANCE.forLanguage(getLanguage());
    IElementType rootType = definition.getFileNodeType();
    PsiBuilderImpl builder = new PsiBuilderImpl(getProject(), definition, definition.createLexer(getProject()), text);
    ASTNode root = definition.createParser(getProject()).parse(rootType, builder);
    if (root instanceof FileElement) return (FileElement)root;
    FileElement file = new FileElement(rootType);
    file.rawAddChildren((com.intellij.psi.impl.source.tree.TreeElement)root);
    return file;
  }

  public Language getLanguage() {
    return myLanguage;
  }

  public FileViewProvider getViewProvider() {
    return myViewProvider;
  }

  public PsiManager getManager() {
    return myViewProvider.getManager();
  }

  public Project getProject() {
    return getManager().getProject();
  }

  public VirtualFile getVirtualFile() {
    return myViewProvider.isPhysical() ? myViewProvider.getVirtualFile() : null;
  }

  public String getName() {
    return myViewProvider.getVirtualFile().getName();
  }

  public PsiElement setName(String name) throws IncorrectOperationException {
    // Renaming always fails here with IncorrectOperationException, while IntelliJ's PsiFileImpl
    // renames the underlying virtual file.
    throw new IncorrectOperationException("cannot rename file " + getName());
  }

  public PsiDirectory getContainingDirectory() {
    VirtualFile file = getVirtualFile();
    return file == null ? null : getManager().findDirectory(file.getParent());
  }

  public PsiDirectory getParent() {
    return getContainingDirectory();
  }

  public PsiFile getContainingFile() {
    return this;
  }

  public FileType getFileType() {
    return myViewProvider.getVirtualFile().getFileType();
  }

  public PsiFile getOriginalFile() {
    // This stub always gives the file itself, while IntelliJ gives the original file recorded on a
    // copy (such as the one code completion works on) and falls back to this only when none is
    // set.
    return this;
  }

  public PsiElement[] getChildren() {
    List<PsiElement> result = new ArrayList<>();
    for (ASTNode child = getNode().getFirstChildNode(); child != null; child = child.getTreeNext()) {
      result.add(child.getPsi());
    }
    return result.toArray(PsiElement.EMPTY_ARRAY);
  }

  public PsiElement getNextSibling() {
    return null;
  }

  public PsiElement getPrevSibling() {
    return null;
  }

  public TextRange getTextRange() {
    return new TextRange(0, getTextLength());
  }

  public int getStartOffsetInParent() {
    return 0;
  }

  public int getTextLength() {
    return getNode().getTextLength();
  }

  public int getTextOffset() {
    return 0;
  }

  public boolean isValid() {
    return !myInvalid && (!myViewProvider.isPhysical() || myViewProvider.getVirtualFile().exists());
  }

  /** The file changed on disk and was parsed again: this PSI is out of date. */
  public void markInvalid() {
    myInvalid = true;
  }

  public boolean isPhysical() {
    return myViewProvider.isPhysical();
  }

  public PsiElement getContext() {
    return null;
  }

  public void accept(PsiElementVisitor visitor) {
    visitor.visitFile(this);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + ":" + getName();
  }
}
