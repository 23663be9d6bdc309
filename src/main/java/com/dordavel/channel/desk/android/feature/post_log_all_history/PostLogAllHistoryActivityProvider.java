/*
 * provide casts a plain Activity through ActivityCaster.INSTANCE and returns the result of passing
 * it to Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.post_log_all_history;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostLogAllHistoryActivityProvider implements Factory<PostLogAllHistoryActivity> {

    public static PostLogAllHistoryActivity provide(Activity activity) {
        return Preconditions.checkNotNullFromProvides(ActivityCaster.INSTANCE.cast(activity));
    }
}
