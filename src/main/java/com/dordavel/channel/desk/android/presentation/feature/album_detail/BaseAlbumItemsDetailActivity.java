/*
 * Abstract BaseComposeActivity base that injects dependencies into an AlbumItemsDetailActivity.
 * The constructor registers a context-available listener that calls inject(). inject() runs at
 * most once, passing the activity to the AlbumItemsDetailActivityInjector obtained through m1.
 */
package com.dordavel.channel.desk.android.presentation.feature.album_detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.BaseComposeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseAlbumItemsDetailActivity extends BaseComposeActivity {
    /**
     * Records whether injection has started; once true, inject() does nothing.
     */
    private boolean injected = false;

    /**
     * Package-private constructor; the listener registered here fires when the activity's context
     * becomes available.
     */
    BaseAlbumItemsDetailActivity() {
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
            // Set first so that a nested or repeated call cannot inject twice.
            injected = true;
            ((AlbumItemsDetailActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectAlbumItemsDetailActivity((AlbumItemsDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
