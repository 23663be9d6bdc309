/*
 * Static factory for AssignToTeamActivity. It casts the given Activity through
 * AssignToTeamActivityCaster and passes the result to Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.assign_to_team;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AssignToTeamActivityProvider implements Factory<AssignToTeamActivity> {

	private final Provider<Activity> activityProvider;

	public AssignToTeamActivityProvider(Provider<Activity> activityProvider) {
		this.activityProvider = activityProvider;
	}

	@Override
	public AssignToTeamActivity get() {
		return provideAssignToTeamActivity(activityProvider.get());
	}

	public static AssignToTeamActivity provideAssignToTeamActivity(Activity activity) {
		return Preconditions.checkNotNullFromProvides(AssignToTeamActivityCaster.INSTANCE.cast(activity));
	}

}
