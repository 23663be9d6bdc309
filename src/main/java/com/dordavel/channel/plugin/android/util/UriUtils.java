/*
 * Classifies URI strings by scheme prefix, checks URL syntax, maps build host names to asset base
 * URLs, and opens the fallback URL that an intent carries.
 */
package com.dordavel.channel.plugin.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.URL;

public class UriUtils {

  private static final String INTENT_URI_PREFIX = "intent:";
  public static final String MAILTO_URI_PREFIX = "mailto:";
  public static final String TEL_URI_PREFIX = "tel:";
  private static final String FALLBACK_URL_PREFIX = "browser_fallback_url";

  public static String getCloudFrontUrl() {
    return "https://cf.vendor.example";
  }

  public static String getCloudFrontUrl(String version) {
    if (version == null) {
      return "http:///";
    }
    switch (version) {
      case ("bin.vendor.example"):
        return "https://cf.vendor.example";
      case ("bin.exp.vendor.example"):
        return "https://cf.exp.vendor.example";
      default:
        return String.format("http://%s", version);
    }
  }

  /**
   * Both the URL constructor and toURI must succeed. A string with no scheme throws in the
   * constructor and gives false.
   */
  public static boolean isValidUri(String uri) {
    try {
      URL url = new URL(uri);
      url.toURI();
      return true;
    } catch (Exception ignore) {
      return false;
    }
  }

  /**
   * Matches case-insensitively, while the mailto and tel checks below match case-sensitively.
   */
  public static boolean isIntentUri(String uri) {
    return uri != null && uri.toLowerCase().startsWith(INTENT_URI_PREFIX);
  }

  public static boolean isMailToUri(String uri) {
    return uri != null && uri.startsWith(MAILTO_URI_PREFIX);
  }

  public static boolean isTelUri(String uri) {
    return uri != null && uri.startsWith(TEL_URI_PREFIX);
  }

  /**
   * Opens the string extra named "browser_fallback_url" with ACTION_VIEW. Returns true only if
   * startActivity did not throw. A missing extra, a null argument or a failed launch gives false.
   */
  public static boolean doFallBack(Context context, Intent intent) {
    if (context == null || intent == null) {
      return false;
    }

    String fallbackUrl = intent.getStringExtra(FALLBACK_URL_PREFIX);
    if (fallbackUrl != null) {
      try {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse(fallbackUrl)));
        return true;
      } catch (Exception ignore) {}
    }

    return false;
  }
}
