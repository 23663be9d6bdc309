/*
 * Declares the method that AssignToTeamBaseActivity.inject() calls, with the activity as the
 * argument.
 */
package com.dordavel.channel.desk.android.feature.assign_to_team;

public interface AssignToTeamActivityInjector {

	void injectAssignToTeamActivity(AssignToTeamActivity assignToTeamActivity);

}
