/*
 * Supplies the sound-and-other activity for an Activity. It casts through the shared
 * ManagerNotificationSoundAndEtcCaster.INSTANCE, then wraps the result with Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_sound_and_etc;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerNotificationSoundAndEtcActivityProvider implements Factory<ManagerNotificationSoundAndEtcActivity> {
    public static ManagerNotificationSoundAndEtcActivity provide(Activity activity) {
        return Preconditions.checkNotNullFromProvides(ManagerNotificationSoundAndEtcCaster.INSTANCE.cast(activity));
    }

}
