/*
 * Binds the user segment selection dialog: a LinearLayout root with a LoadWrapperLayout, a
 * RecyclerView and a TextField. Both inflate overloads end in bind, which finds each child by its
 * ViewIds constant in the order wrapper, list, text field. Any absent child stops the search and
 * raises a NullPointerException carrying that child's resource name, so a partly matching layout
 * never yields an instance.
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

public final class DialogUserSegmentSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadWrapperLayout loadWrapperLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextField textField;

  private DialogUserSegmentSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LoadWrapperLayout loadWrapperLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextField textField) {
    this.rootView = rootView;
    this.loadWrapperLayout = loadWrapperLayout;
    this.recyclerView = recyclerView;
    this.textField = textField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserSegmentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, for callers that place the root themselves, for
    // example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserSegmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. A given parent only supplies layout params, and
    // attaching is a separate step.
    View root = inflater.inflate(LayoutIds.dialog_user_segment_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserSegmentSelectBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches below the root, not the root itself, and returns null when
    // nothing matches. Each null sends control to the throw after this block.
    missingId: {
      id = ViewIds.segment_load_wrapper;
      LoadWrapperLayout loadWrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadWrapperLayout == null) {
        break missingId;
      }

      id = ViewIds.segment_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.segment_text_field;
      TextField textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      return new DialogUserSegmentSelectBinding((LinearLayout) rootView, loadWrapperLayout,
          recyclerView, textField);
    }
    // Reached only through a break, so id always names a view that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
