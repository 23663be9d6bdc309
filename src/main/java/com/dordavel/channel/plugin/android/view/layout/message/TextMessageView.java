/*
 * Lays out message content as a vertical stack of TextBlockView children inside an inner linear
 * layout. Content arrives as a list of Block objects through setBlocks, or as text through
 * setText, and both empty the stack first. In normal mode each text, code or bullet item gets its
 * own block view. Single and plain modes join everything into one spannable string, can squeeze
 * runs of newlines, and draw it as one block. Style fields are read from XML attributes in init
 * and copied into each block when it is made; the color and max-lines setters also restyle blocks
 * already shown.
 */
package com.dordavel.channel.plugin.android.view.layout.message;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.model.rest.Block;
import com.dordavel.channel.plugin.android.util.Initializer;

import io.channel.plugin.android.extension.ViewExtensionsKt;
import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.util.DimenUtils;
import io.channel.plugin.android.view.base.ChLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import kotlin.Unit;

public class TextMessageView extends ChLinearLayout {

    private static final int MODE_NORMAL = 0; // draw each block to each view
    private static final int MODE_SINGLE_VIEW = 1; // make all block as single block
    private static final int MODE_PLAIN = 2; // make all block as single block and return plain string

    /**
     * A negative maxNewLines turns off newline squeezing in renderSingle.
     */
    private static final int MAX_NEW_LINE_IGNORE = -1;

    private ChLinearLayout linearLayout;

    /**
     * Values match the MODE_ constants. Any other value makes setBlocks empty the stack and add
     * nothing.
     */
    private int renderMode = 0;
    private int maxLines = Integer.MAX_VALUE;
    private int maxNewLines = MAX_NEW_LINE_IGNORE;
    private int textSize = 15; // sp
    private int bigTextSize = 54; // sp
    private int lineSpacingExtra = 2; // px

    private ColorSpec textColor = new ColorSpec.Semantic(R.color.ch_txt_black_darkest);
    private ColorSpec textLinkColor = new ColorSpec.Semantic(R.color.ch_txt_black_darkest);

    public TextMessageView(Context context) {
        super(context);

        init(context, null);
    }

    public TextMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public TextMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    /**
     * Each bullet item becomes a separate block view whose prefix view shows the bullet. The
     * lambdas keep only children whose type is "text" and whose formatted message is non-null, and
     * these never use the big text size.
     */
    private void addBulletsBlock(Block block) {
        Stream.of(block.getBlocks())
            .filter(b -> "text".equals(b.getType()) && b.getFormattedSpanMessage() != null)
            .map(Block::getFormattedSpanMessage)
            .forEach(msg -> addTextBlock("\u2022 ", msg, false));
    }


    /**
     * The big size is used only when the caller allows it and the block holds only emoji, for
     * example a single emoji message in normal mode.
     */
    private void addTextBlock(Block block, boolean bigText) {
        addTextBlock(null, Optional.ofNullable(block.getFormattedSpanMessage()).orElse(null), bigText && block.hasOnlyEmoji());
    }

    private void  addTextBlock(String prefix, CharSequence msg, boolean bigText) {
        TextBlockView textBlockView = new TextBlockView(getContext());

        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Settings are copied from the current fields, so later field changes affect only blocks
        // made afterwards. Color and max lines are the exception, since their setters also reach
        // existing blocks.
        textBlockView.setPrefix(prefix)
            .setTextSize(bigText ?  bigTextSize : textSize)
            .setLineSpacingExtra(lineSpacingExtra)
            .setTextColor(this.textColor)
            .setTextLinkColor(this.textLinkColor)
            .setPlainText(renderMode == MODE_PLAIN)
            .setMaxLines(maxLines)
            .build(msg);

        // Index -1 appends, which keeps blocks in the order they were added.
        linearLayout.addView(textBlockView, -1, p);
    }

