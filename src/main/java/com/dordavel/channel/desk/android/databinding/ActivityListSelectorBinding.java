/*
 * Binds the list selector layout, a LinearLayout root holding a flexbox layout, a recycler view, a
 * max-height scroll view, a section label, a text field and a divider. inflate builds the tree and
 * calls bind. bind looks up each child by id in order and throws on the first missing one. The
 * root itself also fills the linearLayout field rather than being looked up. The private
 * constructor stores the views once, so a returned instance has every field set.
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

import com.google.android.flexbox.FlexboxLayout;
import com.dordavel.channel.desk.android.component.custom.max_height_scroll_view.MaxHeightScrollView;
import com.dordavel.channel.desk.android.component.mondrian.section_label.SectionLabel;
import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityListSelectorBinding implements ViewBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  /**
   * Holds the same object that getRoot returns, since bind assigns the root to it.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaxHeightScrollView maxHeightScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SectionLabel sectionLabel;

  @NonNull
  public final TextField textField;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Parameter order matches the constructor call in bind; rootView and linearLayout receive the
   * same object.
   */
  private ActivityListSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexboxLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout linearLayout, @NonNull MaxHeightScrollView maxHeightScrollView,
      @NonNull SectionLabel sectionLabel, @NonNull TextField textField, @NonNull View divider) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
    this.recyclerView = recyclerView;
    this.linearLayout = linearLayout;
    this.maxHeightScrollView = maxHeightScrollView;
    this.sectionLabel = sectionLabel;
    this.textField = textField;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new root rather than the parent, which bind requires.
    View root = inflater.inflate(LayoutIds.activity_list_selector, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListSelectorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.listSelectorFlexboxLayoutId;
      // The generic result is cast on assignment, so a non-FlexboxLayout view with this id throws
      // ClassCastException.
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = ViewIds.listSelectorRecyclerViewId;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself is exposed as this layout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // The root cast just above runs after only two lookups, so a non-LinearLayout root throws
      // ClassCastException before the remaining children are checked.
      id = ViewIds.listSelectorMaxHeightScrollViewId;
      MaxHeightScrollView maxHeightScrollView = ViewBindings.findChildViewById(rootView, id);
      if (maxHeightScrollView == null) {
        break missingId;
      }

      id = ViewIds.listSelectorSectionLabelId;
      SectionLabel sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      id = ViewIds.listSelectorTextFieldId;
      TextField textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = ViewIds.listSelectorDividerId;
      // Declared as plain View, so any view class with the divider id satisfies this lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ActivityListSelectorBinding((LinearLayout) rootView, flexboxLayout, recyclerView,
          linearLayout, maxHeightScrollView, sectionLabel, textField, divider);
    }
    // Reached only by a break, so id is the failed lookup; the root cast never assigns id, so it
    // is never reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
