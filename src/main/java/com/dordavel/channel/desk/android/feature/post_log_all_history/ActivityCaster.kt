/*
 * Unchecked cast; passing any other activity throws ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.post_log_all_history

import android.app.Activity

internal object ActivityCaster {
    fun cast(activity: Activity): PostLogAllHistoryActivity =
        activity as PostLogAllHistoryActivity
}
