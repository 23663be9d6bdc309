/*
 * Holds one process-wide analytics client that is null until initialize runs, so identify and
 * reset do nothing before then; logMixpanel reads instance.
 */
package com.dordavel.channel.desk.android.util.mixpanel

import android.content.Context

import bo.g_2

object MixpanelInitializer {
    private var mixpanel: g_2? = null
    
    val instance: g_2?
        get() = mixpanel
    
    fun initialize(context: Context) {
        mixpanel = g_2.m(context, "YOUR_MIXPANEL_TOKEN", false)
    }
    
    fun identify(userId: String) {
        mixpanel?.t(userId)
    }
    
    fun reset() {
        mixpanel?.D()
    }
}
