/*
 * Binds the user text message row: a ChConstraintLayout root with a contents Barrier, the
 * TextMessageView, a delete text view and a ChRoundCornerLayout bubble. Both inflate overloads
 * lead into bind, which finds the four children by id and builds the binding only when none is
 * missing. A missing child aborts with an exception naming it. The first three ids match the host
 * row binding, and the bubble takes the place of its translation view.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChConstraintLayout;
import io.channel.plugin.android.view.round_corner.ChRoundCornerLayout;

/**
 * <p>
 *  user text에 대한 binding class
 * </p>
 *
 */
public final class ChHolderItemTextUserBinding implements ViewBinding {
  @NonNull
  private final io.channel.plugin.android.view.base.ChConstraintLayout rootView;

  @NonNull
  public final Barrier chBarrierMessageHolderContents;

  @NonNull
  public final TextMessageView chTextMessageHolder;

  @NonNull
  public final ChTextView chTextMessageHolderDelete;

  /**
   * The bubble's id, ch_viewMessageHolderBubble, is the one lookup the host row binding does not
   * make.
   */
  @NonNull
  public final io.channel.plugin.android.view.round_corner.ChRoundCornerLayout chViewMessageHolderBubble;

  private ChHolderItemTextUserBinding(
      @NonNull io.channel.plugin.android.view.base.ChConstraintLayout rootView,
      @NonNull Barrier chBarrierMessageHolderContents,
      @NonNull TextMessageView chTextMessageHolder, @NonNull ChTextView chTextMessageHolderDelete,
      @NonNull ChRoundCornerLayout chViewMessageHolderBubble) {
    this.rootView = rootView;
    this.chBarrierMessageHolderContents = chBarrierMessageHolderContents;
    this.chTextMessageHolder = chTextMessageHolder;
    this.chTextMessageHolderDelete = chTextMessageHolderDelete;
    this.chViewMessageHolderBubble = chViewMessageHolderBubble;
  }

  @Override
  @NonNull
  public io.channel.plugin.android.view.base.ChConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChHolderItemTextUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChHolderItemTextUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout params and bind sees the new root. If
    // attachToParent is true, parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.ch_holder_item_text_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChHolderItemTextUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run barrier, message text, delete text, then bubble. Assigning id before each search
    // means a break always leaves the id of the child that failed; for example, a layout missing
    // only the bubble reports ch_viewMessageHolderBubble.
    missingId: {
      id = R.id.ch_barrierMessageHolderContents;
      Barrier chBarrierMessageHolderContents = ViewBindings.findChildViewById(rootView, id);
      if (chBarrierMessageHolderContents == null) {
        break missingId;
      }

      id = R.id.ch_textMessageHolder;
      TextMessageView chTextMessageHolder = ViewBindings.findChildViewById(rootView, id);
      if (chTextMessageHolder == null) {
        break missingId;
      }

      id = R.id.ch_textMessageHolderDelete;
      ChTextView chTextMessageHolderDelete = ViewBindings.findChildViewById(rootView, id);
      if (chTextMessageHolderDelete == null) {
        break missingId;
      }

      id = R.id.ch_viewMessageHolderBubble;
      ChRoundCornerLayout chViewMessageHolderBubble = ViewBindings.findChildViewById(rootView, id);
      if (chViewMessageHolderBubble == null) {
        break missingId;
      }

      // The root is cast to ChConstraintLayout; any other root type throws ClassCastException
      // here.
      return new ChHolderItemTextUserBinding((ChConstraintLayout) rootView,
          chBarrierMessageHolderContents, chTextMessageHolder, chTextMessageHolderDelete,
          chViewMessageHolderBubble);
    }
    // getResourceName gives a readable package:type/entry name, which is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
