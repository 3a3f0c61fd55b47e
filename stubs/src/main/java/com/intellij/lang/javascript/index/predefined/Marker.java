// Stand-in for the JavaScript plug-in's anchor of the predefined library files: they are resources of its package.
package com.intellij.lang.javascript.index.predefined;

public class Marker {
}
