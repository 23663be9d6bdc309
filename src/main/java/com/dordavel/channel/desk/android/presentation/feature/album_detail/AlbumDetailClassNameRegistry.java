/*
 * Holds the same class name string as AlbumDetailClassNameHolder, in a separate mutable field.
 */
package com.dordavel.channel.desk.android.presentation.feature.album_detail;

public final class AlbumDetailClassNameRegistry {
    public static String targetActivityClassName = "com.dordavel.channel.desk.android.presentation.feature.album_detail.t";
}
