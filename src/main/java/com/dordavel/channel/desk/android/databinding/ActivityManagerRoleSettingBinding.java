/*
 * Gives typed access to the views of the activity_manager_role_setting layout, rooted in a
 * NestedScrollView. inflate builds the tree and calls bind. bind looks up three required
 * descendants in a fixed order and builds the holder only when all are present. Otherwise it
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;
import com.dordavel.channel.desk.android.component.mondrian.section_group.SectionGroup;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityManagerRoleSettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final ListItemContainer listItemContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SectionGroup sectionGroup;

  private ActivityManagerRoleSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull ListItemContainer listItemContainer, @NonNull RecyclerView recyclerView,
      @NonNull SectionGroup sectionGroup) {
    this.root = rootView;
    this.listItemContainer = listItemContainer;
    this.recyclerView = recyclerView;
    this.sectionGroup = sectionGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityManagerRoleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerRoleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_manager_role_setting, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerRoleSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    missingId: {
      // Layout IDs and field names differ here: roleRecyclerView fills recyclerView and
      // roleSectionGroup fills sectionGroup. A rename in the layout must change these lookups, not
      // the fields.
      id = ViewIds.listItemContainer;
      ListItemContainer listItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemContainer == null) {
        break missingId;
      }

      id = ViewIds.roleRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.roleSectionGroup;
      SectionGroup sectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroup == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported even
      // when the root also has the wrong type; a wrong root type alone ends in ClassCastException.
      return new ActivityManagerRoleSettingBinding((NestedScrollView) rootView, listItemContainer,
          recyclerView, sectionGroup);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
