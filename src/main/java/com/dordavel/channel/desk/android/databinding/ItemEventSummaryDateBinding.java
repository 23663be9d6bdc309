/*
 * Maps the item_event_summary_date layout, a LinearLayout root with a divider and start and end
 * text views, to typed fields. Either inflate overload builds the tree and calls bind, which finds
 * the divider, then start, then end by id. It returns a binding only if all three are found. A
 * missing child ends the search at once with a NullPointerException naming its resource.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ItemEventSummaryDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * divider is looked up as a plain View, so any view type in the layout satisfies it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView startView;

  @NonNull
  public final AppCompatTextView endView;

  private ItemEventSummaryDateBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull AppCompatTextView startView, @NonNull AppCompatTextView endView) {
    this.rootView = rootView;
    this.divider = divider;
    this.startView = startView;
    this.endView = endView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventSummaryDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventSummaryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_event_summary_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventSummaryDateBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id.
    int id;
    missingId: {
      // Checked first, so a layout missing both the divider and a text view reports the divider's
      // id.
      id = ViewIds.event_summary_date_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.event_summary_date_start;
      AppCompatTextView startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      id = ViewIds.event_summary_date_end;
      AppCompatTextView endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      return new ItemEventSummaryDateBinding((LinearLayout) rootView, divider, startView, endView);
    }
    // id still holds the id of the failed lookup, which getResourceName turns into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
