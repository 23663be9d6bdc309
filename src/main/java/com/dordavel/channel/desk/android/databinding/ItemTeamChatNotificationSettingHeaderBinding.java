/*
 * Binds the team-chat notification-setting header, whose entire layout is one SectionLabel. bind
 * performs no child lookups. It rejects a null root and exposes the same SectionLabel through both
 * getRoot and label.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.desk.android.component.mondrian.section_label.SectionLabel;

import app.res.LayoutIds;

public final class ItemTeamChatNotificationSettingHeaderBinding implements ViewBinding {
  @NonNull
  private final SectionLabel rootView;

  /**
   * The same instance as rootView.
   */
  @NonNull
  public final SectionLabel label;

  private ItemTeamChatNotificationSettingHeaderBinding(@NonNull SectionLabel rootView,
      @NonNull SectionLabel label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public SectionLabel getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamChatNotificationSettingHeaderBinding inflate(@NonNull LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamChatNotificationSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only through the explicit addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.item_team_chat_notification_setting_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamChatNotificationSettingHeaderBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast and leave both fields null, so null is rejected
    // with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a SectionLabel.
    SectionLabel label = (SectionLabel) rootView;

    return new ItemTeamChatNotificationSettingHeaderBinding((SectionLabel) rootView, label);
  }
}
