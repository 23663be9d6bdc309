/*
 * Receives broadcasts and singles out the one sent when this app's package was replaced.
 */
package com.dordavel.channel.desk.android.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class UpdateChecker : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_MY_PACKAGE_REPLACED == intent.action) {
        }
    }
}
