/*
 * Reads the device's images and videos from the media store, newest first. Each row becomes a
 * FileItem with the content uri of its collection; videos also carry their duration.
 */
package com.dordavel.channel.plugin.android.model.source.photopicker;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * The getPhotoItems method runs one synchronous media store query on the calling thread and copies
 * every matching row into a new list. It hands back an empty list when no cursor comes back or no
 * row matches.
 */
public class PhotoDataSource {

    public ArrayList<FileItem> getPhotoItems(Context context) {
        ArrayList<FileItem> items = new ArrayList<>();

        // DURATION is only meaningful for video rows. The loop reads it for videos alone.
        String[] projection = {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Video.VideoColumns.DURATION
        };
        // The two placeholders are bound in order to the values in selectionArgs. This keeps the
        // query to rows whose media type is image or video.
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " = ? OR "
                + MediaStore.Files.FileColumns.MEDIA_TYPE + " = ?";
        String[] selectionArgs = {
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
        };
        String sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";

        // The query runs against the files collection of the "external" volume, so images and
        // videos come back mixed in one date-ordered list.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Files.getContentUri("external"),
                projection,
                selection,
                selectionArgs,
                sortOrder);

        // A missing provider gives a null cursor, which reads as no media.
        if (cursor == null) {
            return items;
        }

        try {
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID);
            int typeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE);
            // The id and media type columns are required, and getColumnIndexOrThrow fails the call
            // if either is absent. Duration is looked up with getColumnIndex, which gives -1 when
            // the column is missing, and the loop checks for that.
            int durationColumn = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);

            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumn);
                boolean isVideo = cursor.getInt(typeColumn) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
                Uri collection = isVideo
                        ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // Duration is null for an image, for a missing column and for an empty cell. A
                // video row holding 5300 yields 5300L.
                Long duration = isVideo && durationColumn >= 0 && !cursor.isNull(durationColumn)
                        ? cursor.getLong(durationColumn)
                        : null;

                items.add(new FileItem(id, ContentUris.withAppendedId(collection, id), duration));
            }
        } finally {
            // Closing the cursor in finally releases it even when a column lookup throws.
            cursor.close();
        }

        return items;
    }
}
