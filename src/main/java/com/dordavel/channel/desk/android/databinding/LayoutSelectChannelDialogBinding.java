/*
 * Binds a channel-selection dialog layout whose root is a LinearLayout holding a header, an
 * avatar, a title, a divider and a channel list. inflate produces the tree and passes it to bind,
 * which looks up each child by id and wraps them in one immutable object. Every field is non-null
 * once the object exists. bind throws, naming the first absent id, rather than returning a partial
 * binding.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.avatar.Avatar;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class LayoutSelectChannelDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final Avatar ivAvatar;

  @NonNull
  public final RecyclerView recyclerChannel;

  /**
   * This field is filled from the view with id ViewIds.tvDialogTitle, so layout edits must keep
   * that id, not one matching the field name.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutSelectChannelDialogBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout header, @NonNull Avatar ivAvatar, @NonNull RecyclerView recyclerChannel,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.header = header;
    this.ivAvatar = ivAvatar;
    this.recyclerChannel = recyclerChannel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectChannelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectChannelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is decided below so that bind always
    // sees the inflated root.
    View root = inflater.inflate(LayoutIds.layout_select_channel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectChannelDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so on break id names the view that was not found. Only
    // the first absent one in this order is reported.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.ivAvatar;
      Avatar ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.recyclerChannel;
      RecyclerView recyclerChannel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChannel == null) {
        break missingId;
      }

      // If this lookup fails, the exception message names tvDialogTitle, not tvTitle.
      id = ViewIds.tvDialogTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutSelectChannelDialogBinding((LinearLayout) rootView, divider, header,
          ivAvatar, recyclerChannel, tvTitle);
    }
    // getResourceName converts the int id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
