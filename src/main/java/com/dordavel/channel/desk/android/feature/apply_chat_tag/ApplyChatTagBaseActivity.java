/*
 * Runs a one-time injection step for the chat-tag activity. The constructor registers a
 * context-available listener, and that listener calls inject(). inject() turns this activity into
 * an ApplyChatTagInjector and passes it the activity cast to ApplyChatTagActivity.
 */
package com.dordavel.channel.desk.android.feature.apply_chat_tag;

import android.content.Context;

import app.activity.base.ChatTypeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class ApplyChatTagBaseActivity extends ChatTypeActivity {

	/**
	 * Guard for inject(). It is false until the first run and is never reset.
	 */
	private boolean injected11 = false;

	ApplyChatTagBaseActivity() { registerContextListener(); }

	private void registerContextListener() {
		addOnContextAvailableListener(new OnContextAvailableListener() {

			@Override public void onContextAvailable(Context context) { inject(); }
		});
	}

	@Override protected void inject() {
		// The flag is set before the injector call, so any later callback or direct call returns
		// without doing anything.
		if(!injected11) {
			this.injected11 = true;
			((ApplyChatTagInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent())
					.injectApplyChatTagActivity((ApplyChatTagActivity)UnsafeCasts.unsafeCast(this));
		}
	}

}
