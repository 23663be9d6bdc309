/*
 * The plug-in's chat screen, opened by ChannelIO.openChat (a chat id, or none for a new chat; the
 * open's last argument is put in the input as the message to send) and ChannelIO.openWorkflow (a
 * workflow's chat). The title shows who answers and the footer what the user may do, as the chat's
 * binders decide from the stores; the list shows the chat's messages, the ones being sent and the
 * workflow's buttons. Links open in the matching screen, a tapped image in the photo album of the
 * chat's images and another file downloads, and a tap on a marketing message's link or button is
 * counted; a reaction's long press shows who reacted, and a translated message's undo shows its
 * original again.
 */
package com.dordavel.channel.plugin.android.activity.chat;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.action.MarketingAction;
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.activity.chat.contract.ChatContract;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnAttachmentUploadContentActionListener;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnHandlingButtonActionListener;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnMessageActionListener;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnMessageLanguageChangeActionListener;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnSendingActionListener;
import com.dordavel.channel.plugin.android.activity.chat.model.ChatLanguageChangeLogItem;
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendFilesItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;
import com.dordavel.channel.plugin.android.activity.chat.view.chat.enumerate.ChatScrollPositionState;
import com.dordavel.channel.plugin.android.activity.download.DownloadActivity;
import com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorActivity;
import com.dordavel.channel.plugin.android.activity.photo_picker.PhotoPickerActivity;
import com.dordavel.channel.plugin.android.databinding.ChPluginActivityChatBinding;
import com.dordavel.channel.plugin.android.enumerate.Transition;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.global.Const;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Reaction;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.model.source.photopicker.FileItem;
import com.dordavel.channel.plugin.android.util.Executor;
import com.dordavel.channel.plugin.android.util.IntentUtils;
import com.dordavel.channel.plugin.android.view.handler.InfiniteScrollListener;
import com.dordavel.channel.plugin.android.viewbinding.JavaBaseActivity;

import io.channel.desk.android.domain.entity.ProfileEntity;
import io.channel.desk.android.domain.model.Action;
import io.channel.desk.android.domain.model.MessageAlfReference;
import io.channel.desk.android.domain.model.form.Form;
import io.channel.plugin.android.activity.photo_album.PhotoAlbumActivity;
import io.channel.plugin.android.activity.photo_album.storage.PhotoAlbumStorage;
import io.channel.plugin.android.base.contract.BasePresenterContract;
import io.channel.plugin.android.feature.chat.binder.ChatInteractionBinder;
import io.channel.plugin.android.feature.chat.binder.ChatTitleBinder;
import io.channel.plugin.android.feature.chat.dialog.ReactionsDialog;
import io.channel.plugin.android.feature.chat.view.ChatTitleView;
import io.channel.plugin.android.feature.chat.view.footer.ChatInteractionView;
import io.channel.plugin.android.model.api.WorkflowButton;
import io.channel.plugin.android.view.alf.bottomsheet.AlfThreadBottomSheetOpeningData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * The class is both the chat contract's view and every row listener that the adapter takes. The
 * presenter's calls and all taps from the list therefore land on this one object.
 */
