/*
 * Binds a FrameLayout root to ten child views of a video controller: two image views, two text
 * views, four image buttons, a DefaultTimeBar and a plain overlay View. Their ids come from two
 * sources, ViewIds and ControllerIds, and the layout must contain all of them. Inflation goes
 * through inflate and then bind, or a caller may run bind alone on an existing root. bind walks
 * the ten ids in a fixed order, stops at the first child it cannot find and throws. A finished
 * instance therefore always holds every control.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import player.ControllerIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ViewVideoControllerBinding implements ViewBinding {
  /**
   * Field declaration order differs from constructor and lookup order, so match fields to ids by
   * name, not position.
   */
  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatImageView firstImageView;

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final ImageButton thirdButton;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final DefaultTimeBar timeBar;

  @NonNull
  public final ImageButton fourthButton;

  @NonNull
  public final View overlayView;

  private ViewVideoControllerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView firstImageView, @NonNull AppCompatTextView firstTextView,
      @NonNull AppCompatImageView secondImageView, @NonNull ImageButton firstButton,
      @NonNull ImageButton secondButton, @NonNull ImageButton thirdButton,
      @NonNull AppCompatTextView secondTextView, @NonNull DefaultTimeBar timeBar,
      @NonNull ImageButton fourthButton, @NonNull View overlayView) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.firstTextView = firstTextView;
    this.secondImageView = secondImageView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.secondTextView = secondTextView;
    this.timeBar = timeBar;
    this.fourthButton = fourthButton;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent for layout params only, so the returned view is the controller root and not the
    // parent. Attachment happens afterwards when requested, and then parent must be non-null.
    View root = inflater.inflate(LayoutIds.viewVideoController, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoControllerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent lookup. When several children are missing, only the earliest
    // one in this order is reported, so a broken layout may need several runs to reveal every
    // missing id. For example, if secondButton and timeBar are both absent, the message names
    // ControllerIds.secondButton.
    missingId: {
      id = ViewIds.videoControllerFirstImage;
      AppCompatImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      // From here the ids alternate between ControllerIds and ViewIds. Both resolve through the
      // same lookup, and either kind may be the one reported.
      id = ControllerIds.firstText;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = ViewIds.videoControllerSecondImage;
      AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = ControllerIds.firstButton;
      ImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ControllerIds.secondButton;
      ImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ControllerIds.thirdButton;
      ImageButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ControllerIds.secondText;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = ControllerIds.timeBar;
      // The match is by id, and the result is assigned as a DefaultTimeBar. A view with this id of
      // a different class fails with ClassCastException rather than being reported as missing.
      DefaultTimeBar timeBar = ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }

      id = ControllerIds.fourthButton;
      ImageButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = ViewIds.videoControllerOverlay;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // Arguments follow the lookup order. The root cast requires a FrameLayout.
      return new ViewVideoControllerBinding((FrameLayout) rootView, firstImageView, firstTextView,
          secondImageView, firstButton, secondButton, thirdButton, secondTextView, timeBar,
          fourthButton, overlayView);
    }
    // Resolves the failing id to its resource name before throwing NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
