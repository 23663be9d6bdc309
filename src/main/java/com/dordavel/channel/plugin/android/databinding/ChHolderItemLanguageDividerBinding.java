/*
 * Wraps a divider layout whose root is itself a ChView with no child views to look up, so the
 * binding holds only the root. inflate builds the view and hands it to bind, which null-checks it
 * and casts it; a root of any other type fails with ClassCastException.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.base.ChView;

/**
 * <p>
 *  language divider에 대한 binding class
 * </p>
 *
 */
public final class ChHolderItemLanguageDividerBinding implements ViewBinding {
  @NonNull
  private final io.channel.plugin.android.view.base.ChView rootView;

  private ChHolderItemLanguageDividerBinding(@NonNull io.channel.plugin.android.view.base.ChView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public io.channel.plugin.android.view.base.ChView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChHolderItemLanguageDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChHolderItemLanguageDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is a separate step so
    // the inflated view, not the parent, reaches bind; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ch_holder_item_language_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChHolderItemLanguageDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChHolderItemLanguageDividerBinding((ChView) rootView);
  }
}
