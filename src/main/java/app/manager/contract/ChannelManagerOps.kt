/*
 * Declares channel manager operations for a channel photo, the current manager and removing a
 * manager, and inherits release handling from Releasable.
 */
package app.manager.contract

import io.channel.desk.android.domain.model.Manager
import base.Releasable

interface ChannelManagerOps : Releasable {
    fun uploadChannelPhoto(channelId: String, photoPath: String)
    fun getManager(): Manager
    fun removeManager(managerId: String)
}
