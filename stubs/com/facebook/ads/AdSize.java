// Stand-in for Facebook Audience Network's AdSize (audience-network-sdk, not served here).
package com.facebook.ads;

public enum AdSize {
  BANNER_320_50
}
