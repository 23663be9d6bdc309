/*
 * The card of the messengers a user can reach the channel by: their buttons and a more button.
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

import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChLinearLayout;

/**
 * Holds the messenger container and the more button of the ch_view_integrated_messenger_card
 * layout below a ChLinearLayout root.
 */
public final class ChViewIntegratedMessengerCardBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  /**
   * A ChLinearLayout found by ID below the root; the root is a separate view of the same class.
   */
  @NonNull
  public final ChLinearLayout chLayoutIntegratedMessengersContainer;

  /**
   * Held as a ChFrameLayout, which is the type the layout gives the more button.
   */
  @NonNull
  public final ChFrameLayout chButtonIntegratedMessengersMore;

  /**
   * Private; bind calls it only once both views exist.
   */
  private ChViewIntegratedMessengerCardBinding(@NonNull ChLinearLayout rootView, @NonNull ChLinearLayout chLayoutIntegratedMessengersContainer, @NonNull ChFrameLayout chButtonIntegratedMessengersMore) {
    this.rootView = rootView;
    this.chLayoutIntegratedMessengersContainer = chLayoutIntegratedMessengersContainer;
    this.chButtonIntegratedMessengersMore = chButtonIntegratedMessengersMore;
  }

  /**
   * Returns the root with its ChLinearLayout type.
   */
  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static ChViewIntegratedMessengerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent for addView. Inflation itself does not
   * attach, so bind receives the card's root.
   */
  @NonNull
  public static ChViewIntegratedMessengerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_view_integrated_messenger_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the container, then the more button, and throws at the first one not found. rootView
   * must be a ChLinearLayout.
   */
  @NonNull
  public static ChViewIntegratedMessengerCardBinding bind(@NonNull View rootView) {
    // Keeps the current lookup's ID so that the thrown message names the missing view.
    int id;
    missingId: {
      id = R.id.ch_layoutIntegratedMessengersContainer;
      ChLinearLayout chLayoutIntegratedMessengersContainer = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutIntegratedMessengersContainer == null) {
        break missingId;
      }

      id = R.id.ch_buttonIntegratedMessengersMore;
      ChFrameLayout chButtonIntegratedMessengersMore = ViewBindings.findChildViewById(rootView, id);
      if (chButtonIntegratedMessengersMore == null) {
        break missingId;
      }

      return new ChViewIntegratedMessengerCardBinding((ChLinearLayout) rootView, chLayoutIntegratedMessengersContainer, chButtonIntegratedMessengersMore);
    }
    // Example: if the container is found but the button is not, id is
    // ch_buttonIntegratedMessengersMore and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
