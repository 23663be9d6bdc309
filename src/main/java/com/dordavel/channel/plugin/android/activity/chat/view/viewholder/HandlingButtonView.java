/*
 * A button for a message action that shows a parsed label and runs a callback on release. Its own
 * touch listener swaps the bordered container's background between a default and a pressed color.
 * The pressed color is set on down and cleared on cancel or up, and the callback runs only on up.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.util.MessageParserUtils;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.layout.ChBorderLayout2;

public class HandlingButtonView extends ChFrameLayout implements View.OnTouchListener {
  private final Runnable listener;
  private final ChBorderLayout2 borderActionButton;
  private final ColorSpec defaultBackColor = new ColorSpec.Semantic(R.color.ch_bg_white_low);
  private final ColorSpec pressedBackColor = new ColorSpec.Semantic(R.color.ch_bg_black_lighter);

  private boolean isClicked = false;

  public HandlingButtonView(Context context, String label, Runnable listener) {
    super(context);
    this.listener = listener;
    LayoutInflater.from(context).inflate(R.layout.ch_holder_item_action_button, this);

    borderActionButton = this.findViewById(R.id.ch_borderActionButton);
    ChTextView textHandlingButton = this.findViewById(R.id.ch_textHandlingButton);

    // The label goes through MessageParserUtils.parseText and is set as a plain String, so any
    // spans the parse produces are dropped.
    textHandlingButton.setText(MessageParserUtils.parseText(label).toString());

    this.setOnTouchListener(this);
  }

  private void changeColor() {
    borderActionButton.setBackColor(isClicked ? pressedBackColor : defaultBackColor);
  }

  /**
   * Returning true for every event keeps the rest of the gesture coming to this view. Move events
   * change nothing, and an up event runs the callback even if the finger has moved off the view.
   */
  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN: {
        isClicked = true;
        changeColor();
        break;
      }
      case MotionEvent.ACTION_CANCEL: {
        isClicked = false;
        changeColor();
        break;
      }
      case MotionEvent.ACTION_UP: {
        isClicked = false;
        changeColor();
        this.listener.run();
      }
    }

    return true;
  }
}
