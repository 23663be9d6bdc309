/*
 * Abstract ChannelPushBase base that injects dependencies into an ArticleActivity. The constructor
 * registers a context-available listener that calls inject(). inject() runs once and passes the
 * activity to the ArticleActivityInjector obtained through m1.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.article;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseArticleActivity extends ChannelPushBase {
    /**
     * One-shot guard; once set, inject() returns without doing anything.
     */
    private boolean injected = false;

    /**
     * Package-private constructor that registers the listener before any context exists.
     */
    BaseArticleActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    // Injects the dependencies once, as soon as a context is available.
    @Override
    protected void inject() {
        if (!injected) {
            // Flipped before injecting, so re-entry returns early and a failure is not retried.
            injected = true;
            ((ArticleActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectArticleActivity((ArticleActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
