/*
 * Gives typed access to the activity_media_picker layout, a FrameLayout root holding a
 * LinearLayout and an AutofitRecyclerView. inflate builds the tree and passes the root to bind.
 * bind finds both children by their media-prefixed IDs and fills the final fields. A missing child
 * is reported as a NullPointerException with that child's resource name.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.custom.view.autofitrecyclerview.AutofitRecyclerView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityMediaPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AutofitRecyclerView recyclerView;

  private ActivityMediaPickerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull AutofitRecyclerView recyclerView) {
    this.root = rootView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMediaPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the unattached layout root keeps bind's input the same whether or not the caller
    // asked for attachment.
    View root = inflater.inflate(LayoutIds.activity_media_picker, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPickerBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    missingId: {
      // Field names drop the media prefix: mediaLinearLayout fills linearLayout and
      // mediaRecyclerView fills recyclerView. The linear layout is checked first, so it is the one
      // named when both are absent.
      id = ViewIds.mediaLinearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.mediaRecyclerView;
      AutofitRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed.
      return new ActivityMediaPickerBinding((FrameLayout) rootView, linearLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
