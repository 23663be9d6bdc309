/*
 * Shared base for chat message rows. The constructor looks up the text view, the content views and
 * the link-button row once. A full bind then resets and hides them, so a subclass shows only what
 * its message needs through the protected setters. Subclasses supply the bound message through
 * getMessage, which the click callbacks read at click time. The holder listens to its own text,
 * web page and attachment views and forwards their events to the outer listener, and after most of
 * them it also reports a marketing action with the bound message. Reactions and link buttons are
 * outside the reset list, and their own setters clear them.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.content.Context;
import android.view.View;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.listener.contentview.OnActionButtonContentActionListener;
import com.dordavel.channel.plugin.android.activity.chat.listener.contentview.OnAttachmentContentActionListener;
import com.dordavel.channel.plugin.android.activity.chat.listener.contentview.OnWebPageContentActionListener;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnBaseMessageActionListener;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageRenderOptions;
import com.dordavel.channel.plugin.android.activity.chat.view.attachment.AttachmentsLayout;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.AbsMessageTextView;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.GiantEmojiTextView;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.MessageContentView;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.MessageLinkButtonView;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.ReactionsView;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.WebPageContentView;
import com.dordavel.channel.plugin.android.enumerate.LinkButtonColor;
import com.dordavel.channel.plugin.android.model.rest.Block;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Reaction;
import io.channel.desk.android.domain.model.WebPage;
import com.dordavel.channel.plugin.android.util.ListUtils;
import com.dordavel.channel.plugin.android.util.ResUtils;

import io.channel.desk.android.domain.model.Action;
import io.channel.desk.android.domain.model.Button;
import io.channel.desk.android.domain.model.MessageMeet;
import io.channel.plugin.android.view.base.ChLinearLayout;

import java.util.ArrayList;
import java.util.List;

import com.annimon.stream.Stream;

public abstract class BaseMessageHolder<T extends AbsMessageTextView> extends AbsMessageHolder
    implements OnBaseMessageActionListener, OnWebPageContentActionListener, OnAttachmentContentActionListener,
    OnActionButtonContentActionListener, View.OnLongClickListener {

    /**
     * Typed to the subclass's text view. The constructor routes its link buttons back to this
     * holder, so those clicks go through onActionButtonClick.
     */
    protected T textMessage;
    protected Context context;
    /**
     * Outer listener. Every forwarded event checks it for null, so a holder built with null simply
     * swallows the clicks.
     */
    private OnBaseMessageActionListener listener;

    private ChLinearLayout contentsLayout;

    // content views
    private AttachmentsLayout viewMessageContentAttachments;
    private WebPageContentView viewMessageContentWebPage;
    protected ReactionsView viewMessageContentReactions;
    private GiantEmojiTextView viewMessageContentGiantEmoji;

    private ChLinearLayout layoutLinkButtons;

    /**
     * Content views that bind resets and hides and that onRecycled clears. Reactions and link
     * buttons are not in it; setReactions and setLinkButtons manage them.
     */
    private List<MessageContentView> contents;

    /**
     * Button list last rendered into layoutLinkButtons, compared by reference to skip rebuilding.
     * It is null whenever no buttons are shown.
     */
    private List<Button> lastButtons = null;

    /**
     * Read at click time by the forwarding callbacks. When it returns null they still forward the
     * event but report no marketing action.
     */
    protected abstract Message getMessage();

    BaseMessageHolder(View itemView, OnBaseMessageActionListener listener) {
        super(itemView);

        context = itemView.getContext();
        this.listener = listener;

        // basic views
        textMessage = itemView.findViewById(R.id.ch_viewMessageHolderText);
        textMessage.setLinkButtonActionListener(this);
        textMessage.setOnLongClickListener(this);

        contentsLayout = itemView.findViewById(R.id.ch_layoutMessageHolderContents);
        contentsLayout.setOnLongClickListener(this);

        // content views
        viewMessageContentAttachments = itemView.findViewById(R.id.ch_viewMessageContentAttachments);

        viewMessageContentWebPage = itemView.findViewById(R.id.ch_viewMessageContentWebPage);
        viewMessageContentWebPage.setOnWebPageActionListener(this);

        viewMessageContentReactions = itemView.findViewById(R.id.ch_viewMessageContentReactions);
        // Returning true marks the long press as handled. Subclasses react to it by overriding
        // onReactionsLongClicked.
        viewMessageContentReactions.setOnLongClickListener(view -> {
            onReactionsLongClicked();
            return true;
        });

        viewMessageContentGiantEmoji = itemView.findViewById(R.id.ch_viewMessageContentGiantEmoji);

        layoutLinkButtons = itemView.findViewById(R.id.ch_layoutMessageHolderLinkButtons);

        // Only these three views take part in the reset in bind and the clearing in onRecycled.
        contents = new ArrayList<>();
        contents.add(viewMessageContentAttachments);
        contents.add(viewMessageContentWebPage);
        contents.add(viewMessageContentGiantEmoji);
    }

    @Override
    protected void onRecycled() {
        super.onRecycled();

        // Clears each non-null content view's data but leaves visibility alone; the next full bind
        // is what hides them.
        Stream.ofNullable(contents).forEach(contentView -> {
            if (contentView != null) {
                contentView.clear();
            }
        });
    }

    @Override
    public void bind(Long createdAt, MessageRenderOptions messageRenderOptions, boolean isUpdate) {
        super.bind(createdAt, messageRenderOptions, isUpdate);

        // A partial update keeps whatever the content views already show. Only a full bind, below,
        // starts from an empty state.
        if (isUpdate) return;

        if (textMessage != null) {
            textMessage.initViews();
        }

        // Every content view goes back to empty and hidden, so a reused row never shows the
        // previous message's attachments, page or emoji until a setter shows them again.
        Stream.ofNullable(contents).forEach(contentView -> {
            if (contentView != null) {
                contentView.clear();
                contentView.resetView();
                contentView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onLongClick(View view) {
        // Returns false so the press is not consumed. Subclasses override this to show a menu.
        return false;
    }

    protected void onReactionsLongClicked() {
        /* do nothing */
    }

    /**
     * Gravity applies only to the web page and attachment views, skipping either one that is
     * missing.
     */
    protected void setGravity(int i) {
        if ( viewMessageContentWebPage != null )
            viewMessageContentWebPage.setGravity(i);

        if ( viewMessageContentAttachments != null )
            viewMessageContentAttachments.setGravity(i);
    }

    protected void setText(CharSequence message) {
        // A null message leaves the text view exactly as it was, neither shown nor hidden.
        if (textMessage != null && message != null) {
            textMessage.setVisibility(View.VISIBLE);
            textMessage.setText(message);
        }
    }

    /**
     * Picks a string resource key from the meet. An outbound front with no engaged time reads as
     * invited while the meet is live and missed once it is not. Any other front reads as meeting
     * or ended. The meet itself must not be null.
     */
    protected void setMessageMeet(MessageMeet meet) {
        String message = "";
        if (meet.getFront() == null) {
            message = "";
        } else if (
                meet.getFront().getDirection().isOutbound() &&
                meet.getFront().getEngagedAt() == null
        ) {
            message = meet.getState().isLive()
                ? "ch.message_meet.state.invited"
                : "ch.message_meet.state.missed";
        } else {
            message = meet.getState().isLive()
                ? "ch.message_meet.state.meeting"
                : "ch.message_meet.state.ended";
        }
        setText(ResUtils.getString(context, message));
    }

    protected void setDeleteMessage() {
        if (textMessage != null) {
            textMessage.setVisibility(View.VISIBLE);
            textMessage.setDelete();
        }
    }

    protected void setBlocks(List<Block> blocks) {
        // With no text view or with null blocks, the text is hidden rather than left showing an
        // earlier message.
        if (textMessage == null || blocks == null) {
            hideBlocks();
        } else {
            textMessage.setVisibility(View.VISIBLE);
            textMessage.setBlocks(blocks);
        }
    }

    protected void setWebPage(String messageId, WebPage webPage ) {
        if (viewMessageContentWebPage != null) {
            viewMessageContentWebPage.setVisibility(View.VISIBLE);
            viewMessageContentWebPage.setWebPage(messageId, webPage);
        }
    }

    protected void setGiantEmoji(Block block) {
        if (viewMessageContentGiantEmoji != null) {
            viewMessageContentGiantEmoji.setVisibility(View.VISIBLE);
            // Shows the block's formatted span text; the block must not be null.
            viewMessageContentGiantEmoji.setText(block.getFormattedSpanMessage());
        }
    }

    protected void setReactions(List<Reaction> reactions) {
        if ( viewMessageContentReactions != null ) {
            // A null list clears, resets and hides the reactions, because bind's reset does not
            // cover this view.
            if ( reactions != null ) {
                viewMessageContentReactions.setVisibility(View.VISIBLE);
                viewMessageContentReactions.setReactions(reactions);
            } else {
                viewMessageContentReactions.clear();
                viewMessageContentReactions.resetView();
                viewMessageContentReactions.setVisibility(View.GONE);
            }
        }
    }

    protected void setLinkButtons(List<Button> buttons, boolean isReadyForAnimation) {
        Message message = getMessage();
        // Buttons render only when there is at least one and a bound message supplies the id their
        // clicks report. Otherwise the row is cleared and hidden.
        if (buttons != null && !buttons.isEmpty() && message != null) {
            setActionButtons(message.getId(), buttons, isReadyForAnimation);
        } else {
            setActionButtons(null, null, false);
        }
    }

    protected void setAttachments(String messageId, List<File> files, OnAttachmentContentActionListener attachmentContentActionListener) {
        if (viewMessageContentAttachments != null) {
            // The reset comes first so an old file list never stays under a hidden or refilled
            // view. The view stays hidden when there is no message id or no files.
            viewMessageContentAttachments.resetView();
            if (messageId == null || !ListUtils.hasItems(files)) {
                viewMessageContentAttachments.setVisibility(View.GONE);
            } else {
                viewMessageContentAttachments.setVisibility(View.VISIBLE);
                viewMessageContentAttachments.setAttachments(messageId, files, attachmentContentActionListener);
            }

        }
    }

    protected void hideBlocks() {
        if (textMessage != null) {
            textMessage.setVisibility(View.GONE);
        }
    }

    protected void hideGiantEmoji() {
        if (viewMessageContentGiantEmoji != null) {
            viewMessageContentGiantEmoji.setVisibility(View.GONE);
        }
    }

    private void setActionButtons(String messageId, List<Button> buttons, boolean isReadyForAnimation) {
        // Null buttons remove the views and forget lastButtons, so the next non-null list is
        // always rebuilt.
        if (buttons == null) {
            layoutLinkButtons.setVisibility(View.GONE);
            layoutLinkButtons.removeAllViews();
            lastButtons = null;
            return;
        }

        // skip re-rendering when the same button list is bound again
        if (lastButtons != buttons) {
            // The check is by reference. A new list holding the same buttons is rebuilt, while the
            // same list instance keeps its existing views and so does not start their border
            // animations again.
            layoutLinkButtons.setVisibility(View.VISIBLE);
            layoutLinkButtons.removeAllViews();

            BaseMessageHolder holder = this;
            Stream.of(buttons).forEach(button -> {
                MessageLinkButtonView v = new MessageLinkButtonView(context);
                v.setText(button.getTitle());

                LinkButtonColor linkButtonColor = LinkButtonColor.fromString(String.valueOf(button.getColorVariant()));
                // A border animation is wanted only for actions of type "wam" or "command", and it
                // starts only when the caller also passes isReadyForAnimation as true.
                boolean needAnimation = button.getAction().getType().equals("wam") || button.getAction().getType().equals("command");

                v.setMessageButtonColor(linkButtonColor);
                if (isReadyForAnimation && needAnimation) {
                    v.startLinkButtonBorderAnimation();
                }

                // The click goes straight to the outer listener with the message id captured when
                // the buttons were built. Unlike text link buttons, which go through
                // onActionButtonClick, it reports no marketing action.
                v.setOnClickListener(view -> {
                    if (holder.listener != null) {
                        holder.listener.onActionButtonClick(messageId, button.getAction());
                    }
                });

                holder.layoutLinkButtons.addView(v);
            });
            lastButtons = buttons;
        }
    }

    @Override
    public void onWebPageLongClick() { /* do nothing */ }

    @Override
    public void onAttachmentLongClick(File file) { /* do nothing */ }

    /**
     * Forwards the video open first, then reports a marketing action with no URL if a message is
     * bound.
     */
    @Override
    public void onOpenVideoClick(File file, long playTime) {
        if (listener != null) {
            listener.onOpenVideoClick(file, playTime);
            if (getMessage() != null) {
                listener.onMarketingAction(getMessage(), null);
            }
        }
    }

    /**
     * Only reports the marketing action and does not forward the click itself. Subclasses that
     * need the click forwarded override this and call super.
     */
    @Override
    public void onAttachmentClick(File file) {
        if (listener != null && getMessage() != null) {
            listener.onMarketingAction(getMessage(), null);
        }
    }

    @Override
    public void onAttachmentClick(File file, Message message) {
        if (listener != null) {
            listener.onAttachmentClick(file, message);
            if (getMessage() != null) {
                listener.onMarketingAction(getMessage(), null);
            }
        }
    }

    /**
     * Text links and web page taps reach the listener the same way, and both pass the URL as the
     * marketing action URL.
     */
    @Override
    public void onUrlClick(String url) {
        if (listener != null) {
            listener.onUrlClick(url);
            if (getMessage() != null) {
                listener.onMarketingAction(getMessage(), url);
            }
        }
    }

    @Override
    public void onMarketingAction(Message message, String actionUrl) {
        if (listener != null) {
            listener.onMarketingAction(message, actionUrl);
        }
    }

    @Override
    public void onActionButtonClick(String messageId, Action action) {
        if (listener != null) {
            listener.onActionButtonClick(messageId, action);
            if (getMessage() != null) {
                listener.onMarketingAction(getMessage(), null);
            }
        }
    }

    /**
     * Treated exactly like a URL click from the text.
     */
    @Override
    public void onWebPageClick(String url) {
        if (listener != null) {
            listener.onUrlClick(url);
            if (getMessage() != null) {
                listener.onMarketingAction(getMessage(), url);
            }
        }
    }

    @Override
    public void onAttachmentActionClick() {
        if (listener != null && getMessage() != null) {
            listener.onMarketingAction(getMessage(), null);
        }
    }
}