    /**
     * Replaces each collected newline range with maxNewLines half-height newlines and removes
     * trailing newlines. It edits message in place and returns the same builder.
     */
    private SpannableStringBuilder combineMultiNewLine(SpannableStringBuilder message) {
        StringBuilder newSpace = new StringBuilder();
        for (int i = 0; i < maxNewLines; i++) {
            newSpace.append("\n");
        }
        // For maxNewLines = 2, newSpace is two newlines and the pattern is four newline
        // characters followed by '*', so only runs longer than the limit match.
        String newLinePattern = "\n" + newSpace + "\n*";
        Regex newLineRegex = new Regex(newLinePattern);

        ArrayList<IntRange> rangeList = new ArrayList<>();

        for (Iterator<MatchResult> iterator = newLineRegex.findAll(message, 0).iterator(); iterator.hasNext();) {
            MatchResult matchResult = iterator.next();

            rangeList.add(matchResult.getRange());
        }

        // replace from the end so earlier ranges stay valid
        Collections.reverse(rangeList);

        for (IntRange col : rangeList) {
            IntProgression rn = col;

            // Each replacement is newSpace marked with a RelativeSizeSpan of 0.5, so the kept line
            // breaks take half the normal height.
            SpannableString changeString = SpannableString.valueOf(newSpace);
            changeString.setSpan(new RelativeSizeSpan(0.5f), 0, changeString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // The end index is rn.getLast() + 1, so the character at rn.getLast() is replaced as well.
            message.replace(rn.getFirst(), rn.getLast() + 1, changeString);
        }

        // Scans back to the last non-newline character; for example, "hi\n\n" gives trimIdx 2 and
        // becomes "hi". If message is empty or only newlines, trimIdx stays -1 and nothing is
        // trimmed.
        int trimIdx = -1;
        for (int i = message.length() - 1; i >= 0; i--) {
            if (message.charAt(i) != '\n') {
                trimIdx = i + 1;
                break;
            }
        }

        if (trimIdx != -1) {
            message.replace(trimIdx, message.length(), "");
        }

        return message;
    }

    @Initializer
    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);

        linearLayout = new ChLinearLayout(context);
        linearLayout.setOrientation(VERTICAL);

        // Anything already attached is dropped so the inner layout is the only direct child. All
        // blocks go into linearLayout, never into this view.
        removeAllViews();
        addView(linearLayout, new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        textSize = DimenUtils.spToPx(context, textSize);
        bigTextSize = DimenUtils.spToPx(context, bigTextSize);

        if (attrs != null) {
            TypedArray a = context.getTheme().
                obtainStyledAttributes(attrs, R.styleable.TextMessageView, 0, 0);

            try {
                // Colors go through getThemedColor with the current fields as fallbacks, so the
                // semantic defaults remain when an attribute is absent.
                textColor = getThemedColor(this, attrs, R.styleable.TextMessageView, R.styleable.TextMessageView_ch_tmv_textColor, textColor);
                textLinkColor = getThemedColor(this, attrs, R.styleable.TextMessageView, R.styleable.TextMessageView_ch_tmv_textLinkColor, textLinkColor);

                // Sizes are read as pixels, and the sp defaults were already converted with
                // DimenUtils.spToPx above. The lineSpacingExtra default is used as
                // pixels directly.
                textSize = a.getDimensionPixelSize(R.styleable.TextMessageView_ch_tmv_textSize, textSize);
                bigTextSize = a.getDimensionPixelSize(R.styleable.TextMessageView_ch_tmv_bigTextSize, bigTextSize);
                lineSpacingExtra = a.getDimensionPixelSize(R.styleable.TextMessageView_ch_tmv_lineSpacingExtra, lineSpacingExtra);

                renderMode = a.getInt(R.styleable.TextMessageView_ch_tmv_renderMode, renderMode);
                maxLines = a.getInt(R.styleable.TextMessageView_ch_tmv_maxLines, maxLines);
                maxNewLines = a.getInt(R.styleable.TextMessageView_ch_tmv_maxNewLines, maxNewLines);

                // Text from XML is set last so the blocks it creates already use the sizes,
                // colors, mode and line limits read above.
                String text = a.getString(R.styleable.TextMessageView_ch_tmv_text);
                if (text != null) {
                    setText(text);
                }
            } finally {
                // recycle runs in finally, so the TypedArray is released even when reading an
                // attribute or setText throws.
                a.recycle();
            }
        }
    }

    private void renderNormal(List<Block> blockList) {
        // With exactly one block in the list, a text or code block may use the big size. Block
        // types other than text, code and bullets are skipped.
        int blockListSize = blockList.size();

        for (Block block : blockList) {
            Optional.ofNullable(block.getType()).ifPresent(type -> {
                switch (type) {
                    case "text":
                    case "code":
                        addTextBlock(block, blockListSize == 1);
                        break;
                    case "bullets":
                        addBulletsBlock(block);
                        break;
                }
            });
        }
    }

