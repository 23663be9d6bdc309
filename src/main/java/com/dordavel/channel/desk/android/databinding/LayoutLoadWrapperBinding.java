/*
 * Binds a loading-wrapper layout whose root is a FrameLayout. inflate builds the view tree and
 * passes its root to bind, which finds each required child by id and stores it in a final field.
 * Callers then use one object to reach the retry button, the content and overlay frames, the error
 * frames, the progress view and the empty view. bind throws at the first required child it cannot
 * find, so a binding only exists when every field is set. rootFrame and getRoot both return the
 * root view itself.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.dordavel.channel.desk.android.component.mondrian.button.Button;
import com.dordavel.channel.desk.android.custom.view.SimpleEmptyView;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class LayoutLoadWrapperBinding implements ViewBinding {
  /**
   * Holds the same object as rootFrame. It stays private and is exposed only through getRoot,
   * which the ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout containerInfo;

  @NonNull
  public final FrameLayout frameOverlay;

  @NonNull
  public final FrameLayout frameWrapperError;

  @NonNull
  public final FrameLayout frameWrapperNoAssignedContact;

  @NonNull
  public final CircularProgressView progressView;

  /**
   * This field is not looked up by id. bind casts the root view itself, so it is always the object
   * that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final SimpleEmptyView viewSimpleEmpty;

  private LayoutLoadWrapperBinding(@NonNull FrameLayout rootView, @NonNull Button buttonRetry,
      @NonNull FrameLayout contentFrame, @NonNull LinearLayout containerInfo,
      @NonNull FrameLayout frameOverlay, @NonNull FrameLayout frameWrapperError,
      @NonNull FrameLayout frameWrapperNoAssignedContact,
      @NonNull CircularProgressView progressView, @NonNull FrameLayout rootFrame,
      @NonNull SimpleEmptyView viewSimpleEmpty) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.contentFrame = contentFrame;
    this.containerInfo = containerInfo;
    this.frameOverlay = frameOverlay;
    this.frameWrapperError = frameWrapperError;
    this.frameWrapperNoAssignedContact = frameWrapperNoAssignedContact;
    this.progressView = progressView;
    this.rootFrame = rootFrame;
    this.viewSimpleEmpty = viewSimpleEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to build LayoutParams
    // from, and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that LayoutParams match it. attachToRoot is always false here, and
    // attaching is done below only on request, so bind always receives the layout's own root.
    View root = inflater.inflate(LayoutIds.layout_load_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadWrapperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the view that
    // was null. When several views are absent, only the first in this order is reported.
    missingId: {
      id = ViewIds.buttonRetry;
      Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = ViewIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.containerInfo;
      LinearLayout containerInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      id = ViewIds.frameOverlay;
      FrameLayout frameOverlay = ViewBindings.findChildViewById(rootView, id);
      if (frameOverlay == null) {
        break missingId;
      }

      id = ViewIds.frameWrapperError;
      FrameLayout frameWrapperError = ViewBindings.findChildViewById(rootView, id);
      if (frameWrapperError == null) {
        break missingId;
      }

      id = ViewIds.frameWrapperNoAssignedContact;
      FrameLayout frameWrapperNoAssignedContact = ViewBindings.findChildViewById(rootView, id);
      if (frameWrapperNoAssignedContact == null) {
        break missingId;
      }

      id = ViewIds.progressView;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // This cast runs before viewSimpleEmpty is checked. A root that is not a FrameLayout
      // therefore fails with ClassCastException, even if a later child is also absent.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = ViewIds.viewSimpleEmpty;
      SimpleEmptyView viewSimpleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewSimpleEmpty == null) {
        break missingId;
      }

      return new LayoutLoadWrapperBinding((FrameLayout) rootView, buttonRetry, contentFrame,
          containerInfo, frameOverlay, frameWrapperError, frameWrapperNoAssignedContact,
          progressView, rootFrame, viewSimpleEmpty);
    }
    // For example, if only viewSimpleEmpty is absent, id still holds ViewIds.viewSimpleEmpty, and
    // the message ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
