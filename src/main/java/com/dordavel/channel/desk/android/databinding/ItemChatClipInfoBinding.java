/*
 * Holds typed references to the root and six child views of the item_chat_clip_info layout: a
 * ListItemContainer holding a border layout, a button, an image, and title, date and body text
 * views. Either inflate overload builds the view tree and hands it to bind. bind looks up each
 * child by id and throws if any is missing, so a returned binding always has every field set.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.component.mondrian.button.Button;
import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;
import com.dordavel.channel.desk.android.custom.view.BorderLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ItemChatClipInfoBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which returns it as a
   * ListItemContainer rather than a plain View.
   */
  @NonNull
  private final ListItemContainer rootView;

  @NonNull
  public final BorderLayout borderLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView dateView;

  @NonNull
  public final AppCompatTextView bodyView;

  private ItemChatClipInfoBinding(@NonNull ListItemContainer rootView,
      @NonNull BorderLayout borderLayout, @NonNull Button button,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView dateView, @NonNull AppCompatTextView bodyView) {
    this.rootView = rootView;
    this.borderLayout = borderLayout;
    this.button = button;
    this.imageView = imageView;
    this.titleView = titleView;
    this.dateView = dateView;
    this.bodyView = bodyView;
  }

  @Override
  @NonNull
  public ListItemContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatClipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatClipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, but the inflater is always
    // told not to attach. The addView below does the attaching, so attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.item_chat_clip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatClipInfoBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id.
    int id;
    // Each lookup stores its id before searching, so a break reports the first missing view in
    // lookup order, from the border layout first to the body last.
    missingId: {
      id = ViewIds.chat_clip_info_border_layout;
      BorderLayout borderLayout = ViewBindings.findChildViewById(rootView, id);
      if (borderLayout == null) {
        break missingId;
      }

      id = ViewIds.chat_clip_info_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.chat_clip_info_image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.chat_clip_info_title;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.chat_clip_info_date;
      AppCompatTextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = ViewIds.chat_clip_info_body;
      AppCompatTextView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ListItemContainer.
      return new ItemChatClipInfoBinding((ListItemContainer) rootView, borderLayout, button,
          imageView, titleView, dateView, bodyView);
    }
    // Reached only by a break; the id is turned into its resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
