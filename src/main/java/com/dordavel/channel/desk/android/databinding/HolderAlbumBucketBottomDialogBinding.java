/*
 * Wraps the album bucket item layout, whose root is a FlexboxLayout from the Google flexbox
 * library holding two AppCompatTextViews. The inflate overloads build the tree and delegate to
 * bind. bind resolves the first text view and then the second, and returns an instance only when
 * both exist.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class HolderAlbumBucketBottomDialogBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  /**
   * The two text fields share a type and are distinguished only by album_bucket_first_text and
   * album_bucket_second_text in bind.
   */
  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  private HolderAlbumBucketBottomDialogBinding(@NonNull FlexboxLayout rootView,
      @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAlbumBucketBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderAlbumBucketBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the FlexboxLayout itself, which the cast in bind depends on.
    View root = inflater.inflate(LayoutIds.holder_album_bucket_bottom_dialog, parent, false);
    // This branch dereferences parent, so attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAlbumBucketBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    // A missing first text view ends the search immediately; the second is checked only when the
    // first was found.
    missingId: {
      id = ViewIds.album_bucket_first_text;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = ViewIds.album_bucket_second_text;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // A root that is not a FlexboxLayout throws ClassCastException here, after both children are
      // confirmed.
      return new HolderAlbumBucketBottomDialogBinding((FlexboxLayout) rootView, firstTextView,
          secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
