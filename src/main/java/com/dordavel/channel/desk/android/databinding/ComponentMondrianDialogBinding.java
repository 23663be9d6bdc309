/*
 * Binds a dialog layout with a FrameLayout root to typed fields for four section LinearLayouts, a
 * title and a message. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up all six children in order and throws a NullPointerException naming the first id it
 * cannot find. Bound views are final, so callers get the same instances for the life of the
 * holder.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ComponentMondrianDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout firstSection;

  @NonNull
  public final LinearLayout secondSection;

  @NonNull
  public final LinearLayout thirdSection;

  @NonNull
  public final LinearLayout fourthSection;

  /**
   * Bound from dialog_title rather than title; the sections come from first_section to
   * fourth_section and message from message.
   */
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView message;

  private ComponentMondrianDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout firstSection, @NonNull LinearLayout secondSection,
      @NonNull LinearLayout thirdSection, @NonNull LinearLayout fourthSection,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.title = title;
    this.message = message;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMondrianDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMondrianDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the dialog root. The optional addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.component_mondrian_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMondrianDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required child that is missing.
    missingId:
    {
      // Each step sets id before searching, so the code after the block always knows which lookup
      // failed. With second_section missing, the message names second_section even if later ids
      // are also absent.
      id = ViewIds.first_section;
      LinearLayout firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = ViewIds.second_section;
      LinearLayout secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = ViewIds.third_section;
      LinearLayout thirdSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      id = ViewIds.fourth_section;
      LinearLayout fourthSection = ViewBindings.findChildViewById(rootView, id);
      if (fourthSection == null) {
        break missingId;
      }

      id = ViewIds.dialog_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all six lookups, so a missing child is reported before a
      // wrong root type.
      return new ComponentMondrianDialogBinding((FrameLayout) rootView, firstSection, secondSection,
          thirdSection, fourthSection, title, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
