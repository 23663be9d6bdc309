/*
 * Wraps the holder_profile_user_schema_description layout: a KeyValueItem root holding one
 * required AppCompatTextView child. inflate builds the view tree and hands it to bind. bind casts
 * the root and finds the child by ID, so keyValueItem and getRoot() return the same object.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.component.mondrian.key_value.KeyValueItem;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class HolderProfileUserSchemaDescriptionBinding implements ViewBinding {
  public final KeyValueItem keyValueItem;

  public final AppCompatTextView description;

  private final KeyValueItem root;

  private HolderProfileUserSchemaDescriptionBinding(KeyValueItem rootView,
      KeyValueItem keyValueItem, AppCompatTextView description) {
    this.root = rootView;
    this.keyValueItem = keyValueItem;
    this.description = description;
  }

  @Override
  public KeyValueItem getRoot() {
    return root;
  }

  public static HolderProfileUserSchemaDescriptionBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderProfileUserSchemaDescriptionBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply. Attaching is left to the explicit
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.holder_profile_user_schema_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderProfileUserSchemaDescriptionBinding bind(View rootView) {
    int id;
    // The labeled block holds the success path. A failed lookup breaks out to the throw below with
    // id still set to the view that was not found.
    missingId: {
      KeyValueItem keyValueItem = (KeyValueItem) rootView;

      id = ViewIds.profile_user_schema_description_text;
      AppCompatTextView description =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new HolderProfileUserSchemaDescriptionBinding((KeyValueItem) rootView, keyValueItem,
          description);
    }
    // Turns the numeric ID into its resource name, so the exception message shows the layout's ID
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
