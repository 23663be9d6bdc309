/*
 * Base for BaseComposeActivity screens that injects dependencies at most once. The constructor
 * registers a callback through addOnContextAvailableListener, and the callback's a(Context) calls
 * inject(), which hands the activity to NationalHolidayActivityInjector.
 */
package com.dordavel.channel.desk.android.presentation.feature.national_holiday;

import android.content.Context;

import app.activity.base.BaseComposeActivity;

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
                new k.b_2() {
                    @Override
                    public void a(Context context) {
                        inject();
                    }
                });
    }

    @Override
    protected void inject() {
        // The injector is given vq0.e_2.a(this) cast to NationalHolidayActivity, and the cast
        // throws ClassCastException if that value has another type.
        if (!injected) {
            injected = true;
            ((NationalHolidayActivityInjector) ((vq0.c_2) vq0.e_2.a(this)).m1()).inject(
                    (NationalHolidayActivity) vq0.e_2.a(this));
        }
    }
}
