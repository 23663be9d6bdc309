/*
 * A row of files the user is sending: the file name (or how many files), the upload's progress
 * while it runs, and for failed files the failure text, which retries them on a tap. The cancel
 * button takes the files out. The progress comes from the chat manager of the item's chat, by the
 * item's request id, until the row is bound anew or recycled.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnAttachmentUploadContentActionListener;
import com.dordavel.channel.plugin.android.activity.chat.manager.ChatManager;
import com.dordavel.channel.plugin.android.activity.chat.model.SendFilesItem;
import com.dordavel.channel.plugin.android.base.adapter.BaseViewHolder;
import com.dordavel.channel.plugin.android.enumerate.SendingState;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChProgressBar;

import rx.Observable;
import rx.Subscription;

/**
 * Shows one files-being-sent item: the single file's name or a count label, then either the
 * failure text or the upload progress bar, plus the tail padding when the row is terminal.
 * Progress is read from ChatManager for the item's chat by its request id. The current value is
 * set at once, then later values are followed through a subscription. Each bind and onRecycled end
 * that subscription. The click listeners read the bound item field, so taps on an unbound row do
 * nothing.
 */
public class UploadStateHolder extends BaseViewHolder {

    private final ChTextView textFileName;
    private final ChProgressBar progressUpload;
    private final ChTextView textFailed;
    private final View tail;
    /**
     * Null before the first bind and after recycling, which is when both click listeners ignore
     * taps.
     */
    private SendFilesItem item;
    /**
     * Replaced on each bind, so a reused row never shows another send's progress.
     */
    private Subscription progressSubscription;

    public static UploadStateHolder newInstance(ViewGroup parent, OnAttachmentUploadContentActionListener listener) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ch_plugin_item_upload_state, parent, false);
        return new UploadStateHolder(itemView, listener);
    }

    private UploadStateHolder(View itemView, OnAttachmentUploadContentActionListener listener) {
        super(itemView);
        textFileName = itemView.findViewById(R.id.ch_textFileUploadFileName);
        progressUpload = itemView.findViewById(R.id.ch_progressFileUpload);
        textFailed = itemView.findViewById(R.id.ch_textFileUploadFailed);
        tail = itemView.findViewById(R.id.ch_viewMessageHolderTailPadding);
        itemView.findViewById(R.id.ch_buttonFileUploadCancel).setOnClickListener(v -> {
            if (listener != null && item != null) listener.onUploadCancelClick(item);
        });
        textFailed.setOnClickListener(v -> {
            if (listener != null && item != null) listener.onUploadRetryClick(item);
        });
    }

    public void bind(SendFilesItem item, boolean isTerminal) {
        this.item = item;
        // Runs before the early return for failed items, so an old upload can't update a row now
        // showing a failure.
        clearSubscription();

        // One file named "a.pdf" shows "a.pdf". Three files, or one file the resolver gave no
        // name, show the multiple-files string plus " (3)" or " (1)".
        String name = item.hasSingleFile() ? item.getFiles().get(0).getName() : null;
        textFileName.setText(name != null ? name
                : ResUtils.getString(itemView.getContext(), "ch_chat_send_multiple") + " (" + item.getFilesCount() + ")");

        boolean failed = item.getState() == SendingState.FAIL;
        Views.setVisibility(textFailed, failed);
        Views.setVisibility(progressUpload, !failed);
        Views.setVisibility(tail, isTerminal);
        if (failed) {
            textFailed.setText(ResUtils.getString(itemView.getContext(), "ch_file_upload_failed"));
            return;
        }

        // Sets the current value first, so the bar is right before the observable's next emission.
        // With a null observable the bar keeps this value.
        progressUpload.setProgress(ChatManager.get(item.getChatId()).getCurrentFileUploadProgress(item.getRequestId()));
        Observable<Integer> progress = ChatManager.get(item.getChatId()).getUploadProgressObservable(item.getRequestId());
        if (progress != null) {
            // Errors are ignored, so the bar stays at its last value.
            progressSubscription = progress.subscribe(progressUpload::setProgress, error -> {});
        }
    }

    private void clearSubscription() {
        if (progressSubscription != null && !progressSubscription.isUnsubscribed()) {
            progressSubscription.unsubscribe();
        }
        progressSubscription = null;
    }

    @Override
    protected void onRecycled() {
        super.onRecycled();
        clearSubscription();
        item = null;
    }
}
