// Stand-in for Crashlytics (not served here): writes each exception to the log, sends nothing.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
  public static void logException(Throwable throwable) {
    Log.e("Crashlytics", "logException", throwable);
  }
}
