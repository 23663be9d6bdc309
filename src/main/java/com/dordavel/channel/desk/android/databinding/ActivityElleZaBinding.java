/*
 * Gives typed access to the activity_multi_factor_auth layout, rooted in a FrameLayout. inflate
 * builds the tree and hands the root to bind. bind requires two buttons, a text field, a text view
 * and a DropDownView below the root, then stores them in final fields. It fails with a
 * NullPointerException naming the first absent ID.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.button.Button;
import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField;
import com.dordavel.channel.desk.android.custom.view.DropDownView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityElleZaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextField textField;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * A DropDownView found by its own ID, checked last in bind.
   */
  @NonNull
  public final DropDownView dropDownView;

  private ActivityElleZaBinding(@NonNull FrameLayout rootView,
      @NonNull Button firstButton, @NonNull Button secondButton, @NonNull TextField textField,
      @NonNull AppCompatTextView textView, @NonNull DropDownView dropDownView) {
    this.root = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.textField = textField;
    this.textView = textView;
    this.dropDownView = dropDownView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityElleZaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElleZaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the inflater returns the layout root for bind to cast.
    View root = inflater.inflate(LayoutIds.activity_multi_factor_auth, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElleZaBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    missingId: {
      // Lookups run firstButton, secondButton, authTextField, textView, dropDownView; when several
      // are absent only the earliest is named.
      id = ViewIds.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The ID is authTextField while the field is textField, so a layout rename changes this
      // lookup and not the field.
      id = ViewIds.authTextField;
      TextField textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = ViewIds.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.dropDownView;
      DropDownView dropDownView = ViewBindings.findChildViewById(rootView, id);
      if (dropDownView == null) {
        break missingId;
      }

      // The root cast comes after all five lookups, so a non-FrameLayout root fails with
      // ClassCastException only when every child was found.
      return new ActivityElleZaBinding((FrameLayout) rootView, firstButton, secondButton,
          textField, textView, dropDownView);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into the
    // readable name placed after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
