/*
 * The lounge's channel header in its two layouts, each with the channel's name and its operation
 * time button; the default one adds the avatar.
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

import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.button.OperationTimeView;

/**
 * Holds the views of both header arrangements in ch_view_channel_name under one ChFrameLayout
 * root. Binding succeeds only when the views of both arrangements are present, seven in all, since
 * bind treats each of them as required.
 */
public final class ChViewChannelNameBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  /**
   * Container of the default arrangement; the next three fields are the views bind looks up right
   * after it.
   */
  @NonNull
  public final ChLinearLayout chLayoutDefaultType;

  @NonNull
  public final AvatarLayout chAvatarDefaultTypeChannelProfile;

  @NonNull
  public final ChTextView chTextDefaultTypeChannelName;

  @NonNull
  public final OperationTimeView chButtonDefaultTypeShowOperationTime;

  /**
   * Container of the second arrangement; the two fields after it are its name text and its
   * operation time button.
   */
  @NonNull
  public final ChLinearLayout chLayoutEmptyCoverAreaType;

  @NonNull
  public final ChTextView chTextEmptyCoverAreaTypeChannelName;

  @NonNull
  public final OperationTimeView chButtonEmptyCoverAreaTypeShowOperationTime;

  /**
   * Private and called only at the end of bind, so all seven arguments have already been checked
   * for null.
   */
  private ChViewChannelNameBinding(@NonNull ChFrameLayout rootView, @NonNull ChLinearLayout chLayoutDefaultType, @NonNull AvatarLayout chAvatarDefaultTypeChannelProfile, @NonNull ChTextView chTextDefaultTypeChannelName, @NonNull OperationTimeView chButtonDefaultTypeShowOperationTime, @NonNull ChLinearLayout chLayoutEmptyCoverAreaType, @NonNull ChTextView chTextEmptyCoverAreaTypeChannelName, @NonNull OperationTimeView chButtonEmptyCoverAreaTypeShowOperationTime) {
    this.rootView = rootView;
    this.chLayoutDefaultType = chLayoutDefaultType;
    this.chAvatarDefaultTypeChannelProfile = chAvatarDefaultTypeChannelProfile;
    this.chTextDefaultTypeChannelName = chTextDefaultTypeChannelName;
    this.chButtonDefaultTypeShowOperationTime = chButtonDefaultTypeShowOperationTime;
    this.chLayoutEmptyCoverAreaType = chLayoutEmptyCoverAreaType;
    this.chTextEmptyCoverAreaTypeChannelName = chTextEmptyCoverAreaTypeChannelName;
    this.chButtonEmptyCoverAreaTypeShowOperationTime = chButtonEmptyCoverAreaTypeShowOperationTime;
  }

  /**
   * Returns the frame root typed as ChFrameLayout.
   */
  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result detached.
   */
  @NonNull
  public static ChViewChannelNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the root's layout params from parent, then attaches it only when attachToParent is
   * true, which calls addView and so needs a non-null parent.
   */
  @NonNull
  public static ChViewChannelNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_view_channel_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up seven views in a fixed order: the default arrangement's container, avatar, name and
   * button, then the second arrangement's container, name and button. The first one not found ends
   * the search.
   */
  @NonNull
  public static ChViewChannelNameBinding bind(@NonNull View rootView) {
    // Carries the ID being looked up, so a break leaves the missing view's ID in place.
    int id;
    // Breaking out of this block is the only way to the throw below; finding all seven views ends
    // in the return instead.
    missingId: {
      id = R.id.ch_layoutDefaultType;
      ChLinearLayout chLayoutDefaultType = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutDefaultType == null) {
        break missingId;
      }

      id = R.id.ch_avatarDefaultTypeChannelProfile;
      // Typed as AvatarLayout, so a view with this ID but another class fails with
      // ClassCastException rather than returning null.
      AvatarLayout chAvatarDefaultTypeChannelProfile = ViewBindings.findChildViewById(rootView, id);
      if (chAvatarDefaultTypeChannelProfile == null) {
        break missingId;
      }

      id = R.id.ch_textDefaultTypeChannelName;
      ChTextView chTextDefaultTypeChannelName = ViewBindings.findChildViewById(rootView, id);
      if (chTextDefaultTypeChannelName == null) {
        break missingId;
      }

      id = R.id.ch_buttonDefaultTypeShowOperationTime;
      OperationTimeView chButtonDefaultTypeShowOperationTime = ViewBindings.findChildViewById(rootView, id);
      if (chButtonDefaultTypeShowOperationTime == null) {
        break missingId;
      }

      // Example: if the four default-arrangement views are found but this container is missing, id
      // is ch_layoutEmptyCoverAreaType when the block breaks, and the message names it.
      id = R.id.ch_layoutEmptyCoverAreaType;
      ChLinearLayout chLayoutEmptyCoverAreaType = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutEmptyCoverAreaType == null) {
        break missingId;
      }

      id = R.id.ch_textEmptyCoverAreaTypeChannelName;
      ChTextView chTextEmptyCoverAreaTypeChannelName = ViewBindings.findChildViewById(rootView, id);
      if (chTextEmptyCoverAreaTypeChannelName == null) {
        break missingId;
      }

      id = R.id.ch_buttonEmptyCoverAreaTypeShowOperationTime;
      OperationTimeView chButtonEmptyCoverAreaTypeShowOperationTime = ViewBindings.findChildViewById(rootView, id);
      if (chButtonEmptyCoverAreaTypeShowOperationTime == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ChFrameLayout.
      return new ChViewChannelNameBinding((ChFrameLayout) rootView, chLayoutDefaultType, chAvatarDefaultTypeChannelProfile, chTextDefaultTypeChannelName, chButtonDefaultTypeShowOperationTime, chLayoutEmptyCoverAreaType, chTextEmptyCoverAreaTypeChannelName, chButtonEmptyCoverAreaTypeShowOperationTime);
    }
    // Resolves the failed ID to its resource name, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
