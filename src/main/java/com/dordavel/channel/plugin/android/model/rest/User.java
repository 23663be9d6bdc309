/*
 * Models the plugin's current user as sent by the server, exposing profile data, tags, counters
 * and consent flags with defaults for anything missing. Nullable counters read as zero and
 * nullable booleans as false. The name comes from the profile map. The profile and tags are handed
 * out as new collections, so callers cannot change the user's own ones.
 */
package com.dordavel.channel.plugin.android.model.rest;

import com.dordavel.channel.plugin.android.open.option.Language;

import io.channel.plugin.android.model.api.Person;
import io.channel.plugin.android.model.enumerate.UserType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User implements Person {
    public final static String CLASSNAME = "user";

    private String id;
    private String avatarUrl;
    private List<String> tags;
    private String memberId;
    private Map<String, Object> profile;
    private String language;
    private String systemLanguage;

    private Integer alert;
    private Integer unread;
    private boolean constrainted;
    private UserType type;

    private Boolean unsubscribeEmail;
    private Boolean unsubscribeTexting;
    private Boolean mobileNumberQualified;
    private Boolean emailQualified;

    /**
     * version is a primitive, so an absent value reads as 0.
     */
    private long version;
    private String popUpChatId;
    private String mainChatId;

    private String veilId;

    public int getAlert() {
        return alert != null ? alert : 0;
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public boolean getConstrainted() {
        return constrainted;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getMainChatId() {
        return mainChatId;
    }

    public String getMemberId() {
        // A missing member id, or one equal to veilId, is reported as null. For example, memberId
        // abc gives null with veilId abc and gives abc with veilId xyz.
        return memberId != null && !memberId.equals(veilId) ? memberId : null;
    }

    @Override
    public String getName() {
        // The name is stored under the profile key "name", and a non-string value is converted
        // with toString.
        Object name = getProfileValue("name");
        return name != null ? name.toString() : null;
    }

    @Override
    public String getPersonId() {
        return id;
    }

    @Override
    public String getPersonType() {
        // Always returns user, regardless of the type field.
        return "user";
    }

    public String getPopUpChatId() {
        return popUpChatId;
    }

    public Map<String, Object> getProfile() {
        // This is a shallow copy: the map is new but its values are shared with this user.
        return profile != null ? new HashMap<>(profile) : null;
    }

    public Object getProfileValue(String key) {
        return profile != null ? profile.get(key) : null;
    }

    public Language getSystemLanguage() {
        // Conversion of the raw systemLanguage string, null included, is left to
        // Language.fromString.
        return Language.fromString(systemLanguage);
    }

    public List<String> getTags() {
        // Never null: missing tags give an empty list.
        return tags != null ? new ArrayList<>(tags) : new ArrayList<>();
    }

    public UserType getType() {
        return this.type;
    }

    public int getUnread() {
        return unread != null ? unread : 0;
    }

    public boolean getUnsubscribeEmail() {
        return unsubscribeEmail != null ? unsubscribeEmail : false;
    }

    public boolean getUnsubscribeTexting() {
        return unsubscribeTexting != null ? unsubscribeTexting : false;
    }

    public long getVersion() {
        return version;
    }

    public boolean isEmailQualified() {
        return emailQualified != null ? emailQualified : false;
    }

    public boolean isMobileNumberQualified() {
        return mobileNumberQualified != null ? mobileNumberQualified : false;
    }

    public boolean isQualified(String key) {
        if (key == null) return false;
        // Only email and mobileNumber are recognized keys; any other key, such as phone, gives
        // false.
        return key.equals("email") ? isEmailQualified() :
                key.equals("mobileNumber") ? isMobileNumberQualified() :
                        false;
    }
}
