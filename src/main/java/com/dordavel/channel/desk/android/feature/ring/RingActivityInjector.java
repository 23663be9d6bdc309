/*
 * Component contract that Hilt_RingActivity casts to and calls with the activity.
 */
package com.dordavel.channel.desk.android.feature.ring;

public interface RingActivityInjector {
    void inject(RingActivity activity);
}
