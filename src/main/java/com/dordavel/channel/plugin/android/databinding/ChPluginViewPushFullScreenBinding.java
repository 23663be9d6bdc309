/*
 * The full screen popup: the message's contents and a close button.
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

import io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.button.CancelButton;

/**
 * Binds layout ch_plugin_view_push_full_screen: the root, a FullScreenPopupContentView and two
 * close views, a ChFrameLayout and a CancelButton, all required.
 */
public final class ChPluginViewPushFullScreenBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final FullScreenPopupContentView chPopupFullScreenPopupContent;

  /**
   * Shares the root's type but is a separate descendant found by the ID ch_buttonPopupClose.
   */
  @NonNull
  public final ChFrameLayout chButtonPopupClose;

  /**
   * A second close view, typed CancelButton; both close fields are bound independently and either
   * one missing makes bind throw.
   */
  @NonNull
  public final CancelButton chImageFullScreenPopupClose;

  private ChPluginViewPushFullScreenBinding(@NonNull ChFrameLayout rootView, @NonNull FullScreenPopupContentView chPopupFullScreenPopupContent, @NonNull ChFrameLayout chButtonPopupClose, @NonNull CancelButton chImageFullScreenPopupClose) {
    this.rootView = rootView;
    this.chPopupFullScreenPopupContent = chPopupFullScreenPopupContent;
    this.chButtonPopupClose = chButtonPopupClose;
    this.chImageFullScreenPopupClose = chImageFullScreenPopupClose;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewPushFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attaching: the root comes back detached without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewPushFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false; addView attaches afterwards only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_view_push_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewPushFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run content view, frame, then CancelButton; if ch_buttonPopupClose is missing, the
    // content view has been found, the CancelButton is never searched and the exception names
    // ch_buttonPopupClose.
    missingId: {
      id = R.id.ch_popupFullScreenPopupContent;
      FullScreenPopupContentView chPopupFullScreenPopupContent = ViewBindings.findChildViewById(rootView, id);
      if (chPopupFullScreenPopupContent == null) {
        break missingId;
      }

      id = R.id.ch_buttonPopupClose;
      ChFrameLayout chButtonPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (chButtonPopupClose == null) {
        break missingId;
      }

      id = R.id.ch_imageFullScreenPopupClose;
      CancelButton chImageFullScreenPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (chImageFullScreenPopupClose == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast needs a ChFrameLayout at the
      // top of the layout.
      return new ChPluginViewPushFullScreenBinding((ChFrameLayout) rootView, chPopupFullScreenPopupContent, chButtonPopupClose, chImageFullScreenPopupClose);
    }
    // Resolves the int ID to a full resource name so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
