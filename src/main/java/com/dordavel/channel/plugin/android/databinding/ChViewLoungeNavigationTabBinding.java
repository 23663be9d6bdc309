/*
 * The lounge's tab bar over its blurred background.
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

import io.channel.libs.blurview.BlurView;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChTabLayout;

/**
 * Holds the BlurView background and the ChTabLayout of the ch_view_lounge_navigation_tab layout
 * below a ChFrameLayout root.
 */
public final class ChViewLoungeNavigationTabBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final BlurView chViewNavigationBackground;

  @NonNull
  public final ChTabLayout chNavigationTab;

  /**
   * Called only from bind, after both views were found.
   */
  private ChViewLoungeNavigationTabBinding(@NonNull ChFrameLayout rootView, @NonNull BlurView chViewNavigationBackground, @NonNull ChTabLayout chNavigationTab) {
    this.rootView = rootView;
    this.chViewNavigationBackground = chViewNavigationBackground;
    this.chNavigationTab = chNavigationTab;
  }

  /**
   * Returns the frame root typed as ChFrameLayout.
   */
  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching.
   */
  @NonNull
  public static ChViewLoungeNavigationTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches through addView only when attachToParent is true, which then needs a non-null parent.
   * Inflation is told not to attach, so it returns the layout's root.
   */
  @NonNull
  public static ChViewLoungeNavigationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_view_lounge_navigation_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the background first, then the tab layout, and stops at the first one missing. The
   * root must be a ChFrameLayout for the cast.
   */
  @NonNull
  public static ChViewLoungeNavigationTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ch_viewNavigationBackground;
      // Typed as BlurView, so a view with this ID of another class fails with ClassCastException
      // rather than the null check.
      BlurView chViewNavigationBackground = ViewBindings.findChildViewById(rootView, id);
      if (chViewNavigationBackground == null) {
        break missingId;
      }

      id = R.id.ch_navigationTab;
      ChTabLayout chNavigationTab = ViewBindings.findChildViewById(rootView, id);
      if (chNavigationTab == null) {
        break missingId;
      }

      return new ChViewLoungeNavigationTabBinding((ChFrameLayout) rootView, chViewNavigationBackground, chNavigationTab);
    }
    // Example: if the background is found but the tab layout is not, this resolves
    // ch_navigationTab for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
