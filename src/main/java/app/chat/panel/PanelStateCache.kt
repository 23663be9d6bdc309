/*
 * Keeps one WamPanelState per key for the whole process, so every caller with the same key shares
 * one state until it is released.
 */
package app.chat.panel

import android.content.Context

/**
 * Cache of [WamPanelState] instances keyed by panel identity. Entries are created on
 * demand by [PanelStateCache.getOrCreate] and torn down through [PanelStateCache.release].
 */
object PanelStateCache {
    private val states: MutableMap<String, WamPanelState> = mutableMapOf()

    fun getOrCreate(key: String, context: Context): WamPanelState =
        states.getOrPut(key) { WamPanelState(context) }

    /**
     * An unknown or already released key does nothing, because remove returns null and the safe
     * call skips destroyWebView.
     */
    fun release(key: String) {
        states.remove(key)?.destroyWebView()
    }
}
