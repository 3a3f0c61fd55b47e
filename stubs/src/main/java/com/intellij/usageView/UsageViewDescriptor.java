// Stand-in for the host editor's UsageViewDescriptor: what a refactoring's usage view shows.
package com.intellij.usageView;

public interface UsageViewDescriptor {
}
