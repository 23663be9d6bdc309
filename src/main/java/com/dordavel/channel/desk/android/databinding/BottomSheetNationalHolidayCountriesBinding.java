/*
 * Binds the national-holiday countries bottom sheet, whose root is a ScrollView wrapping one
 * LinearLayout country list. bind needs only that single lookup plus the cast of the root, and
 * inflate adds optional attaching in front of it.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class BottomSheetNationalHolidayCountriesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The only required child. Binding fails only if it is absent or if the root is not a
   * ScrollView.
   */
  @NonNull
  public final LinearLayout countryList;

  private BottomSheetNationalHolidayCountriesBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout countryList) {
    this.rootView = rootView;
    this.countryList = countryList;
  }

  /**
   * The return type is ScrollView rather than LinearLayout because the layout's root is the scroll
   * container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNationalHolidayCountriesBinding inflate(@NonNull LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNationalHolidayCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent, if given, only supplies layout parameters until
    // the addView below.
    View root = inflater.inflate(LayoutIds.bottom_sheet_national_holiday_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNationalHolidayCountriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.holiday_country_list;
      LinearLayout countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      // The cast requires the given root to be a ScrollView. A root of any other type throws a
      // ClassCastException even when the list is found.
      return new BottomSheetNationalHolidayCountriesBinding((ScrollView) rootView, countryList);
    }
    // There is only one lookup, so here id is always holiday_country_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
