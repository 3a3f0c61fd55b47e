/*
 * Wires JavaScript editing support into the IDE once a registered JavaScript file type is found.
 * Both initComponent and projectOpened look that type up, store it in a static field and, on the
 * first find only, register a script-in-HTML file type, embedded-token colors, a quote handler,
 * completion data and HTML lexer element types. Per project, projectOpened adds a structure-view
 * extension for XML tags that exposes the JavaScript inside script tags, plus a script
 * documentation provider, and projectClosed removes the extension. Without a JavaScript file type,
 * none of this registration happens.
 */
package com.intellij.javascript;

import com.intellij.codeInsight.completion.CompletionData;
import com.intellij.codeInsight.completion.CompletionUtil;
import com.intellij.codeInsight.editorActions.HtmlQuoteHandler;
import com.intellij.codeInsight.editorActions.JavaLikeQuoteHandler;
import com.intellij.codeInsight.editorActions.QuoteHandler;
import com.intellij.codeInsight.editorActions.SimpleTokenSetQuoteHandler;
import com.intellij.codeInsight.editorActions.TypedHandler;
import com.intellij.ide.highlighter.HtmlFileHighlighter;
import com.intellij.ide.highlighter.XmlFileHighlighter;
import com.intellij.ide.structureView.StructureViewExtension;
import com.intellij.ide.structureView.StructureViewFactoryEx;
import com.intellij.ide.structureView.StructureViewTreeElement;
import com.intellij.lang.javascript.JSElementTypes;
import com.intellij.lang.javascript.JSTokenTypes;
import com.intellij.lang.javascript.JavaScriptFileType;
import com.intellij.lang.javascript.completion.JavaScriptCompletionData;
import com.intellij.lang.javascript.documentation.JSDocumentationProvider;
import com.intellij.lang.javascript.highlighting.JSHighlighter;
import com.intellij.lang.javascript.psi.JSElement;
import com.intellij.lang.javascript.psi.JSFile;
import com.intellij.lang.javascript.structureView.JSStructureViewElement;
import com.intellij.lang.javascript.structureView.JSStructureViewModel;
import com.intellij.lexer.HtmlHighlightingLexer;
import com.intellij.lexer.HtmlLexer;
import com.intellij.openapi.components.ProjectComponent;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.FileTypeManager;
import com.intellij.openapi.fileTypes.LanguageFileType;
import com.intellij.openapi.fileTypes.SyntaxHighlighter;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiLanguageInjectionHost;
import com.intellij.psi.impl.source.tree.injected.InjectedLanguageUtil;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.psi.xml.XmlTag;
import com.intellij.psi.xml.XmlTagChild;
import com.intellij.psi.xml.XmlTokenType;
import com.intellij.xml.util.documentation.HtmlDocumentationProvider;

