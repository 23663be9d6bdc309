/*
 * Hooks dependency injection for GoogleOAuthAcceptActivity to Context availability. The
 * constructor registers a listener whose callback runs inject(), which sends the activity to
 * GoogleOAuthAcceptComponent.
 */
package com.dordavel.channel.desk.android.feature.oauth.google.accept;

import android.content.Context;

import app.activity.base.BaseComposeActivity;

public abstract class BaseGoogleOAuthAcceptActivity extends BaseComposeActivity {
    private boolean injected = false;

    BaseGoogleOAuthAcceptActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new k.b_2() {
            @Override
            public void a(Context context) {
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
            ((GoogleOAuthAcceptComponent) ((vq0.c_2) vq0.e_2.a(this)).m1())
                    .injectGoogleOAuthAcceptActivity((GoogleOAuthAcceptActivity) vq0.e_2.a(this));
        }
    }
}
