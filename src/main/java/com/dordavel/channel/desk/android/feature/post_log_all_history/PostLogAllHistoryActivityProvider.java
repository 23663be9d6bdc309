/*
 * provide casts a plain Activity through ActivityCaster.INSTANCE and returns the result of passing
 * it to wq0.f_2.d.
 */
package com.dordavel.channel.desk.android.feature.post_log_all_history;

import android.app.Activity;

import wq0.c_2;

public final class PostLogAllHistoryActivityProvider implements c_2<PostLogAllHistoryActivity> {

    public static PostLogAllHistoryActivity provide(Activity activity) {
        return wq0.f_2.d(ActivityCaster.INSTANCE.cast(activity));
    }
}
