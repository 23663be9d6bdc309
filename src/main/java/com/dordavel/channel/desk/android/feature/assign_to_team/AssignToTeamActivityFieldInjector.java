/*
 * setHandler assigns the given AssignToTeamPresenter to the activity's presenter field. It
 * performs no other work.
 */
package com.dordavel.channel.desk.android.feature.assign_to_team;

import com.dordavel.channel.desk.android.feature.assign_to_team.AssignToTeamPresenter;

public final class AssignToTeamActivityFieldInjector {

	public static void setHandler(AssignToTeamActivity instance, AssignToTeamPresenter presenter) { instance.presenter = presenter; }

}
