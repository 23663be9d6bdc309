/*
 * Gives typed access to a card-rooted bottom sheet layout with three linear sections and a frame.
 * inflate creates the view tree without attaching it, adds it to the parent if asked, then hands
 * it to bind. bind looks up each required child by ID in a fixed order and stops at the first one
 * that is absent. The card field and the root are the same object.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class DialogBottomsheetBaseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  /**
   * Holds the same CardView instance as rootView, because bind fills both from one cast of the
   * root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frameLayout;

  private DialogBottomsheetBaseBinding(@NonNull CardView rootView,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout thirdLayout, @NonNull CardView cardView,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.cardView = cardView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomsheetBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomsheetBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The view is added in the next step only when asked, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_bottomsheet_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomsheetBaseBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break leaves the missing ID for the error
    // message below. For example, if the second layout is absent, the message names the second
    // layout's ID and the third is never searched.
    missingId: {
      id = ViewIds.bottomsheet_first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ViewIds.bottomsheet_second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ViewIds.bottomsheet_third_layout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      CardView cardView = (CardView) rootView;

      id = ViewIds.bottomsheet_frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      return new DialogBottomsheetBaseBinding((CardView) rootView, firstLayout, secondLayout,
          thirdLayout, cardView, frameLayout);
    }
    // Reached only through a break; turning the numeric ID into its resource name makes the
    // exception name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
