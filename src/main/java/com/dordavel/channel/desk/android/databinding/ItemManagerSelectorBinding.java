/*
 * Binds the manager-selector item layout, which shows an avatar, a checkbox, an icon, a title and
 * a subtitle. inflate builds the tree and passes it to bind. bind looks up the five children in
 * declaration order and reports the first one it cannot find. Callers read the public fields
 * afterwards; the fields are final, so they keep pointing at the same views for the binding's
 * lifetime.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.avatar.Avatar;

import io.channel.bezier.component.Checkbox;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ItemManagerSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Avatar avatar;

  @NonNull
  public final Checkbox checkbox;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  private ItemManagerSelectorBinding(@NonNull LinearLayout rootView, @NonNull Avatar avatar,
      @NonNull Checkbox checkbox, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.checkbox = checkbox;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the view is added to parent
    // afterwards, so parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.item_manager_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerSelectorBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order: avatar, checkbox, icon, title, subtitle. Suppose avatar and
    // checkbox are found but icon is not. The block is left with id equal to
    // manager_selector_icon, so that name appears in the exception, and title and subtitle are
    // never searched.
    int  id = ViewIds.manager_selector_avatar;
    missingId: {
      Avatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.manager_selector_checkbox;
      Checkbox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ViewIds.manager_selector_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.manager_selector_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.manager_selector_subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views. The root cast to LinearLayout
      // can still throw ClassCastException if the layout root is another type.
      return new ItemManagerSelectorBinding((LinearLayout) rootView, avatar, checkbox, icon, title,
          subtitle);
    }
    // This shared throw serves every break in the block. Its message depends only on the value id
    // held when the break happened.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
