// Stand-in for the MoPub SDK's error codes (mopub-sdk, not served here).
package com.mopub.mobileads;

public enum MoPubErrorCode {
  MISSING_AD_UNIT_ID
}
