/*
 * Binds a meet-join-manager row, holding an Avatar and a name text view under a ListItemContainer
 * root. Callers obtain it by inflating holder_meet_join_manager through either inflate overload or
 * by binding an existing view. Both paths run bind, which requires both children to be present.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.component.mondrian.avatar.Avatar;
import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class HolderMeetJoinManagerBinding implements ViewBinding {
  @NonNull
  private final ListItemContainer rootView;

  @NonNull
  public final Avatar avatar;

  @NonNull
  public final AppCompatTextView nameText;

  private HolderMeetJoinManagerBinding(@NonNull ListItemContainer rootView, @NonNull Avatar avatar,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ListItemContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMeetJoinManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMeetJoinManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The following check adds the root to parent only when
    // requested, so parent must be non-null in that case.
    View root = inflater.inflate(LayoutIds.holder_meet_join_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMeetJoinManagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The avatar is looked up first, then the name view; a row with neither reports the avatar id.
    missingId: {
      id = ViewIds.meet_join_manager_avatar;
      Avatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.meet_join_manager_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Both lookups succeeded, so the binding is built around the cast root.
      return new HolderMeetJoinManagerBinding((ListItemContainer) rootView, avatar, nameText);
    }
    // getResourceName converts the failing id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
