/*
 * Forwards named events to the application's Firebase Analytics instance through the tracker
 * companion. Both methods skip null names and log nothing while that instance is null.
 */
package app.util2

import android.os.Bundle
import com.dordavel.channel.desk.android.global.ChannelDeskApplication

/**
 * Firebase Analytics 事件記錄
 */
class Analytics {

    /**
     * 事件追蹤器
     */
    companion object tracker {
        /**
         * 記錄點擊事件
         * @param name 事件名稱，為 null 時不記錄
         */
        fun logClickEvent(
            name: String?
        ) {
            if (name != null) {
                ChannelDeskApplication.getFirebaseAnalytics().logEvent(name, null)
            }
        }

        /**
         * 記錄螢幕事件
         * @param name 事件名稱，為 null 時不記錄
         * @param additionalParams 額外參數（可選）
         */
        fun logScreenEvent(
            name: String?,
            additionalParams: Map<String, String?>? = null
        ) {
            if (name == null) return

            // A null map sends no parameters, but an empty map still sends an empty Bundle. Null
            // values are stored as null strings under their keys.
            val bundle = additionalParams?.let { params ->
                Bundle().apply {
                    params.forEach { (key, value) ->
                        putString(key, value)
                    }
                }
            }
            ChannelDeskApplication.getFirebaseAnalytics().logEvent(name, bundle)
        }
    }
}
