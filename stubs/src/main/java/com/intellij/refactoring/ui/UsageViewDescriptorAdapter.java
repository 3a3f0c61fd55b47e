// Stand-in for the host editor's UsageViewDescriptorAdapter: a usage view descriptor to fill in.
package com.intellij.refactoring.ui;

import com.intellij.usageView.UsageViewDescriptor;

public abstract class UsageViewDescriptorAdapter implements UsageViewDescriptor {
}
