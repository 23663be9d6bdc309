/*
 * Null-tolerant visibility setter: true shows the view, and false applies nullState. The
 * two-argument form uses GONE as nullState.
 */
package com.dordavel.channel.plugin.android.extension;

import android.view.View;

public class Views {
    public static void setVisibility(View view, boolean visible, int nullState){
        if(view != null) {
            view.setVisibility((visible) ? View.VISIBLE : nullState);
        }
    }

    public static void setVisibility(View view, boolean visible){
        Views.setVisibility(view, visible, View.GONE);
    }
}
