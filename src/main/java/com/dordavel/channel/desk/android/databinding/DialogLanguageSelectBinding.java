/*
 * Binds a LinearLayout-rooted selection dialog made of a load wrapper, a recycler view and a
 * search view. inflate creates the tree without attaching it, adds it to the parent if asked, and
 * hands it to bind. bind finds the three children by ID in that order and constructs the binding
 * only when all of them exist. Otherwise it throws a NullPointerException naming the first ID it
 * failed to find.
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

public final class DialogLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadWrapperLayout loadWrapper;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  private DialogLanguageSelectBinding(@NonNull LinearLayout rootView,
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
  public static DialogLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens separately so the caller's flag
    // decides, and a true flag requires a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every lookup share one failure path: a break jumps past the
    // constructor call with id naming the missing view. For example, a layout lacking
    // language_search_view reports that ID after both earlier lookups succeeded.
    missingId: {
      id = ViewIds.language_load_wrapper;
      LoadWrapperLayout loadWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loadWrapper == null) {
        break missingId;
      }

      id = ViewIds.language_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.language_search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, so a root of another type throws ClassCastException
      // only when all three children exist.
      return new DialogLanguageSelectBinding((LinearLayout) rootView, loadWrapper, recyclerView,
          searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
