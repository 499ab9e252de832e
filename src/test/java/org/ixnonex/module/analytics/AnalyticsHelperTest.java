/*
 * Checks that AnalyticsHelper, once init has given it a tracking id, sends each screen view and
 * event to the Google Analytics, Firebase and Answers stubs. It reads the last line each stub
 * logged to see how the fields were mapped.
 */
package org.ixnonex.module.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsHelperTest {

  private final Context context = RuntimeEnvironment.getApplication();

  private static String lastLog(String tag) {
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
    // Only the newest line counts, because init also logs under the GoogleAnalytics tag.
    return logs.get(logs.size() - 1).msg;
  }

  @Test
  public void sendScreenViewReachesAllThreeBackends() {
    AnalyticsHelper.init(context, "UA-1");
    AnalyticsHelper.sendScreenView(context, "Home");

    assertEquals("hit tid=UA-1 cd=Home {t=screenview}", lastLog("GoogleAnalytics"));
    assertEquals("event view_item {item_name=Home}", lastLog("FirebaseAnalytics"));
    assertEquals("contentView name=Home type=Screen id=Home", lastLog("Answers"));
  }

  @Test
  public void sendEventMapsItsFieldsPerBackend() {
    AnalyticsHelper.init(context, "UA-2");
    AnalyticsHelper.sendEvent(context, "cat", "act", "lab");

    assertTrue(lastLog("GoogleAnalytics"),
        lastLog("GoogleAnalytics").matches("hit tid=UA-2 .*\\{ea=act, ec=cat, el=lab, t=event}"));
    assertEquals("event view_item {item_category=cat, item_id=act, item_name=lab}",
        lastLog("FirebaseAnalytics"));
    assertEquals("contentView name=lab type=act id=cat", lastLog("Answers"));
  }
}
