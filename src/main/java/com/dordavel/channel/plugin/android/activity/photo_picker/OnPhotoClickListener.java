/*
 * Told which photo or video of the picker the user tapped.
 */
package com.dordavel.channel.plugin.android.activity.photo_picker;

import com.dordavel.channel.plugin.android.model.source.photopicker.FileItem;

public interface OnPhotoClickListener {
    void onPhotoClick(FileItem fileItem);
}
