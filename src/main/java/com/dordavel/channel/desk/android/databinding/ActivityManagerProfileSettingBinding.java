/*
 * Gives typed access to the views of the activity_manager_profile_setting layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind confirms that each required
 * descendant exists, then fills the final fields once, and they never change afterwards. The root
 * is a LoadWrapperLayout and is reachable two ways, through getRoot and through loadWrapper, which
 * are the same object. A root lacking any of the six child IDs is rejected with a
 * NullPointerException that names the first absent ID.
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

import com.dordavel.channel.desk.android.component.mondrian.section_group.SectionGroup;
import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField;
import com.dordavel.channel.desk.android.custom.view.load_wrapper.LoadWrapperLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityManagerProfileSettingBinding implements ViewBinding {
  @NonNull
  private final LoadWrapperLayout root;

  /**
   * Holds the same instance as root, because bind passes the cast root view for both constructor
   * arguments.
   */
  @NonNull
  public final LoadWrapperLayout loadWrapper;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SectionGroup sectionGroup;

  @NonNull
  public final SectionGroup secondSectionGroup;

  @NonNull
  public final TextField textField;

  @NonNull
  public final TextField secondTextField;

  private ActivityManagerProfileSettingBinding(@NonNull LoadWrapperLayout rootView,
      @NonNull LoadWrapperLayout loadWrapper, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull SectionGroup sectionGroup,
      @NonNull SectionGroup secondSectionGroup, @NonNull TextField textField,
      @NonNull TextField secondTextField) {
    this.root = rootView;
    this.loadWrapper = loadWrapper;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.sectionGroup = sectionGroup;
    this.secondSectionGroup = secondSectionGroup;
    this.textField = textField;
    this.secondTextField = secondTextField;
  }

  @Override
  @NonNull
  public LoadWrapperLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityManagerProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the layout's root params are resolved without
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and bind receives the view it expects; attaching, when asked for, is done by
    // hand just after.
    View root = inflater.inflate(LayoutIds.activity_manager_profile_setting, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerProfileSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    missingId: {
      // The root cast runs before any child lookup, so a root of another type fails with
      // ClassCastException before any missing child can be reported.
      LoadWrapperLayout loadWrapper = (LoadWrapperLayout) rootView;

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.sectionGroup;
      SectionGroup sectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroup == null) {
        break missingId;
      }

      id = ViewIds.secondSectionGroup;
      SectionGroup secondSectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionGroup == null) {
        break missingId;
      }

      id = ViewIds.textField;
      TextField textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = ViewIds.secondTextField;
      TextField secondTextField = ViewBindings.findChildViewById(rootView, id);
      if (secondTextField == null) {
        break missingId;
      }

      return new ActivityManagerProfileSettingBinding((LoadWrapperLayout) rootView, loadWrapper,
          recyclerView, scrollView, sectionGroup, secondSectionGroup, textField, secondTextField);
    }
    // id still holds the ID of the lookup that failed, because each step assigns it just before
    // searching, and getResourceName turns that number into the resource's readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
