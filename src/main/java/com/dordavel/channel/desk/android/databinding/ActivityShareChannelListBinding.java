/*
 * Binds the share channel list layout, a RelativeLayout root holding a single RecyclerView, to
 * typed fields. inflate builds the tree from the layout resource and hands it to bind, which finds
 * the list by id and returns a binding, or throws if the list is absent.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityShareChannelListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView channelList;

  private ActivityShareChannelListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView channelList) {
    this.rootView = rootView;
    this.channelList = channelList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for placing getRoot() on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params; a true flag
    // then adds the root by hand, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_share_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareChannelListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With only one lookup, a break here always means the channel list id was not found under the
    // root.
    missingId: {
      id = ViewIds.share_channel_list;
      RecyclerView channelList = ViewBindings.findChildViewById(rootView, id);
      if (channelList == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout, independent of whether the list
      // was found.
      return new ActivityShareChannelListBinding((RelativeLayout) rootView, channelList);
    }
    // Reached only through the break above; the resource name makes the message identify the
    // missing list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
