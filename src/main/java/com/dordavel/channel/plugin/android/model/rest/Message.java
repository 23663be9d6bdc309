/*
 * Models a chat message as received from the server and answers the layout questions the chat view
 * asks about it. A state of removed hides the blocks, files and web page from their getters.
 * hasBubble, hasContents and hasGiantEmoji combine those parts to decide whether text goes in a
 * bubble, whether attachments are drawn, and whether a single emoji-only block is drawn large
 * instead. getPrimaryFile picks which attachment leads. The plain text, the socket-event flag and
 * the submit button index are the only fields with setters.
 */
package com.dordavel.channel.plugin.android.model.rest;

import com.dordavel.channel.plugin.android.util.TimeUtils;

import com.google.gson.annotations.JsonAdapter;

import io.channel.plugin.android.deserializer.ButtonListDeserializer;
import io.channel.desk.android.domain.model.MessageAlf;
import io.channel.desk.android.domain.model.Button;
import io.channel.desk.android.domain.model.MessageAlfProgress;
import io.channel.desk.android.domain.model.MessageAlfThread;
import io.channel.desk.android.domain.model.MessageMeet;
import io.channel.desk.android.domain.entity.Entity;
import io.channel.desk.android.domain.model.form.Form;
import io.channel.desk.android.domain.entity.PersonEntity;
import io.channel.plugin.android.model.enumerate.AlertLevel;
import io.channel.desk.android.domain.model.Delta;
import io.channel.desk.android.domain.model.WebPage;
import com.dordavel.channel.desk.android.model.api.WebPageExtensionKt;

import java.util.List;
import java.util.Map;

import com.annimon.stream.Stream;

public class Message implements Entity, PersonEntity {
    public static final String CLASSNAME = "message";

    private String id;
    private String channelId;
    private String chatId;
    private String personId;
    private String personType;
    private String requestId;

    private List<Block> blocks;
    /**
     * Buttons are read with a custom deserializer instead of the default field mapping.
     */
    @JsonAdapter(ButtonListDeserializer.class)
    private List<Button> buttons;
    private String plainText;
    private List<File> files;
    private WebPage webPage;

    private List<Reaction> reactions;

    private List<String> options;
    private Long createdAt;
    private Long editedAt;
    private String rootMessageId;
    private String language;
    private String state;
    private Map<String, Object> log;

    private AlertLevel alertLevel;
    private Marketing marketing;

    private String chatType;
    private Integer submitButtonIndex;
    private Form form;

    private boolean alfThreadMsg = false;
    private boolean alfThreadRoot = false;

    private Delta delta;

    private MessageAlf alf;
    private MessageAlfProgress alfProgress;
    private MessageAlfThread alfThread;

    private MessageMeet meet;

    private boolean requireHandleCreatedSocketEvent = false;

    public boolean containsPreviewableFile() {
        // Counts the attached files that are images or videos and reports whether there is at
        // least one.
        return files != null && Stream.of(files)
                .filter(File::isPreviewable)
                .count() > 0;
    }

    public AlertLevel getAlertLevel() {
        return alertLevel;
    }

    public MessageAlf getAlf() {
        return alf;
    }

    public MessageAlfProgress getAlfProgress() {
        return alfProgress;
    }

    public MessageAlfThread getAlfThread() {
        return alfThread;
    }

    public boolean getAlfThreadMsg() {
        return alfThreadMsg;
    }

    public boolean getAlfThreadRoot() {
        return alfThreadRoot;
    }

    public List<Block> getBlocks() {
        // A removed message exposes no blocks, even if its payload still carries them.
        return isDeleted() ? null : blocks;
    }

    public List<Button> getButtons() {
        return buttons;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChatId() {
        return chatId;
    }

    public Long getCreatedAt() {
        // A missing timestamp reads as the current time, so the value changes on each call until a
        // real createdAt is present.
        return createdAt == null ? TimeUtils.getCurrentTime() : createdAt;
    }

    public Delta getDelta() {
        return delta;
    }

    public boolean getDisplayAsChannel() {
        // options is a list of flags, and displayAsChannel must appear exactly as written.
        return options != null && options.contains("displayAsChannel");
    }

    public Long getEditedAt() {
        return editedAt;
    }

    public List<File> getFiles() {
        return isDeleted() ? null : files;
    }

    public Form getForm() {
        return form;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public Map<String, Object> getLog() {
        return log;
    }

    public Marketing getMarketing() {
        return marketing;
    }

    public MessageMeet getMeet() {
        return meet;
    }

    @Override
    public String getPersonId() {
        return personId;
    }

    @Override
    public String getPersonType() {
        return personType;
    }

    public String getPlainText() {
        return plainText != null ? plainText : "";
    }

    /**
     * Prefers the first video, then the first image, and otherwise the first file. For example,
     * files [pdf, image, video] give the video and [pdf, image] give the image. It reads files
     * directly, so a removed message still yields a file here.
     */
    public File getPrimaryFile() {
        if (files == null || files.isEmpty()) {
            return null;
        }

        for (File file : files) {
            if (file.isVideo()) {
                return file;
            }
        }

        for (File file : files) {
            if (file.isImage()) {
                return file;
            }
        }

        return files.get(0);
    }

    public List<Reaction> getReactions() {
        return reactions;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRootMessageId() {
        return rootMessageId;
    }

    public String getState() {
        return state;
    }

    public Integer getSubmitButtonIndex() {
        return submitButtonIndex;
    }

    public WebPage getWebPage() {
        return isDeleted() ? null : webPage;
    }

    public boolean hasBlocks() {
        // Reads the field directly, so unlike getBlocks it returns true for a removed message that
        // still carries blocks.
        return blocks != null && !blocks.isEmpty();
    }

    public boolean hasBubble() {
        // getButtons does not check the removed state.
        boolean hasButtons = getButtons() != null && !getButtons().isEmpty();

        // A removed message always gets a bubble. Otherwise blocks get one unless they are a
        // single emoji-only block shown large, and any non-empty buttons force one. For example,
        // one emoji-only block with no buttons gives false.
        return isDeleted() || ((hasBlocks() && !hasGiantEmoji()) || hasButtons);
    }

    public boolean hasContents() {
        // files only needs to be non-null here, so an empty list still counts as content, unlike
        // in hasFiles.
        return !isDeleted() && (webPage != null || files != null || hasGiantEmoji());
    }

    public boolean hasFiles() {
        return files != null && !files.isEmpty();
    }

    public boolean hasGiantEmoji() {
        // Goes through getBlocks, so a removed message never counts as a giant emoji.
        return getBlocks() != null && getBlocks().size() == 1 && getBlocks().get(0).hasOnlyEmoji();
    }

    public boolean hasPreview() {
        // A web page counts only if it has a preview URL. The removed state is not checked here.
        return containsPreviewableFile() || (webPage != null && WebPageExtensionKt.getWebPagePreviewUrl(webPage) != null);
    }

    public boolean isDeleted() {
        // removed is the only state value that marks deletion; every other value is treated as
        // live.
        return "removed".equals(state);
    }

    public boolean isEdited() {
        return editedAt != null;
    }

    public boolean isImmutable() {
        return options != null && options.contains("immutable");
    }

    public boolean isRequireHandleCreatedSocketEvent() {
        return requireHandleCreatedSocketEvent;
    }

    public void setPlainText(String plainText) {
        this.plainText = plainText;
    }

    public void setRequireHandleCreatedSocketEvent(boolean v) {
        this.requireHandleCreatedSocketEvent = v;
    }

    public void setSubmitButtonIndex(Integer v) {
        this.submitButtonIndex = v;
    }
}
