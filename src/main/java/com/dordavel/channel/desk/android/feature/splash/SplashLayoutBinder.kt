/*
 * Binds nothing: bindRoot accepts the root layout and leaves it unchanged.
 */
package com.dordavel.channel.desk.android.feature.splash

import android.widget.RelativeLayout

class SplashLayoutBinder {
    fun bindRoot(root: RelativeLayout) {
        // Nothing is bound to the root view
    }
}
