/*
 * Stores the given presenter straight into the activity's presenter field, overwriting any earlier
 * value.
 */
package com.dordavel.channel.desk.android.feature.none_permission;

public final class CynoNixFieldBinder {
    public static void bindPresenter(CynoNixActivity activity, CynoNixPresenter presenter) {
        activity.presenter = presenter;
    }
}
