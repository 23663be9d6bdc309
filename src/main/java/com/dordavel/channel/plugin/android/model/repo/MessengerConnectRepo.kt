/*
 * Where the user continues with the channel in another messenger app: the uri that opens it.
 */
package com.dordavel.channel.plugin.android.model.repo

class MessengerConnectRepo(
    val uri: String? = null,
)
