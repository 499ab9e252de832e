// Stand-in for Google Analytics (play-services-analytics-impl, not served here): its trackers write
// each hit to the log and send nothing.
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {
  private static GoogleAnalytics instance;

  public static synchronized GoogleAnalytics getInstance(Context context) {
    if (instance == null) instance = new GoogleAnalytics();
    return instance;
  }

  public void setLocalDispatchPeriod(int seconds) {
    Log.d(Tracker.TAG, "localDispatchPeriod=" + seconds);
  }

  public Tracker newTracker(String trackingId) {
    return new Tracker(trackingId);
  }
}
