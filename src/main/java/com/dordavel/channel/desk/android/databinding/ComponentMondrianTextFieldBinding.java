/*
 * Binds a text-field layout with a LinearLayout root to typed fields for an outer and inner
 * BorderLayout, a leading icon, an AppCompatEditText input, a trailing icon, a frame, three
 * section LinearLayouts and a label. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up all ten children by id, stops at the first one missing and only then casts
 * the root. Every field is final and non-null once construction succeeds, so code using the holder
 * needs no null checks on these views.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.custom.view.BorderLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ComponentMondrianTextFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from border, while innerBorder comes from inner_border, so the two are separate views.
   */
  @NonNull
  public final BorderLayout border;

  @NonNull
  public final BorderLayout innerBorder;

  /**
   * Bound from text_field_icon, as frame comes from text_field_frame and label from
   * text_field_label; the other fields use their snake_case names.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final AppCompatImageView trailingIcon;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout section1;

  @NonNull
  public final LinearLayout section2;

  @NonNull
  public final LinearLayout section3;

  @NonNull
  public final AppCompatTextView label;

  private ComponentMondrianTextFieldBinding(@NonNull LinearLayout rootView,
      @NonNull BorderLayout border, @NonNull BorderLayout innerBorder,
      @NonNull AppCompatImageView icon, @NonNull AppCompatEditText input,
      @NonNull AppCompatImageView trailingIcon, @NonNull FrameLayout frame,
      @NonNull LinearLayout section1, @NonNull LinearLayout section2,
      @NonNull LinearLayout section3, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.border = border;
    this.innerBorder = innerBorder;
    this.icon = icon;
    this.input = input;
    this.trailingIcon = trailingIcon;
    this.frame = frame;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMondrianTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMondrianTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the text-field root, which bind needs. addView
    // below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.component_mondrian_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMondrianTextFieldBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required child that is missing.
    missingId:
    {
      // Ten lookups run in field order, and id is set before each one. If section_2 and
      // text_field_label are both absent, the message names only section_2.
      id = ViewIds.border;
      BorderLayout border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = ViewIds.inner_border;
      BorderLayout innerBorder = ViewBindings.findChildViewById(rootView, id);
      if (innerBorder == null) {
        break missingId;
      }

      id = ViewIds.text_field_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.input;
      // findChildViewById takes its type from this variable, so if the input view is not an
      // AppCompatEditText this assignment throws ClassCastException.
      AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ViewIds.trailing_icon;
      AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = ViewIds.text_field_frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.section_1;
      LinearLayout section1 = ViewBindings.findChildViewById(rootView, id);
      if (section1 == null) {
        break missingId;
      }

      id = ViewIds.section_2;
      LinearLayout section2 = ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
        break missingId;
      }

      id = ViewIds.section_3;
      LinearLayout section3 = ViewBindings.findChildViewById(rootView, id);
      if (section3 == null) {
        break missingId;
      }

      id = ViewIds.text_field_label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ComponentMondrianTextFieldBinding((LinearLayout) rootView, border, innerBorder,
          icon, input, trailingIcon, frame, section1, section2, section3, label);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
