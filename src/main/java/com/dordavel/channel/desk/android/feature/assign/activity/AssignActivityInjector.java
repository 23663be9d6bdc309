/*
 * Declares the method that AssignActivityComponentBase.inject() calls, with itself as the
 * argument.
 */
package com.dordavel.channel.desk.android.feature.assign.activity;

public interface AssignActivityInjector {

	void injectAssignActivity(AssignActivity assignActivity);

}
