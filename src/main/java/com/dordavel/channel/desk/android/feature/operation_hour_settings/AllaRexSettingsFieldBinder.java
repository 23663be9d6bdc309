/*
 * Assigns an AllaRexSettingsContract directly to the activity's presenter field, replacing
 * whatever the field held before.
 */
package com.dordavel.channel.desk.android.feature.operation_hour_settings;

import allarex.AllaRexSettingsContract;

public final class AllaRexSettingsFieldBinder {
    public static void bindPresenter(AllaRexSettingsActivity activity, AllaRexSettingsContract presenter) {
        activity.presenter = presenter;
    }
}
