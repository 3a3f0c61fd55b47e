// Stand-in for the host editor's start: reads plugin.xml, opens a project directory (one module), creates
// the project components (and the host's DataSourceManager), then runs one command from the arguments or reads commands at a "> " prompt
// until "exit". Before each console command the files on disk are refreshed, so listeners see edits.
package com.intellij.idea;

import com.intellij.openapi.components.BaseComponent;
import com.intellij.openapi.components.ProjectComponent;
import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.project.ProjectManager;
import com.intellij.openapi.util.Disposer;
import com.intellij.openapi.vfs.LocalFileSystem;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.vfs.VirtualFileManager;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.jetbrains.python.PythonLanguage;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * IntelliJ's class of this name starts the IDE with its window; this stub has no user interface
 * and instead opens a single directory, runs console commands on it and then exits.
 */
public class Main {
  private static final Map<String, Class<? extends HostCommand>> ourCommands = new LinkedHashMap<>();
  /** Run after the files are refreshed, before each console command: they show what changed. */
  private static final List<Class<? extends HostCommand>> ourRefreshHooks = new ArrayList<>();

  static {
    // The other plug-ins the project's plug-in works with.
    PythonLanguage.register();
    // One line per command: name -> class.
    ourCommands.put("tree", TreeCommand.class);
    ourCommands.put("parse", ParseCommand.class);
    ourCommands.put("datasources", DataSourcesCommand.class);
    ourRefreshHooks.add(DataSourcesCommand.Updates.class);
    ourCommands.put("structure", StructureCommand.class);
    ourCommands.put("paraminfo", ParamInfoCommand.class);
    ourCommands.put("quote", QuoteCommand.class);
    ourCommands.put("predefined", PredefinedCommand.class);
    ourCommands.put("refactorings", RefactoringsCommand.class);
    ourCommands.put("changesig", ChangeSignatureCommand.class);
    ourCommands.put("resolve", ResolveCommand.class);
    ourCommands.put("rename", RenameCommand.class);
    ourCommands.put("ddl", DdlCommand.class);
    ourCommands.put("debug", DebugCommand.class);
  }

  public static void main(String[] args) throws Exception {
    if (args.length == 0) {
      System.out.println("usage: Main PROJECT_DIR [COMMAND ARGS...]   commands: " + ourCommands.keySet() + ", exit");
      return;
    }
    Project project = openProject(new File(args[0]));
    try {
      if (args.length > 1) {
        runCommand(project, args[1], Arrays.asList(args).subList(2, args.length), System.out);
      }
      else {
        try {
          DebugCommand.startRpcServer();
        }
        catch (java.io.IOException e) {
          System.out.println("XML-RPC server not started: " + e.getMessage());
        }
        console(project);
      }
    }
    finally {
      closeProject(project);
    }
    System.exit(0);
  }

  private static void console(Project project) throws Exception {
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    while (true) {
      System.out.print("> ");
      System.out.flush();
      String line = in.readLine();
      if (line == null) break;
      List<String> words = splitCommandLine(line);
      if (words.isEmpty()) continue;
      if (words.get(0).equals("exit")) break;
      refresh(project, System.out);
      runCommand(project, words.get(0), words.subList(1, words.size()), System.out);
    }
  }

  /** Tells the listeners about files changed on disk and shows what the hooks report. */
  public static void refresh(Project project, PrintStream out) throws Exception {
    VirtualFileManager.getInstance().syncRefresh();
    for (Class<? extends HostCommand> hook : ourRefreshHooks) {
      hook.getDeclaredConstructor().newInstance().run(project, List.of(), out);
    }
  }

  public static void runCommand(Project project, String name, List<String> args, PrintStream out) {
    Class<? extends HostCommand> commandClass = ourCommands.get(name);
    if (commandClass == null) {
      out.println("unknown command '" + name + "'; commands: " + ourCommands.keySet() + ", exit");
      return;
    }
    try {
      commandClass.getDeclaredConstructor().newInstance().run(project, args, out);
    }
    catch (Exception e) {
      out.println("command failed: " + e);
      e.printStackTrace(out);
    }
    out.flush();
  }

  public static List<String> splitCommandLine(String line) {
    List<String> words = new ArrayList<>();
    StringBuilder word = null;
    boolean quoted = false;
    for (char c : line.toCharArray()) {
      if (c == '"') {
        quoted = !quoted;
        if (word == null) word = new StringBuilder();
      }
      else if (Character.isWhitespace(c) && !quoted) {
        if (word != null) words.add(word.toString());
        word = null;
      }
      else {
        if (word == null) word = new StringBuilder();
        word.append(c);
      }
    }
    if (word != null) words.add(word.toString());
    return words;
  }

  /** Opens the directory as a project with one module and creates its components from plugin.xml. */
  public static Project openProject(File directory) throws Exception {
    BundledPlugins.load();
    PluginFileTypes.load();
    VirtualFile baseDir = LocalFileSystem.getInstance().findFileByIoFile(directory);
    if (baseDir == null || !baseDir.isDirectory()) throw new IllegalArgumentException("not a directory: " + directory);
    scan(baseDir);
    HostProject project = new HostProject(baseDir);
    // Every project here gets exactly one module rooted at its directory, whereas IntelliJ reads
    // the modules that a project declares.
    ModuleManager.getInstance(project).addModule(new HostModule(project));
    for (PluginXml.Component component : PluginXml.getInstance().getProjectComponents()) {
      Class<?> implementation = Class.forName(component.implementationClass);
      Object instance;
      // Only a constructor taking the Project, or one with no arguments, is tried; IntelliJ's
      // container instead injects other components and services into a component's constructor.
      try {
        instance = implementation.getConstructor(Project.class).newInstance(project);
      }
      catch (NoSuchMethodException e) {
        instance = implementation.getDeclaredConstructor().newInstance();
      }
      project.registerComponent(component.interfaceClass != null ? Class.forName(component.interfaceClass) : implementation, instance);
    }
    project.registerComponent(DataSourceManager.class, new DataSourceManager(project));
    StateStorage.loadComponentStates(project);
    for (Object component : project.getComponents()) {
      if (component instanceof BaseComponent) ((BaseComponent)component).initComponent();
    }
    ProjectManager.getInstance().projectOpened(project);
    for (Object component : project.getComponents()) {
      if (component instanceof ProjectComponent) ((ProjectComponent)component).projectOpened();
    }
    return project;
  }

  /** Makes the files of the project known to the file system, so later refreshes see their changes. */
  private static void scan(VirtualFile dir) {
    for (VirtualFile child : dir.getChildren()) {
      if (child.isDirectory() && !child.getName().startsWith(".")) scan(child);
    }
  }

  public static void closeProject(Project project) {
    HostProject hostProject = (HostProject)project;
    for (Object component : hostProject.getComponents()) {
      if (component instanceof ProjectComponent) ((ProjectComponent)component).projectClosed();
    }
    StateStorage.saveComponentStates(hostProject);
    for (Object component : hostProject.getComponents()) {
      if (component instanceof BaseComponent) ((BaseComponent)component).disposeComponent();
    }
    ProjectManager.getInstance().projectClosed(project);
    Disposer.dispose(hostProject);
  }

  /** The PSI of a file named relative to the project directory (or absolute). */
  public static PsiFile findPsiFile(Project project, String path) {
    File file = new File(path);
    if (!file.isAbsolute()) file = new File(project.getBasePath(), path);
    VirtualFile virtualFile = LocalFileSystem.getInstance().findFileByIoFile(file);
    return virtualFile == null ? null : PsiManager.getInstance(project).findFile(virtualFile);
  }
}
