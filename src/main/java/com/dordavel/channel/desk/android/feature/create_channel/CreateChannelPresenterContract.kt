/*
 * The presenter side of the create-channel screen, which can also be released.
 */
package com.dordavel.channel.desk.android.feature.create_channel

import base.Releasable

interface CreateChannelPresenterContract : Releasable {
    fun validateChannel(name: String, homepageUrl: String?)
}
