/*
 * Sends each screen view or event to three services: a Google Analytics tracker, Firebase
 * Analytics and Crashlytics Answers. init must run before sendScreenView or sendEvent, because
 * both use the static tracker that init creates; until then the tracker is null and both calls
 * throw.
 */
package org.ixnonex.module.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsHelper {

  public static GoogleAnalytics googleAnalytics;
  public static Tracker tracker;

  /**
   * Firebase receives the screen as a VIEW_ITEM event with the name in ITEM_NAME. Answers receives
   * it as a content view of type "Screen", with the name as both content name and id.
   */
  public static void sendScreenView(Context context, String screenName) {
    Log.d("Analytic", "sendScreenView " + screenName);
    tracker.setScreenName(screenName);
    tracker.send(new HitBuilders.ScreenViewBuilder().build());
    FirebaseAnalytics mFirebaseAnalytics = getFirebaseAnalytics(context);
    Bundle params = new Bundle();
    params.putString(FirebaseAnalytics.Param.ITEM_NAME, screenName);
    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);
    Answers.getInstance()
        .logContentView(new ContentViewEvent().putContentName(screenName)
            .putContentType("Screen")
            .putContentId(screenName));
  }

  /**
   * The three values are mapped differently per service. For Firebase, category goes to
   * ITEM_CATEGORY, label to ITEM_NAME and action to ITEM_ID, all under VIEW_ITEM. For Answers,
   * label is the content name, action the type and category the id; for example ("menu", "open",
   * "settings") gives name settings, type open, id menu.
   */
  public static void sendEvent(Context context, String category, String action, String label) {
    tracker.send(new HitBuilders.EventBuilder().setCategory(category)
        .setAction(action)
        .setLabel(label)
        .build());
    FirebaseAnalytics mFirebaseAnalytics = getFirebaseAnalytics(context);
    Bundle params = new Bundle();
    params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
    params.putString(FirebaseAnalytics.Param.ITEM_NAME, label);
    params.putString(FirebaseAnalytics.Param.ITEM_ID, action);
    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);
    Answers.getInstance()
        .logContentView(new ContentViewEvent().putContentName(label)
            .putContentType(action)
            .putContentId(category));
  }

  /**
   * Looked up on every send rather than cached; the library returns its shared instance for the
   * context.
   */
  public static FirebaseAnalytics getFirebaseAnalytics(Context context) {
    return FirebaseAnalytics.getInstance(context);
  }

  public static void init(Context context, String trackingID) {
    googleAnalytics = GoogleAnalytics.getInstance(context);
    // Hits are queued on the device and dispatched every 1800 seconds, or 30 minutes.
    googleAnalytics.setLocalDispatchPeriod(1800);
    // Each call to init replaces the static tracker with a new one for the given id.
    tracker = googleAnalytics.newTracker(trackingID);
    tracker.enableExceptionReporting(true);
    // Automatic activity tracking reports activity screens on its own, alongside the manual hits
    // from sendScreenView.
    tracker.enableAdvertisingIdCollection(true);
    tracker.enableAutoActivityTracking(true);
  }

}
