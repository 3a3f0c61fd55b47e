// Stand-in for the host editor's ApplicationComponent: a component living as long as the application.
package com.intellij.openapi.components;

public interface ApplicationComponent extends BaseComponent {
}
