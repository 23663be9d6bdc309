/*
 * Holds one process-wide analytics client that is null until initialize runs, so identify and
 * reset do nothing before then; logMixpanel reads instance.
 */
package com.dordavel.channel.desk.android.util.mixpanel

import android.content.Context

import com.mixpanel.android.mpmetrics.MixpanelAPI

object MixpanelInitializer {
    private var mixpanel: MixpanelAPI? = null
    
    val instance: MixpanelAPI?
        get() = mixpanel
    
    fun initialize(context: Context) {
        mixpanel = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN", false)
    }
    
    fun identify(userId: String) {
        mixpanel?.identify(userId)
    }
    
    fun reset() {
        mixpanel?.reset()
    }
}
