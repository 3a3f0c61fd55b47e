// Stand-in for the host's structure view builder: what a structure view factory hands to the host.
package com.intellij.ide.structureView;

public interface StructureViewBuilder {
}
