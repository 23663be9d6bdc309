/*
 * The callbacks the presenter uses to prompt for email verification, reset field errors and open
 * the completion screen.
 */
package com.dordavel.channel.desk.android.feature.create_channel

import base.BaseView2
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager

interface CreateChannelView : BaseView2 {
    fun showEmailVerification(email: String)

    fun clearErrors()

    fun navigateToChannelComplete(channel: Channel, manager: Manager)
}
