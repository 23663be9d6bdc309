/*
 * Renders one reaction tab: an emoji image fetched by URL with a formatted count beside it. bind
 * builds the image URL from the URL-encoded emoji name, loads it with GlideManager center-cropped
 * and without animation, and sets the count text. setBold changes only the count's typeface, and
 * the parent tab layout calls it on selection changes.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.reactions;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.manager.GlideManager;
import com.dordavel.channel.plugin.android.util.AssetUtils;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.Utils;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;

public class ReactionsTabView extends ChFrameLayout {
  private ChImageView imageReactionItem;
  private ChTextView textReactionItemCount;
  private Context context;

  public ReactionsTabView(@NonNull Context context) {
    super(context);
    init(context);
  }

  public ReactionsTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  @Initializer
  private void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.ch_view_reactions_tab, this);

    this.context = context;
    imageReactionItem = findViewById(R.id.ch_imageReactionItem);
    textReactionItemCount = findViewById(R.id.ch_textReactionItemCount);
  }

  public void bind(String emojiName, Integer count) {
    // The name is URL-encoded before it goes into the path, so names with spaces or other reserved
    // characters still form a valid URL.
    String urlEncoded = AssetUtils.urlEncode(emojiName);
    String emojiUrl = String.format("https://assets.example/asset/emoji/images/44/%s.png", urlEncoded);

    GlideManager.with(context)
      .load(emojiUrl)
      .centerCrop()
      .dontAnimate()
      .cacheOrigin()
      .into(imageReactionItem);
    // A null count is shown as 0; the text is formatted by Utils.getCount with its second flag set
    // to false.
    textReactionItemCount.setText(Utils.getCount(count == null ? 0 : count, false));
  }

  public void setBold(boolean isBold) {
    // A null typeface with a style selects the default font family in that style.
    textReactionItemCount.setTypeface(null, isBold ? Typeface.BOLD : Typeface.NORMAL);
  }
}
