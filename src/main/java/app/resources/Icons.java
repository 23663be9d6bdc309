/*
 * The drawable ids under the names that the code reads them by. Each field is the id that aapt
 * gives the resource in R, from src/main/res.
 */
package app.resources;

import com.dordavel.channel.desk.android.R;

public final class Icons {
    public static final int channelOff = R.drawable.channel_off;
    public static final int error = R.drawable.error;
    public static final int followUpStartIcon = R.drawable.follow_up_start_icon;
    public static final int icon24_download_w = R.drawable.icon24_download_w;
    public static final int icon24_open_r = R.drawable.icon24_open_r;
    public static final int toastNotice = R.drawable.toast_notice;
}
