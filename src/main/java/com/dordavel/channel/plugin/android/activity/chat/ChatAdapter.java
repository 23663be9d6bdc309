/*
 * Adapts a sorted chat timeline of MessageItem objects for a RecyclerView: server messages are
 * filtered and wrapped, then merged with three long-lived items (typing, clicked handling button,
 * handling button) and any pending send items, with order decided by the SortedListCallback.
 * Per-message side state lives in maps keyed by message id (shown times, form state, form errors,
 * thread data, translations) and is read back at bind time. Contract calls mutate the list or a
 * map and then refresh only the affected row. Binding looks at each row's neighbours to decide
 * bubble connection, header/footer spacing and tails.
 */
package com.dordavel.channel.plugin.android.activity.chat;

import android.view.ViewGroup;

import androidx.recyclerview.widget.SortedList;

import com.dordavel.channel.plugin.android.activity.base.SortedListCallback;
import com.dordavel.channel.plugin.android.activity.chat.contract.ChatAdapterContract;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnAttachmentUploadContentActionListener;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnFormActionListener;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnHandlingButtonActionListener;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnMessageActionListener;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnMessageLanguageChangeActionListener;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnSendingActionListener;
import com.dordavel.channel.plugin.android.activity.chat.model.ChatLanguageChangeLogItem;
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.ClickedHandlingButtonItem;
import com.dordavel.channel.plugin.android.activity.chat.model.DummyItem;
import com.dordavel.channel.plugin.android.activity.chat.model.HandlingButtonItem;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageRenderOptions;
import com.dordavel.channel.plugin.android.activity.chat.model.NewMessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendFilesItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendTextItem;
import com.dordavel.channel.plugin.android.activity.chat.model.TypingItem;
import com.dordavel.channel.plugin.android.activity.chat.type.MessageType;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.HostMessageHolder;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.NewMessageHolder;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.SendingTextMessageHolder;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.TypingHolder;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.UploadStateHolder;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.UserMessageHolder;
import com.dordavel.channel.plugin.android.base.adapter.BaseAdapter;
import com.dordavel.channel.plugin.android.base.adapter.BaseViewHolder;
import com.dordavel.channel.plugin.android.model.etc.TranslationInfo;
import com.dordavel.channel.desk.android.model.etc.Typing;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Session;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.util.CompareUtils;
import com.dordavel.channel.plugin.android.util.MapUtils;

