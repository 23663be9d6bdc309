/*
 * Gives typed access to the two controls of the delete-account layout, so callers do not repeat id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds the
 * button and the checkbox by id and only returns a binding when both exist. bind can also be used
 * on a view tree that is already inflated, but its root must be a LinearLayout because bind casts
 * it.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.button.Button;

import io.channel.bezier.component.Checkbox;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Checkbox checkbox;

  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull Checkbox checkbox) {
    this.rootView = rootView;
    this.button = button;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be computed from it. Attaching is done by the
    // explicit addView below, so a binding is returned either way. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run button first, then checkbox. If both are missing, the exception names the
      // button's id.
      id = ViewIds.delete_account_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.delete_account_checkbox;
      Checkbox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      return new ActivityDeleteAccountBinding((LinearLayout) rootView, button, checkbox);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message says which
    // view is absent instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
