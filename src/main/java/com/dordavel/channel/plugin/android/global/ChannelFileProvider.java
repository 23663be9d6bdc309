/*
 * The plug-in's file provider: hands out content uris for the photos it takes and the files it
 * downloads, under the provider that the manifest registers as the package name plus ".provider"
 * with the paths of xml/ch_file_paths.
 */
package com.dordavel.channel.plugin.android.global;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class ChannelFileProvider extends FileProvider {

    public static Uri getUriForFile(Context context, File file) {
        return getUriForFile(context, context.getPackageName() + ".provider", file);
    }
}
