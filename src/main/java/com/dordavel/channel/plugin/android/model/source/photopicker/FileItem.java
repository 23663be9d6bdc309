/*
 * One image or video of the device's media store, as the photo picker lists it: the store's id,
 * the content uri to load and return, and the video's length in milliseconds (null for an image).
 * It is Parcelable so the picker can hand its selection back in the result intent.
 */
package com.dordavel.channel.plugin.android.model.source.photopicker;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class FileItem implements Parcelable {

    private final long id;
    private final Uri uri;
    private final Long duration;

    public FileItem(long id, Uri uri, Long duration) {
        this.id = id;
        this.uri = uri;
        this.duration = duration;
    }

    protected FileItem(Parcel in) {
        this.id = in.readLong();
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.duration = (Long) in.readValue(Long.class.getClassLoader());
    }

    public long getId() {
        return id;
    }

    public Uri getUri() {
        return uri;
    }

    public Long getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeParcelable(uri, flags);
        dest.writeValue(duration);
    }

    public static final Creator<FileItem> CREATOR = new Creator<FileItem>() {
        @Override
        public FileItem createFromParcel(Parcel in) {
            return new FileItem(in);
        }

        @Override
        public FileItem[] newArray(int size) {
            return new FileItem[size];
        }
    };
}
