/*
 * The operating status row: in operation, the avatars of up to three managers or an icon with
 * the expected response delay; out of operation, an icon and when operation resumes.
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

import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;

/**
 * Binding for the working state layout, holding thirteen child views that bind looks up from the
 * root: two state layouts, an avatar frame, three background and avatar pairs, two icons and two
 * texts.
 */
public final class ChViewManagerWorkingStateBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  /**
   * Both operating-state layouts are bound together, so the layout file must contain the
   * in-operation and the out-of-operation views, or bind throws.
   */
  @NonNull
  public final ChLinearLayout chLayoutInOperation;

  @NonNull
  public final ChFrameLayout chLayoutManagerAvatars;

  /**
   * First of three background frame and AvatarLayout pairs; bind looks up each background just
   * before its avatar, so with both missing the background is the one reported.
   */
  @NonNull
  public final ChFrameLayout chBackgroundManagerWorkingStateFirst;

  @NonNull
  public final AvatarLayout chAvatarManagerWorkingStateFirst;

  @NonNull
  public final ChFrameLayout chBackgroundManagerWorkingStateSecond;

  @NonNull
  public final AvatarLayout chAvatarManagerWorkingStateSecond;

  @NonNull
  public final ChFrameLayout chBackgroundManagerWorkingStateThird;

  @NonNull
  public final AvatarLayout chAvatarManagerWorkingStateThird;

  @NonNull
  public final ChImageView chIconInOperationState;

  @NonNull
  public final ChTextView chTextExpectedResponseDelay;

  @NonNull
  public final ChLinearLayout chLayoutOutOfOperation;

  /**
   * The out-of-operation icon and text come last in bind, so they are checked only once every
   * in-operation view was found.
   */
  @NonNull
  public final ChImageView chIconOutOfOperationState;

  @NonNull
  public final ChTextView chTextOutOfOperationState;

  /**
   * Arguments must follow the order of the call at the end of bind; runs of same-typed parameters,
   * such as the background frames and avatars, mean a swap compiles without error and binds views
   * to the wrong fields.
   */
  private ChViewManagerWorkingStateBinding(@NonNull ChFrameLayout rootView, @NonNull ChLinearLayout chLayoutInOperation, @NonNull ChFrameLayout chLayoutManagerAvatars, @NonNull ChFrameLayout chBackgroundManagerWorkingStateFirst, @NonNull AvatarLayout chAvatarManagerWorkingStateFirst, @NonNull ChFrameLayout chBackgroundManagerWorkingStateSecond, @NonNull AvatarLayout chAvatarManagerWorkingStateSecond, @NonNull ChFrameLayout chBackgroundManagerWorkingStateThird, @NonNull AvatarLayout chAvatarManagerWorkingStateThird, @NonNull ChImageView chIconInOperationState, @NonNull ChTextView chTextExpectedResponseDelay, @NonNull ChLinearLayout chLayoutOutOfOperation, @NonNull ChImageView chIconOutOfOperationState, @NonNull ChTextView chTextOutOfOperationState) {
    this.rootView = rootView;
    this.chLayoutInOperation = chLayoutInOperation;
    this.chLayoutManagerAvatars = chLayoutManagerAvatars;
    this.chBackgroundManagerWorkingStateFirst = chBackgroundManagerWorkingStateFirst;
    this.chAvatarManagerWorkingStateFirst = chAvatarManagerWorkingStateFirst;
    this.chBackgroundManagerWorkingStateSecond = chBackgroundManagerWorkingStateSecond;
    this.chAvatarManagerWorkingStateSecond = chAvatarManagerWorkingStateSecond;
    this.chBackgroundManagerWorkingStateThird = chBackgroundManagerWorkingStateThird;
    this.chAvatarManagerWorkingStateThird = chAvatarManagerWorkingStateThird;
    this.chIconInOperationState = chIconInOperationState;
    this.chTextExpectedResponseDelay = chTextExpectedResponseDelay;
    this.chLayoutOutOfOperation = chLayoutOutOfOperation;
    this.chIconOutOfOperationState = chIconOutOfOperationState;
    this.chTextOutOfOperationState = chTextOutOfOperationState;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewManagerWorkingStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached, and the binding's root left for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewManagerWorkingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is this layout's root and the cast in bind
    // applies to it; attaching, when asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_view_manager_working_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewManagerWorkingStateBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still names the view that failed.
    int id;
    // Thirteen lookups run in field order; the first null breaks out to the throw, skipping the
    // remaining lookups and the constructor.
    missingId: {
      id = R.id.ch_layoutInOperation;
      ChLinearLayout chLayoutInOperation = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutInOperation == null) {
        break missingId;
      }

      id = R.id.ch_layoutManagerAvatars;
      ChFrameLayout chLayoutManagerAvatars = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutManagerAvatars == null) {
        break missingId;
      }

      // The background frames and avatars are searched from the root, not from the avatar frame,
      // so each ID only needs to occur somewhere below the root.
      id = R.id.ch_backgroundManagerWorkingStateFirst;
      ChFrameLayout chBackgroundManagerWorkingStateFirst = ViewBindings.findChildViewById(rootView, id);
      if (chBackgroundManagerWorkingStateFirst == null) {
        break missingId;
      }

      id = R.id.ch_avatarManagerWorkingStateFirst;
      AvatarLayout chAvatarManagerWorkingStateFirst = ViewBindings.findChildViewById(rootView, id);
      if (chAvatarManagerWorkingStateFirst == null) {
        break missingId;
      }

      id = R.id.ch_backgroundManagerWorkingStateSecond;
      ChFrameLayout chBackgroundManagerWorkingStateSecond = ViewBindings.findChildViewById(rootView, id);
      if (chBackgroundManagerWorkingStateSecond == null) {
        break missingId;
      }

      id = R.id.ch_avatarManagerWorkingStateSecond;
      AvatarLayout chAvatarManagerWorkingStateSecond = ViewBindings.findChildViewById(rootView, id);
      if (chAvatarManagerWorkingStateSecond == null) {
        break missingId;
      }

      id = R.id.ch_backgroundManagerWorkingStateThird;
      ChFrameLayout chBackgroundManagerWorkingStateThird = ViewBindings.findChildViewById(rootView, id);
      if (chBackgroundManagerWorkingStateThird == null) {
        break missingId;
      }

      id = R.id.ch_avatarManagerWorkingStateThird;
      AvatarLayout chAvatarManagerWorkingStateThird = ViewBindings.findChildViewById(rootView, id);
      if (chAvatarManagerWorkingStateThird == null) {
        break missingId;
      }

      id = R.id.ch_iconInOperationState;
      ChImageView chIconInOperationState = ViewBindings.findChildViewById(rootView, id);
      if (chIconInOperationState == null) {
        break missingId;
      }

      id = R.id.ch_textExpectedResponseDelay;
      ChTextView chTextExpectedResponseDelay = ViewBindings.findChildViewById(rootView, id);
      if (chTextExpectedResponseDelay == null) {
        break missingId;
      }

      id = R.id.ch_layoutOutOfOperation;
      ChLinearLayout chLayoutOutOfOperation = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutOutOfOperation == null) {
        break missingId;
      }

      id = R.id.ch_iconOutOfOperationState;
      ChImageView chIconOutOfOperationState = ViewBindings.findChildViewById(rootView, id);
      if (chIconOutOfOperationState == null) {
        break missingId;
      }

      id = R.id.ch_textOutOfOperationState;
      ChTextView chTextOutOfOperationState = ViewBindings.findChildViewById(rootView, id);
      if (chTextOutOfOperationState == null) {
        break missingId;
      }

      // Built only once every view is non-null; the root must be a ChFrameLayout or the cast
      // throws ClassCastException.
      return new ChViewManagerWorkingStateBinding((ChFrameLayout) rootView, chLayoutInOperation, chLayoutManagerAvatars, chBackgroundManagerWorkingStateFirst, chAvatarManagerWorkingStateFirst, chBackgroundManagerWorkingStateSecond, chAvatarManagerWorkingStateSecond, chBackgroundManagerWorkingStateThird, chAvatarManagerWorkingStateThird, chIconInOperationState, chTextExpectedResponseDelay, chLayoutOutOfOperation, chIconOutOfOperationState, chTextOutOfOperationState);
    }
    // Turns the failing int ID into its resource name, e.g. one ending in
    // id/ch_avatarManagerWorkingStateThird when the third avatar is absent, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException at bind time rather than later when a field
    // is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
