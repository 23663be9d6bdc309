/*
 * Binds the views of an inflated list-item layout whose root is a ListItemContainer to typed
 * fields for its icons, frame, title and subtitle. Both inflate overloads end in bind, which looks
 * up each required child by id and passes them to the private constructor. bind can also be called
 * on a view that was inflated elsewhere. Fields are final, so a holder stays tied to the one tree
 * it was bound to.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ComponentCustomIconActionItemBinding implements ViewBinding {
  @NonNull
  private final ListItemContainer rootView;

  /**
   * Same object as the root: bind gets it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final ListItemContainer container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView secondaryIcon;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  private ComponentCustomIconActionItemBinding(@NonNull ListItemContainer rootView,
      @NonNull ListItemContainer container, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView secondaryIcon, @NonNull FrameLayout frame,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.secondaryIcon = secondaryIcon;
    this.frame = frame;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ListItemContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCustomIconActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCustomIconActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params and the layout
    // root itself is returned. Attaching is done by hand below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.component_custom_icon_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCustomIconActionItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type throws ClassCastException before
    // a missing child could be reported.
    ListItemContainer container = (ListItemContainer) rootView;

    int id;
    // Breaks out with the id of the first required child that is missing.
    missingId:
    {
      // Ids are tried in field order and id is set before each lookup. If icon and title were both
      // absent, the message would name only the icon id.
      id = ViewIds.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.secondary_icon;
      AppCompatImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = ViewIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ComponentCustomIconActionItemBinding((ListItemContainer) rootView, container, icon,
          secondaryIcon, frame, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
