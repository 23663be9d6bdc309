package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChConstraintLayout;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;

public final class ChPluginViewFileRowTextBinding implements ViewBinding {
  @NonNull
  private final ChConstraintLayout rootView;

  @NonNull
  public final ChImageView chImageFileClip;

  @NonNull
  public final ChFrameLayout chLayoutFileClip;

  @NonNull
  public final ChTextView chTextFileCount;

  @NonNull
  public final ChTextView chTextFileExtension;

  @NonNull
  public final ChTextView chTextFileName;

  @NonNull
  public final ChTextView chTextFileSize;

  private ChPluginViewFileRowTextBinding(@NonNull ChConstraintLayout rootView,
      @NonNull ChImageView chImageFileClip, @NonNull ChFrameLayout chLayoutFileClip,
      @NonNull ChTextView chTextFileCount, @NonNull ChTextView chTextFileExtension,
      @NonNull ChTextView chTextFileName, @NonNull ChTextView chTextFileSize) {
    this.rootView = rootView;
    this.chImageFileClip = chImageFileClip;
    this.chLayoutFileClip = chLayoutFileClip;
    this.chTextFileCount = chTextFileCount;
    this.chTextFileExtension = chTextFileExtension;
    this.chTextFileName = chTextFileName;
    this.chTextFileSize = chTextFileSize;
  }

  @Override
  @NonNull
  public ChConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewFileRowTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so layout_width, layout_height and other layout
    // attributes on it are dropped, since there is no container to generate layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewFileRowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the return value the inflated root
    // itself rather than the parent, which bind needs as its argument.
    View root = inflater.inflate(R.layout.ch_plugin_view_file_row_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewFileRowTextBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block and ends in the exception below.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so at the break id always names the child that
      // was not found.
      id = R.id.ch_imageFileClip;
      ChImageView chImageFileClip = ViewBindings.findChildViewById(rootView, id);
      if (chImageFileClip == null) {
        break missingId;
      }

      id = R.id.ch_layoutFileClip;
      ChFrameLayout chLayoutFileClip = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutFileClip == null) {
        break missingId;
      }

      id = R.id.ch_textFileCount;
      // Four children share the ChTextView type, so each is told apart only by its ID.
      ChTextView chTextFileCount = ViewBindings.findChildViewById(rootView, id);
      if (chTextFileCount == null) {
        break missingId;
      }

      id = R.id.ch_textFileExtension;
      ChTextView chTextFileExtension = ViewBindings.findChildViewById(rootView, id);
      if (chTextFileExtension == null) {
        break missingId;
      }

      id = R.id.ch_textFileName;
      ChTextView chTextFileName = ViewBindings.findChildViewById(rootView, id);
      if (chTextFileName == null) {
        break missingId;
      }

      id = R.id.ch_textFileSize;
      ChTextView chTextFileSize = ViewBindings.findChildViewById(rootView, id);
      if (chTextFileSize == null) {
        break missingId;
      }

      // rootView is cast to ChConstraintLayout; a root of any other class throws
      // ClassCastException rather than the missing-view error.
      return new ChPluginViewFileRowTextBinding((ChConstraintLayout) rootView, chImageFileClip,
          chLayoutFileClip, chTextFileCount, chTextFileExtension, chTextFileName, chTextFileSize);
    }
    // The ID integer is turned back into its resource name so the message shows, for example,
    // id/ch_textFileSize rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
