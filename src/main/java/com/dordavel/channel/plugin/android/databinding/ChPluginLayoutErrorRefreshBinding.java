/*
 * The error state with its refresh button.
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

import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChLinearLayout;

/**
 * Unlike its neighbours this binding's root is a ChLinearLayout, and getRoot returns that type;
 * the one required child is a ChFrameLayout.
 */
public final class ChPluginLayoutErrorRefreshBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final ChFrameLayout chButtonErrorRefresh;

  private ChPluginLayoutErrorRefreshBinding(@NonNull ChLinearLayout rootView, @NonNull ChFrameLayout chButtonErrorRefresh) {
    this.rootView = rootView;
    this.chButtonErrorRefresh = chButtonErrorRefresh;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginLayoutErrorRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attaching: the root comes back detached without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginLayoutErrorRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, which runs only for attachToParent true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_layout_error_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginLayoutErrorRefreshBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup; breaking out always means ch_buttonErrorRefresh is missing.
    missingId: {
      id = R.id.ch_buttonErrorRefresh;
      ChFrameLayout chButtonErrorRefresh = ViewBindings.findChildViewById(rootView, id);
      if (chButtonErrorRefresh == null) {
        break missingId;
      }

      // The cast needs the root to be a ChLinearLayout; a layout with another root type throws
      // ClassCastException here.
      return new ChPluginLayoutErrorRefreshBinding((ChLinearLayout) rootView, chButtonErrorRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, and no binding is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
