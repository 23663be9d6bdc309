/*
 * A cell of the photo picker: the thumbnail, a video's duration and the check box that marks it
 * picked.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.checkbox.SmoothCheckBox;

/**
 * Binds layout ch_plugin_item_photo_picker: the root and four required descendants, among them a
 * nested ChFrameLayout distinct from the root.
 */
public final class ChPluginItemPhotoPickerBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  /**
   * A second ChFrameLayout found by ID below the root; it is never the root itself, since the
   * lookup skips the root.
   */
  @NonNull
  public final ChFrameLayout chLayoutPhotoPicker;

  @NonNull
  public final ChImageView chImagePhotoPicker;

  @NonNull
  public final ChTextView chTextPhotoPickerItemDuration;

  /**
   * Typed as SmoothCheckBox; findChildViewById casts unchecked, so a view of another type under
   * this ID throws ClassCastException when assigned in bind.
   */
  @NonNull
  public final SmoothCheckBox chCheckboxPhotoPicker;

  private ChPluginItemPhotoPickerBinding(@NonNull ChFrameLayout rootView, @NonNull ChFrameLayout chLayoutPhotoPicker, @NonNull ChImageView chImagePhotoPicker, @NonNull ChTextView chTextPhotoPickerItemDuration, @NonNull SmoothCheckBox chCheckboxPhotoPicker) {
    this.rootView = rootView;
    this.chLayoutPhotoPicker = chLayoutPhotoPicker;
    this.chImagePhotoPicker = chImagePhotoPicker;
    this.chTextPhotoPickerItemDuration = chTextPhotoPickerItemDuration;
    this.chCheckboxPhotoPicker = chCheckboxPhotoPicker;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginItemPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginItemPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment out of inflation; the parent still shapes layout params, and
    // addView below attaches only on request, needing a non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_item_photo_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginItemPhotoPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break carries the ID of the first missing view; for example,
    // with ch_textPhotoPickerItemDuration absent, two views are found, the checkbox is never
    // looked up and the message names the duration view.
    missingId: {
      id = R.id.ch_layoutPhotoPicker;
      ChFrameLayout chLayoutPhotoPicker = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutPhotoPicker == null) {
        break missingId;
      }

      id = R.id.ch_imagePhotoPicker;
      ChImageView chImagePhotoPicker = ViewBindings.findChildViewById(rootView, id);
      if (chImagePhotoPicker == null) {
        break missingId;
      }

      id = R.id.ch_textPhotoPickerItemDuration;
      ChTextView chTextPhotoPickerItemDuration = ViewBindings.findChildViewById(rootView, id);
      if (chTextPhotoPickerItemDuration == null) {
        break missingId;
      }

      id = R.id.ch_checkboxPhotoPicker;
      SmoothCheckBox chCheckboxPhotoPicker = ViewBindings.findChildViewById(rootView, id);
      if (chCheckboxPhotoPicker == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must itself be a ChFrameLayout for
      // the cast to pass.
      return new ChPluginItemPhotoPickerBinding((ChFrameLayout) rootView, chLayoutPhotoPicker, chImagePhotoPicker, chTextPhotoPickerItemDuration, chCheckboxPhotoPicker);
    }
    // Converts the int ID to its full resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
