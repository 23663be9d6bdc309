/*
 * Binds the key-value item component layout: a LinearLayout root holding four icons, a
 * BorderLayout, row, flex, frame and start layouts, and key and value text views. bind looks up
 * ten of these by id in order and stops at the first one absent. endLayout is not looked up: it is
 * the root itself, so it and getRoot refer to the same LinearLayout. inflate builds the tree and
 * optionally attaches it before handing it to bind.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.flexbox.FlexboxLayout;
import com.dordavel.channel.desk.android.custom.view.BorderLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ComponentBezierKeyValueItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final AppCompatImageView fourthIcon;

  /**
   * Looked up after the four icons, so it is named in an error only when all four icons were
   * found.
   */
  @NonNull
  public final BorderLayout borderLayout;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The last of the child layouts that is looked up by id. The layout after it in the constructor
   * is taken from the root instead.
   */
  @NonNull
  public final LinearLayout startLayout;

  /**
   * Holds the same object as the root. Changing this view changes the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final AppCompatTextView keyText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Called only from bind. Here rootView and endLayout receive the same view.
   */
  private ComponentBezierKeyValueItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull AppCompatImageView thirdIcon, @NonNull AppCompatImageView fourthIcon,
      @NonNull BorderLayout borderLayout, @NonNull LinearLayout rowLayout,
      @NonNull FlexboxLayout flexLayout, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout startLayout, @NonNull LinearLayout endLayout,
      @NonNull AppCompatTextView keyText, @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.borderLayout = borderLayout;
    this.rowLayout = rowLayout;
    this.flexLayout = flexLayout;
    this.frameLayout = frameLayout;
    this.startLayout = startLayout;
    this.endLayout = endLayout;
    this.keyText = keyText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBezierKeyValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBezierKeyValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps attaching to the single addView below. With attachToParent true, a
    // null parent throws there.
    View root = inflater.inflate(LayoutIds.component_bezier_key_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBezierKeyValueItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break names the first view found missing. For
    // example, if the icons exist but key_value_border_layout does not, the error names the border
    // layout and the other lookups never run.
    missingId: {
      id = ViewIds.key_value_first_icon;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ViewIds.key_value_second_icon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ViewIds.key_value_third_icon;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = ViewIds.key_value_fourth_icon;
      AppCompatImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = ViewIds.key_value_border_layout;
      BorderLayout borderLayout = ViewBindings.findChildViewById(rootView, id);
      if (borderLayout == null) {
        break missingId;
      }

      id = ViewIds.key_value_row_layout;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      // The flex child is a FlexboxLayout. A view with this id of another type fails the
      // assignment with a ClassCastException rather than being reported as missing.
      id = ViewIds.key_value_flex_layout;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = ViewIds.key_value_frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.key_value_start_layout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      // Taken by casting the root rather than by id, so it cannot be reported missing. A root that
      // is not a LinearLayout throws a ClassCastException here, before the key and value lookups.
      LinearLayout endLayout = (LinearLayout) rootView;

      // The two text lookups come after the root cast, so a wrong root type is reported before a
      // missing key or value text.
      id = ViewIds.key_value_key_text;
      AppCompatTextView keyText = ViewBindings.findChildViewById(rootView, id);
      if (keyText == null) {
        break missingId;
      }

      id = ViewIds.key_value_value_text;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root and endLayout are passed as the same
      // object.
      return new ComponentBezierKeyValueItemBinding((LinearLayout) rootView, firstIcon, secondIcon,
          thirdIcon, fourthIcon, borderLayout, rowLayout, flexLayout, frameLayout, startLayout,
          endLayout, keyText, valueText);
    }
    // The message names the resource of whichever id was left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
