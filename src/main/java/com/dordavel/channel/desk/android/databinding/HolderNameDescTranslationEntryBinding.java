/*
 * Binds a translation-entry row, exposing an icon and a description text view inside a
 * ListItemContainer root. Inflation of holder_name_desc_translation_entry always ends in bind.
 * bind finds both children by id and throws a NullPointerException naming the first one missing.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class HolderNameDescTranslationEntryBinding implements ViewBinding {
  @NonNull
  private final ListItemContainer rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView descText;

  private HolderNameDescTranslationEntryBinding(@NonNull ListItemContainer rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView descText) {
    this.rootView = rootView;
    this.icon = icon;
    this.descText = descText;
  }

  @Override
  @NonNull
  public ListItemContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNameDescTranslationEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNameDescTranslationEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the row root itself. Attaching, when
    // requested, is done by the explicit addView below.
    View root = inflater.inflate(LayoutIds.holder_name_desc_translation_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNameDescTranslationEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The icon is looked up before the description, so that order fixes which id appears in the
    // error when both are absent.
    missingId: {
      id = ViewIds.translation_entry_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.translation_entry_desc;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // Both children resolved. The root is cast to ListItemContainer, which throws
      // ClassCastException for another root type.
      return new HolderNameDescTranslationEntryBinding((ListItemContainer) rootView, icon, descText);
    }
    // Because id was assigned just before each lookup, it names exactly the child that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
