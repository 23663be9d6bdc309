/*
 * Static factory for AssignActivity. It casts an Activity through AssignActivityCaster and passes
 * the result to wq0.f_2.d.
 */
package com.dordavel.channel.desk.android.feature.assign.activity;

import android.app.Activity;

public final class AssignActivityProvider implements wq0.c_2<AssignActivity> {

	public static AssignActivity provideAssignActivity(Activity context) {
		return wq0.f_2.d(AssignActivityCaster.INSTANCE.cast(context));
	}

}
