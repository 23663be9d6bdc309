/*
 * Holds a fully qualified class name string in a public, mutable static field.
 */
package com.dordavel.channel.desk.android.presentation.feature.album_detail;

public final class AlbumDetailClassNameHolder {
    public static String targetActivityClassName = "com.dordavel.channel.desk.android.presentation.feature.album_detail.t";
}
