/*
 * Holds the views of the search layout: a LinearLayout root with a cancel button, a nested content
 * LinearLayout, a SearchView, a TabLayout and a ViewPager. bind checks the five ids in a fixed
 * order and builds the binding only when all are found, and each inflate overload delegates to it.
 * The class only holds the TabLayout and the ViewPager; it does not connect them to each other.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dordavel.channel.desk.android.R;
import com.dordavel.channel.desk.android.custom.view.SearchView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancelButton;

  /**
   * contentLayout is a child found by id and is a different object from the root LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cancelButton, @NonNull LinearLayout contentLayout,
      @NonNull SearchView searchView, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attaching set to false, so the parent only supplies layout
   * parameters, and attaching is then done by addView. If parent is null while attachToParent is
   * true, the call fails at that addView.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in declaration order, so if both cancel_button and view_pager are missing,
    // only cancel_button is reported.
    missingId: {
      id = R.id.cancel_button;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This line is reached only after all five lookups succeed. The root cast here throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, cancelButton, contentLayout,
          searchView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
