package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;

public final class ChPluginViewIntegrationAppButtonBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final ChImageView chImageIntegrationMediumLink;

  @NonNull
  public final ChImageView chImageIntegrationMessengerApp;

  @NonNull
  public final ChImageView chImageIntegrationPhone;

  @NonNull
  public final ChBorderLayout chLayoutIntegrationApp;

  @NonNull
  public final ChTextView chTextIntegrationAppName;

  private ChPluginViewIntegrationAppButtonBinding(@NonNull ChLinearLayout rootView,
      @NonNull ChImageView chImageIntegrationMediumLink,
      @NonNull ChImageView chImageIntegrationMessengerApp,
      @NonNull ChImageView chImageIntegrationPhone,
      @NonNull ChBorderLayout chLayoutIntegrationApp,
      @NonNull ChTextView chTextIntegrationAppName) {
    this.rootView = rootView;
    this.chImageIntegrationMediumLink = chImageIntegrationMediumLink;
    this.chImageIntegrationMessengerApp = chImageIntegrationMessengerApp;
    this.chImageIntegrationPhone = chImageIntegrationPhone;
    this.chLayoutIntegrationApp = chLayoutIntegrationApp;
    this.chTextIntegrationAppName = chTextIntegrationAppName;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewIntegrationAppButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes written on the root are dropped because no container
    // exists to generate layout params from them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewIntegrationAppButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so inflate returns the root itself; the manual addView then
    // attaches it only when asked, and needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.ch_plugin_view_integration_app_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewIntegrationAppButtonBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block and ends in the exception below.
    int id;
    missingId: {
      id = R.id.ch_imageIntegrationMediumLink;
      // A child with this ID but of a class other than ChImageView fails with ClassCastException
      // at this assignment, before the null check.
      ChImageView chImageIntegrationMediumLink = ViewBindings.findChildViewById(rootView, id);
      if (chImageIntegrationMediumLink == null) {
        break missingId;
      }

      id = R.id.ch_imageIntegrationMessengerApp;
      ChImageView chImageIntegrationMessengerApp = ViewBindings.findChildViewById(rootView, id);
      if (chImageIntegrationMessengerApp == null) {
        break missingId;
      }

      id = R.id.ch_imageIntegrationPhone;
      ChImageView chImageIntegrationPhone = ViewBindings.findChildViewById(rootView, id);
      if (chImageIntegrationPhone == null) {
        break missingId;
      }

      id = R.id.ch_layoutIntegrationApp;
      ChBorderLayout chLayoutIntegrationApp = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutIntegrationApp == null) {
        break missingId;
      }

      id = R.id.ch_textIntegrationAppName;
      ChTextView chTextIntegrationAppName = ViewBindings.findChildViewById(rootView, id);
      if (chTextIntegrationAppName == null) {
        break missingId;
      }

      // At this point none of the five lookups returned null, so every field is set; the root cast
      // throws if the root is not a ChLinearLayout.
      return new ChPluginViewIntegrationAppButtonBinding((ChLinearLayout) rootView,
          chImageIntegrationMediumLink, chImageIntegrationMessengerApp, chImageIntegrationPhone,
          chLayoutIntegrationApp, chTextIntegrationAppName);
    }
    // Example: a layout lacking ch_layoutIntegrationApp gives a message ending in
    // id/ch_layoutIntegrationApp, and the text view after it is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
