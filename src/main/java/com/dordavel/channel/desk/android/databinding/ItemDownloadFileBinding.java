/*
 * Binds the item_download_file layout, whose FrameLayout root also serves as the container field
 * and holds a FileInfoView. inflate creates the tree and hands it to bind. bind takes the
 * container from the root itself and looks up only the file info view by id, throwing a
 * NullPointerException with that id's name if it is missing.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.custom.view.file_info.FileInfoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ItemDownloadFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FileInfoView fileInfo;

  private ItemDownloadFileBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FileInfoView fileInfo) {
    this.rootView = rootView;
    this.container = container;
    this.fileInfo = fileInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_download_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadFileBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id.
    int id;
    missingId: {
      // container is the root view cast rather than looked up, so it is the same object that
      // getRoot returns and cannot be missing. A root of another type throws ClassCastException
      // here before any lookup runs.
      FrameLayout container = (FrameLayout) rootView;

      id = ViewIds.download_file_info;
      FileInfoView fileInfo = ViewBindings.findChildViewById(rootView, id);
      if (fileInfo == null) {
        break missingId;
      }

      return new ItemDownloadFileBinding((FrameLayout) rootView, container, fileInfo);
    }
    // Only the file info lookup can break out to here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
