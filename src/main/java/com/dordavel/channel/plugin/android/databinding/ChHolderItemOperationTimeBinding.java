/*
 * Binds an operation time row: a ChLinearLayout root holding a dot image, a day-of-weeks text and
 * a time-range text. Either inflate overload creates the tree and passes its root to bind. bind
 * finds the three children in that order and builds the binding only if all of them exist;
 * otherwise it throws an exception naming the first missing id.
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

import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;

/**
 * <p>
 *  operation time holder에 대한 binding class
 * </p>
 *
 */
public final class ChHolderItemOperationTimeBinding implements ViewBinding {
  @NonNull
  private final io.channel.plugin.android.view.base.ChLinearLayout rootView;

  @NonNull
  public final io.channel.plugin.android.view.base.ChImageView chImageDot;

  @NonNull
  public final ChTextView chTextDayOfWeeks;

  @NonNull
  public final ChTextView chTextTimeRange;

  private ChHolderItemOperationTimeBinding(@NonNull io.channel.plugin.android.view.base.ChLinearLayout rootView,
      @NonNull ChImageView chImageDot, @NonNull ChTextView chTextDayOfWeeks,
      @NonNull ChTextView chTextTimeRange) {
    this.rootView = rootView;
    this.chImageDot = chImageDot;
    this.chTextDayOfWeeks = chTextDayOfWeeks;
    this.chTextTimeRange = chTextTimeRange;
  }

  @Override
  @NonNull
  public io.channel.plugin.android.view.base.ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChHolderItemOperationTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChHolderItemOperationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only lends layout params and bind gets the new
    // root. Passing attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.ch_holder_item_operation_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChHolderItemOperationTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that, after a break, the error path below still knows
    // which view was not found. For example, a missing ch_textDayOfWeeks stops the search before
    // ch_textTimeRange is tried.
    missingId: {
      id = R.id.ch_imageDot;
      ChImageView chImageDot = ViewBindings.findChildViewById(rootView, id);
      if (chImageDot == null) {
        break missingId;
      }

      id = R.id.ch_textDayOfWeeks;
      ChTextView chTextDayOfWeeks = ViewBindings.findChildViewById(rootView, id);
      if (chTextDayOfWeeks == null) {
        break missingId;
      }

      id = R.id.ch_textTimeRange;
      ChTextView chTextTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (chTextTimeRange == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ChLinearLayout.
      return new ChHolderItemOperationTimeBinding((ChLinearLayout) rootView, chImageDot,
          chTextDayOfWeeks, chTextTimeRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
