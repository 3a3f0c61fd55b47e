/*
 * Reply to saveContent; contentType stays null when the JSON has no such field.
 */
package com.intellij.firefoxConnector.commands.responses;

import org.jetbrains.annotations.Nullable;

public class SavingContentResponse {
  private String contentType;

  @Nullable
  public String getContentType() {
    return contentType;
  }
}
