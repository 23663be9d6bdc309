/*
 * Holds the item_detail_managers_header layout: a LinearLayout root containing a ListItemContainer
 * and a SectionLabel. inflate produces the view tree, and bind resolves both children by id in a
 * fixed order, container then label, returning a binding only when both exist. A missing child
 * stops the lookups and ends in a NullPointerException whose message carries that child's resource
 * name.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;
import com.dordavel.channel.desk.android.component.mondrian.section_label.SectionLabel;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ItemDetailManagersHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListItemContainer container;

  @NonNull
  public final SectionLabel label;

  private ItemDetailManagersHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemContainer container, @NonNull SectionLabel label) {
    this.rootView = rootView;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailManagersHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailManagersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_detail_managers_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailManagersHeaderBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id.
    int id;
    // id always holds the id of the last lookup tried, so after a break it names the child that
    // came back null. If both children are missing, the container's id is reported.
    missingId: {
      id = ViewIds.detail_managers_header_container;
      ListItemContainer container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.detail_managers_header_label;
      SectionLabel label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemDetailManagersHeaderBinding((LinearLayout) rootView, container, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
