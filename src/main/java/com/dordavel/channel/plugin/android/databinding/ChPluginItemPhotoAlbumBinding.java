/*
 * A page of the photo album: one zoomable photo.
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

import com.dordavel.channel.plugin.android.view.external.photoview.PhotoView;
import io.channel.plugin.android.view.base.ChFrameLayout;

/**
 * Pairs the root of layout ch_plugin_item_photo_album with its single required PhotoView, resolved
 * once by bind.
 */
public final class ChPluginItemPhotoAlbumBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final PhotoView chImagePhotoAlbumPhotoView;

  private ChPluginItemPhotoAlbumBinding(@NonNull ChFrameLayout rootView, @NonNull PhotoView chImagePhotoAlbumPhotoView) {
    this.rootView = rootView;
    this.chImagePhotoAlbumPhotoView = chImagePhotoAlbumPhotoView;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginItemPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params come from no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginItemPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens afterwards through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ch_plugin_item_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginItemPhotoAlbumBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, breaking out here always means ch_imagePhotoAlbumPhotoView was not found,
    // and the exception names it.
    missingId: {
      id = R.id.ch_imagePhotoAlbumPhotoView;
      PhotoView chImagePhotoAlbumPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (chImagePhotoAlbumPhotoView == null) {
        break missingId;
      }

      // Succeeds only if the root is a ChFrameLayout; otherwise the cast throws ClassCastException
      // before any binding exists.
      return new ChPluginItemPhotoAlbumBinding((ChFrameLayout) rootView, chImagePhotoAlbumPhotoView);
    }
    // Resolves the int ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
