/*
 * Contract whose implementation performs member injection on a MeetNeedPaidPlanActivity.
 */
package com.dordavel.channel.desk.android.feature.meet_need_paid_plan;

public interface MeetNeedPaidPlanActivityComponent {
    void injectActivity(MeetNeedPaidPlanActivity activity);
}
