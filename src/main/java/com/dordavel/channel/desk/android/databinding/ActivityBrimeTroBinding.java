/*
 * Binds the snooze setting layout, a ScrollView root containing a list item container and two
 * section groups, to typed fields. inflate builds the tree from the layout resource and passes it
 * to bind, which finds the three children by id in order and returns a binding only if all exist.
 * A missing child ends the lookup and raises an exception naming that child's id.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;
import com.dordavel.channel.desk.android.component.mondrian.section_group.SectionGroup;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityBrimeTroBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ListItemContainer listContainer;

  @NonNull
  public final SectionGroup sectionGroup1;

  @NonNull
  public final SectionGroup sectionGroup2;

  /**
   * Private; instances are made only by bind, after every view has been checked to be non-null.
   */
  private ActivityBrimeTroBinding(@NonNull ScrollView rootView,
      @NonNull ListItemContainer listContainer, @NonNull SectionGroup sectionGroup1,
      @NonNull SectionGroup sectionGroup2) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.sectionGroup1 = sectionGroup1;
    this.sectionGroup2 = sectionGroup2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrimeTroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent; the caller must add getRoot() to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrimeTroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so parent is used here only for layout params and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_snooze_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrimeTroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checked in the order list container, section group 1, section group 2; for example, if only
    // section group 2 is absent, the first two lookups pass and the message names the section
    // group 2 id.
    missingId: {
      id = ViewIds.snooze_list_container;
      ListItemContainer listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = ViewIds.snooze_section_group1;
      SectionGroup sectionGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroup1 == null) {
        break missingId;
      }

      id = ViewIds.snooze_section_group2;
      SectionGroup sectionGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroup2 == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView, otherwise ClassCastException is thrown even
      // with all children present.
      return new ActivityBrimeTroBinding((ScrollView) rootView, listContainer, sectionGroup1,
          sectionGroup2);
    }
    // Reached only through a break, with id still holding the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
