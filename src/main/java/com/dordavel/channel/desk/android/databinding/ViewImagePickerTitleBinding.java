/*
 * Binds the image picker title layout, a FrameLayout root holding an icon, a CircularProgressView
 * and a title text view, to typed fields. bind is the single path to a binding: both inflate
 * overloads call it with the root they inflate. It looks up icon, progress, then title by id, and
 * builds the binding only after all three are found. The fields are final and set once, so a
 * binding stays tied to the views present when bind ran.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ViewImagePickerTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CircularProgressView progress;

  @NonNull
  public final AppCompatTextView title;

  private ViewImagePickerTitleBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull CircularProgressView progress,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImagePickerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImagePickerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_image_picker_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImagePickerTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.image_picker_title_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Reached only if the icon was found. The lookup's type comes from the assigned variable, so
      // a view with this id but of another class fails with ClassCastException on assignment
      // rather than returning null.
      id = ViewIds.image_picker_title_progress;
      CircularProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.image_picker_title_text;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewImagePickerTitleBinding((FrameLayout) rootView, icon, progress, title);
    }
    // id still holds whichever lookup failed, for example image_picker_title_text when only the
    // title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
