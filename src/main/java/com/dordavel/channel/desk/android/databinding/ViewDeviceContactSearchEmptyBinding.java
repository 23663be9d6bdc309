/*
 * Inflates or wraps the view_device_contact_search_empty layout and holds a custom Button, a
 * message text, and the LinearLayout root, which is exposed both as getRoot and as contentLayout.
 * inflate feeds the tree to bind. bind either returns a complete binding or throws, naming
 * whichever of its two looked-up ids is missing first.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.component.mondrian.button.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ViewDeviceContactSearchEmptyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button actionButton;

  /**
   * contentLayout is the same object that getRoot returns, because bind assigns it from the root
   * cast.
   */
  public final LinearLayout contentLayout;

  public final AppCompatTextView messageText;

  private ViewDeviceContactSearchEmptyBinding(LinearLayout rootView,
      Button actionButton, LinearLayout contentLayout,
      AppCompatTextView messageText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewDeviceContactSearchEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewDeviceContactSearchEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Real attachment is the addView below, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(LayoutIds.view_device_contact_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDeviceContactSearchEmptyBinding bind(View rootView) {
    // Each lookup leaves its id in id, so a missing view can be named in the error.
    int id;
    missingId: {
      id = ViewIds.action_button;
      // This cast targets the project's own Button type, not android.widget.Button, so a plain
      // platform button with this id fails the cast.
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // No id is involved, so this step cannot trigger the missing-view path. If message_text is
      // then missing, id has already been reassigned and the error names message_text, not
      // action_button.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.message_text;
      AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ViewDeviceContactSearchEmptyBinding((LinearLayout) rootView, actionButton,
          contentLayout, messageText);
    }
    // Only action_button or message_text can appear in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
