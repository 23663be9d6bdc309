/*
 * Binds a layout rooted at a ConstraintLayout that holds two buttons, a collapsable frame layout,
 * a text view and a Lottie animation view. bind fetches each child by id in a fixed order and
 * builds the binding only when all five are present. contentLayout is not a separate child: it is
 * the root itself, so it is always present once the root has the right type.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dordavel.channel.desk.android.component.mondrian.button.Button;
import com.dordavel.channel.desk.android.custom.view.CollapsableFrameLayout;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button1;

  @NonNull
  public final CollapsableFrameLayout collapsableFrameLayout;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * A LottieAnimationView from the Lottie library, found under onboardingAnimation.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull Button button1, @NonNull CollapsableFrameLayout collapsableFrameLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView textView,
      @NonNull LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.button = button;
    this.button1 = button1;
    this.collapsableFrameLayout = collapsableFrameLayout;
    this.contentLayout = contentLayout;
    this.textView = textView;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the ConstraintLayout root itself; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(LayoutIds.activityOnboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to report the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.onboardingFirstButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // button comes from onboardingFirstButton and button1 from onboardingSecondButton; both are
      // Button, so only these ids tell them apart.
      id = ViewIds.onboardingSecondButton;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = ViewIds.onboardingCollapsableLayout;
      CollapsableFrameLayout collapsableFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsableFrameLayout == null) {
        break missingId;
      }

      // Taken by casting the root, not by an id lookup, so there is nothing to break out for here;
      // a root of the wrong type throws ClassCastException instead of the missing-view message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.onboardingText;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.onboardingAnimation;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through contentLayout, as a field. The two Button
      // arguments must stay in parameter order, since swapping them would compile.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, button, button1,
          collapsableFrameLayout, contentLayout, textView, lottieAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
