// Stand-in for the host editor's ProcessingContext: values shared while one element's references are
// made (no provider here shares any).
package com.intellij.util;

public class ProcessingContext {
}
