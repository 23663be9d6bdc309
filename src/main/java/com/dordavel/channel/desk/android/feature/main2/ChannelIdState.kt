/*
 * Where the main screen and its tabs work: the current channel and the signed-in manager's id in
 * it. Tabs read it from the main view model and take the two ids apart.
 */
package com.dordavel.channel.desk.android.feature.main2

data class ChannelIdState(
    val channelId: String,
    val managerId: String,
)
