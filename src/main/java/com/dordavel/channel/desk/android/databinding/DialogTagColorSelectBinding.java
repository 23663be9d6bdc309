/*
 * Wraps the tag color select dialog layout, whose root view is itself the color option controller.
 * bind only checks for null and casts, with no lookups of child views. As a result, colorOption
 * and getRoot always return the same object.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.desk.android.custom.view.option_item.OptionItemController;

import app.res.LayoutIds;

public final class DialogTagColorSelectBinding implements ViewBinding {
  private final OptionItemController rootView;

  /**
   * The same object as rootView, not a child of it, since bind passes the one cast root for both
   * arguments.
   */
  public final OptionItemController colorOption;

  private DialogTagColorSelectBinding(OptionItemController rootView,
      OptionItemController colorOption) {
    this.rootView = rootView;
    this.colorOption = colorOption;
  }

  @Override
  public OptionItemController getRoot() {
    return rootView;
  }

  public static DialogTagColorSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTagColorSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_tag_color_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No id lookup is made. A null root fails with the explicit NullPointerException below, and a
   * non-null root of another type fails at the cast with a ClassCastException.
   */
  public static DialogTagColorSelectBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    OptionItemController colorOption = (OptionItemController) rootView;
    return new DialogTagColorSelectBinding((OptionItemController) rootView, colorOption);
  }
}
