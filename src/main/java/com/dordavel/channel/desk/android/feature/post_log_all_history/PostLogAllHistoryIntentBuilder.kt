/*
 * Fluent builder that fills a PostLogAllHistoryArgs with contact type and user id for
 * PostLogAllHistoryActivity; each setter returns the builder so calls chain.
 */
package com.dordavel.channel.desk.android.feature.post_log_all_history

import android.app.Activity
import intentbuilder.BaseIntentBuilder

internal class PostLogAllHistoryIntentBuilder(activity: Activity) :
    BaseIntentBuilder<PostLogAllHistoryIntentBuilder, PostLogAllHistoryArgs>(activity, PostLogAllHistoryActivity::class.java, PostLogAllHistoryArgs()) {

    fun contactType(contactType: String): PostLogAllHistoryIntentBuilder {
        model.setContactType(contactType)
        return this
    }

    fun userId(userId: String?): PostLogAllHistoryIntentBuilder {
        model.setUserId(userId)
        return this
    }
}
