/*
 * Runs the chat screen. An opened chat is loaded from the server with its messages and the
 * messages still being sent, and marked read; a workflow's chat is created at once; a new chat
 * shows its placeholder and is created by the first send, whose texts and files wait for it. Sends go through
 * the chat's ChatManager, whose changes come back here to the list. What the plug-in's socket puts on
 * RxBus for this chat comes to the list too: a message replaces its row, or is added when it is
 * newer than the newest one; a typing of someone other than the user shows on its "start" and goes
 * on its "stop", or 15 seconds after its last start (TypingManager). A shown message that may be
 * translated (TranslationSelector.canTranslate) is asked for in the plug-in's language unless the
 * translation store holds it already, and the list follows its entry there; an undo drops the entry.
 * The plug-in's exit closes the screen.
 */
package com.dordavel.channel.plugin.android.activity.chat;

import com.dordavel.channel.plugin.android.action.ChatAction;
import com.dordavel.channel.plugin.android.action.TranslateAction;
import com.dordavel.channel.plugin.android.activity.chat.contract.ChatAdapterContract;
import com.dordavel.channel.plugin.android.activity.chat.contract.ChatContract;
import com.dordavel.channel.plugin.android.activity.chat.listener.chatmanager.OnMessageSendStateChangeListener;
import com.dordavel.channel.plugin.android.activity.chat.manager.ChatManager;
import com.dordavel.channel.plugin.android.activity.chat.manager.TypingManager;
import com.dordavel.channel.plugin.android.activity.chat.model.ChatPlaceholderItem;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendFilesItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendTextItem;
import com.dordavel.channel.plugin.android.base.AbstractAdapterPresenter;
import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.enumerate.SendingState;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.global.Const;
import com.dordavel.channel.plugin.android.global.RxBus;
import com.dordavel.channel.desk.android.model.etc.Typing;
import com.dordavel.channel.plugin.android.model.etc.TranslationInfo;
import com.dordavel.channel.plugin.android.model.repo.UserChatRepo;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import com.dordavel.channel.plugin.android.network.RetrofitException;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.selector.TranslationSelector;
import com.dordavel.channel.plugin.android.util.RequestUtils;

