/*
 * The device's notification channels, as to deleting one by a null id: Android finds no channel
 * under it and deletes nothing, where Robolectric's notification manager throws. The push helper
 * asks to delete the previous channel, null when a desk channel has none yet. robolectric.properties
 * applies it.
 */
package com.dordavel.channel.desk.android.testing

import android.app.NotificationManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNotificationManager

@Implements(NotificationManager::class)
class DeviceNotificationChannels : ShadowNotificationManager() {

    @Implementation
    override fun deleteNotificationChannel(channelId: String?) {
        if (channelId != null) super.deleteNotificationChannel(channelId)
    }
}
