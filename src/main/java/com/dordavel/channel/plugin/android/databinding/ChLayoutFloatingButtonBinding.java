/*
 * Wraps the floating-button layout: it inflates the layout, finds the icon child, and keeps the
 * card root and that icon as fields so callers avoid repeated lookups. Both inflate overloads end
 * in bind, which is the one place that checks the view tree.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChLayoutFloatingButtonBinding implements ViewBinding {
  @NonNull
  private final ChCardView rootView;

  @NonNull
  public final ChImageView chIconFloatingButton;

  private ChLayoutFloatingButtonBinding(@NonNull ChCardView rootView,
      @NonNull ChImageView chIconFloatingButton) {
    this.rootView = rootView;
    this.chIconFloatingButton = chIconFloatingButton;
  }

  @Override
  @NonNull
  public ChCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChLayoutFloatingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChLayoutFloatingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // by hand below, so when attachToParent is true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.ch_layout_floating_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChLayoutFloatingButtonBinding bind(@NonNull View rootView) {

    int id;
    // A break out of this labelled block means the child with the current id was not found, and id
    // then names that child in the exception below.
    missingId: {
      id = R.id.ch_iconFloatingButton;
      ChImageView chIconFloatingButton = (ChImageView) ViewBindings.findChildViewById(rootView, id);
      if (chIconFloatingButton == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ChCardView fails with
      // ClassCastException, and only after the icon lookup has succeeded.
      return new ChLayoutFloatingButtonBinding((ChCardView) rootView, chIconFloatingButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
