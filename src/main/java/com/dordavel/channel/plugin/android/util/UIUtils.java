/*
 * Shows a short toast.
 */
package com.dordavel.channel.plugin.android.util;

import android.content.Context;
import android.widget.Toast;

public class UIUtils {

  public static void showToast(Context context, String message) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
  }
}