public class ChatActivity extends JavaBaseActivity<ChPluginActivityChatBinding> implements ChatContract.View,
        OnMessageActionListener, OnSendingActionListener, OnHandlingButtonActionListener,
        OnMessageLanguageChangeActionListener, OnAttachmentUploadContentActionListener {

    /**
     * The presenter gets this adapter twice, as its adapter view and as its adapter model. The
     * presenter changes the rows through it directly, and this class reads it back for the row
     * count, the image messages and the time visibility.
     */
    private ChatAdapter adapter;
    /**
     * The presenter is built last in onActivityCreateInterop. The input's send and retry lambdas
     * read this field only when tapped, so they always reach the presenter built for this screen.
     */
    private ChatContract.Presenter presenter;
    private ChatTitleView titleView;
    /**
     * Both binders are built on the first setUserChat and only given the newer chat afterwards.
     * Each is bound to this activity once.
     */
    private ChatTitleBinder titleBinder;
    private ChatInteractionBinder interactionBinder;

    @Override
    protected boolean onActivityCreateInterop(Bundle savedInstanceState) {
        // When the plug-in is not booted, false is returned before any view, adapter or presenter
        // is built. For example, a screen restored after shutdown stops here.
        if (!ChannelIO.isBooted()) {
            return false;
        }
        // ChannelIO fills this intent. openChat puts a chat id and a preset message, and
        // openWorkflow puts a workflow id. Any of these extras may be absent.
        Intent intent = getIntent();

        titleView = new ChatTitleView(this);
        initNavigation()
                .activateBackpress()
                .setCustomTitle(titleView)
                .addButton(GlobalNavigation.Button.EXIT);

        adapter = new ChatAdapter();
        adapter.setOnMessageActionListener(this);
        adapter.setOnSendingActionListener(this);
        adapter.setOnHandlingButtonActionListener(this);
        adapter.setOnMessageLanguageChangeActionListener(this);
        adapter.setOnAttachmentUploadContentActionListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short list against the input at the bottom, so the newest
        // row sits where the user reads and types.
        layoutManager.setStackFromEnd(true);
        binding.chRecyclerViewChat.setLayoutManager(layoutManager);
        binding.chRecyclerViewChat.setAdapter(adapter);
        // The alert's button shows while the list is more than its own height above its end.
        binding.chViewNewMessageAlert.setScrollState(ChatScrollPositionState.ATTACH_BOTTOM);
        // The alert's button jumps to the last row.
        binding.chViewNewMessageAlert.setListener(this::scrollToBottom);
        binding.chRecyclerViewChat.addOnScrollListener(new InfiniteScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // At the very end of the list nothing is set here. ATTACH_BOTTOM is set by
                // scrollAttachedToBottom, so the two callbacks never fight over the state.
                if (!recyclerView.canScrollVertically(1)) return;
                // fromEnd is how many pixels of the list lie below the visible part: range minus
                // offset minus extent. With range 5000, extent 1200 and offset 3000 it is 800,
                // which is below a 1200-pixel-tall list, so the state is SCROLLED_UP. With offset
                // 1000 it is 2800, so the state is SCROLLED_UP_MUCH.
                int fromEnd = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollOffset()
                        - recyclerView.computeVerticalScrollExtent();
                binding.chViewNewMessageAlert.setScrollState(fromEnd > recyclerView.getHeight()
                        ? ChatScrollPositionState.SCROLLED_UP_MUCH : ChatScrollPositionState.SCROLLED_UP);
            }

            @Override
            public void scrollAttachedToTop() {
            }

            @Override
            public void scrollAttachedToBottom() {
                binding.chViewNewMessageAlert.setScrollState(ChatScrollPositionState.ATTACH_BOTTOM);
            }
        });

        ChatInteractionView interaction = binding.chViewChatInteraction;
        // The input's callbacks are Kotlin functions that return Unit, so each lambda ends with
        // Unit.INSTANCE.
        interaction.getTextInput().setOnSendClick(text -> {
            presenter.sendText(text);
            return Unit.INSTANCE;
        });
        interaction.getTextInput().setOnAttachClick(() -> {
            // The picker answers under REQUEST_PHOTO, and onActivityResult turns its picked items
            // into a file send.
            IntentUtils.setNextActivity(this, PhotoPickerActivity.class).startActivityForResult(Const.REQUEST_PHOTO);
            return Unit.INSTANCE;
        });
        // This only fills the input. Nothing is sent until the user taps send.
        interaction.getTextInput().setText(intent.getStringExtra(Const.EXTRA_CHAT_PRESET_MESSAGE));
        interaction.getInputRetry().setOnRetryClick(() -> {
            // The text input comes back before the reload, so a failed reload can set Retry again.
            // When there is no chat id yet, fetchChat creates the chat instead of loading one.
            interaction.setState(ChatInteractionView.State.TextInput.INSTANCE);
            presenter.fetchChat();
            return Unit.INSTANCE;
        });
        interaction.getInputBlock().setOnNewChatClick(() -> {
            // A blocked chat's new-chat button goes through ChannelIO with no id and no preset, so
            // the boot check runs again before a fresh chat screen opens.
            ChannelIO.openChat(this, null, null);
            return Unit.INSTANCE;
        });

        // The presenter must come after the adapter and its listeners are set. Its init binds to
        // RxBus and loads or creates the chat, which fills the adapter at once.
        presenter = new ChatPresenter(this, adapter, adapter,
                intent.getStringExtra(Const.EXTRA_CHAT_ID),
                intent.getStringExtra(Const.EXTRA_PAGE),
                intent.getStringExtra(Const.EXTRA_WORKFLOW_ID));
        presenter.init();
        return true;
    }

    @Override
    public BasePresenterContract getPresenter() {
        return presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, such as REQUEST_PHOTO_ALBUM, are ignored here. So is a picker
        // closed without data.
        if (requestCode != Const.REQUEST_PHOTO || data == null) return;
        ArrayList<FileItem> items = data.getParcelableArrayListExtra(Const.PHOTO_INTENT_KEY);
        if (items == null) return;
        // Every picked item becomes one SendFile, and the whole pick goes as a single list. The
        // presenter sends it as one SendFilesItem, or holds it until the chat exists.
        List<SendFilesItem.SendFile> files = new ArrayList<>();
        for (FileItem item : items) {
            files.add(SendFilesItem.SendFile.of(this, item.getUri()));
        }
        presenter.sendFiles(files);
    }

    // ChatContract.View

    @Override
    public void setUserChat(UserChat userChat) {
        // The first call builds the binders. For a new chat that call is the empty UserChat from
        // the presenter's init. Later calls, after a load or a create, only hand both binders the
        // newer chat.
        if (titleBinder == null) {
            titleBinder = new ChatTitleBinder(userChat, titleView::set);
            titleBinder.bind(this);
            interactionBinder = new ChatInteractionBinder(userChat, state -> {
                binding.chViewChatInteraction.setState(state);
                return Unit.INSTANCE;
            });
            interactionBinder.bind(this);
        } else {
            titleBinder.setUserChat(userChat);
            interactionBinder.setUserChat(userChat);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        Views.setVisibility(binding.chLoaderChat, loading);
    }

    @Override
    public void showRetry() {
        // The footer switches to its retry state. Its retry button puts the text input back and
        // fetches again.
        binding.chViewChatInteraction.setState(ChatInteractionView.State.Retry.INSTANCE);
    }

    @Override
    public void scrollToBottom() {
        // With no rows there is no last position to scroll to.
        if (adapter.getItemCount() > 0) {
            binding.chRecyclerViewChat.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    // list rows

    @Override
    public void onMessageClick(MessageItem messageItem) {
        // Only chat messages toggle their time, and other rows ignore the tap. The current
        // visibility is read by message id and its opposite is set.
        if (messageItem instanceof ChatMessageItem) {
            String messageId = ((ChatMessageItem) messageItem).getMessage().getId();
            adapter.setMessageTimeVisibility(messageItem, !adapter.isMessageTimeVisible(messageId));
        }
    }

    @Override
    public void onUrlClick(String url) {
        Executor.handleLinkButtonAction(this, url);
    }

    @Override
    public void onAttachmentClick(File file, Message message) {
        // An image opens the album over every image message the adapter holds. They are saved in
        // PhotoAlbumStorage, and only the storage id and the tapped file's id travel in the
        // intent. Any other file goes to DownloadActivity with its url and name, and with no
        // transition.
        if (file.isImage()) {
            IntentUtils.setNextActivity(this, PhotoAlbumActivity.class)
                    .putExtra(Const.EXTRA_STORAGE_ID, PhotoAlbumStorage.save(adapter.getImageMessages()))
                    .putExtra(Const.EXTRA_ATTACHMENT_ID, file.getId())
                    .startActivityForResult(Const.REQUEST_PHOTO_ALBUM);
        } else {
            IntentUtils.setNextActivity(this, DownloadActivity.class)
                    .putExtra(Const.EXTRA_URL, file.getUrl())
                    .putExtra(Const.EXTRA_FILE_NAME, file.getName())
                    .setTransition(Transition.NONE)
                    .startActivity();
        }
    }

    @Override
    public void onOpenVideoClick(File file, long startAtMillis) {
        Executor.startFullScreenVideo(this, file, startAtMillis);
    }

    @Override
    public void onReactionsLongClicked(List<Reaction> reactions) {
        // A long press on a reaction shows the list of people who reacted.
        new ReactionsDialog(this, reactions).show();
    }

    @Override
    public void onResendButtonClick(SendItem item) {
        presenter.resend(item);
    }

    @Override
    public void onHandlingButtonClick(WorkflowButton button) {
        // The presenter hides the buttons and then sends the tapped button's label as the user's
        // answer.
        presenter.sendHandlingButton(button);
    }

    @Override
    public void onLanguageChangeClick(ChatLanguageChangeLogItem item) {
        // The tapped item is not used, and the selector opens with no extras.
        IntentUtils.setNextActivity(this, LanguageSelectorActivity.class).startActivity();
    }

    @Override
    public void onUploadCancelClick(SendFilesItem item) {
        // The presenter removes a failed upload, or else cancels the upload still in progress.
        presenter.cancel(item);
    }

    @Override
    public void onUploadRetryClick(SendFilesItem item) {
        // A failed upload is retried through the same resend as a failed text.
        presenter.resend(item);
    }

    @Override
    public void onActionButtonClick(String messageId, Action action) {
        // Only web actions do something here: their url opens the same way as a link in a message.
        // Other action types are ignored.
        if (action instanceof Action.Web) {
            onUrlClick(((Action.Web) action).getAttributes().getUrl());
        }
    }

    @Override
    public void onMarketingAction(Message message, String actionUrl) {
        // The click is counted against the message's marketing data, with the tapped url and the
        // message's chat id.
        MarketingAction.sendClickEvent(message.getMarketing(), actionUrl, message.getChatId());
    }

    @Override
    public void handleTranslation(Message message) {
        // Removing the translation entry is enough, because the row follows that entry and shows
        // the original again.
        presenter.undoTranslation(message);
    }

    // Parts of a message this screen has no place for: the answer's sources and thread, the
    // author's profile, a message's menu and forms sent back.

    @Override
    public void onAlfReferenceClick(List<MessageAlfReference> references) {
    }

    @Override
    public void onSyneLinClick(AlfThreadBottomSheetOpeningData data) {
    }

    @Override
    public void onLorreViaClick(AlfThreadBottomSheetOpeningData data) {
    }

    @Override
    public void onAvatarClick(ProfileEntity profileEntity) {
    }

    @Override
    public Dialog onMessageLongClick(Message message) {
        return null;
    }

    @Override
    public Dialog onAttachmentLongClick(Message message, File file) {
        return null;
    }

    @Override
    public void onSubmitForm(ChatMessageItem messageItem, Form form, Map<Integer, Object> fieldValues) {
    }

    @Override
    public void onRetryForm(String messageId) {
    }
}
