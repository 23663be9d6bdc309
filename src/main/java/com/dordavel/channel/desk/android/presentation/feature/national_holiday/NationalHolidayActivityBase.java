/*
 * Base for BaseComposeActivity screens that injects dependencies at most once. The constructor
 * registers a callback through addOnContextAvailableListener, and the callback's a(Context) calls
 * inject(), which hands the activity to NationalHolidayActivityInjector.
 */
package com.dordavel.channel.desk.android.presentation.feature.national_holiday;

import android.content.Context;

import app.activity.base.BaseComposeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class NationalHolidayActivityBase extends BaseComposeActivity {
    /**
     * Guard flag that makes inject() idempotent; it is set first, so a failed injection is not
     * retried.
     */
    private boolean injected = false;

    NationalHolidayActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    protected void inject() {
        // The injector is given UnsafeCasts.unsafeCast(this) cast to NationalHolidayActivity, and the cast
        // throws ClassCastException if that value has another type.
        if (!injected) {
            injected = true;
            ((NationalHolidayActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    (NationalHolidayActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