import java.util.List;
import java.util.Map;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public class JSSupportLoader implements ProjectComponent{
  private final Project myProject;
  /**
   * Static, so shared by every project; stays null until initJSSupport finds a JavaScriptFileType,
   * and while null it blocks all further setup.
   */
  private static LanguageFileType JS_FILE_TYPE;

  /**
   * Structure-view hook for XML tags; both methods return null unless findScriptFile finds
   * JavaScript in the tag, so other tags contribute no JavaScript children.
   */
  private static final StructureViewExtension STRUCTURE_VIEW_EXTENSION = new StructureViewExtension(){
    public StructureViewTreeElement[] getChildren(PsiElement parent){
      JSElement element = findScriptFile(parent);
      if (element != null) {
        return new JSStructureViewElement(element).getChildren();
      } else {
        return null;
      }
    }

    public Object getCurrentEditorElement(Editor editor, PsiElement parent){
      JSElement element = findScriptFile(parent);
      if (element != null) {
        // Builds a model over the found element, with an editor opened for its containing file,
        // and asks that model for the current editor element.
        return new JSStructureViewModel(element, InjectedLanguageUtil.openEditorFor(element.getContainingFile(), element.getProject()))
          .getCurrentEditorElement();
      } else {
        return null;
      }
    }

  };
  /**
   * Created once in doApplicationLevelInitialization; every method delegates to JS_FILE_TYPE, so
   * script content inside HTML reports the JavaScript name, description, extension and icon.
   */
  private static LanguageFileType ourJsInHtmlFileType;

  /**
   * Casts parent to XmlTag without a check, so callers must pass tags only, which holds because
   * the extension is registered for XmlTag.class. Returns a direct JSElement child first,
   * otherwise a JSFile injected into one of the tag's value children, otherwise null.
   */
  private static JSElement findScriptFile(PsiElement parent) {
    JSElement element = null;
    XmlTag xmlTag = (XmlTag)parent;
    final String name = xmlTag.getLocalName();

    // Case-insensitive, so "SCRIPT" and "Script" also match; any other tag yields null.
    if ("script".compareToIgnoreCase(name) == 0){
      element = PsiTreeUtil.getChildOfType(
        xmlTag,
        JSElement.class
      );

      if (element == null){
        // no direct JS child: look for a JS file injected into the tag's value
        final JSFile injectedJsFile[] = new JSFile[1];

        for(final XmlTagChild c:xmlTag.getValue().getChildren()){
          if (c instanceof PsiLanguageInjectionHost){
            ((PsiLanguageInjectionHost)c).processInjectedPsi(new PsiLanguageInjectionHost.InjectedPsiVisitor(){
                public void visit(@NotNull PsiFile injectedPsi,
                                  @NotNull List<PsiLanguageInjectionHost.Shred> places){
                  if (injectedPsi instanceof JSFile)
                    injectedJsFile[0] = (JSFile)injectedPsi;
                }
              }
            );
          }
        }

        if (injectedJsFile[0] != null)
          element = injectedJsFile[0];
      }
    }
    return element;
  }

  public JSSupportLoader(Project project) {
    myProject = project;
  }

  public void projectOpened()
  {
    // Looks the type up again here, so it is still found if it was not yet registered when
    // initComponent ran.
    initJSSupport();
    if (JS_FILE_TYPE == null)
      return;
    StructureViewFactoryEx structureViewFactory = StructureViewFactoryEx.getInstanceEx(myProject);
    structureViewFactory.registerExtension(XmlTag.class, STRUCTURE_VIEW_EXTENSION);

    JSDocumentationProvider jsDocumentationProvider = new JSDocumentationProvider();
    HtmlDocumentationProvider.registerScriptDocumentationProvider(
      jsDocumentationProvider
    );
  }

  public void projectClosed() {
    // Mirrors projectOpened, which registered nothing when no JavaScript file type exists.
    if (JS_FILE_TYPE == null)
      return;

    StructureViewFactoryEx structureViewFactory = StructureViewFactoryEx.getInstanceEx(myProject);
    structureViewFactory.unregisterExtension(XmlTag.class,STRUCTURE_VIEW_EXTENSION);
  }

  /**
   * Once JS_FILE_TYPE is set, the outer check skips the scan, so doApplicationLevelInitialization
   * runs at most once even across projects. Only the first JavaScriptFileType among the registered
   * types is taken.
   */
  private static void initJSSupport() {
    final FileType[] types = FileTypeManager.getInstance().getRegisteredFileTypes();

    if (JS_FILE_TYPE == null) {
      for (FileType type : types) {
        if (type instanceof JavaScriptFileType) {
          JS_FILE_TYPE = (LanguageFileType)type;
          doApplicationLevelInitialization();
          return;
        }
      }
      return;
    }
  }

  private static void doApplicationLevelInitialization() {
    // Shares the JavaScript language so embedded script is handled as JavaScript.
    ourJsInHtmlFileType = new LanguageFileType(JS_FILE_TYPE.getLanguage()) {

      @NotNull
      public String getName() {
        return JS_FILE_TYPE.getName();
      }

      @NotNull
      public String getDescription() {
        return JS_FILE_TYPE.getDescription();
      }

      @NotNull
      public String getDefaultExtension() {
        return JS_FILE_TYPE.getDefaultExtension();
      }

      public Icon getIcon() {
        return JS_FILE_TYPE.getIcon();
      }

    }
    ;

    HtmlHighlightingLexer.registerScriptFileType(ourJsInHtmlFileType);

    // Casts the provider's highlighter to JSHighlighter and passes its two token-to-attribute maps
    // to both the HTML and XML highlighters, so JavaScript tokens embedded in markup get
    // JavaScript colors.
    JSHighlighter highlighter = (JSHighlighter)SyntaxHighlighter.PROVIDER.create(JS_FILE_TYPE, null, null);
    final Map<IElementType, TextAttributesKey> keys1 = highlighter.getKeys1();
    final Map<IElementType, TextAttributesKey> keys2 = highlighter.getKeys2();
    HtmlFileHighlighter.registerEmbeddedTokenAttributes(keys1, keys2);
    XmlFileHighlighter.registerEmbeddedTokenAttributes(keys1, keys2);

    // One handler instance serves both standalone JavaScript files and script blocks inside HTML.
    final QuoteHandler quoteHandler = new JSQuoteHandler();
    TypedHandler.registerQuoteHandler(JS_FILE_TYPE, quoteHandler);
    HtmlQuoteHandler.setScriptQuoteHandler(quoteHandler);

    final CompletionData data = new JavaScriptCompletionData();
    CompletionUtil.registerCompletionData(JS_FILE_TYPE, data);

    // The same element type is passed for both arguments.
    HtmlLexer.setScriptElementTypes(JSElementTypes.EMBEDDED_CONTENT, JSElementTypes.EMBEDDED_CONTENT);
    // Gives the JavaScript highlighter two groups of XML token types, the tag-level tokens and the
    // text and whitespace tokens; TAG_WHITE_SPACE appears in both groups.
    JSHighlighter.registerHtmlMarkup(
      new IElementType[] {
        XmlTokenType.XML_START_TAG_START, XmlTokenType.XML_END_TAG_START, XmlTokenType.XML_TAG_END, XmlTokenType.XML_EMPTY_ELEMENT_END,
        XmlTokenType.TAG_WHITE_SPACE, XmlTokenType.XML_TAG_NAME, XmlTokenType.XML_NAME,
        XmlTokenType.XML_ENTITY_REF_TOKEN, XmlTokenType.XML_CHAR_ENTITY_REF,
        XmlTokenType.XML_ATTRIBUTE_VALUE_TOKEN, XmlTokenType.XML_ATTRIBUTE_VALUE_START_DELIMITER, XmlTokenType.XML_ATTRIBUTE_VALUE_END_DELIMITER,
        XmlTokenType.XML_EQ
      },
      new IElementType[] {
        XmlTokenType.XML_DATA_CHARACTERS,
        XmlTokenType.XML_REAL_WHITE_SPACE,
        XmlTokenType.TAG_WHITE_SPACE
      }
    );
  }

  @NotNull
  public String getComponentName() {
    return "JavaScript";
  }

  public void initComponent() {
    // First lookup; may leave JS_FILE_TYPE null until projectOpened tries again.
    initJSSupport();
  }

  public void disposeComponent() {
  }

  /**
   * Returns null until a JavaScript file type has been found.
   */
  public static LanguageFileType getJsFileType() {
    return JS_FILE_TYPE;
  }

  /**
   * Returns null until doApplicationLevelInitialization has run.
   */
  public static FileType getJsInHtmlFileType() {
    return ourJsInHtmlFileType;
  }

  /**
   * Handles quotes for JavaScript string tokens, joining strings with "+" and never adding
   * parentheses around a concatenation.
   */
  private static class JSQuoteHandler extends SimpleTokenSetQuoteHandler implements JavaLikeQuoteHandler{
    public JSQuoteHandler() {
      super(JSTokenTypes.STRING_LITERALS);
    }

    /**
     * Both this and getStringTokenTypes return the set passed to the super constructor,
     * JSTokenTypes.STRING_LITERALS.
     */
    public TokenSet getConcatenatableStringTokenTypes() {
      return myLiteralTokenSet;
    }

    public String getStringConcatenationOperatorRepresentation() {
      return "+";
    }

    public TokenSet getStringTokenTypes() {
      return myLiteralTokenSet;
    }

    public boolean isAppropriateElementTypeForLiteral(@NotNull IElementType tokenType) {
      // True for whitespace, comments, semicolon, comma, closing parenthesis, bracket or brace,
      // both string literal kinds and XML tokens; false for any other token type.
      return JSTokenTypes.WHITE_SPACE == tokenType ||
             JSTokenTypes.COMMENTS.contains(tokenType) ||
             tokenType == JSTokenTypes.SEMICOLON ||
             tokenType == JSTokenTypes.COMMA ||
             tokenType == JSTokenTypes.RPAR ||
             tokenType == JSTokenTypes.RBRACKET ||
             tokenType == JSTokenTypes.RBRACE ||
             tokenType == JSTokenTypes.STRING_LITERAL ||
             JSTokenTypes.XML_TOKENS.contains(tokenType) ||
             tokenType == JSTokenTypes.SINGLE_QUOTE_STRING_LITERAL;
    }

    public boolean needParenthesesAroundConcatenation(PsiElement element) {
      return false;
    }
  }

  public static JSSupportLoader getInstance(Project project) {
    // Returns this project's registered instance of the component.
    return project.getComponent(JSSupportLoader.class);
  }
}
