/*
 * Contract whose implementation performs member injection on a MeetActivity.
 */
package com.dordavel.channel.desk.android.feature.meet;

public interface MeetActivityComponent {
    void injectActivity(MeetActivity activity);
}
