/*
 * Binds the holder_template_ai_recommend_header layout, which consists of one SectionLabel root
 * and nothing else. The inflate overloads build the view and pass it to bind, and bind just checks
 * for null and casts, so the binding offers only getRoot.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.component.mondrian.section_label.SectionLabel;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class HolderTemplateAiRecommendHeaderBinding implements ViewBinding {
  @NonNull
  private final SectionLabel rootView;

  /**
   * Private; bind is the only place an instance is made.
   */
  private HolderTemplateAiRecommendHeaderBinding(@NonNull SectionLabel rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SectionLabel getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTemplateAiRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTemplateAiRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but never attached by the inflater itself.
    // Attaching is done below and only when requested.
    View root = inflater.inflate(LayoutIds.holder_template_ai_recommend_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTemplateAiRecommendHeaderBinding bind(@NonNull View rootView) {
    // A null root is rejected here, before the cast, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is some other view type.
    return new HolderTemplateAiRecommendHeaderBinding((SectionLabel) rootView);
  }
}
