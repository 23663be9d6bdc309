/*
 * Static factory for AssignToTeamActivity. It casts the given Activity through
 * AssignToTeamActivityCaster and passes the result to wq0.f_2.d.
 */
package com.dordavel.channel.desk.android.feature.assign_to_team;

import android.app.Activity;

public final class AssignToTeamActivityProvider implements wq0.c_2<AssignToTeamActivity> {

	public static AssignToTeamActivity provideAssignToTeamActivity(Activity activity) {
		return wq0.f_2.d(AssignToTeamActivityCaster.INSTANCE.cast(activity));
	}

}
