/*
 * Binds the activity_channel_profile_setting layout into a typed holder whose root is a
 * LoadWrapperLayout containing a RecyclerView, a NestedScrollView, two SectionGroups and two
 * TextFields. The root is exposed twice: through getRoot and as the loadWrapper field, and both
 * refer to the same object. The inflate overloads build the tree and pass its root to bind. bind
 * takes the root first, then checks the six children in order and throws at the first absent one,
 * so every field on a returned instance is non-null.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.desk.android.component.mondrian.section_group.SectionGroup;
import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField;
import com.dordavel.channel.desk.android.custom.view.load_wrapper.LoadWrapperLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

/** Viewbinder for activity_channel_profile_setting.xml */
public final class ActivityZenmeZoBinding implements ViewBinding {
  private final LoadWrapperLayout rootView;

  public final LoadWrapperLayout loadWrapper;

  public final RecyclerView recyclerView;

  public final NestedScrollView nestedScrollView;

  public final SectionGroup firstSectionGroup;

  public final SectionGroup secondSectionGroup;

  public final TextField firstTextField;

  public final TextField secondTextField;

  /**
   * rootView and loadWrapper are passed the same LoadWrapperLayout by bind, so either reference
   * reaches that single view.
   */
  private ActivityZenmeZoBinding(LoadWrapperLayout rootView,
      LoadWrapperLayout loadWrapper, RecyclerView recyclerView,
      NestedScrollView nestedScrollView, SectionGroup firstSectionGroup,
      SectionGroup secondSectionGroup, TextField firstTextField,
      TextField secondTextField) {
    this.rootView = rootView;
    this.loadWrapper = loadWrapper;
    this.recyclerView = recyclerView;
    this.nestedScrollView = nestedScrollView;
    this.firstSectionGroup = firstSectionGroup;
    this.secondSectionGroup = secondSectionGroup;
    this.firstTextField = firstTextField;
    this.secondTextField = secondTextField;
  }

  @Override
  public LoadWrapperLayout getRoot() {
    return rootView;
  }

  /** Inflate the associated layout */
  public static ActivityZenmeZoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate the associated layout */
  public static ActivityZenmeZoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent is applied with addView afterwards, so parent may
    // be null only when it is false.
    View root = inflater.inflate(LayoutIds.activity_channel_profile_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Bind the views from the given root */
  public static ActivityZenmeZoBinding bind(View rootView) {
    int id;
    missingId: {
      // The root doubles as the load wrapper, so no ID search is needed; this cast runs before any
      // lookup, and a root of another type throws ClassCastException before any child is checked.
      LoadWrapperLayout loadWrapper = (LoadWrapperLayout) rootView;

      // id is first assigned here; every break comes after such an assignment, so id always names
      // the view that was not found.
      id = ViewIds.channel_profile_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The six lookups run in a fixed order: if the recycler view exists but the nested scroll
      // view does not, the second section group and both text fields are never searched.
      id = ViewIds.channel_profile_nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = ViewIds.channel_profile_first_section_group;
      SectionGroup firstSectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstSectionGroup == null) {
        break missingId;
      }

      id = ViewIds.channel_profile_second_section_group;
      SectionGroup secondSectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionGroup == null) {
        break missingId;
      }

      id = ViewIds.channel_profile_first_text_field;
      TextField firstTextField = ViewBindings.findChildViewById(rootView, id);
      if (firstTextField == null) {
        break missingId;
      }

      // The last lookup; passing it means all six children exist.
      id = ViewIds.channel_profile_second_text_field;
      TextField secondTextField = ViewBindings.findChildViewById(rootView, id);
      if (secondTextField == null) {
        break missingId;
      }

      // The root is cast once more for the rootView argument, which cannot fail here because the
      // same cast already succeeded above.
      return new ActivityZenmeZoBinding((LoadWrapperLayout) rootView, loadWrapper,
          recyclerView, nestedScrollView, firstSectionGroup, secondSectionGroup, firstTextField,
          secondTextField);
    }
    // Only a break reaches this point; the resource name of the ID in id forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
