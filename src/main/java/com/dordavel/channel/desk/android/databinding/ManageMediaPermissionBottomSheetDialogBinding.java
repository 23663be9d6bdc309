/*
 * Binds a bottom-sheet dialog layout whose LinearLayout root holds two list-item containers, one
 * for image permission and one for video permission. inflate builds the view tree and passes it to
 * bind. bind finds both containers by id and keeps them in final fields next to the root. A
 * binding is created only when both containers exist; otherwise bind throws and names the first
 * absent id.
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

import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ManageMediaPermissionBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the video field below share the type ListItemContainer, so only the id and the
   * constructor position tell them apart.
   */
  @NonNull
  public final ListItemContainer itemContainerManageImagePermission;

  @NonNull
  public final ListItemContainer itemContainerManageVideoPermission;

  private ManageMediaPermissionBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemContainer itemContainerManageImagePermission,
      @NonNull ListItemContainer itemContainerManageVideoPermission) {
    this.rootView = rootView;
    this.itemContainerManageImagePermission = itemContainerManageImagePermission;
    this.itemContainerManageVideoPermission = itemContainerManageVideoPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageMediaPermissionBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageMediaPermissionBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for LayoutParams, with attachToRoot fixed at false. Attaching happens
    // below, on request, so the returned root is always the inflated view.
    View root = inflater.inflate(LayoutIds.manage_media_permission_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageMediaPermissionBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so on break it identifies the container that was null. The
    // image container is checked first.
    missingId: {
      id = ViewIds.itemContainerManageImagePermission;
      ListItemContainer itemContainerManageImagePermission = ViewBindings.findChildViewById(rootView, id);
      if (itemContainerManageImagePermission == null) {
        break missingId;
      }

      id = ViewIds.itemContainerManageVideoPermission;
      ListItemContainer itemContainerManageVideoPermission = ViewBindings.findChildViewById(rootView, id);
      if (itemContainerManageVideoPermission == null) {
        break missingId;
      }

      // Both arguments have the same type. Reversing them would compile but would swap image and
      // video handling.
      return new ManageMediaPermissionBottomSheetDialogBinding((LinearLayout) rootView,
          itemContainerManageImagePermission, itemContainerManageVideoPermission);
    }
    // The int id is turned into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
