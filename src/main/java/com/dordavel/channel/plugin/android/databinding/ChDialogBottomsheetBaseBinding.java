/*
 * The base bottom sheet: a vertical container that each sheet adds its content to.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChLinearLayout;

/**
 * Wraps the inflated base bottom sheet layout, keeping typed references to its frame root and to
 * the content container that each sheet fills. The inflate methods build the layout and pass its
 * root to bind. Bind looks up the container by id and either returns the binding or throws, naming
 * the missing id. Calling inflate with only an inflater is the same as giving no parent and not
 * attaching.
 */
public final class ChDialogBottomsheetBaseBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final ChLinearLayout chLayoutDialogContent;

  private ChDialogBottomsheetBaseBinding(@NonNull ChFrameLayout rootView, @NonNull ChLinearLayout chLayoutDialogContent) {
    this.rootView = rootView;
    this.chLayoutDialogContent = chLayoutDialogContent;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChDialogBottomsheetBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChDialogBottomsheetBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when a parent is given, so the parent only supplies
    // layout params; the attach happens below. When attachToParent is true the parent must not be
    // null.
    View root = inflater.inflate(R.layout.ch_dialog_bottomsheet_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChDialogBottomsheetBaseBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the failure path after it can still read which id
    // was being looked up.
    int id;
    missingId: {
      id = R.id.ch_layoutDialogContent;
      ChLinearLayout chLayoutDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutDialogContent == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ChFrameLayout fails here with a
      // ClassCastException.
      return new ChDialogBottomsheetBaseBinding((ChFrameLayout) rootView, chLayoutDialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
