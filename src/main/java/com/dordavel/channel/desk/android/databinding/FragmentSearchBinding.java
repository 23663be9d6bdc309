/*
 * Binds the search fragment layout, a LinearLayout root with ten required descendants: two
 * Buttons, four LinearLayouts, a LoadWrapperLayout, a SearchCommandChips, and two RecyclerViews.
 * Both inflate overloads produce the tree and defer to bind. bind checks the children one at a
 * time in the order their fields are declared, stopping at the first absent id. An instance exists
 * only when all ten were found.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.button.Button;
import com.dordavel.channel.desk.android.custom.view.load_wrapper.LoadWrapperLayout;
import com.dordavel.channel.desk.android.feature.search.compose.SearchCommandChips;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  /**
   * The four LinearLayout fields, like the paired Buttons and RecyclerViews, share a type and are
   * told apart only by the ViewIds constant each is looked up with in bind.
   */
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LoadWrapperLayout loadWrapperLayout;

  @NonNull
  public final SearchCommandChips commandChips;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull LoadWrapperLayout loadWrapperLayout,
      @NonNull SearchCommandChips commandChips, @NonNull RecyclerView firstRecyclerView,
      @NonNull RecyclerView secondRecyclerView, @NonNull LinearLayout thirdLayout,
      @NonNull LinearLayout fourthLayout) {
    // Stores each argument as is; nothing here checks for null, because bind already has.
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.loadWrapperLayout = loadWrapperLayout;
    this.commandChips = commandChips;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root that bind casts,
    // never the parent.
    View root = inflater.inflate(LayoutIds.fragment_search, parent, false);
    // Attaching here requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves the most recent, failed id in
    // place. For example, if both buttons and search_first_layout are present but
    // search_second_layout is missing, control exits after four assignments, and the exception
    // names search_second_layout. Later children such as the command chips are never searched.
    missingId: {
      id = ViewIds.search_first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.search_second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.search_first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ViewIds.search_second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ViewIds.search_load_wrapper;
      LoadWrapperLayout loadWrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadWrapperLayout == null) {
        break missingId;
      }

      // SearchCommandChips is resolved through the same typed lookup as the platform views, so it
      // must be a View in the inflated tree carrying this id.
      id = ViewIds.search_command_chips;
      SearchCommandChips commandChips = ViewBindings.findChildViewById(rootView, id);
      if (commandChips == null) {
        break missingId;
      }

      id = ViewIds.search_first_recycler_view;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.search_second_recycler_view;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.search_third_layout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = ViewIds.search_fourth_layout;
      LinearLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last. A layout whose root is a different type fails
      // here with ClassCastException after all ten lookups succeed.
      return new FragmentSearchBinding((LinearLayout) rootView, firstButton, secondButton,
          firstLayout, secondLayout, loadWrapperLayout, commandChips, firstRecyclerView,
          secondRecyclerView, thirdLayout, fourthLayout);
    }
    // The message joins a fixed prefix with the resource name of the single id that stopped the
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
