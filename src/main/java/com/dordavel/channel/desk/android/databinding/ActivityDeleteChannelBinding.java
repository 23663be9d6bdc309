/*
 * Gives typed access to the button and checkbox of the delete-channel layout. inflate builds the
 * view tree from that layout and hands the root to bind. bind resolves each control by id and
 * throws NullPointerException naming the first id it cannot find. A tree passed straight to bind
 * must have a LinearLayout root, or the cast in bind fails with ClassCastException.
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

public final class ActivityDeleteChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Checkbox checkbox;

  private ActivityDeleteChannelBinding(@NonNull LinearLayout rootView, @NonNull Button button,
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
  public static ActivityDeleteChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view. The addView below then attaches it only on request. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(LayoutIds.activity_delete_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The button is checked before the checkbox. When both are absent, the reported id is the
      // button's.
      id = ViewIds.delete_channel_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.delete_channel_checkbox;
      Checkbox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      return new ActivityDeleteChannelBinding((LinearLayout) rootView, button, checkbox);
    }
    // The resource name is looked up through the root's own resources, so the id must belong to
    // the resources that inflated this tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
