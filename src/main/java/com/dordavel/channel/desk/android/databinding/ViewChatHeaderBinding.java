/*
 * Inflates or wraps the view_chat_header layout and keeps typed references to its Status view, two
 * icons, a TagContainer and two text views. Both inflate paths go through bind. bind checks each
 * id in declaration order and either returns a binding whose fields are all non-null, or throws
 * with the resource name of the first missing view.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.component.custom.layout.TagContainer;
import com.dordavel.channel.desk.android.component.mondrian.status.Status;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ViewChatHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Status status;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final TagContainer tagContainer;

  public final AppCompatTextView nameText;

  public final AppCompatTextView infoText;

  private ViewChatHeaderBinding(LinearLayout rootView, Status status,
      AppCompatImageView leftIcon, AppCompatImageView rightIcon,
      TagContainer tagContainer, AppCompatTextView nameText,
      AppCompatTextView infoText) {
    this.rootView = rootView;
    this.status = status;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.tagContainer = tagContainer;
    this.nameText = nameText;
    this.infoText = infoText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewChatHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewChatHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflating unattached. The tree is therefore complete
    // before bind runs, whether or not it was attached.
    View root = inflater.inflate(LayoutIds.view_chat_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewChatHeaderBinding bind(View rootView) {
    // Each lookup leaves its id in id, so a missing view can be named in the error.
    int id;
    missingId: {
      // status is checked first, so a root that lacks every one of these views reports status's
      // id.
      id = ViewIds.status;
      Status status = (Status) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = ViewIds.left_icon;
      AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.right_icon;
      AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ViewIds.tag_container;
      // The TagContainer cast requires the found view to be of that exact custom type or a
      // subclass. Otherwise a ClassCastException is thrown instead of the missing-view error.
      TagContainer tagContainer = (TagContainer) ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      // The header's name view is looked up by chat_header_name_text, so the layout has to use
      // exactly this id or bind throws.
      id = ViewIds.chat_header_name_text;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.info_text;
      AppCompatTextView infoText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The constructor only stores references, so nothing is measured or modified at bind time.
      return new ViewChatHeaderBinding((LinearLayout) rootView, status, leftIcon, rightIcon,
          tagContainer, nameText, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the full resource name of the missing id, which
    // takes the form package:id/name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
