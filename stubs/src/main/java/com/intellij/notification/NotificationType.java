// Stand-in for the host editor's NotificationType: how important a notification is.
package com.intellij.notification;

public enum NotificationType {
  /**
   * Only INFORMATION exists here; the host also has WARNING and ERROR.
   */
  INFORMATION
}
