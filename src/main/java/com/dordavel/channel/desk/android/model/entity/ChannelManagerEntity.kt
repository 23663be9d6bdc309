/*
 * Identifies something scoped to one manager within one channel, using both ids.
 */
package com.dordavel.channel.desk.android.model.entity

interface ChannelManagerEntity {
    val channelId: String
    val managerId: String
}
