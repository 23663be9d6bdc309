/*
 * Binds a bordered container layout whose FrameLayout root holds an inner card, an outer card and
 * a content frame. inflate builds the tree and passes it to bind. bind finds the three children by
 * id and builds a binding in which rootFrame is the root view itself. Children are typically
 * placed into frameContent. If any child is absent, bind throws and names the first missing id.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dordavel.channel.desk.android.custom.view.CustomCardView;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ViewBorderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This inner card is a MaterialCardView, while cardBorderOut is a CustomCardView. Each is found
   * under its own id.
   */
  @NonNull
  public final MaterialCardView cardBorderIn;

  @NonNull
  public final CustomCardView cardBorderOut;

  @NonNull
  public final FrameLayout frameContent;

  /**
   * This field is not looked up by id. bind assigns the root view here, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout rootFrame;

  private ViewBorderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardBorderIn, @NonNull CustomCardView cardBorderOut,
      @NonNull FrameLayout frameContent, @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.cardBorderIn = cardBorderIn;
    this.cardBorderOut = cardBorderOut;
    this.frameContent = frameContent;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBorderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes do not apply and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBorderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams because attachToRoot is false. The addView below attaches on
    // request, and bind always receives the inflated root.
    View root = inflater.inflate(LayoutIds.view_border_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBorderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id holds each target before its search, so on break it names the first null child, in the
    // order cardBorderIn, cardBorderOut, frameContent.
    missingId: {
      id = ViewIds.cardBorderIn;
      MaterialCardView cardBorderIn = ViewBindings.findChildViewById(rootView, id);
      if (cardBorderIn == null) {
        break missingId;
      }

      id = ViewIds.cardBorderOut;
      CustomCardView cardBorderOut = ViewBindings.findChildViewById(rootView, id);
      if (cardBorderOut == null) {
        break missingId;
      }

      id = ViewIds.frameContent;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      // The cast comes after the child lookups, so a missing child is reported before a
      // non-FrameLayout root would throw ClassCastException.
      FrameLayout rootFrame = (FrameLayout) rootView;

      return new ViewBorderLayoutBinding((FrameLayout) rootView, cardBorderIn, cardBorderOut,
          frameContent, rootFrame);
    }
    // getResourceName maps the id to a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
