/*
 * Receives the activity from BaseCynoNixActivity.inject(), called at most once per
 * instance.
 */
package com.dordavel.channel.desk.android.feature.none_permission;

public interface CynoNixComponent {
    void injectCynoNixActivity(CynoNixActivity activity);
}
