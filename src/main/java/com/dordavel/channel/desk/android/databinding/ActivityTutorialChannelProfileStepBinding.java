/*
 * Binds the channel profile step of the tutorial, a LinearLayout root holding one avatar view, to
 * a typed field. inflate builds the tree from the layout resource and calls bind, which returns a
 * binding if the avatar is found by id under the root and throws naming its id otherwise.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.avatar.Avatar;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityTutorialChannelProfileStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Avatar avatar;

  private ActivityTutorialChannelProfileStepBinding(@NonNull LinearLayout rootView,
      @NonNull Avatar avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialChannelProfileStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller adds getRoot() wherever it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialChannelProfileStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a true flag adds the root to parent afterwards, so parent must
    // then be non-null.
    View root = inflater.inflate(LayoutIds.activity_tutorial_channel_profile_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialChannelProfileStepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The avatar is the only required child, so a break always means its id is missing from the
    // tree.
    missingId: {
      id = ViewIds.tutorial_avatar;
      Avatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown
      // even though the avatar was found.
      return new ActivityTutorialChannelProfileStepBinding((LinearLayout) rootView, avatar);
    }
    // Reached only through the break, turning the avatar id into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
