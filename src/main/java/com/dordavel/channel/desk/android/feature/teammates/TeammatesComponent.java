/*
 * Turns a plain Activity into a TeammatesActivity by passing it through TeammatesActivityCaster's
 * asTeammatesActivity and then Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.teammates;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeammatesComponent implements Factory<TeammatesActivity> {
    public static TeammatesActivity resolveActivity(Activity activity) {
        return Preconditions.checkNotNullFromProvides(TeammatesActivityCaster.INSTANCE.asTeammatesActivity(activity));
    }
}
