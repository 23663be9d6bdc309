/*
 * The drawable ids under the names that the code reads them by. Each field is the id that aapt
 * gives the resource in R, from src/main/res.
 */
package app.resources;

import com.dordavel.channel.desk.android.R;

/**
 * Drawable resource ids, used with setImageResource or ContextCompat.getDrawable. Fields that read
 * the same R.drawable entry hold equal values: error here equals error in IconResourceIds,
 * IconResources and Icons, and toastIcon equals PaletteIcons.toastIcon.
 */
public final class IconIds {
    /**
     * The field name is capitalised, but it reads R.drawable.alert, the lower-case resource.
     */
    public static final int Alert = R.drawable.alert;
    public static final int allIcon = R.drawable.all_icon;
    public static final int arrowDown = R.drawable.arrow_down;
    public static final int asterisk = R.drawable.asterisk;
    public static final int booleanIcon = R.drawable.boolean_icon;
    public static final int buttonIcon = R.drawable.button_icon;
    public static final int callFilled = R.drawable.call_filled;
    public static final int cancel = R.drawable.cancel;
    public static final int chatErrorFilledIcon = R.drawable.chat_error_filled_icon;
    public static final int chatHistory = R.drawable.chat_history;
    public static final int checkBold = R.drawable.check_bold;
    public static final int circleSmall = R.drawable.circle_small;
    public static final int communicationIcon = R.drawable.communication_icon;
    public static final int download = R.drawable.download;
    public static final int error = R.drawable.error;
    public static final int flagFilled = R.drawable.flag_filled;
    /**
     * hexahedron and IconResources.hexahedronFilled are different drawables, as are moon and
     * IconResources.moonFilled; the Filled suffix is part of the resource name.
     */
    public static final int hexahedron = R.drawable.hexahedron;
    public static final int lightbulb = R.drawable.lightbulb;
    public static final int moon = R.drawable.moon;
    public static final int out = R.drawable.out;
    public static final int refresh = R.drawable.refresh;
    /**
     * sendForwardFilled is a different resource from IconResourceIds.sendForwardFailed, although
     * the two names differ by only one word.
     */
    public static final int sendForwardFilled = R.drawable.send_forward_filled;
    public static final int success = R.drawable.success;
    public static final int survey = R.drawable.survey;
    public static final int toastIcon = R.drawable.toast_icon;
    public static final int type = R.drawable.type;
    public static final int viewOffIcon = R.drawable.view_off_icon;
    public static final int volumeOffFilled = R.drawable.volume_off_filled;
}
