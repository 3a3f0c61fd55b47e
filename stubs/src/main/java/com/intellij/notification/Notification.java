// Stand-in for the host editor's Notification: a balloon message with a group id, title and HTML content.
package com.intellij.notification;

public class Notification {
  private final String myGroupId;
  private final String myTitle;
  private final String myContent;
  private final NotificationType myType;

  public Notification(String groupId, String title, String content, NotificationType type) {
    myGroupId = groupId;
    myTitle = title;
    myContent = content;
    myType = type;
  }

  public String getGroupId() {
    return myGroupId;
  }

  public String getTitle() {
    return myTitle;
  }

  public String getContent() {
    return myContent;
  }

  public NotificationType getType() {
    return myType;
  }
}
