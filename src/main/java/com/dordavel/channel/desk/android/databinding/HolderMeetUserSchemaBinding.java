/*
 * Binds a meet-user-schema row with an icon, three text views (title, description, sub) and a
 * TagContainer, all under a ListItemContainer root. Each inflate overload builds the
 * holder_meet_user_schema layout and delegates to bind, which resolves the five children in
 * sequence. Construction happens only after every lookup has produced a view, so no public field
 * is ever null on a returned object.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.component.custom.layout.TagContainer;
import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class HolderMeetUserSchemaBinding implements ViewBinding {
  @NonNull
  private final ListItemContainer rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatTextView subText;

  @NonNull
  public final TagContainer tagContainer;

  private HolderMeetUserSchemaBinding(@NonNull ListItemContainer rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView descText, @NonNull AppCompatTextView subText,
      @NonNull TagContainer tagContainer) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.descText = descText;
    this.subText = subText;
    this.tagContainer = tagContainer;
  }

  @Override
  @NonNull
  public ListItemContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMeetUserSchemaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMeetUserSchemaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment makes the call return the new row rather than the parent. bind
    // needs this, since it searches below the view it is given.
    View root = inflater.inflate(LayoutIds.holder_meet_user_schema, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMeetUserSchemaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups go icon, title, desc, sub, tags. A single missing view stops the chain there, and
    // later views are not searched.
    missingId: {
      id = ViewIds.meet_user_schema_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.meet_user_schema_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.meet_user_schema_desc;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = ViewIds.meet_user_schema_sub;
      AppCompatTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // The tag container is checked last, so its id is reported only when the four earlier views
      // were all found.
      id = ViewIds.meet_user_schema_tags;
      TagContainer tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      // The ListItemContainer cast applies to the root itself, independent of the child lookups
      // above.
      return new HolderMeetUserSchemaBinding((ListItemContainer) rootView, icon, titleText, descText,
          subText, tagContainer);
    }
    // The exception is a NullPointerException whose message ends with the resource name of the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
