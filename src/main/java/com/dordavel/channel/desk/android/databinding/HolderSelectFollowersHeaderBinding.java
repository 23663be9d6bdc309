/*
 * Wraps holder_select_followers_header, whose whole layout is one SectionLabel, so label and
 * getRoot() refer to the same view. bind only checks for null and casts, so no child lookup can
 * fail.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.desk.android.component.mondrian.section_label.SectionLabel;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class HolderSelectFollowersHeaderBinding implements ViewBinding {
  public final SectionLabel label;

  private final SectionLabel root;

  private HolderSelectFollowersHeaderBinding(SectionLabel rootView,
      SectionLabel label) {
    this.root = rootView;
    this.label = label;
  }

  @Override
  public SectionLabel getRoot() {
    return root;
  }

  public static HolderSelectFollowersHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderSelectFollowersHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps the parent's layout parameters. The addView below
    // attaches the view and requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.holder_select_followers_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderSelectFollowersHeaderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SectionLabel throws ClassCastException here.
    SectionLabel label = (SectionLabel) rootView;

    return new HolderSelectFollowersHeaderBinding((SectionLabel) rootView, label);
  }
}
