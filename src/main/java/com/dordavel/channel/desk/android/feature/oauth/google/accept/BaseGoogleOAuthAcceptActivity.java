/*
 * Hooks dependency injection for GoogleOAuthAcceptActivity to Context availability. The
 * constructor registers a listener whose callback runs inject(), which sends the activity to
 * GoogleOAuthAcceptComponent.
 */
package com.dordavel.channel.desk.android.feature.oauth.google.accept;

import android.content.Context;

import app.activity.base.BaseComposeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class BaseGoogleOAuthAcceptActivity extends BaseComposeActivity {
    private boolean injected = false;

    BaseGoogleOAuthAcceptActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseGoogleOAuthAcceptActivity.this.inject();
            }
        });
    }

    // Runs the injection only once, on the first available context.
    @Override
    protected void inject() {
        if (!injected) {
            // Raised before the component call, so repeated callbacks never inject twice. A result
            // that is not a GoogleOAuthAcceptActivity makes the cast throw ClassCastException.
            injected = true;
            ((GoogleOAuthAcceptComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectGoogleOAuthAcceptActivity((GoogleOAuthAcceptActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
