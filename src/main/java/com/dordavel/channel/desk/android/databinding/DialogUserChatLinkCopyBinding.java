/*
 * Wraps the link copy dialog layout, whose LinearLayout root holds two Buttons and an
 * AppCompatTextView. The static inflate overloads produce the view tree and delegate to bind. bind
 * checks the three children in the order first button, second button, text, and throws a
 * NullPointerException naming the first one it cannot find. The constructor is private, so an
 * instance exists only after every lookup succeeds, and its final fields stay non-null for its
 * lifetime.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.button.Button;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class DialogUserChatLinkCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final AppCompatTextView textView;

  private DialogUserChatLinkCopyBinding(@NonNull LinearLayout rootView,
      @NonNull Button firstButton, @NonNull Button secondButton,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserChatLinkCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserChatLinkCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(LayoutIds.dialog_user_chat_link_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserChatLinkCopyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reuses the single id variable, so after a break it names the view that stopped
    // the search. For example, with both buttons present and the text view missing, id is
    // ViewIds.link_copy_text when control reaches the throw.
    missingId: {
      id = ViewIds.link_copy_first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.link_copy_second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.link_copy_text;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The two Button fields share a type and differ only by the id they were found under, so
      // swapping the ids above would silently swap the fields.
      return new DialogUserChatLinkCopyBinding((LinearLayout) rootView, firstButton, secondButton,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
