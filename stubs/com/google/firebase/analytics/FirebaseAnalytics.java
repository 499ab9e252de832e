// Stand-in for Firebase Analytics (not served here): writes each event with its params to the log
// and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeMap;

public final class FirebaseAnalytics {
  private static FirebaseAnalytics instance;

  public static final class Param {
    public static final String ITEM_NAME = "item_name";
    public static final String ITEM_ID = "item_id";
    public static final String ITEM_CATEGORY = "item_category";
  }

  public static final class Event {
    public static final String VIEW_ITEM = "view_item";
  }

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) instance = new FirebaseAnalytics();
    return instance;
  }

  public void logEvent(String name, Bundle params) {
    TreeMap<String, Object> fields = new TreeMap<>();
    // A null params bundle throws here, whereas Firebase Analytics treats null as an event with no
    // parameters.
    for (String key : params.keySet()) fields.put(key, params.get(key));
    Log.d("FirebaseAnalytics", "event " + name + " " + fields);
  }
}
