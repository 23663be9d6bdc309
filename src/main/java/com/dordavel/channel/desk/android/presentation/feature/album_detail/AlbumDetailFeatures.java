/*
 * Feature switch for this package; isEnabled always returns true.
 */
package com.dordavel.channel.desk.android.presentation.feature.album_detail;

public final class AlbumDetailFeatures {

    public static boolean isEnabled() {
        return true;
    }

}
