/*
 * Files the user picked to send as one message: each file's content uri, name and size, read from
 * the content resolver when it is picked. The row shows the upload while it runs (SENDING_FILE) and
 * the failure when it failed (FAILED_FILE); the chat manager uploads the files one by one and sends
 * them under the item's request id.
 */
package com.dordavel.channel.plugin.android.activity.chat.model;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.dordavel.channel.plugin.android.activity.chat.type.ContentType;
import com.dordavel.channel.plugin.android.activity.chat.type.MessageType;
import com.dordavel.channel.plugin.android.enumerate.SendingState;
import com.dordavel.channel.plugin.android.util.Utils;

import java.util.List;

public class SendFilesItem extends SendItem {

    public static class SendFile {
        private final Uri uri;
        private final String name;
        private final long size;

        public SendFile(Uri uri, String name, long size) {
            this.uri = uri;
            this.name = name;
            this.size = size;
        }

        /**
         * The name and size the content resolver gives the uri; a uri it can't read has no name and
         * size 0.
         */
        public static SendFile of(Context context, Uri uri) {
            String name = null;
            long size = 0;
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    if (nameIndex >= 0) name = cursor.getString(nameIndex);
                    if (sizeIndex >= 0) size = cursor.getLong(sizeIndex);
                }
            } catch (RuntimeException ignored) {
            }
            return new SendFile(uri, name, size);
        }

        public Uri getUri() {
            return uri;
        }

        public String getName() {
            return name;
        }

        public long getSize() {
            return size;
        }
    }

    private final List<SendFile> files;

    public SendFilesItem(String chatId, String page, List<SendFile> files) {
        this(chatId, page, System.currentTimeMillis(), files);
    }

    private SendFilesItem(String chatId, String page, long modifier, List<SendFile> files) {
        this(chatId, page, modifier, Utils.generateRequestId(modifier), SendingState.WAITING, files);
    }

    private SendFilesItem(String chatId, String page, long modifier, String requestId, SendingState state, List<SendFile> files) {
        super(chatId, page, modifier, requestId, state);
        this.files = files;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.FILE;
    }

    public List<SendFile> getFiles() {
        return files;
    }

    public int getFilesCount() {
        return files.size();
    }

    public boolean hasSingleFile() {
        return files.size() == 1;
    }

    public boolean hasMultipleFiles() {
        return files.size() > 1;
    }

    /**
     * The index of the first file with that name ("" stands for a file without one), -1 when none.
     */
    public int getIndexOfFileName(String fileName) {
        for (int index = 0; index < files.size(); index++) {
            String name = files.get(index).getName();
            if (fileName.equals(name == null ? "" : name)) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public Long getPrimaryKey() {
        return createdAt * 10L;
    }

    @Override
    public MessageType getType() {
        return state == SendingState.FAIL ? MessageType.FAILED_FILE : MessageType.SENDING_FILE;
    }

    @Override
    public SendItem recreate() {
        return recreateWithSendingStateOf(SendingState.WAITING);
    }

    @Override
    public SendItem recreateWithSendingStateOf(SendingState state) {
        return new SendFilesItem(getChatId(), getPage(), createdAt, requestId, state, files);
    }

    /**
     * The chat manager shows the row itself once the upload's progress can be followed.
     */
    @Override
    public boolean shouldShowTempMessage() {
        return false;
    }
}
