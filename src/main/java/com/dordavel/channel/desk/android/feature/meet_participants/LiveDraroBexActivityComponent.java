/*
 * Contract whose implementation performs member injection on a LiveDraroBexActivity.
 */
package com.dordavel.channel.desk.android.feature.meet_participants;

public interface LiveDraroBexActivityComponent {
    void injectActivity(LiveDraroBexActivity activity);
}
