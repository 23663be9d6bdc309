/*
 * Binds a language entry row laid out in a ChConstraintLayout root: a check icon and two text
 * views, a name and a localized name. inflate creates the views, and bind looks up each child by
 * id in a fixed order, failing on the first one that is absent. A built binding exposes the three
 * children as final fields, and getRoot returns the row itself.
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
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChConstraintLayout;
import io.channel.plugin.android.view.base.ChImageView;

/**
 * <p>
 *  language entry holder에 대한 binding class
 * </p>
 *
 */
public final class ChHolderItemLanguageEntryBinding implements ViewBinding {
  @NonNull
  private final io.channel.plugin.android.view.base.ChConstraintLayout rootView;

  /**
   * Non-null whenever a binding exists, since bind refuses to build one without this child.
   */
  @NonNull
  public final ChImageView chIconHolderItemLanguageEntryCheck;

  @NonNull
  public final ChTextView chTextHolderItemLanguageEntryLocalizedName;

  @NonNull
  public final ChTextView chTextHolderItemLanguageEntryName;

  private ChHolderItemLanguageEntryBinding(
      @NonNull io.channel.plugin.android.view.base.ChConstraintLayout rootView,
      @NonNull ChImageView chIconHolderItemLanguageEntryCheck,
      @NonNull ChTextView chTextHolderItemLanguageEntryLocalizedName,
      @NonNull ChTextView chTextHolderItemLanguageEntryName) {
    this.rootView = rootView;
    this.chIconHolderItemLanguageEntryCheck = chIconHolderItemLanguageEntryCheck;
    this.chTextHolderItemLanguageEntryLocalizedName = chTextHolderItemLanguageEntryLocalizedName;
    this.chTextHolderItemLanguageEntryName = chTextHolderItemLanguageEntryName;
  }

  @Override
  @NonNull
  public io.channel.plugin.android.view.base.ChConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChHolderItemLanguageEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChHolderItemLanguageEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the view gets the parent's layout params while bind still receives the
    // new root. addView then attaches it if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_holder_item_language_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChHolderItemLanguageEntryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run check icon, localized name, then name, and id is reassigned before each one. If
    // several children are absent, the first in this order is the one reported; for example, a
    // missing check icon is named even when both texts are missing too.
    missingId: {
      id = R.id.ch_iconHolderItemLanguageEntryCheck;
      ChImageView chIconHolderItemLanguageEntryCheck = ViewBindings.findChildViewById(rootView, id);
      if (chIconHolderItemLanguageEntryCheck == null) {
        break missingId;
      }

      id = R.id.ch_textHolderItemLanguageEntryLocalizedName;
      ChTextView chTextHolderItemLanguageEntryLocalizedName = ViewBindings.findChildViewById(rootView, id);
      if (chTextHolderItemLanguageEntryLocalizedName == null) {
        break missingId;
      }

      id = R.id.ch_textHolderItemLanguageEntryName;
      ChTextView chTextHolderItemLanguageEntryName = ViewBindings.findChildViewById(rootView, id);
      if (chTextHolderItemLanguageEntryName == null) {
        break missingId;
      }

      // The root is cast to ChConstraintLayout; a layout with another root type throws
      // ClassCastException here, after all three children were found.
      return new ChHolderItemLanguageEntryBinding((ChConstraintLayout) rootView,
          chIconHolderItemLanguageEntryCheck, chTextHolderItemLanguageEntryLocalizedName,
          chTextHolderItemLanguageEntryName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, which
    // is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
