/*
 * The drawable ids under the names that the code reads them by. Each field is the id that aapt
 * gives the resource in R, from src/main/res.
 */
package app.resources;

import com.dordavel.channel.desk.android.R;

/**
 * Drawable resource ids, for setImageResource or ContextCompat.getDrawable. error reads
 * R.drawable.error, as do the error fields of IconIds, IconResources and Icons, so all four hold
 * one id.
 */
public final class IconResourceIds {
    public static final int arrowRight = R.drawable.arrow_right;
    public static final int arrowTurnLeftDown = R.drawable.arrow_turn_left_down;
    public static final int assignee = R.drawable.assignee;
    public static final int bookmark = R.drawable.bookmark;
    public static final int callOutgoing = R.drawable.call_outgoing;
    /**
     * chatErrorBtnFilled and IconIds.chatErrorFilledIcon read different R.drawable entries and
     * cannot stand in for each other.
     */
    public static final int chatErrorBtnFilled = R.drawable.chat_error_btn_filled;
    /**
     * chevronDown and IconIds.arrowDown read separate drawables.
     */
    public static final int chevronDown = R.drawable.chevron_down;
    public static final int commentOut = R.drawable.comment_out;
    public static final int error = R.drawable.error;
    public static final int errorDiamondFilled = R.drawable.error_diamond_filled;
    public static final int groupRemove = R.drawable.group_remove;
    public static final int inboxAll = R.drawable.inbox_all;
    public static final int info = R.drawable.info;
    public static final int keypad = R.drawable.keypad;
    public static final int megaphone = R.drawable.megaphone;
    public static final int note = R.drawable.note;
    public static final int notificationImportant = R.drawable.notification_important;
    public static final int openInNew = R.drawable.open_in_new;
    public static final int person = R.drawable.person;
    public static final int refreshCircleFilled = R.drawable.refresh_circle_filled;
    public static final int screenshareFilled = R.drawable.screenshare_filled;
    /**
     * sendForwardFailed reads R.drawable.send_forward_failed, a different drawable from
     * IconIds.sendForwardFilled.
     */
    public static final int sendForwardFailed = R.drawable.send_forward_failed;
    public static final int square = R.drawable.square;
    public static final int template = R.drawable.template;
    public static final int trash = R.drawable.trash;
    public static final int tune = R.drawable.tune;
}
