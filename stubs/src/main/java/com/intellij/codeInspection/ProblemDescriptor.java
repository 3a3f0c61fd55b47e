// Stand-in for the host editor's ProblemDescriptor: a problem an inspection found at an element.
package com.intellij.codeInspection;

public interface ProblemDescriptor {
}
