// Stand-in for Crashlytics' Answers (not served here): writes each event to the log, sends nothing.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
  private static final Answers instance = new Answers();

  public static Answers getInstance() {
    return instance;
  }

  public void logContentView(ContentViewEvent event) {
    Log.d("Answers", "contentView name=" + event.contentName + " type=" + event.contentType
        + " id=" + event.contentId);
  }
}
