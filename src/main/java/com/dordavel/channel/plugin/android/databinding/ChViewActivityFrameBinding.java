/*
 * An activity's frame: below a margin for the status bar, the content; over it the navigation
 * bar and a progress indicator with its text line.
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

import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import io.channel.plugin.android.view.base.ChCircularProgressIndicator;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChView;

public final class ChViewActivityFrameBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final ChView chLayoutActivityFrameContentMargin;

  @NonNull
  public final ChFrameLayout chLayoutActivityFrameContent;

  @NonNull
  public final GlobalNavigation chViewActivityFrameGlobalNavigation;

  @NonNull
  public final ChCircularProgressIndicator chProgressActivityFrameShowContent;

  @NonNull
  public final ChTextView chTextActivityFrameShowContent;

  private ChViewActivityFrameBinding(@NonNull ChFrameLayout rootView, @NonNull ChView chLayoutActivityFrameContentMargin, @NonNull ChFrameLayout chLayoutActivityFrameContent, @NonNull GlobalNavigation chViewActivityFrameGlobalNavigation, @NonNull ChCircularProgressIndicator chProgressActivityFrameShowContent, @NonNull ChTextView chTextActivityFrameShowContent) {
    this.rootView = rootView;
    this.chLayoutActivityFrameContentMargin = chLayoutActivityFrameContentMargin;
    this.chLayoutActivityFrameContent = chLayoutActivityFrameContent;
    this.chViewActivityFrameGlobalNavigation = chViewActivityFrameGlobalNavigation;
    this.chProgressActivityFrameShowContent = chProgressActivityFrameShowContent;
    this.chTextActivityFrameShowContent = chTextActivityFrameShowContent;
  }

  /**
   * Returns the root as ChFrameLayout rather than plain View, so callers can use frame layout
   * methods on it without a cast.
   */
  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no parent layout params and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ChViewActivityFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only so that inflation can build the root's layout params for it. A true
   * attachToParent needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ChViewActivityFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is told not to attach, so inflate returns the layout's own root instead of the
    // parent, and bind receives the frame it expects.
    View root = inflater.inflate(R.layout.ch_view_activity_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views below rootView in a fixed order: margin, content, navigation, progress,
   * text. It stops at the first one that is not found. rootView must itself be a ChFrameLayout, or
   * the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ChViewActivityFrameBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that could
    // not be found.
    int id;
    // Each failed lookup leaves this block by break and skips the return. The constructor is
    // reached only when all five lookups succeed.
    missingId: {
      id = R.id.ch_layoutActivityFrameContentMargin;
      // findChildViewById takes its return type from the variable. A view that has this ID but
      // another class therefore fails the assignment with ClassCastException instead of yielding
      // null.
      ChView chLayoutActivityFrameContentMargin = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutActivityFrameContentMargin == null) {
        break missingId;
      }

      id = R.id.ch_layoutActivityFrameContent;
      ChFrameLayout chLayoutActivityFrameContent = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutActivityFrameContent == null) {
        break missingId;
      }

      id = R.id.ch_viewActivityFrameGlobalNavigation;
      GlobalNavigation chViewActivityFrameGlobalNavigation = ViewBindings.findChildViewById(rootView, id);
      if (chViewActivityFrameGlobalNavigation == null) {
        break missingId;
      }

      id = R.id.ch_progressActivityFrameShowContent;
      ChCircularProgressIndicator chProgressActivityFrameShowContent = ViewBindings.findChildViewById(rootView, id);
      if (chProgressActivityFrameShowContent == null) {
        break missingId;
      }

      id = R.id.ch_textActivityFrameShowContent;
      ChTextView chTextActivityFrameShowContent = ViewBindings.findChildViewById(rootView, id);
      if (chTextActivityFrameShowContent == null) {
        break missingId;
      }

      return new ChViewActivityFrameBinding((ChFrameLayout) rootView, chLayoutActivityFrameContentMargin, chLayoutActivityFrameContent, chViewActivityFrameGlobalNavigation, chProgressActivityFrameShowContent, chTextActivityFrameShowContent);
    }
    // Turns the failed ID into its resource name. For example, if the margin is found but the
    // content is not, id is still ch_layoutActivityFrameContent, and the name comes back in the
    // form package:id/ch_layoutActivityFrameContent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message names the resource, thrown
    // before any binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