    private void renderSingle(List<Block> blockList) {
        SpannableStringBuilder singleSpannableStringBuilder = new SpannableStringBuilder();

        for (Block block : blockList) {
            // A newline separates each block from any content before it, but none is added while
            // the builder is still empty.
            if (singleSpannableStringBuilder.length() > 0) {
                singleSpannableStringBuilder.append("\n");
            }

            Optional.ofNullable(block.getType()).ifPresent(type -> {
                switch (type) {
                    case "text":
                    case "code":
                        Optional.ofNullable(block.getFormattedSpanMessage())
                            .ifPresentOrElse(singleSpannableStringBuilder::append, () -> singleSpannableStringBuilder.append("\n"));
                        break;
                    case "bullets":
                        // Bullet items with a formatted message get the bullet inline, followed by
                        // a newline unless they sit at the last index, so the separator above
                        // handles the break before the next block. Items without a message are
                        // skipped; if the last item lacks one, the item before it still ends in a
                        // newline.
                        Stream.of(block.getBlocks()).forEachIndexed((idx, b) -> {
                            if (b.getFormattedSpanMessage() != null) {
                                singleSpannableStringBuilder.append("\u2022 ");
                                singleSpannableStringBuilder.append(b.getFormattedSpanMessage());
                                if (block.getBlocks() != null && idx != block.getBlocks().size() - 1) {
                                    singleSpannableStringBuilder.append("\n");
                                }
                            }
                        });
                        break;
                }
            });
        }

        // Squeezing runs only when maxNewLines is 0 or more. In plain mode the single block also
        // loses its spans through setPlainText.
        if (maxNewLines >= 0) {
            addTextBlock(null, combineMultiNewLine(singleSpannableStringBuilder), false);
        } else {
            addTextBlock(null, singleSpannableStringBuilder, false);
        }
    }

    /**
     * Returns true as soon as any block view reports ellipsized text, and false when there are no
     * blocks.
     */
    public boolean hasEllipsizeText() {
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View v = linearLayout.getChildAt(i);
            if (v instanceof TextBlockView && ((TextBlockView) v).hasEllipsizeText()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Blocks are rebuilt from scratch on every call, so the current mode and style fields apply to
     * all of them.
     */
    public void setBlocks(List<Block> blockList) {
        linearLayout.removeAllViews();

        switch (renderMode) {
            case MODE_NORMAL:
                renderNormal(blockList);
                break;
            case MODE_PLAIN:
            case MODE_SINGLE_VIEW:
                renderSingle(blockList);
                break;
        }
    }

    /**
     * Applies to the blocks already shown and is kept for blocks made later.
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;

        ViewExtensionsKt.loopChild(linearLayout, view -> {
            if (view instanceof TextBlockView) {
                ((TextBlockView) view).setMaxLines(maxLines);
            }
            return Unit.INSTANCE;
        });

    }

    /**
     * Only stored; it takes effect at the next setBlocks in single or plain mode.
     */
    public void setMaxNewLines(int maxNewLines) {
        this.maxNewLines = maxNewLines;
    }

    public void setText(CharSequence text) {
        linearLayout.removeAllViews();

        // A String is split on newlines into one block per line, so "a\nb" makes two blocks.
        // String.split drops trailing empty strings, so "a\n" makes only one. Other CharSequence
        // types keep their spans in a single block.
        if (text instanceof String) {
            String[] msgSpan = text.toString().split("\n");
            Stream.of(msgSpan).forEach(s -> addTextBlock(null, s, false));
        } else {
            addTextBlock(null, text, false);
        }
    }

    /**
     * Stores the color for later blocks and recolors each existing TextBlockView. A null color is
     * stored, but TextBlockView skips applying it.
     */
    public final void setTextColor(ColorSpec textColor) {
        this.textColor = textColor;

        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View v = linearLayout.getChildAt(i);
            if (v instanceof TextBlockView) {
                ((TextBlockView) v).setTextColor(textColor);
            }
        }
    }

    /**
     * Same pattern as setTextColor, but only the message view of each block gets the link color.
     */
    public final void setTextLinkColor(ColorSpec textLinkColor) {
        this.textLinkColor = textLinkColor;

        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View v = linearLayout.getChildAt(i);
            if (v instanceof TextBlockView) {
                ((TextBlockView) v).setTextLinkColor(this.textLinkColor);
            }
        }
    }
}
