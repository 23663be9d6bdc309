/*
 * Wraps a translation add-more row that has no child references, only its ListItemContainer root.
 * inflate builds holder_name_desc_translation_add_more and passes it to bind, which checks for
 * null and casts.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class HolderNameDescTranslationAddMoreBinding implements ViewBinding {
  @NonNull
  private final ListItemContainer rootView;

  private HolderNameDescTranslationAddMoreBinding(@NonNull ListItemContainer rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListItemContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNameDescTranslationAddMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNameDescTranslationAddMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.holder_name_desc_translation_add_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNameDescTranslationAddMoreBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard. Casting null does
    // not throw, so without it a null view would pass the cast and the binding would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any class other than ListItemContainer throws ClassCastException here.
    return new HolderNameDescTranslationAddMoreBinding((ListItemContainer) rootView);
  }
}
