/*
 * Copies text to the system clipboard as plain text through the application context and returns
 * whether the copy was made.
 */
package com.dordavel.channel.plugin.android.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.dordavel.channel.plugin.android.ChannelIO;

public class ClipboardUtils {
    private ClipboardUtils() { }

    public static boolean copyToClipBoard(String text) {

        // Returns false without touching the clipboard when there is no text or no app context.
        if (text == null || ChannelIO.getAppContext() == null) {
            return false;
        }

        ClipboardManager clipboard = (ClipboardManager) ChannelIO.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText("label", text);
            clipboard.setPrimaryClip(clip);

            return true;
        }

        return false;
    }
}
