/*
 * Binds the holder_tutorial_intro_animation_explain layout: a LinearLayout root with a required
 * Lottie animation view and two required text views. Both inflate overloads end in bind. bind
 * looks up the animation view, then the first text view, then the second, and throws at the first
 * one missing. The fields are thus always set together or not at all.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class HolderTutorialIntroAnimationExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The LottieAnimationView found under the animation_view id. The binding only holds it; playback
   * is up to the caller.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView2;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private HolderTutorialIntroAnimationExplainBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView textView2) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTutorialIntroAnimationExplainBinding inflate(@NonNull LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTutorialIntroAnimationExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the explicit addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.holder_tutorial_intro_animation_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTutorialIntroAnimationExplainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and a break carries the last tried id to the error path. For
    // example, if animation_view and intro_animation_text_view are found but
    // intro_animation_text_view2 is not, the exception names intro_animation_text_view2.
    missingId: {
      id = ViewIds.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.intro_animation_text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.intro_animation_text_view2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only with all three views found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new HolderTutorialIntroAnimationExplainBinding((LinearLayout) rootView, animationView,
          textView, textView2);
    }
    // Maps the failing id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
