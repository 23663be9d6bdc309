/*
 * The lounge screen: the frame that holds its screens, over the navigation tab.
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

/**
 * Keeps the root of layout ch_plugin_activity_lounge together with its one required child, found
 * once in bind so callers need no ID lookups of their own.
 */
public final class ChPluginActivityLoungeBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final ChFrameLayout chPagerScreen;

  private ChPluginActivityLoungeBinding(@NonNull ChFrameLayout rootView, @NonNull ChFrameLayout chPagerScreen) {
    this.rootView = rootView;
    this.chPagerScreen = chPagerScreen;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginActivityLoungeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginActivityLoungeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand below, so the parent only lends
    // layout params; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.ch_plugin_activity_lounge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginActivityLoungeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break past the return to the throw, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.ch_pagerScreen;
      ChFrameLayout chPagerScreen = ViewBindings.findChildViewById(rootView, id);
      if (chPagerScreen == null) {
        break missingId;
      }

      // The root itself must be a ChFrameLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ChPluginActivityLoungeBinding((ChFrameLayout) rootView, chPagerScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
