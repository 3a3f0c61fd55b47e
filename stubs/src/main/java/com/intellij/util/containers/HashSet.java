// Stand-in for the host editor's HashSet.
package com.intellij.util.containers;

public class HashSet<E> extends java.util.HashSet<E> {
}
