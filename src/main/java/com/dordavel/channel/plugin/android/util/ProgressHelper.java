/*
 * Creates and shows a message-only ProgressDialog with an empty title. The caller keeps the
 * returned dialog and must dismiss it. Every overload ends in the String-and-flag version, and a
 * cancelable flag of true is the default.
 */
package com.dordavel.channel.plugin.android.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.KeyEvent;

public class ProgressHelper {

  /**
   * The int overloads resolve a string resource through the context, so messageId must be a valid
   * resource id.
   */
  public static ProgressDialog show(Context context, int messageId) {
    return show(context, context.getString(messageId), true);
  }

  public static ProgressDialog show(Context context, int messageId, boolean cancelable) {
    return show(context, context.getString(messageId), cancelable);
  }

  public static ProgressDialog show(Context context, String message) {
    return show(context, message, true);
  }

  public static ProgressDialog show(Context context, String message, boolean cancelable) {
    ProgressDialog progressDialog = new ProgressDialog(context);
    progressDialog.setTitle("");
    progressDialog.setMessage(message);
    progressDialog.setCancelable(cancelable);
    progressDialog.show();

    // The key listener is attached only to cancelable dialogs. It consumes the back key and
    // dismisses the dialog, and returns false for every other key so normal handling continues.
    if (cancelable) {
      progressDialog.setOnKeyListener((dialog, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          dialog.dismiss();
          return true;
        }
        return false;
      });
    }

    return progressDialog;
  }
}
