// Stand-in for the host editor's actions: one console command of the host stand-in.
package com.intellij.idea;

import com.intellij.openapi.project.Project;

import java.io.PrintStream;
import java.util.List;

public interface HostCommand {
  /** Runs the command on the open project with its arguments, printing the result as text. */
  void run(Project project, List<String> args, PrintStream out) throws Exception;
}
