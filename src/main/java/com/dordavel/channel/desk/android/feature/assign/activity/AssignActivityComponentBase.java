/*
 * Base for AssignActivity that runs injection once after a context is available. The constructor
 * registers the listener, which calls inject(). getReleasable returns the subclass's
 * getActionHandler().
 */
package com.dordavel.channel.desk.android.feature.assign.activity;

import android.content.Context;

import base.Releasable;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class AssignActivityComponentBase extends BaseAssignActivity {

	/**
	 * Guard for inject(). It is false until the first run and is never reset.
	 */
	private boolean injected13 = false;

	AssignActivityComponentBase() { registerContextListener(); }

	private void registerContextListener() {
		addOnContextAvailableListener(new OnContextAvailableListener() {

			@Override public void onContextAvailable(Context context) { inject(); }
		});
	}

	@Override public Releasable getReleasable() { return getActionHandler(); }

	@Override protected void inject() {
		// The flag is set before the injector call, so repeated callbacks do not inject twice. The
		// cast to AssignActivity throws ClassCastException for any other type.
		if(!injected13) {
			this.injected13 = true;
			((AssignActivityInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent())
					.injectAssignActivity((AssignActivity)UnsafeCasts.unsafeCast(this));
		}
	}

}
