/*
 * Static factory for AssignToTeamActivity. It casts the given Activity through
 * AssignToTeamActivityCaster and passes the result to Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.assign_to_team;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssignToTeamActivityProvider implements Factory<AssignToTeamActivity> {

	public static AssignToTeamActivity provideAssignToTeamActivity(Activity activity) {
		return Preconditions.checkNotNullFromProvides(AssignToTeamActivityCaster.INSTANCE.cast(activity));
	}

}