import io.channel.desk.android.domain.enumerate.PersonType;
import io.channel.plugin.android.feature.chat.enumerate.MessageItemUpdateResult;
import io.channel.plugin.android.model.api.Handling;
import io.channel.plugin.android.model.api.WorkflowButton;
import io.channel.plugin.android.store.SettingsStore;
import io.channel.plugin.android.store.TranslationStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ChatPresenter
        extends AbstractAdapterPresenter<ChatContract.View, ChatAdapterContract.View, ChatAdapterContract.Model>
        implements ChatContract.Presenter, OnMessageSendStateChangeListener {

    /**
     * The placeholder row is shown while no chat exists. It is removed once createChat gets a chat
     * back.
     */
    private final ChatPlaceholderItem placeholderItem = new ChatPlaceholderItem();
    /**
     * Each typing's timeout lives here, and it is released with the presenter.
     */
    private final TypingManager typingManager = new TypingManager();
    /**
     * These hold the texts and file batches sent before the chat exists, in their order of
     * arrival. They are replayed and cleared only when a creation succeeds. A failed creation
     * keeps them, so the creation started by retry still sends them.
     */
    private final List<String> textsBeforeChat = new ArrayList<>();
    private final List<List<SendFilesItem.SendFile>> filesBeforeChat = new ArrayList<>();
    private final String page;
    private final String workflowId;
    /**
     * The chat id is null until a chat is loaded or created. A successful createChat sets it.
     */
    private String chatId;
    /**
     * The flag is true while a create request is out. A second send in that time only queues, so
     * one chat is created, not two.
     */
    private boolean creatingChat = false;

    ChatPresenter(ChatContract.View view, ChatAdapterContract.View adapterView, ChatAdapterContract.Model adapterModel,
                  String chatId, String page, String workflowId) {
        super(view, adapterView, adapterModel);
        this.chatId = chatId;
        this.page = page;
        this.workflowId = workflowId;
    }

    @Override
    public void init() {
        // The presenter is subscribed before the chat is fetched or created, with itself as owner.
        RxBus.bind(this::onSocket, this);
        if (chatId != null) {
            // The listener is attached before the fetch, so the chat's unsent items and their
            // changes reach this presenter.
            ChatManager.get(chatId).attachListener(this);
            fetchChat();
        } else {
            adapterModel.addMessageItem(placeholderItem);
            view.setUserChat(new UserChat());
            // A workflow's chat is created at once. A plain new chat waits for its first send.
            if (workflowId != null) {
                createChat();
            }
        }
    }

    @Override
    protected void handleAction(ActionType type) {
        // Only EXIT closes the screen. Every other action is ignored here.
        if (type == ActionType.EXIT) {
            view.finish();
        }
    }

    @Override
    public void fetchChat() {
        // With no chat yet, a retry creates one instead of loading.
        if (chatId == null) {
            createChat();
            return;
        }
        view.setLoading(true);
        // The request is dropped when the plug-in shuts down or sleeps, since both invoke
        // SHUTDOWN.
        Api.getUserChat(chatId)
                .cancelBy(ActionType.SHUTDOWN)
                .run(new RestSubscriber<UserChatRepo>() {
                    @Override
                    public void onSuccess(UserChatRepo repo) {
                        view.setLoading(false);
                        showChat(repo);
                    }

                    @Override
                    public void onError(RetrofitException error) {
                        // The loader goes away on failure too, and the footer offers a retry.
                        view.setLoading(false);
                        view.showRetry();
                    }
                });
    }

    private void createChat() {
        creatingChat = true;
        // The form carries the page and the workflow id. The workflow id is null for a plain new
        // chat.
        Api.createUserChat(RequestUtils.form().set("page", page).set("workflowId", workflowId).create())
                .cancelBy(ActionType.SHUTDOWN)
                .run(new RestSubscriber<UserChatRepo>() {
                    @Override
                    public void onSuccess(UserChatRepo repo) {
                        creatingChat = false;
                        // A response without a chat counts as a failure: retry is shown and the
                        // queued sends stay.
                        if (repo.getUserChat() == null) {
                            view.showRetry();
                            return;
                        }
                        // The order matters. The id is set first, so the replayed sendText and
                        // sendFiles go straight to the ChatManager instead of queuing again. Then
                        // the listener is attached and the placeholder removed before the rows are
                        // set. Queued texts go before queued files whatever the order they arrived
                        // in: "hi", two photos, then "ok" are sent as "hi", "ok" and then the
                        // photos.
                        chatId = repo.getUserChat().getId();
                        ChatManager.get(chatId).attachListener(ChatPresenter.this);
                        adapterModel.removeMessageItem(placeholderItem);
                        showChat(repo);
                        for (String text : textsBeforeChat) {
                            sendText(text);
                        }
                        textsBeforeChat.clear();
                        for (List<SendFilesItem.SendFile> files : filesBeforeChat) {
                            sendFiles(files);
                        }
                        filesBeforeChat.clear();
                    }

                    @Override
                    public void onError(RetrofitException error) {
                        creatingChat = false;
                        view.showRetry();
                    }
                });
    }

    private void showChat(UserChatRepo repo) {
        // A null message list is shown as empty.
        List<Message> messages = repo.getMessages() != null ? repo.getMessages() : Collections.emptyList();
        // The server's messages are merged with the ChatManager's unsent items, so items still
        // sending or failed stay in the list when the chat is reopened.
        adapterModel.setMessages(messages, ChatManager.get(chatId).getUnsentItems(), repo.getSession(), null);
        for (Message message : messages) {
            translate(message);
        }
        UserChat userChat = repo.getUserChat();
        // The workflow buttons and the binders are updated only when the response holds a chat.
        if (userChat != null) {
            adapterModel.updateHandlingButtons(userChat.getWorkflowButtons());
            view.setUserChat(userChat);
        }
        // The chat is marked read on every show, including right after it is created or reloaded
        // by retry.
        ChatAction.read(chatId);
        view.scrollToBottom();
    }

    private void translate(Message message) {
        Language language = SettingsStore.get().getLanguage().get();
        if (TranslationSelector.canTranslate(message, language)) {
            String key = translationKey(message);
            // The binding comes first, so the row follows the entry whether it already exists or
            // arrives later. The request goes out only when the store has no entry for this
            // channel, message and language.
            bind(TranslationSelector.bindTranslation(key, info -> adapterModel.updateTranslationInfo(message.getId(), info)));
            if (TranslationStore.get().getTranslation().get(key) == null) {
                TranslateAction.translate(message.getChannelId(), message.getId(), language.toString());
            }
        }
    }

    private void onSocket(Object object) {
        // Only messages of this chat are taken. updateMessage replaces a known row. Only when it
        // reports NEWEST is the message appended, checked for translation and scrolled to.
        if (object instanceof Message && chatId != null && chatId.equals(((Message) object).getChatId())) {
            Message message = (Message) object;
            if (adapterModel.updateMessage(message) == MessageItemUpdateResult.NEWEST) {
                adapterModel.addMessage(message);
                translate(message);
                view.scrollToBottom();
            }
        } else if (object instanceof Typing && ((Typing) object).getChatId().equals(chatId) && ((Typing) object).getPersonType() != PersonType.User) {
            Typing typing = (Typing) object;
            if (Const.SOCKET_ACTION_START.equals(typing.getAction())) {
                // A start sets the typing's timeout in TypingManager and adds or refreshes its
                // row. A stop cancels the timeout and removes the row.
                typingManager.registerStopSignal(typing);
                adapterModel.upsertTyping(typing);
            } else if (Const.SOCKET_ACTION_STOP.equals(typing.getAction())) {
                typingManager.deregisterStopSignal(typing);
                adapterModel.removeTyping(typing);
            }
        }
    }

    @Override
    public void undoTranslation(Message message) {
        // The key uses the current language, so an undo removes the entry for the language that is
        // now set.
        TranslationStore.get().getTranslation().removeByKey(translationKey(message));
    }

    private static String translationKey(Message message) {
        return TranslationInfo.createKey(message.getChannelId(), message.getId(), SettingsStore.get().getLanguage().get().toString());
    }

    @Override
    public void sendText(String text) {
        if (chatId == null) {
            // The text waits for the chat. Creation starts only if none is running already.
            textsBeforeChat.add(text);
            if (!creatingChat) {
                createChat();
            }
            return;
        }
        // Every send carries the page the chat was opened with.
        ChatManager.get(chatId).sendMessage(new SendTextItem(chatId, page, text, null));
    }

    @Override
    public void sendHandlingButton(WorkflowButton button) {
        // Without a chat a button tap is ignored. Otherwise the buttons hide before the send, so
        // they cannot be tapped twice.
        if (chatId == null) return;
        adapterModel.hideHandlingButton();
        // The handling wraps just the tapped button, and its label goes as the text.
        Handling handling = new Handling(Const.USER_CHAT_HANDLING_WORKFLOW, Collections.singletonList(button), null);
        ChatManager.get(chatId).sendMessage(new SendTextItem(chatId, page, button.getLabel(), handling));
    }

    @Override
    public void sendFiles(List<SendFilesItem.SendFile> files) {
        // An empty batch is ignored in both branches. A non-empty one either queues for the chat
        // or is sent as one item.
        if (chatId == null && !files.isEmpty()) {
            filesBeforeChat.add(files);
            if (!creatingChat) {
                createChat();
            }
        } else if (chatId != null && !files.isEmpty()) {
            ChatManager.get(chatId).sendMessage(new SendFilesItem(chatId, page, files));
        }
    }

    @Override
    public void resend(SendItem item) {
        ChatManager.get(chatId).resend(item);
    }

    @Override
    public void cancel(SendItem item) {
        // A failed item is dropped from the chat's manager. Any other item has its upload
        // cancelled.
        if (item.getState() == SendingState.FAIL) {
            ChatManager.get(chatId).remove(item);
        } else {
            ChatManager.get(chatId).cancelSendingFile(item);
        }
    }

    @Override
    public void onMessageItemUpsert(MessageItem messageItem) {
        // A new or changed sending item is added to the list, and the list scrolls to it.
        adapterModel.addMessageItem(messageItem);
        view.scrollToBottom();
    }

    @Override
    public void onMessageItemRemove(MessageItem messageItem) {
        adapterModel.removeMessageItem(messageItem);
    }

    @Override
    public void onMessageItemUpdate(MessageItem messageItem) {
        adapterModel.updateItem(messageItem);
    }

    @Override
    public void onMessageSendSuccess(Message message) {
        // The message the server returned is put in the list through addMessage, and the list
        // scrolls to the bottom.
        adapterModel.addMessage(message);
        view.scrollToBottom();
    }

    @Override
    public void release() {
        super.release();
        typingManager.release();
        // The detach happens only when there is a chat id, because the listener is attached only
        // once a chat id exists.
        if (chatId != null) {
            ChatManager.get(chatId).detachListener(this);
        }
    }
}
