/*
 * Generic base for the team-assignment activity, built on BaseNavigationActivity<T>. The
 * constructor registers a context-available listener that calls inject(). inject() runs once and
 * passes the activity, cast to AssignToTeamActivity, to the injector taken from generatedComponent().
 */
package com.dordavel.channel.desk.android.feature.assign_to_team;

import android.content.Context;

import app.activity.base.BaseNavigationActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

public abstract class AssignToTeamBaseActivity<T extends ViewBinding> extends BaseNavigationActivity<T> {

	/**
	 * Guard for inject(). It is false until the first run and is never reset.
	 */
	private boolean injected14 = false;

	AssignToTeamBaseActivity() { registerContextListener(); }

	private void registerContextListener() {
		addOnContextAvailableListener(new OnContextAvailableListener() {

			@Override public void onContextAvailable(Context context) { inject(); }
		});
	}

	@Override protected void inject() {
		// The flag is set first, so only the first call reaches the injector. A failed cast throws
		// ClassCastException and leaves the flag already set.
		if(!injected14) {
			this.injected14 = true;
			((AssignToTeamActivityInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent())
					.injectAssignToTeamActivity((AssignToTeamActivity)UnsafeCasts.unsafeCast(this));
		}
	}

}
