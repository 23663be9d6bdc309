/*
 * Binds the navigation activity frame layout, a ConstraintLayout root that holds ten required
 * children: a card, a banner, an in-app push view, the content frame, the navigation view, top and
 * bottom frames, a title text, a bottom bar and a meeting banner. inflate inflates the tree
 * detached, optionally adds it to the parent, and always passes it to bind. bind looks the
 * children up in that fixed order, records each id before its lookup, and constructs the binding
 * only when all ten are found, so every public field of a binding is non-null.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordavel.channel.desk.android.component.mondrian.banner.Banner;
import com.dordavel.channel.desk.android.custom.view.meeting_banner.MeetingBannerView;
import com.dordavel.channel.desk.android.custom.view.navigation.CHEldaDex;
import com.dordavel.channel.desk.android.custom.view.navigation.CHNavigation;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ViewNavigationActivityFrameBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. The children are public final fields set once in
   * the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final CHEldaDex eldaDex;

  @NonNull
  public final CHNavigation navigation;

  @NonNull
  public final MeetingBannerView meetingBanner;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameter order (card, banner, eldaDex, frame, navigation, topFrame, bottomFrame, titleText,
   * bottomBar, meetingBanner) follows the lookup order in bind, not the field order. Adding a
   * child means updating the signature and the call together.
   */
  private ViewNavigationActivityFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView card, @NonNull Banner banner, @NonNull CHEldaDex eldaDex,
      @NonNull FrameLayout frame, @NonNull CHNavigation navigation, @NonNull FrameLayout topFrame,
      @NonNull FrameLayout bottomFrame, @NonNull AppCompatTextView titleText,
      @NonNull LinearLayout bottomBar, @NonNull MeetingBannerView meetingBanner) {
    this.rootView = rootView;
    this.banner = banner;
    this.card = card;
    this.frame = frame;
    this.bottomBar = bottomBar;
    this.bottomFrame = bottomFrame;
    this.eldaDex = eldaDex;
    this.navigation = navigation;
    this.meetingBanner = meetingBanner;
    this.topFrame = topFrame;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigationActivityFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNavigationActivityFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_navigation_activity_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNavigationActivityFrameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup runs only if all earlier ones succeeded. If the first five are found but
    // topFrame is absent, id is navigation_top_frame, and bottomFrame through meetingBanner are
    // never searched.
    missingId: {
      id = ViewIds.navigation_card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.navigation_banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = ViewIds.navigation_in_app_push;
      CHEldaDex eldaDex = ViewBindings.findChildViewById(rootView, id);
      if (eldaDex == null) {
        break missingId;
      }

      id = ViewIds.navigation_frame;
      // Looked up by id beneath the root, so the frame may sit at any depth in the layout, not
      // only as a direct child.
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.navigation_view;
      CHNavigation navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = ViewIds.navigation_top_frame;
      FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = ViewIds.navigation_bottom_frame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = ViewIds.navigation_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.navigation_bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = ViewIds.navigation_meeting_banner;
      MeetingBannerView meetingBanner = ViewBindings.findChildViewById(rootView, id);
      if (meetingBanner == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all ten lookups, so a wrong root type surfaces
      // here as ClassCastException, never as the missing-view error.
      return new ViewNavigationActivityFrameBinding((ConstraintLayout) rootView, card, banner,
          eldaDex, frame, navigation, topFrame, bottomFrame, titleText, bottomBar, meetingBanner);
    }
    // getResourceName turns the recorded numeric id into the resource's full name, so the message
    // identifies which required child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
