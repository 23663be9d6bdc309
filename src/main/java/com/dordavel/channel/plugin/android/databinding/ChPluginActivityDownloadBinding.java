/*
 * Binds the download screen: a cancel control, a done image and a progress bar under a
 * relative-layout root. inflate builds the layout and hands it to bind, which finds the three
 * children in order and returns a binding only when all of them exist. The first absent child
 * aborts with a NullPointerException naming its resource. Once bound, the fields are fixed
 * references, and the binding holds no other state.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.DownloadProgressBar;

import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChRelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChPluginActivityDownloadBinding implements ViewBinding {
  @NonNull
  private final ChRelativeLayout rootView;

  @NonNull
  public final ChFrameLayout chButtonDownloadCancel;

  @NonNull
  public final ChImageView chImageDownloadDone;

  @NonNull
  public final DownloadProgressBar chProgressDownload;

  private ChPluginActivityDownloadBinding(@NonNull ChRelativeLayout rootView,
      @NonNull ChFrameLayout chButtonDownloadCancel, @NonNull ChImageView chImageDownloadDone,
      @NonNull DownloadProgressBar chProgressDownload) {
    this.rootView = rootView;
    this.chButtonDownloadCancel = chButtonDownloadCancel;
    this.chImageDownloadDone = chImageDownloadDone;
    this.chProgressDownload = chProgressDownload;
  }

  @Override
  @NonNull
  public ChRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.ch_plugin_activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginActivityDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cancel control is bound as a ChFrameLayout, not a button type, so the layout must
      // declare that class here or the cast throws ClassCastException.
      id = R.id.ch_buttonDownloadCancel;
      ChFrameLayout chButtonDownloadCancel = (ChFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chButtonDownloadCancel == null) {
        break missingId;
      }

      id = R.id.ch_imageDownloadDone;
      ChImageView chImageDownloadDone = (ChImageView) ViewBindings.findChildViewById(rootView, id);
      if (chImageDownloadDone == null) {
        break missingId;
      }

      // If both ch_imageDownloadDone and ch_progressDownload were missing, only
      // ch_imageDownloadDone would be reported, because the block is left at the first null.
      id = R.id.ch_progressDownload;
      DownloadProgressBar chProgressDownload = (DownloadProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (chProgressDownload == null) {
        break missingId;
      }

      return new ChPluginActivityDownloadBinding((ChRelativeLayout) rootView,
          chButtonDownloadCancel, chImageDownloadDone, chProgressDownload);
    }
    // Turning the id into its resource name keeps the message readable; it is reached only through
    // a break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
