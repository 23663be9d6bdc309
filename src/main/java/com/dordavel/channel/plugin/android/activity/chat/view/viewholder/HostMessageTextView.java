/*
 * A message text view for the host side that adds a translation view to the shared text views. The
 * translation state and the undo action are passed straight through to TranslationView.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.enumerate.TranslationState;
import com.dordavel.channel.plugin.android.util.Initializer;

import io.channel.plugin.android.feature.chat.view.TranslationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class HostMessageTextView extends AbsMessageTextView {
  private TranslationView translationView;

  @Override
  protected int getLayoutId() {
    return R.layout.ch_holder_item_text_host;
  }

  @Override
  @Initializer
  protected void onInit(View view) {
    // This runs from the base constructor; translationView has no initializer, so the value set
    // here survives the subclass's own field initialization.
    translationView = view.findViewById(R.id.ch_viewMessageHolderHostTranslation);
  }

  public HostMessageTextView(@NonNull Context context) {
    super(context);
  }

  public HostMessageTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public HostMessageTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setOnUndoClickListener(Function0<Unit> action) {
    // The caller's action is wrapped in a lambda that returns Unit.INSTANCE, because the listener
    // expects a Kotlin function returning Unit.
    translationView.setOnUndoClickListener(() -> {
      action.invoke();

      return Unit.INSTANCE;
    });
  }

  public void setTranslationState(TranslationState translationState) {
    translationView.setState(translationState);
  }
}
