/*
 * File helpers for ensuring a directory exists, deleting a file, looking up a MIME type by
 * extension and opening a URI in an external viewer.
 */
package com.dordavel.channel.plugin.android.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import org.apache.commons.io.FilenameUtils;

import java.io.File;

public class FileUtils {
    /**
     * Returns true when the path already exists, even as a regular file, or when mkdirs creates it
     * along with any missing parents.
     */
    public static boolean createDirectory(File dir) {
        boolean mkdir = true;
        if (!dir.exists()) {
            mkdir = dir.mkdirs();
        }
        return mkdir;
    }

    /**
     * A missing file returns false without attempting deletion.
     */
    public static boolean deleteFile(File file) {
        return file.exists() && file.delete();
    }

    /**
     * Lower-cases the extension so "PHOTO.JPG" resolves like "photo.jpg". Returns null for a null
     * name, an unknown extension or any thrown exception.
     */
    public static String getMimeType(String filename) {
        if (filename == null) {
            return null;
        }
        try {
            String ext = FilenameUtils.getExtension(filename).toLowerCase();
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The type comes from the extension of the URI path. setFlags replaces all flags, and the read
     * grant lets the receiving app open content URIs.
     */
    public static void openFile(Activity context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilenameUtils.getExtension(uri.getPath())))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
