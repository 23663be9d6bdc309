/*
 * setTracker assigns the given AssignPresenter to the activity's presenter field and sets nothing
 * else.
 */
package com.dordavel.channel.desk.android.feature.assign.activity;

import assign.presenter.AssignPresenter;

public final class AssignActivityFieldInjector {

	public static void setTracker(AssignActivity instance, AssignPresenter presenter) { instance.presenter = presenter; }

}
