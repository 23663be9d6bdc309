/*
 * Binds the holder_tutorial_intro_explain layout: a LinearLayout root with one required image view
 * and two required text views. inflate creates the tree and hands the root to bind. bind finds the
 * image, then the first text, then the second, and throws at the first one that is absent. No
 * binding is ever built with a missing child.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class HolderTutorialIntroExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView2;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private HolderTutorialIntroExplainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView textView2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTutorialIntroExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTutorialIntroExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached. Attaching happens below only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(LayoutIds.holder_tutorial_intro_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTutorialIntroExplainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each break leaves id at the lookup that failed and goes straight to the exception. For
    // example, if intro_explain_image_view is absent, the later lookups are never tried and the
    // message names the image view.
    missingId: {
      id = ViewIds.intro_explain_image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.intro_explain_text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.intro_explain_text_view2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. It throws ClassCastException if the root is not
      // a LinearLayout.
      return new HolderTutorialIntroExplainBinding((LinearLayout) rootView, imageView, textView,
          textView2);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
