/*
 * Binds the holder_template_description layout: a ListItemContainer root with one required
 * TextView child. inflate creates the tree and calls bind. bind finds the child by id and either
 * builds the binding or throws an exception naming the missing id.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class HolderTemplateDescriptionBinding implements ViewBinding {
  @NonNull
  private final ListItemContainer rootView;

  /**
   * The TextView found under the description_text_view id; bind never leaves it null.
   */
  @NonNull
  public final TextView descriptionTextView;

  private HolderTemplateDescriptionBinding(@NonNull ListItemContainer rootView,
      @NonNull TextView descriptionTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
  }

  @Override
  @NonNull
  public ListItemContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTemplateDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTemplateDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only drives layout params; attachment, if requested, is the addView below and
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.holder_template_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTemplateDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the exception, skipping the constructor, with id
    // still set to description_text_view.
    missingId: {
      id = ViewIds.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // Runs only after the child is found. It throws ClassCastException if the root is not a
      // ListItemContainer.
      return new HolderTemplateDescriptionBinding((ListItemContainer) rootView,
          descriptionTextView);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
