/*
 * A thumbnail of the photo album's strip, with the border that marks the photo shown.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;

/**
 * Binds layout ch_plugin_item_photo_album_thumbnail: the root plus an image and a ChBorderLayout,
 * both required and fixed once bind has built the object.
 */
public final class ChPluginItemPhotoAlbumThumbnailBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final ChImageView chImagePhotoAlbumThumbnail;

  /**
   * Found under R.id.ch_borderPhotoAlbumThumbnailSelected; this object only keeps the reference,
   * and any showing or hiding of the view is left to callers.
   */
  @NonNull
  public final ChBorderLayout chBorderPhotoAlbumThumbnailSelected;

  private ChPluginItemPhotoAlbumThumbnailBinding(@NonNull ChFrameLayout rootView, @NonNull ChImageView chImagePhotoAlbumThumbnail, @NonNull ChBorderLayout chBorderPhotoAlbumThumbnailSelected) {
    this.rootView = rootView;
    this.chImagePhotoAlbumThumbnail = chImagePhotoAlbumThumbnail;
    this.chBorderPhotoAlbumThumbnailSelected = chBorderPhotoAlbumThumbnailSelected;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginItemPhotoAlbumThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginItemPhotoAlbumThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; addView below does so only when asked, and needs a non-null
    // parent then.
    View root = inflater.inflate(R.layout.ch_plugin_item_photo_album_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginItemPhotoAlbumThumbnailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up first, so when both views are missing the exception names
      // ch_imagePhotoAlbumThumbnail.
      id = R.id.ch_imagePhotoAlbumThumbnail;
      ChImageView chImagePhotoAlbumThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (chImagePhotoAlbumThumbnail == null) {
        break missingId;
      }

      id = R.id.ch_borderPhotoAlbumThumbnailSelected;
      // Reached only after the image was found; a miss here leaves id as the border's ID for the
      // message below.
      ChBorderLayout chBorderPhotoAlbumThumbnailSelected = ViewBindings.findChildViewById(rootView, id);
      if (chBorderPhotoAlbumThumbnailSelected == null) {
        break missingId;
      }

      return new ChPluginItemPhotoAlbumThumbnailBinding((ChFrameLayout) rootView, chImagePhotoAlbumThumbnail, chBorderPhotoAlbumThumbnailSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of a return, so bind never yields a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
