/*
 * Binds the host text message row: a ChConstraintLayout root containing a contents Barrier, the
 * TextMessageView, a delete text view and a TranslationView. inflate creates the tree, and bind
 * resolves those four children by id in declaration order. It returns a binding only when all four
 * are present and otherwise throws with the resource name of the first absent view. Compared with
 * the user row binding, it carries a translation view instead of a bubble layout.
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

import io.channel.plugin.android.feature.chat.view.TranslationView;
import io.channel.plugin.android.view.base.ChConstraintLayout;

/**
 * <p>
 *  host text에 대한 binding class
 * </p>
 *
 */
public final class ChHolderItemTextHostBinding implements ViewBinding {
  @NonNull
  private final io.channel.plugin.android.view.base.ChConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper rather than a drawn view, yet it is still required: bind
   * fails if the layout lacks ch_barrierMessageHolderContents.
   */
  @NonNull
  public final Barrier chBarrierMessageHolderContents;

  @NonNull
  public final TextMessageView chTextMessageHolder;

  @NonNull
  public final ChTextView chTextMessageHolderDelete;

  @NonNull
  public final TranslationView chViewMessageHolderHostTranslation;

  private ChHolderItemTextHostBinding(
      @NonNull io.channel.plugin.android.view.base.ChConstraintLayout rootView,
      @NonNull Barrier chBarrierMessageHolderContents,
      @NonNull TextMessageView chTextMessageHolder,
      @NonNull ChTextView chTextMessageHolderDelete,
      @NonNull TranslationView chViewMessageHolderHostTranslation) {
    this.rootView = rootView;
    this.chBarrierMessageHolderContents = chBarrierMessageHolderContents;
    this.chTextMessageHolder = chTextMessageHolder;
    this.chTextMessageHolderDelete = chTextMessageHolderDelete;
    this.chViewMessageHolderHostTranslation = chViewMessageHolderHostTranslation;
  }

  @Override
  @NonNull
  public io.channel.plugin.android.view.base.ChConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChHolderItemTextHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChHolderItemTextHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the new root, not the parent, while the parent still
    // supplies layout params. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.ch_holder_item_text_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChHolderItemTextHostBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go barrier, message text, delete text, then translation, stopping at the first null.
    // The first three ids are the same ones the user row binding looks up, so both layouts must
    // define them.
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

      id = R.id.ch_viewMessageHolderHostTranslation;
      TranslationView chViewMessageHolderHostTranslation = ViewBindings.findChildViewById(rootView, id);
      if (chViewMessageHolderHostTranslation == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ChConstraintLayout; it runs only
      // after all four children were found.
      return new ChHolderItemTextHostBinding((ChConstraintLayout) rootView,
          chBarrierMessageHolderContents, chTextMessageHolder, chTextMessageHolderDelete,
          chViewMessageHolderHostTranslation);
    }
    // The message carries the name from getResourceName rather than the raw int, so the missing
    // view can be recognised.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
