/*
 * Connects the holiday row layout to code: inflate builds the view tree, and bind finds its one
 * required text child and keeps it together with the root. Both inflate overloads end in bind, so
 * an instance exists only when every required view was found. Callers read chTextHoliday and use
 * getRoot as the row view.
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

/**
 * <p>
 *  holiday item에 대한 binding class
 * </p>
 *
 */
public final class ChHolderItemHolidayBinding implements ViewBinding {
  @NonNull
  private final io.channel.plugin.android.view.base.ChLinearLayout rootView;

  @NonNull
  public final ChTextView chTextHoliday;

  private ChHolderItemHolidayBinding(@NonNull io.channel.plugin.android.view.base.ChLinearLayout rootView,
      @NonNull ChTextView chTextHoliday) {
    this.rootView = rootView;
    this.chTextHoliday = chTextHoliday;
  }

  @Override
  @NonNull
  public io.channel.plugin.android.view.base.ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChHolderItemHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChHolderItemHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still gives the new view the parent's layout params, and the
    // separate addView keeps the inflated root, not the parent, as the view bind receives.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_holder_item_holiday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChHolderItemHolidayBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the shared error path below. There id still holds the id just
    // tried, so the exception names the view that was missing.
    missingId: {
      id = R.id.ch_textHoliday;
      ChTextView chTextHoliday = ViewBindings.findChildViewById(rootView, id);
      if (chTextHoliday == null) {
        break missingId;
      }

      // The root must be a ChLinearLayout, or this cast throws ClassCastException.
      return new ChHolderItemHolidayBinding((ChLinearLayout) rootView, chTextHoliday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
