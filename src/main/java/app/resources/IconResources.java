/*
 * The drawable ids under the names that the code reads them by. Each field is the id that aapt
 * gives the resource in R, from src/main/res.
 */
package app.resources;

import com.dordavel.channel.desk.android.R;

/**
 * Drawable resource ids. check holds the same id as DrawableIds.check, and error the same as the
 * other error fields, because each reads the same R.drawable entry.
 */
public final class IconResources {
    public static final int ai = R.drawable.ai;
    public static final int arrowLeftDownSmall = R.drawable.arrow_left_down_small;
    /**
     * block and unblock are two separate drawables, not one icon in two states.
     */
    public static final int block = R.drawable.block;
    public static final int book = R.drawable.book;
    public static final int calendar = R.drawable.calendar;
    public static final int callMissed = R.drawable.call_missed;
    public static final int chatCheck = R.drawable.chat_check;
    public static final int chatQuestion = R.drawable.chat_question;
    public static final int check = R.drawable.check;
    public static final int commentIn = R.drawable.comment_in;
    public static final int dot = R.drawable.dot;
    public static final int edit = R.drawable.edit;
    public static final int error = R.drawable.error;
    public static final int hexahedronFilled = R.drawable.hexahedron_filled;
    public static final int image = R.drawable.image;
    /**
     * limitToastIcon is a separate drawable from IconIds.toastIcon and PaletteIcons.toastIcon.
     */
    public static final int limitToastIcon = R.drawable.limit_toast_icon;
    public static final int moonFilled = R.drawable.moon_filled;
    public static final int plusCircleFilled = R.drawable.plus_circle_filled;
    public static final int snooze = R.drawable.snooze;
    public static final int unblock = R.drawable.unblock;
    public static final int videocamOffFilled = R.drawable.videocam_off_filled;
    public static final int wifiPoor = R.drawable.wifi_poor;
}
