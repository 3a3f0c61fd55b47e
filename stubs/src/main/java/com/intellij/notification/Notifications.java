// Stand-in for the host editor's Notifications: the host shows a notification as text on its console
// (HTML tags dropped, links shown as [text](href)).
package com.intellij.notification;

import com.intellij.openapi.project.Project;

public interface Notifications {
  class Bus {
    public static void notify(Notification notification, Project project) {
      String text = notification.getContent()
        .replaceAll("(?is)<a\\s+href=\"([^\"]*)\"[^>]*>(.*?)</a>", "[$2]($1)")
        .replaceAll("(?i)<br\\s*/?>", "\n")
        .replaceAll("<[^>]+>", "")
        .replaceAll("(?m)^\\s+", "")
        .trim();
      System.out.println("[" + notification.getType() + " " + notification.getGroupId() + "] " + notification.getTitle() + "\n" + text);
    }
  }
}
