/*
 * Binds the ch_plugin_view_channel_powered_by layout to typed fields: both inflate overloads
 * produce a root view and pass it to bind, which looks up the one child text view and builds the
 * holder. The root is exposed twice, as getRoot and as chRootChannelPoweredByView, and both hold
 * the same object.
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
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChLinearLayout;

public final class ChPluginViewChannelPoweredByBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final ChLinearLayout chRootChannelPoweredByView;

  @NonNull
  public final ChTextView chTextPoweredBy;

  private ChPluginViewChannelPoweredByBinding(@NonNull ChLinearLayout rootView,
      @NonNull ChLinearLayout chRootChannelPoweredByView, @NonNull ChTextView chTextPoweredBy) {
    this.rootView = rootView;
    this.chRootChannelPoweredByView = chRootChannelPoweredByView;
    this.chTextPoweredBy = chTextPoweredBy;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewChannelPoweredByBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the layout
    // attributes written on the root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewChannelPoweredByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view only when asked; attachToParent true needs a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.ch_plugin_view_channel_powered_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewChannelPoweredByBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block and ends in the exception below.
    int id;
    missingId: {
      id = R.id.ch_textPoweredBy;
      ChTextView chTextPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (chTextPoweredBy == null) {
        break missingId;
      }

      // rootView fills both root slots; the cast throws ClassCastException if it is not a
      // ChLinearLayout.
      return new ChPluginViewChannelPoweredByBinding((ChLinearLayout) rootView, (ChLinearLayout) rootView,
          chTextPoweredBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
