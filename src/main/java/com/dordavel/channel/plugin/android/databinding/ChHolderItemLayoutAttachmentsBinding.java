/*
 * Binds the attachments layout: a ChLinearLayout root holding one grid group and two linear groups
 * named origin and others. inflate builds the tree and always hands it to bind. bind resolves the
 * three groups by id and either returns a binding holding all of them or throws, naming the first
 * one missing. Nothing here decides which group is filled or shown.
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
import com.dordavel.channel.plugin.android.activity.chat.view.attachment.AttachmentGroupGridLayout;
import com.dordavel.channel.plugin.android.activity.chat.view.attachment.AttachmentGroupLinearLayout;

import io.channel.plugin.android.view.base.ChLinearLayout;

/**
 * <p>
 *  attachments layout에 대한 binding class
 * </p>
 *
 */
public final class ChHolderItemLayoutAttachmentsBinding implements ViewBinding {
  @NonNull
  private final io.channel.plugin.android.view.base.ChLinearLayout rootView;

  /**
   * The only child here of type AttachmentGroupGridLayout, found under
   * ch_layoutAttachmentsGroupGrid.
   */
  @NonNull
  public final AttachmentGroupGridLayout chLayoutAttachmentsGroupGrid;

  /**
   * Origin and others share the AttachmentGroupLinearLayout type and are told apart only by their
   * ids, ch_layoutAttachmentsGroupOrigin and ch_layoutAttachmentsGroupOthers.
   */
  @NonNull
  public final AttachmentGroupLinearLayout chLayoutAttachmentsGroupOrigin;

  @NonNull
  public final AttachmentGroupLinearLayout chLayoutAttachmentsGroupOthers;

  private ChHolderItemLayoutAttachmentsBinding(
      @NonNull io.channel.plugin.android.view.base.ChLinearLayout rootView,
      @NonNull AttachmentGroupGridLayout chLayoutAttachmentsGroupGrid,
      @NonNull AttachmentGroupLinearLayout chLayoutAttachmentsGroupOrigin,
      @NonNull AttachmentGroupLinearLayout chLayoutAttachmentsGroupOthers) {
    this.rootView = rootView;
    this.chLayoutAttachmentsGroupGrid = chLayoutAttachmentsGroupGrid;
    this.chLayoutAttachmentsGroupOrigin = chLayoutAttachmentsGroupOrigin;
    this.chLayoutAttachmentsGroupOthers = chLayoutAttachmentsGroupOthers;
  }

  @Override
  @NonNull
  public io.channel.plugin.android.view.base.ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChHolderItemLayoutAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChHolderItemLayoutAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the new root gets the parent's layout params yet is still what bind
    // inspects. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ch_holder_item_layout_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChHolderItemLayoutAttachmentsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go grid, origin, then others. Any null jumps past the constructor to the error path,
    // which reports whatever id is held at that moment. For example, with origin missing, others
    // is never searched and origin's resource name is reported.
    missingId: {
      id = R.id.ch_layoutAttachmentsGroupGrid;
      AttachmentGroupGridLayout chLayoutAttachmentsGroupGrid = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutAttachmentsGroupGrid == null) {
        break missingId;
      }

      id = R.id.ch_layoutAttachmentsGroupOrigin;
      AttachmentGroupLinearLayout chLayoutAttachmentsGroupOrigin = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutAttachmentsGroupOrigin == null) {
        break missingId;
      }

      id = R.id.ch_layoutAttachmentsGroupOthers;
      AttachmentGroupLinearLayout chLayoutAttachmentsGroupOthers = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutAttachmentsGroupOthers == null) {
        break missingId;
      }

      // The root must be a ChLinearLayout, or this cast throws ClassCastException.
      return new ChHolderItemLayoutAttachmentsBinding((ChLinearLayout) rootView,
          chLayoutAttachmentsGroupGrid, chLayoutAttachmentsGroupOrigin,
          chLayoutAttachmentsGroupOthers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
