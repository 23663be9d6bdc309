/*
 * Binds the teammates screen, a LinearLayout root holding three layouts, a load wrapper, a
 * recycler list and a search field, to typed fields. inflate builds the tree from the layout
 * resource and calls bind, which resolves children by id and either returns a complete binding or
 * throws naming the first missing id. The second layout is not looked up at all but taken from the
 * root, so secondLayout and getRoot() return the same object.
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

import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField;
import com.dordavel.channel.desk.android.custom.view.load_wrapper.LoadWrapperLayout;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityTeammatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root, unlike secondLayout, which is the root itself.
   */
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LoadWrapperLayout loadWrapper;

  @NonNull
  public final RecyclerView teammateList;

  @NonNull
  public final TextField searchField;

  /**
   * Private; rootView and secondLayout are passed the same object by bind, so code that changes
   * one changes both.
   */
  private ActivityTeammatesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout thirdLayout, @NonNull LoadWrapperLayout loadWrapper,
      @NonNull RecyclerView teammateList, @NonNull TextField searchField) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.loadWrapper = loadWrapper;
    this.teammateList = teammateList;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeammatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeammatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; when attachToParent is true the root is added by
    // hand, so parent must be non-null.
    View root = inflater.inflate(LayoutIds.activity_teammates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeammatesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run first layout, third layout, load wrapper, teammate list, search field; if the
    // load wrapper and search field are both absent, the message names the load wrapper because it
    // is checked earlier.
    missingId: {
      id = ViewIds.teammates_first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      // The root view itself is also exposed as the second layout.
      LinearLayout secondLayout = (LinearLayout) rootView;

      // No id was set for the second layout, so a failure from here on always reports a later id,
      // never the root.
      id = ViewIds.teammates_third_layout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = ViewIds.teammates_load_wrapper;
      LoadWrapperLayout loadWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loadWrapper == null) {
        break missingId;
      }

      id = ViewIds.teammate_list;
      RecyclerView teammateList = ViewBindings.findChildViewById(rootView, id);
      if (teammateList == null) {
        break missingId;
      }

      id = ViewIds.teammates_search_field;
      TextField searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it is the same cast
      // that produced secondLayout.
      return new ActivityTeammatesBinding((LinearLayout) rootView, firstLayout, secondLayout,
          thirdLayout, loadWrapper, teammateList, searchField);
    }
    // id holds the value written just before the failed lookup, which getResourceName turns into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
