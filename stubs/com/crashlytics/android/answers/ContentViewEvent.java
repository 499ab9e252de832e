// Stand-in for Crashlytics' Answers ContentViewEvent (not served here).
package com.crashlytics.android.answers;

/**
 * Only stores three values, read by the stub Answers.
 */
public class ContentViewEvent {
  String contentName;
  String contentType;
  String contentId;

  public ContentViewEvent putContentName(String contentName) {
    this.contentName = contentName;
    return this;
  }

  public ContentViewEvent putContentType(String contentType) {
    this.contentType = contentType;
    return this;
  }

  public ContentViewEvent putContentId(String contentId) {
    this.contentId = contentId;
    return this;
  }
}