import io.channel.plugin.android.feature.chat.enumerate.FormState;
import io.channel.plugin.android.feature.chat.enumerate.MessageItemUpdateResult;
import io.channel.plugin.android.feature.chat.enumerate.TimeVisibility;
import io.channel.plugin.android.feature.chat.viewholder.ChatLanguageChangeLogHolder;
import io.channel.plugin.android.feature.chat.viewholder.ChatPlaceholderHolder;
import io.channel.plugin.android.feature.chat.viewholder.ClickedHandlingButtonHolder;
import io.channel.plugin.android.feature.chat.viewholder.HandlingButtonHolder;
import io.channel.plugin.android.model.api.WorkflowButton;
import io.channel.desk.android.domain.model.form.Form;
import io.channel.plugin.android.model.api.MessageDelta;
import io.channel.plugin.android.store.FormStore;
import io.channel.plugin.android.store.UserStore;
import io.channel.plugin.android.view.alf.AlfThreadInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChatAdapter extends BaseAdapter<BaseViewHolder> implements ChatAdapterContract.View, ChatAdapterContract.Model, OnFormActionListener {
    /**
     * Kept sorted by the SortedListCallback; indexOf, remove and updateItemAt all find items
     * through that callback, so a freshly built item can stand in for an equal one already in the
     * list.
     */
    private SortedList<MessageItem>           items;
    /**
     * Ids of messages whose time is currently shown; membership alone drives
     * TimeVisibility.VISIBLE versus HIDDEN when a user or host message is bound.
     */
    private Set<String>                       openTimeMap;
    /**
     * The same instance is reused for the adapter's whole life, so updates are made to it and then
     * re-added or updated rather than replaced.
     */
    private TypingItem                        typingItem;
    private ClickedHandlingButtonItem         clickedHandlingButtonItem;
    private HandlingButtonItem                handlingButtonItem;
    private OnMessageActionListener           onMessageActionListener;
    private OnSendingActionListener           onSendingActionListener;
    private OnHandlingButtonActionListener    onHandlingButtonActionListener;
    private OnMessageLanguageChangeActionListener onMessageLanguageChangeActionListener;
    private OnAttachmentUploadContentActionListener onAttachmentUploadContentActionListener;
    /**
     * Keyed by message id; filled from a message's form when it is wrapped, then changed by
     * setFormState and onRetryForm; a missing id binds as EDITING.
     */
    private final HashMap<String, FormState>              formStateMap;
    /**
     * Per message id, field index to error text for that form; cleared per field by
     * onFormErrorReset or as a whole by setFormErrors(null).
     */
    private final HashMap<String, Map<Integer, String>>   formErrorMap;
    /**
     * Keyed by root message id; each value is rebuilt from copies on every update rather than
     * changed in place.
     */
    private final HashMap<String, AlfThreadInfo>          alfThreadMap;
    /**
     * Not cleared by setMessages, so translations survive a full reload of the list.
     */
    private final HashMap<String, TranslationInfo>          translationInfoMap;
    /**
     * One-shot flag: the host row whose id matches gets focus on its next bind, after which the
     * flag is reset to null.
     */
    private String shouldFocusFormMessageId = null;

    public ChatAdapter() {
        super();
        this.openTimeMap = new HashSet<>();
        // The callback is handed this adapter; no item may be added before this list exists.
        this.items       = new SortedList<>(MessageItem.class, new SortedListCallback(this, false));
        this.typingItem  = new TypingItem();
        this.clickedHandlingButtonItem = new ClickedHandlingButtonItem();
        this.handlingButtonItem = new HandlingButtonItem();
        // The typing row is in the list from the start; setMessages puts it back after every full
        // replace.
        items.add(typingItem);
        formStateMap = new HashMap<>();
        formErrorMap = new HashMap<>();
        alfThreadMap = new HashMap<>();
        translationInfoMap = new HashMap<>();
    }

    /**
     * wrapper for a message with a bubble
     * @param item message item
     * @return `true` if a message has a bubble
     */
    private boolean hasBubble(MessageItem item) {
        // A null neighbour (list edge) fails every instanceof check and falls through to false.
        if (item instanceof SendTextItem) {
            return true;
        }

        if (item instanceof ChatMessageItem) {
            Message message = ((ChatMessageItem) item).getMessage();
            return message != null && message.hasBubble();
        }

        // A clicked handling button counts as a bubble only while it holds a request id, i.e.
        // between show and clear.
        if (item instanceof ClickedHandlingButtonItem) {
            return ((ClickedHandlingButtonItem) item).getRequestId() != null;
        }

        return false;
    }

    /**
     * check if an item is a message and has contents
     * @param item message item
     * @return `true` if a item is a message and has contents
     */
    private boolean hasContents(MessageItem item) {
        // Only real chat messages can have contents; send items, buttons and null neighbours
        // always give false.
        if (item instanceof ChatMessageItem) {
            Message message = ((ChatMessageItem) item).getMessage();
            return message != null && message.hasContents();
        }

        return false;
    }

    /**
     * remove and transform not supported message item
     * @param message 메시지
     * @return MessageItem
     */
    private ChatMessageItem purifyMessage(Message message) {
        // Messages carrying a log are dropped here, so they never become rows and callers skip
        // them on null.
        if (message == null || message.getLog() != null) {
            return null;
        }
        Form form = message.getForm();
        if (form != null) {
            // Side effect on every wrap: a message with a form overwrites any state set earlier,
            // COMPLETE when submitted and EDITING otherwise.
            formStateMap.put(message.getId(), form.getSubmittedAt() != null ? FormState.COMPLETE : FormState.EDITING);
        }
        return new ChatMessageItem(message);
    }

    /**
     * remove and transform not supported message item
     * @param messages 메시지 리스트
     * @return List MessageItem
     */
    private List<MessageItem> purifyMessages(Collection<Message> messages, Session session) {
        List<MessageItem> resultMessageItems = new ArrayList<>();
        // Min and max cover only the kept messages; if all are dropped they stay at MAX/MIN and
        // the divider test below cannot pass.
        long minCreatedAt = Long.MAX_VALUE, maxCreatedAt = Long.MIN_VALUE;

        for (Message message : messages) {
            ChatMessageItem purifiedMessage = purifyMessage(message);

            if (purifiedMessage == null) {
                continue;
            }

            minCreatedAt = Math.min(minCreatedAt, purifiedMessage.getCreatedAt());
            maxCreatedAt = Math.max(maxCreatedAt, purifiedMessage.getCreatedAt());
            resultMessageItems.add(purifiedMessage);
        }

        if (session != null && session.getReadAt() != null) {
            long lastReadAt = session.getReadAt();
            // The divider is added only when the read time falls strictly inside the batch: for
            // createdAt 100, 200, 300 a readAt of 150 adds it, while 300 (equal to the max) or 50
            // does not.
            if (lastReadAt > 0 && minCreatedAt < lastReadAt && lastReadAt < maxCreatedAt) {
                resultMessageItems.add(new NewMessageItem(lastReadAt));
            }
        }

        return resultMessageItems;
    }

    @Override
    public void addAlfThreadDelta(MessageDelta delta) {
        // A delta without a root id is treated as the root itself.
        String rootMessageId = delta.getRootMessageId() != null ? delta.getRootMessageId() : delta.getId();

        AlfThreadInfo alfThreadInfo = alfThreadMap.get(rootMessageId);
        if (alfThreadInfo == null) {
            alfThreadInfo = new AlfThreadInfo(new HashMap<>(), new HashMap<>());
        }

        // Copying before the put leaves the previous AlfThreadInfo, which a bound row may still
        // hold, untouched.
        HashMap<String, Message> messageMap = new HashMap<>(alfThreadInfo.getMessageMap());     // messageId:Message 형태로 그동안 들어온 message 가 모두 저장돼 있어야 함
        messageMap.put(delta.getMessage().getId(), delta.getMessage());

        HashMap deltaMap = new HashMap<>(alfThreadInfo.getDeltaMap());
        // Deltas are grouped per delta id and appended in arrival order; the list is copied so the
        // older map keeps its own list.
        List messageDeltaList = (List) deltaMap.get(delta.getId());     // 현재 받은 deltaList
        if (messageDeltaList == null) {
            messageDeltaList = new ArrayList<>();
        } else {
            messageDeltaList = new ArrayList<>(messageDeltaList);
        }
        messageDeltaList.add(delta.getDelta());

        deltaMap.put(delta.getId(), messageDeltaList);
        alfThreadInfo = new AlfThreadInfo(messageMap, deltaMap);

        alfThreadMap.put(rootMessageId, alfThreadInfo);

        // Scans from the newest end and refreshes only the first row whose message id equals the
        // root id; if the root is not in the list the data is still stored for a later bind.
        for (int index = getItemCount() - 1; index >= 0; --index) {
            MessageItem item = items.get(index);
            if (item instanceof ChatMessageItem) {
                if (((ChatMessageItem) item).getMessage().getId().equals(rootMessageId)) {
                    notifyItemChanged(index);
                    return;
                }
            }
        }
    }

    @Override
    public void addAlfThreadMessage(Message message) {
        // Messages without a root id are ignored entirely.
        String rootMessageId = message.getRootMessageId();
        if (rootMessageId != null) {
            AlfThreadInfo alfThreadInfo = alfThreadMap.get(rootMessageId);
            if (alfThreadInfo == null) {
                alfThreadInfo = new AlfThreadInfo(new HashMap<>(), new HashMap<>());
            }

            HashMap<String, Message> messageMap = new HashMap<>(alfThreadInfo.getMessageMap());
            messageMap.put(message.getId(), message);
            // Only the message map is copied; the existing delta map object is carried over as is.
            alfThreadInfo = new AlfThreadInfo(messageMap, alfThreadInfo.getDeltaMap());

            alfThreadMap.put(message.getRootMessageId(), alfThreadInfo);

            // Same newest-first search as for deltas: one row refresh for the root message, none
            // if it is absent.
            for (int index = getItemCount() -1; index >= 0; --index) {
                MessageItem item = items.get(index);

                if (item instanceof ChatMessageItem) {
                    if (((ChatMessageItem) item).getMessage().getId().equals(rootMessageId)) {
                        notifyItemChanged(index);
                        return;
                    }
                }
            }
        }
    }

    /**
     * 1개의 MessageItem 메시지를 추가한다.
     * @param message Message model
     */
    @Override
    public void addMessage(Message message) {
        // No session is passed, so a single added message never brings a new-message divider.
        Set<Message> messageSet = Collections.singleton(message);
        this.addMessages(messageSet, null);
    }

    /**
     * 1개의 MessageItem 메시지를 추가한다.
     * @param messageItem Custom Message model type
     */
    @Override
    public void addMessageItem(MessageItem messageItem) {
        // SortedList.add places the item by the callback's order; adding an item it already holds
        // replaces that entry instead of duplicating it, which the typing methods rely on.
        items.add(messageItem);
    }

    @Override
    public void addMessages(Collection<Message> messages, Session session, String linkTag) {
        // linkTag is not used; this goes straight to the batched private addMessages.
        this.addMessages(messages, session);
    }

    public List<Message> getImageMessages() {
        List<Message> imageMessages = new ArrayList<>();
        // Walks the list in sorted order and adds each message at most once: the labeled continue
        // moves to the next row as soon as one image file is found.
        outerFor: for (int index = 0; index < items.size(); ++index) {                                             //이미지 메시지 찾기
            if (items.get(index) instanceof ChatMessageItem) {
                Message message = ((ChatMessageItem)items.get(index)).getMessage();
                if (message != null && message.getFiles() != null) {

                    for (File file : message.getFiles()) {                                                      //첨부파일에서 이미지가 존재하면
                        if (file.isImage()) {
                            imageMessages.add(message);
                            continue outerFor;
                        }
                    }
                }
            }
        }
        return imageMessages;
    }

    public MessageItem getItem(int position) {
        // Out-of-range positions give null instead of throwing, which is how bind code handles the
        // first and last rows' missing neighbours.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's MessageType as an int; onCreateViewHolder turns it back with
        // MessageType.fromId.
        return items.get(position).getType().toInt();
    }

    @Override
    public void hideHandlingButton() {
        // The handling button row stays in the list with no buttons and the clicked flag reset; it
        // is only refreshed, not removed.
        updateItem(handlingButtonItem.setButtons(null).setClicked(false));
    }

    public boolean isMessageTimeVisible(String messageId) {
        return this.openTimeMap.contains(messageId);
    }

    /**
     * Left empty because binding is done in the payload overload below, which RecyclerView calls
     * in place of this one.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    public void onFormErrorReset(ChatMessageItem item, int index) {
        String id = item.getMessage().getId();
        // Removes just one field's error by its index; the row is not rebound here.
        if (formErrorMap.containsKey(id)) {
            Map<Integer, String> errorMap = formErrorMap.get(id);
            formErrorMap.put(id, MapUtils.remove(errorMap, index));
        }
    }

    @Override
    public void onFormValuesChange(ChatMessageItem item, Map<Integer, Object> formValues) {
        // Only caches the values in FormStore; no rebind, so typing in a form does not refresh its
        // row.
        updateCachedFormValues(item, formValues);
    }

    @Override
    public void onRetryForm(ChatMessageItem item) {
        // Order: state back to EDITING, cached values dropped, errors dropped (that call already
        // updates the row), listener told, then a final update so the row shows the reset state.
        formStateMap.put(item.getMessage().getId(), FormState.EDITING);
        updateCachedFormValues(item, null);
        setFormErrors(item, null);
        if (onMessageActionListener != null) {
            onMessageActionListener.onRetryForm(item.getMessage().getId());
        }
        updateItem(item);
    }

    @Override
    public void onSubmitForm(ChatMessageItem item, Form form) {
        if (onMessageActionListener != null) {
            // Values come from the FormStore cache filled by onFormValuesChange and may be null if
            // none were cached.
            Map<Integer, Object> values = FormStore.get().getCachedFormValuesState().get(item.getMessage().getId());
            onMessageActionListener.onSubmitForm(item, form, values);
        }
    }

    @Override
    public void removeClickedHandlingButton(String requestId) {
        // A null request id removes the clicked button unconditionally; a non-null one must match
        // the id it was shown with.
        if (requestId != null && !clickedHandlingButtonItem.matches(requestId))
            return;

        clickedHandlingButtonItem.clear();
        items.remove(clickedHandlingButtonItem);
    }

    @Override
    public void removeMessageItem(MessageItem messageItem) {
        items.remove(messageItem);
    }

    @Override
    public void removeTyping(Typing typing) {
        // removeTyping returns the item, which is added again so the typing row stays in the list
        // with its updated state.
        addMessageItem(typingItem.removeTyping(typing));
    }

    @Override
    public void setFormErrors(ChatMessageItem item, Map<Integer, String> errors) {
        if (errors != null) {
            formErrorMap.put(item.getMessage().getId(), errors);
        } else {
            // Passing null errors clears that message's errors; either way the row is refreshed.
            formErrorMap.remove(item.getMessage().getId());
        }
        updateItem(item);
    }

    @Override
    public void setFormState(ChatMessageItem item, FormState state) {
        // Stores the state and refreshes the row.
        formStateMap.put(item.getMessage().getId(), state);
        updateItem(item);
    }

    /**
     * 메시지의 시간을 토글한다. (숨기기 / 보여주기)
     * @param messageItem message item
     */
    public void setMessageTimeVisibility(MessageItem messageItem, boolean toggle) {
        if (messageItem instanceof ChatMessageItem) {
            // Items not in the list are ignored, so the time set is not changed for them.
            int itemIndex = items.indexOf(messageItem);
            if (itemIndex == -1) return;
            String messageId = ((ChatMessageItem) messageItem).getMessage().getId();
            if (toggle) {
                // toggle true shows the time and false hides it; a notify is sent only when the
                // set actually changed, with a payload so the holder can update just the time.
                if (openTimeMap.add(messageId)) {
                    notifyItemChanged(itemIndex, "timeVisibilityChange");
                }
            } else {
                if (openTimeMap.remove(messageId)) {
                    notifyItemChanged(itemIndex, "timeVisibilityChange");
                }
            }
        }
    }

    /**
     * 메시지 리스트를 업데이트한다.
     * @param messages 메시지 리스트
     */
    @Override
    public void setMessages(Collection<Message> messages, Collection<SendItem> sendItems, Session session, String linkTag) {
        // Side state tied to the old list is cleared before the replace; translation info and the
        // focus flag are kept.
        openTimeMap.clear();
        formStateMap.clear();
        formErrorMap.clear();
        alfThreadMap.clear();

        List<MessageItem> newMessageItems = purifyMessages(messages, session);
        // The three long-lived items and the pending send items are put back so replaceAll does
        // not drop them.
        newMessageItems.add(typingItem);
        newMessageItems.add(clickedHandlingButtonItem);
        newMessageItems.add(handlingButtonItem);
        newMessageItems.addAll(sendItems);
        items.replaceAll(newMessageItems);
    }

    public void setOnAttachmentUploadContentActionListener(OnAttachmentUploadContentActionListener onAttachmentUploadContentActionListener) {
        this.onAttachmentUploadContentActionListener = onAttachmentUploadContentActionListener;
    }

    public void setOnHandlingButtonActionListener(OnHandlingButtonActionListener onHandlingButtonActionListener) {
        this.onHandlingButtonActionListener = onHandlingButtonActionListener;
    }

    /**
     * setOnMessageActionListener
     * 메시지에 대한 액션을 처리한다.
     * @param onMessageActionListener 메시지에 대한 액션
     */
    public void setOnMessageActionListener(OnMessageActionListener onMessageActionListener) {
        this.onMessageActionListener = onMessageActionListener;
    }

    /**
     * setOnMessageLanguageChangeActionListener
     * 메시지 언어 변경에 대한 액션을 처리한다.
     * @param onMessageLanguageChangeActionListener 메시지 언어 변경에 대한 액션
     */
    public void setOnMessageLanguageChangeActionListener(OnMessageLanguageChangeActionListener onMessageLanguageChangeActionListener) {
        this.onMessageLanguageChangeActionListener = onMessageLanguageChangeActionListener;
    }

    public void setOnSendingActionListener(OnSendingActionListener onSendingActionListener) {
        this.onSendingActionListener = onSendingActionListener;
    }

    @Override
    public void setShouldFocusFormMessageId(String messageId) {
        this.shouldFocusFormMessageId = messageId;
    }

    @Override
    public void showClickedHandlingButton(String requestId, String label, List<WorkflowButton> buttons) {
        clickedHandlingButtonItem.show(requestId, label, buttons);

        if (!updateItem(clickedHandlingButtonItem)) {
            if (items.indexOf(clickedHandlingButtonItem) == -1) {
                items.add(clickedHandlingButtonItem);
            }
        }
    }

    @Override
    public void updateCachedFormValues(ChatMessageItem item, Map<Integer, Object> values) {
        // Null values mean clear this message's cached form values rather than store null.
        if (values != null) {
            FormStore.get().getCachedFormValuesState().put(item.getMessage().getId(), values);
        } else {
            FormStore.get().getCachedFormValuesState().clear(item.getMessage().getId());
        }
    }

    @Override
    public void updateHandlingButtons(List<WorkflowButton> buttons) {
        // Null or empty lists are ignored and the current buttons stay; hideHandlingButton is the
        // way to clear them.
        if (buttons != null && !buttons.isEmpty()) {
            updateItem(handlingButtonItem.setButtons(buttons).setClicked(false));
        }
    }

    @Override
    public boolean updateItem(MessageItem target) {
        // Lookup uses the callback's equality, so target may be a new object equal to a listed
        // one; returns false and changes nothing when it is absent.
        int index = items.indexOf(target);
        if (index >= 0) {
            items.updateItemAt(index, target);
            return true;
        }
        return false;
    }

    /**
     * 단일 메시지를 업데이트한다.
     * @param message Message model
     * @return MessageItemUpdateResult
     */
    @Override
    public MessageItemUpdateResult updateMessage(Message message) {
        // The message is never inserted here; the result only tells the caller whether it was
        // updated, or whether it is newer or older than the list.
        ChatMessageItem messageItem = purifyMessage(message);

        if (messageItem != null) {
            if (updateItem(messageItem)) {
                return MessageItemUpdateResult.UPDATED;
            }

            // Compares with the newest chat message row: given a last row at 500, a message at 600
            // gives NEWEST and one at 500 or 400 gives OUTDATED.
            for (int index = getItemCount() - 1; index >= 0; index--) {
                MessageItem item = items.get(index);
                if (item instanceof ChatMessageItem) {
                    return ((ChatMessageItem) item).getCreatedAt() < message.getCreatedAt() ?
                            MessageItemUpdateResult.NEWEST :
                            MessageItemUpdateResult.OUTDATED;
                }
            }
        }

        // Reached for log messages, null input and a list with no chat message rows.
        return MessageItemUpdateResult.OUTDATED;
    }

    @Override
    public void updateTranslationInfo(String id, TranslationInfo info) {
        // A null id is ignored; otherwise the info is stored even when no row has that id yet.
        if (id == null)
            return;

        translationInfoMap.put(id, info);

        // Searches from the oldest end and refreshes only the first match.
        for (int index = 0; index < items.size(); ++index) {
            MessageItem item = items.get(index);
            if (item instanceof ChatMessageItem) {
                if (id.equals(((ChatMessageItem) item).getMessage().getId())) {
                    notifyItemChanged(index);
                    return;
                }
            }
        }
    }

    @Override
    public void upsertTyping(Typing typing) {
        // Like removeTyping, the returned typing item is added again, which updates the existing
        // row.
        addMessageItem(typingItem.upsertTyping(typing));
    }

    /**
     * 메시지들을 한 번에 추가하고, 사용자가 보낸 메시지의 더미 아이템을 제거한다.
     * @param messages 추가될 메시지 리스트
     * @param session session model
     */
    private void addMessages(Collection<Message> messages, Session session) {
        // Wrapping happens before the batch, so form states are stored even though rows appear
        // only at endBatchedUpdates.
        List<MessageItem> newMessageItems = purifyMessages(messages, session);
        this.items.beginBatchedUpdates();

        for (MessageItem messageItem : newMessageItems) {
            this.items.add(messageItem);
        }

        for (Message message : messages) {
            // Only messages whose person type is user clear a pending dummy; the dummy is built
            // from the request id and removed through the callback's equality.
            if (message != null && CompareUtils.exists(message.getPersonType(), new String[]{ "user" })) {
                DummyItem dummy = DummyItem.createItem(message.getRequestId());
                if (dummy != null) {
                    this.items.remove(dummy);
                }
            }
        }

        // All adds and removals above are sent to the adapter as one batch here.
        this.items.endBatchedUpdates();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Listeners are read when a holder is created, so setting a listener later does not reach
        // holders that already exist.
        MessageType messageType = MessageType.fromId(viewType);

        switch (messageType) {
            case USER:
                return UserMessageHolder.newInstance(parent, onMessageActionListener);
            case HOST:
                // Host holders get this adapter as their form listener, which routes form edits,
                // retry and submit back here.
                return HostMessageHolder.newInstance(parent, onMessageActionListener, this);
            case TYPING:
                return TypingHolder.newInstance(parent);
            case FAILED_FILE:
            case SENDING_FILE:
                return UploadStateHolder.newInstance(parent, onAttachmentUploadContentActionListener);
            case SENDING:
                return SendingTextMessageHolder.newInstance(parent, onSendingActionListener);
            case LANGUAGE_CHANGE_LOG:
                return ChatLanguageChangeLogHolder
                    .newInstance(parent, onMessageLanguageChangeActionListener);
            case HANDLING_BUTTON:
                return HandlingButtonHolder.newInstance(parent, onHandlingButtonActionListener);
            case CLICKED_HANDLING_BUTTON:
                return ClickedHandlingButtonHolder.newInstance(parent);
            case NEW_MESSAGE_DIVIDER:
                return NewMessageHolder.newInstance(parent);
            case PLACEHOLDER:
                return ChatPlaceholderHolder.newInstance(parent);
        }

        // Any type without a case gets no holder here.
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        MessageItem messageItem = items.get(position);

        // Types without a case, such as the new-message divider, get no bind call here.
        switch (messageItem.getType()) {
            case TYPING:
                ((TypingHolder) holder).bind((TypingItem) messageItem);
                break;
            case USER:
            case HOST:
                ChatMessageItem chatMessageItem = (ChatMessageItem) messageItem;

                MessageItem aboveMessageItem = getItem(position - 1);
                MessageItem underMessageItem = getItem(position + 1);

                // Connection and contents of both neighbours decide the bubble shape; null
                // neighbours at the list edges count as not connected and without contents.
                boolean isConnectableAbove = chatMessageItem.isConnected(aboveMessageItem);
                boolean isConnectableUnder = chatMessageItem.isConnected(underMessageItem);
                boolean hasContentOfAbove = hasContents(aboveMessageItem);
                boolean hasContentOfUnder = hasBubble(underMessageItem);

                boolean messageItemHasContents = chatMessageItem.getMessage().hasContents();
                TimeVisibility timeVisibility = openTimeMap.contains(chatMessageItem.getMessage().getId()) ? TimeVisibility.VISIBLE
                                                                                                           : TimeVisibility.HIDDEN;

                // The header is removed when the row above is connected but has no contents, and
                // the footer only when this message has no contents while a connected row below
                // has a bubble.
                boolean shouldRemoveHeader = !hasContentOfAbove && isConnectableAbove;
                boolean shouldRemoveFooter = !messageItemHasContents && hasContentOfUnder && isConnectableUnder;
                // The last two flags are true only for user rows with the same person above or
                // below; host rows always pass false for them.
                MessageRenderOptions options = new MessageRenderOptions(
                        !isConnectableAbove, !isConnectableUnder,
                        shouldRemoveHeader, shouldRemoveFooter, timeVisibility,
                        chatMessageItem.isSamePerson(aboveMessageItem) && messageItem.getType() == MessageType.USER,
                        chatMessageItem.isSamePerson(underMessageItem) && messageItem.getType() == MessageType.USER);

                if (messageItem.getType() == MessageType.USER) {
                    ((UserMessageHolder) holder).bind(chatMessageItem, options, payloads.contains("timeVisibilityChange"));
                } else {
                    // Compared with equals on the message id, so a null focus flag never matches.
                    boolean shouldFocus = chatMessageItem.getMessage().getId().equals(shouldFocusFormMessageId);

                    ((HostMessageHolder) holder).bind(
                            chatMessageItem,
                            options,
                            payloads.contains("timeVisibilityChange"),
                            FormStore.get().getCachedFormValuesState().get(chatMessageItem.getMessage().getId()),
                            formErrorMap.get(chatMessageItem.getMessage().getId()),
                            MapUtils.getOrDefault(formStateMap, chatMessageItem.getMessage().getId(), FormState.EDITING),
                            shouldFocus,
                            alfThreadMap.get(chatMessageItem.getMessage().getId()),
                            translationInfoMap.get(chatMessageItem.getMessage().getId())
                    );

                    HostMessageHolder hostHolder = ((HostMessageHolder) holder);
                    User user = UserStore.get().getUser().get();
                    // The guide shows only when a user is known, the next row is a footer type,
                    // and this message has a language that differs from the user's.
                    boolean showTranslationGuide = user != null &&
                            underMessageItem != null && underMessageItem.getType().isFooter() &&
                            chatMessageItem.getMessage().getLanguage() != null &&
                            !chatMessageItem.getMessage().getLanguage().equals(user.getLanguage());
                    hostHolder.setTranslateGuide(showTranslationGuide);

                    // Clearing after bind makes the focus happen once, not on every later rebind.
                    if (shouldFocus)
                        setShouldFocusFormMessageId(null);
                }
                break;
            case FAILED_FILE:
            case SENDING_FILE:
                if (messageItem instanceof SendFilesItem) {
                    SendFilesItem filesItem = (SendFilesItem) messageItem;
                    MessageItem nextItem = getItem(position + 1);
                    // A file upload row is the last of its group when the next row is not another
                    // file send item and is not connected to it.
                    boolean isTerminal = !(nextItem instanceof SendFilesItem) && !filesItem.isConnected(nextItem);
                    ((UploadStateHolder) holder).bind((SendFilesItem) messageItem, isTerminal);
                }
                break;
            case SENDING:
                SendTextItem textItem = (SendTextItem) messageItem;

                MessageItem textUpperItem = getItem(position - 1);
                MessageItem textLowerItem = getItem(position + 1);

                // Same neighbour rules as chat messages, but the footer space is removed whenever
                // a connected row below has a bubble, without checking this row's own contents,
                // and time is never shown.
                boolean textIsConnectableAbove = textItem.isConnected(textUpperItem);
                boolean textIsConnectableUnder = textItem.isConnected(textLowerItem);
                boolean textHasContentOfAbove = hasContents(textUpperItem);
                boolean textHasContentOfUnder = hasBubble(textLowerItem);
                boolean removeFirstHeaderSpace = !textHasContentOfAbove && textIsConnectableAbove;
                boolean removeFirstFooterSpace = textHasContentOfUnder && textIsConnectableUnder;

                ((SendingTextMessageHolder) holder).bind(textItem,
                        new MessageRenderOptions(!textIsConnectableAbove, !textIsConnectableUnder,
                                removeFirstHeaderSpace, removeFirstFooterSpace,
                                TimeVisibility.HIDDEN_ALWAYS, false, false));
                break;

            case HANDLING_BUTTON:
                HandlingButtonItem buttonItem = (HandlingButtonItem) messageItem;
                ((HandlingButtonHolder) holder).bind(buttonItem);
                break;

            case CLICKED_HANDLING_BUTTON:
                ClickedHandlingButtonItem clickedButtonItem = (ClickedHandlingButtonItem) messageItem;
                ClickedHandlingButtonHolder clickedButtonHolder = (ClickedHandlingButtonHolder) holder;

                MessageItem buttonAboveItem = getItem(position - 1);
                MessageItem buttonUnderItem = getItem(position + 1);

                // Connection above and below feed the same options as for messages, and only the
                // row above is checked for the same person.
                boolean buttonShouldHideTail = clickedButtonItem.isConnected(buttonAboveItem);
                boolean buttonShouldShowTail = clickedButtonItem.isConnected(buttonUnderItem);
                boolean buttonHasContentOfAbove = hasContents(buttonAboveItem);
                boolean buttonIsConnectableUnder = hasBubble(buttonUnderItem);
                boolean buttonRemoveFirstHeaderSpace = !buttonHasContentOfAbove && buttonShouldHideTail;
                boolean buttonRemoveFirstFooterSpace = buttonIsConnectableUnder && buttonShouldShowTail;

                clickedButtonHolder.bind(clickedButtonItem,
                        new MessageRenderOptions(!buttonShouldHideTail, !buttonShouldShowTail,
                                buttonRemoveFirstHeaderSpace, buttonRemoveFirstFooterSpace, TimeVisibility.HIDDEN,
                                clickedButtonItem.isSamePerson(buttonAboveItem), false));
                break;

            case LANGUAGE_CHANGE_LOG:
                ChatLanguageChangeLogItem logItem = (ChatLanguageChangeLogItem) messageItem;

                ((ChatLanguageChangeLogHolder)holder).bind(logItem);
                break;

            case PLACEHOLDER:
                ((ChatPlaceholderHolder) holder).bind();
                break;
        }
    }

}
