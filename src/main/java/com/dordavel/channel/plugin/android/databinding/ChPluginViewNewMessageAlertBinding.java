package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChFrameLayout;

public final class ChPluginViewNewMessageAlertBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final ChCardView chButtonScrollToBottom;

  private ChPluginViewNewMessageAlertBinding(@NonNull ChFrameLayout rootView,
      @NonNull ChCardView chButtonScrollToBottom) {
    this.rootView = rootView;
    this.chButtonScrollToBottom = chButtonScrollToBottom;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewNewMessageAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewNewMessageAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the root; the manual addView requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.ch_plugin_view_new_message_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewNewMessageAlertBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block and ends in the exception below.
    int id;
    missingId: {
      id = R.id.ch_buttonScrollToBottom;
      // A view with this ID that is not a ChCardView throws ClassCastException on assignment
      // rather than reaching the null check.
      ChCardView chButtonScrollToBottom = ViewBindings.findChildViewById(rootView, id);
      if (chButtonScrollToBottom == null) {
        break missingId;
      }

      return new ChPluginViewNewMessageAlertBinding((ChFrameLayout) rootView,
          chButtonScrollToBottom);
    }
    // Only one lookup exists, so when the exception is thrown it always names
    // ch_buttonScrollToBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
