/*
 * Static factory for AssignActivity. It casts an Activity through AssignActivityCaster and passes
 * the result to Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.assign.activity;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssignActivityProvider implements Factory<AssignActivity> {

	public static AssignActivity provideAssignActivity(Activity context) {
		return Preconditions.checkNotNullFromProvides(AssignActivityCaster.INSTANCE.cast(context));
	}

}
