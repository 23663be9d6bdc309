/*
 * Contract whose implementation performs member injection on a FenneToActivity.
 */
package com.dordavel.channel.desk.android.feature.marketing_settings;

public interface FenneToActivityComponent {
    void injectActivity(FenneToActivity activity);
}
