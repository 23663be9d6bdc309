/*
 * Wraps the item_event_list_date layout, which is one SectionLabel with no child lookups, so label
 * and getRoot return the same object. inflate creates it, and bind only checks for null and casts.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.component.mondrian.section_label.SectionLabel;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class ItemEventListDateBinding implements ViewBinding {
  @NonNull
  private final SectionLabel rootView;

  @NonNull
  public final SectionLabel label;

  private ItemEventListDateBinding(@NonNull SectionLabel rootView, @NonNull SectionLabel label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public SectionLabel getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventListDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventListDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_event_list_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventListDateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SectionLabel fails here with ClassCastException.
    SectionLabel label = (SectionLabel) rootView;

    return new ItemEventListDateBinding((SectionLabel) rootView, label);
  }
}
