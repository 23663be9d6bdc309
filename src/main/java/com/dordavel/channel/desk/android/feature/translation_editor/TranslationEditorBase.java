/*
 * Wires dependencies into the translation editor compose screen once its context exists. The
 * constructor installs a listener that calls inject. inject casts m1's result to
 * TranslationEditorInjector and hands it this object as a TranslationEditorActivity, guarded so
 * this happens only once.
 */
package com.dordavel.channel.desk.android.feature.translation_editor;

import android.content.Context;

import app.activity.base.BaseComposeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class TranslationEditorBase extends BaseComposeActivity {
    /**
     * False until the first inject call, then true for the rest of the instance's life.
     */
    private boolean injected = false;

    TranslationEditorBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                TranslationEditorBase.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            // Set first, so an injection that throws is not attempted again.
            injected = true;

            ((TranslationEditorInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectActivity((TranslationEditorActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
