// Stand-in for Google Analytics' Tracker (play-services-analytics-impl, not served here): writes
// each hit to the log with the tracker's id and current screen name, and sends nothing.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {
  static final String TAG = "GoogleAnalytics";
  private final String trackingId;
  private String screenName;

  Tracker(String trackingId) {
    this.trackingId = trackingId;
  }

  public void setScreenName(String screenName) {
    this.screenName = screenName;
  }

  public void send(Map<String, String> hit) {
    Log.d(TAG, "hit tid=" + trackingId + " cd=" + screenName + " " + new TreeMap<>(hit));
  }

  public void enableExceptionReporting(boolean enable) {
    Log.d(TAG, "tid=" + trackingId + " exceptionReporting=" + enable);
  }

  public void enableAdvertisingIdCollection(boolean enable) {
    Log.d(TAG, "tid=" + trackingId + " advertisingIdCollection=" + enable);
  }

  public void enableAutoActivityTracking(boolean enable) {
    Log.d(TAG, "tid=" + trackingId + " autoActivityTracking=" + enable);
  }
}
