/*
 * Binds a LinearLayout-rooted selector with a load wrapper, a recycler view and a search view.
 * inflate creates the tree without attaching it, adds it to the parent if asked, and delegates to
 * bind. bind looks up the three children in order and keeps the current ID in id, so a missing
 * child produces an exception that names it. A binding instance holds only the references found at
 * bind time.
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

import com.dordavel.channel.desk.android.custom.view.SearchView;
import com.dordavel.channel.desk.android.custom.view.load_wrapper.LoadWrapperLayout;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class DialogCountryCodeSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadWrapperLayout loadWrapper;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  private DialogCountryCodeSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LoadWrapperLayout loadWrapper, @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.loadWrapper = loadWrapper;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountryCodeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountryCodeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching is done below, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(LayoutIds.dialog_country_code_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryCodeSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run load wrapper, then recycler, then search view; if several are missing, only the
    // first in this order is reported.
    missingId: {
      id = ViewIds.country_code_load_wrapper;
      LoadWrapperLayout loadWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loadWrapper == null) {
        break missingId;
      }

      id = ViewIds.country_code_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.country_code_search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three children
      // were found.
      return new DialogCountryCodeSelectorBinding((LinearLayout) rootView, loadWrapper, recyclerView,
          searchView);
    }
    // Reached only by a break, with id still set to the child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
