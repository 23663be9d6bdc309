/*
 * The drawable ids under the names that the code reads them by. Each field is the id that aapt
 * gives the resource in R, from src/main/res.
 */
package app.resources;

import com.dordavel.channel.desk.android.R;

public final class DrawableIds {
    public static final int avatarPlaceholder = R.drawable.avatar_placeholder;
    public static final int check = R.drawable.check;
    public static final int clearIcon = R.drawable.clear_icon;
    public static final int groupAllIcon = R.drawable.group_all_icon;
    public static final int groupDefaultIcon = R.drawable.group_default_icon;
    public static final int groupPrivateIcon = R.drawable.group_private_icon;
    public static final int hidePasswordIcon = R.drawable.hide_password_icon;
    public static final int icSentMessage = R.drawable.ic_sent_message;
    public static final int ic_audiomeet = R.drawable.ic_audiomeet;
    public static final int ic_call_meet = R.drawable.ic_call_meet;
    public static final int ic_videomeet = R.drawable.ic_videomeet;
    public static final int passwordHiddenIcon = R.drawable.password_hidden_icon;
    public static final int passwordShownIcon = R.drawable.password_shown_icon;
    public static final int showPasswordIcon = R.drawable.show_password_icon;
}
