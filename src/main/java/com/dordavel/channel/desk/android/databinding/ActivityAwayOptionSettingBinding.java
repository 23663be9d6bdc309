/*
 * Binds the activity_away_option_setting layout, a ScrollView containing an OptionItemController
 * and a SectionGroup, into a holder exposing both as public fields. The inflate overloads build
 * the tree and pass its root to bind; callers with an existing root call bind directly. bind
 * checks the two children in order and throws at the first absent one, so a returned instance
 * always holds both views.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.dordavel.channel.desk.android.component.mondrian.section_group.SectionGroup;
import com.dordavel.channel.desk.android.custom.view.option_item.OptionItemController;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

/** Viewbinder for activity_away_option_setting.xml */
public final class ActivityAwayOptionSettingBinding implements ViewBinding {
  private final ScrollView rootView;

  public final OptionItemController optionItem;

  public final SectionGroup sectionGroup;

  /**
   * Called only from bind once both lookups returned views, keeping the fields non-null.
   */
  private ActivityAwayOptionSettingBinding(ScrollView rootView,
      OptionItemController optionItem, SectionGroup sectionGroup) {
    this.rootView = rootView;
    this.optionItem = optionItem;
    this.sectionGroup = sectionGroup;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /** Inflate the associated layout */
  public static ActivityAwayOptionSettingBinding inflate(LayoutInflater inflater) {
    // Inflates without a container; the result is unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  /** Inflate the associated layout */
  public static ActivityAwayOptionSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does it when asked, so parent must be non-null in
    // that case.
    View root = inflater.inflate(LayoutIds.activity_away_option_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Bind the views from the given root */
  public static ActivityAwayOptionSettingBinding bind(View rootView) {
    int id;
    missingId: {
      // id is updated before each search so a break leaves it naming the ID that was not found; if
      // the option item is absent, the section group is never searched.
      id = ViewIds.away_option_item;
      OptionItemController optionItem = ViewBindings.findChildViewById(rootView, id);
      if (optionItem == null) {
        break missingId;
      }

      id = ViewIds.away_option_section_group;
      SectionGroup sectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroup == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ScrollView.
      return new ActivityAwayOptionSettingBinding((ScrollView) rootView, optionItem, sectionGroup);
    }
    // Only the break path reaches here, since success returns from inside the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
