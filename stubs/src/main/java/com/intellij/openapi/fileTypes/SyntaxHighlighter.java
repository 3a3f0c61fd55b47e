// Stand-in for the host editor's SyntaxHighlighter: the highlighting lexer of a file type.
package com.intellij.openapi.fileTypes;

import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public interface SyntaxHighlighter {
  Provider PROVIDER = new Provider();

  Lexer getHighlightingLexer();

  /** The highlighters registered by file type. */
  class Provider {
    private final Map<FileType, Supplier<SyntaxHighlighter>> myFactories = new ConcurrentHashMap<>();

    public void register(FileType fileType, Supplier<SyntaxHighlighter> factory) {
      myFactories.put(fileType, factory);
    }

    public SyntaxHighlighter create(FileType fileType, Project project, VirtualFile file) {
      Supplier<SyntaxHighlighter> factory = myFactories.get(fileType);
      return factory == null ? null : factory.get();
    }
  }
}
