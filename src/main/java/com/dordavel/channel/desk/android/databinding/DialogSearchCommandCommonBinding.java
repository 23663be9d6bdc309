/*
 * Binds a LinearLayout-rooted dialog that holds one SearchCommandCommonSelectorContentView.
 * inflate builds the tree without attaching it, adds it to the parent only on request, and calls
 * bind. bind looks the content view up by ID and throws a NullPointerException naming that ID if
 * it is absent.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.feature.search.compose.SearchCommandCommonSelectorContentView;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class DialogSearchCommandCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchCommandCommonSelectorContentView contentView;

  private DialogSearchCommandCommonBinding(@NonNull LinearLayout rootView,
      @NonNull SearchCommandCommonSelectorContentView contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchCommandCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchCommandCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent because addView is called on it directly.
    View root = inflater.inflate(LayoutIds.dialog_search_command_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchCommandCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.search_command_content_view;
      // The generic findChildViewById returns the type of the assigned variable, so a view with
      // this ID but a different class fails with ClassCastException rather than the missing-ID
      // error.
      SearchCommandCommonSelectorContentView contentView =
          ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      return new DialogSearchCommandCommonBinding((LinearLayout) rootView, contentView);
    }
    // Reached only when the lookup above returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
