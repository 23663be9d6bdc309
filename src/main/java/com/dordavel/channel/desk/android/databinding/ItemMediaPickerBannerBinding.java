/*
 * Binds the media-picker banner item, whose whole layout is a single Banner view. bind does no
 * child lookups. It casts the root and exposes it both through getRoot and through the banner
 * field.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.desk.android.component.mondrian.banner.Banner;

import app.res.LayoutIds;

public final class ItemMediaPickerBannerBinding implements ViewBinding {
  @NonNull
  private final Banner rootView;

  @NonNull
  public final Banner banner;

  private ItemMediaPickerBannerBinding(@NonNull Banner rootView, @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public Banner getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaPickerBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaPickerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. It is added to parent only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_media_picker_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaPickerBannerBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind would build a binding whose fields
    // are null. The explicit throw stops that.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // banner and the root are the same object, so changes made through either field affect one
    // view.
    Banner banner = (Banner) rootView;

    return new ItemMediaPickerBannerBinding((Banner) rootView, banner);
  }
}
