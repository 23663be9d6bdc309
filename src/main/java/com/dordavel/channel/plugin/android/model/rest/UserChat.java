/*
 * Models a chat between the user and a team: its state, assignee, front message and how it is
 * being handled. getUpdatedAt reports frontUpdatedAt. The handling object supplies the handling
 * type and the workflow buttons, and both read as null when no handling is set.
 */
package com.dordavel.channel.plugin.android.model.rest;

import com.dordavel.channel.plugin.android.model.entity.UpdatableEntity;

import io.channel.plugin.android.model.api.Handling;
import io.channel.desk.android.domain.enumerate.UserChatState;
import io.channel.plugin.android.model.api.WorkflowButton;
import io.channel.desk.android.domain.entity.Entity;

import java.util.List;

public class UserChat implements Entity, UpdatableEntity {
    public static final String CLASSNAME = "userChat";

    private String id;
    private String channelId;
    private String teamId;
    private String userId;
    private Handling handling;

    private UserChatState state;
    private String frontMessageId;
    private Long frontUpdatedAt;
    private Long version;
    private Long closedAt;
    private String footerCategory;
    private String assigneeId;

    /**
     * No-argument constructor; every field stays null until filled.
     */
    public UserChat() {
    }

    public String getAssigneeId() {
        return assigneeId;
    }

    public String getChannelId() {
        return channelId;
    }

    public Long getClosedAt() {
        return this.closedAt;
    }

    public String getFooterCategory() {
        // A missing footer category defaults to determinedByFront.
        return footerCategory != null ? footerCategory : "determinedByFront";
    }

    public String getFrontMessageId() {
        return frontMessageId;
    }

    public Handling getHandling() {
        return handling;
    }

    public String getHandlingType() {
        return handling != null ? handling.getType() : null;
    }

    @Override
    public String getId() {
        return id;
    }

    public UserChatState getState() {
        return state;
    }

    public String getTeamId() {
        return teamId;
    }

    @Override
    public Long getUpdatedAt() {
        // UpdatableEntity receives the front update time, since this class has no separate update
        // field.
        return frontUpdatedAt;
    }

    public String getUserId() {
        return userId;
    }

    public long getVersion() {
        // A missing version reads as 0.
        return version != null ? version : 0l;
    }

    public List<WorkflowButton> getWorkflowButtons() {
        return null != handling ? handling.getButtons() : null;
    }
}
