/*
 * Binds the search-result message item, exposing an avatar, an icon, a content container and five
 * text views. inflate builds the tree and passes it to bind. bind resolves the children in a fixed
 * order and fails on the first missing id. The content field is not looked up by id. It is the
 * root view itself, so content and getRoot() return the same LinearLayout.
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

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ItemSearchMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Avatar avatar;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Holds the same instance as rootView. Padding or visibility set through content changes the
   * whole item.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView badgeText;

  private ItemSearchMessageBinding(@NonNull LinearLayout rootView, @NonNull Avatar avatar,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout content,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView detailText,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView messageText,
      @NonNull AppCompatTextView badgeText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.icon = icon;
    this.content = content;
    this.nameText = nameText;
    this.detailText = detailText;
    this.timeText = timeText;
    this.messageText = messageText;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.item_search_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMessageBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the shared throw can name the missing child. Suppose avatar
    // is found but icon is not. The message names search_message_icon, and the root cast and text
    // lookups never run.
    int  id = ViewIds.search_message_avatar;
    missingId: {
      Avatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.search_message_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The content container is the root view itself.
      LinearLayout content = (LinearLayout) rootView;

      // The root was already cast to LinearLayout for content. A wrong root type therefore fails
      // with ClassCastException after avatar and icon are found, before any text view is searched.
      id = ViewIds.search_message_name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.search_message_detail_text;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.search_message_time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.search_message_message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // badge_text is the last lookup. A missing badge is reported only after all four earlier
      // text views were found.
      id = ViewIds.search_message_badge_text;
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as content. Both fields end up
      // referring to one view.
      return new ItemSearchMessageBinding((LinearLayout) rootView, avatar, icon, content, nameText,
          detailText, timeText, messageText, badgeText);
    }
    // Every break in the block ends here. The resource name in the message comes from whatever id
    // was set just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
