/*
 * Shows up to three reaction emoji for a message inside a bordered layout. setReactions maps the
 * first three list entries, in order, to three fixed image slots. A slot is hidden when its entry
 * is missing or has no emoji name; otherwise it is made visible and its image is loaded by URL
 * with GlideManager. The border width is set separately, to 2 dp or zero.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.manager.GlideManager;
import com.dordavel.channel.plugin.android.model.rest.Reaction;
import com.dordavel.channel.plugin.android.util.AssetUtils;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.Utils;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;

import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;

import java.util.List;

public class ReactionsView extends ChFrameLayout implements MessageContentView {
  private ChImageView reactionView1;
  private ChImageView reactionView2;
  private ChImageView reactionView3;
  private ChBorderLayout borderLayout;
  private Context context;

  public ReactionsView(@NonNull Context context) {
    super(context);
    init(context);
  }

  public ReactionsView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public ReactionsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  @Initializer
  private void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.ch_holder_message_content_reactions, this);

    this.context = context;
    borderLayout = findViewById(R.id.ch_layoutMessageReaction);
    reactionView1 = findViewById(R.id.ch_imageMessageReaction1);
    reactionView2 = findViewById(R.id.ch_imageMessageReaction2);
    reactionView3 = findViewById(R.id.ch_imageMessageReaction3);
  }

  @Override
  public void resetView() {

  }

  @Override
  public void clear() {

  }

  /**
   * Visibility is set on every call, so a slot hidden for an earlier message shows again. A
   * missing reaction only hides the slot and leaves its previous image in place.
   */
  private void setReactionEmoji(ChImageView target, Reaction reaction) {
    if (reaction == null || reaction.getEmojiName() == null) {
      target.setVisibility(GONE);
      return;
    }

    target.setVisibility(VISIBLE);
    // Uses the same URL scheme as the reaction tabs: the encoded emoji name becomes the file name
    // in a fixed path.
    String urlEncoded = AssetUtils.urlEncode(reaction.getEmojiName());
    String emojiUrl = String.format("https://assets.example/asset/emoji/images/44/%s.png", urlEncoded);

    GlideManager.with(context)
      .load(emojiUrl)
      .centerCrop()
      .dontAnimate()
      .cacheOrigin()
      .into(target);
  }

  public void setBorderVisibility(boolean isShow) {
    // The border is either 2 dp wide, converted to pixels, or set to width 0 to remove it.
    borderLayout.setBorderWidth(isShow ? Utils.dpToPx(2) : 0);
  }

  /**
   * Example: with two reactions, slots 1 and 2 get entries 0 and 1, and slot 3 gets null and is
   * hidden. Entries after the third are ignored, and an empty list hides all three slots.
   */
  public void setReactions(List<Reaction> reactions) {
    setReactionEmoji(reactionView1, reactions.isEmpty() ? null : reactions.get(0));
    setReactionEmoji(reactionView2, reactions.size() >= 2 ? reactions.get(1) : null);
    setReactionEmoji(reactionView3, reactions.size() >= 3 ? reactions.get(2) : null);

  }
}
