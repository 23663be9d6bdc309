/*
 * Binds the tutorial intro layout to typed fields so callers never look views up by ID themselves.
 * inflate builds the view tree from LayoutIds.activity_tutorial_intro and passes its root to bind.
 * bind finds the button, progress bar, ViewPager2 pager and intro view, then stores them with the
 * LinearLayout root. Every field is final and non-null once constructed, and an absent view makes
 * bind throw instead of returning a partly filled object.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.dordavel.channel.desk.android.component.mondrian.button.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityTutorialIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager2 introPager;

  @NonNull
  public final View introView;

  private ActivityTutorialIntroBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ProgressBar progressBar, @NonNull ViewPager2 introPager, @NonNull View introView) {
    this.rootView = rootView;
    this.button = button;
    this.progressBar = progressBar;
    this.introPager = introPager;
    this.introView = introView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout parameters that fit it; attaching is done
    // on the next step, so the root is never added twice.
    View root = inflater.inflate(LayoutIds.activity_tutorial_intro, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialIntroBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves it holding the
    // first ID whose view is absent from rootView's descendants.
    missingId: {
      id = ViewIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.intro_pager;
      ViewPager2 introPager = ViewBindings.findChildViewById(rootView, id);
      if (introPager == null) {
        break missingId;
      }

      id = ViewIds.intro_view;
      View introView = ViewBindings.findChildViewById(rootView, id);
      if (introView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout.
      return new ActivityTutorialIntroBinding((LinearLayout) rootView, button, progressBar,
          introPager, introView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
