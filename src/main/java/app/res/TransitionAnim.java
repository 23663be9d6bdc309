/*
 * The animation ids under the names that the code reads them by. Each field is the id that aapt
 * gives the resource in R, from src/main/res.
 */
package app.res;

import com.dordavel.channel.desk.android.R;

public final class TransitionAnim {
    public static final int CHAT_ENTER = R.anim.chat_enter;
    public static final int FADE_OUT = R.anim.fade_out;
    public static final int NOTE_EXIT = R.anim.note_exit;
    public static final int eldaDex = R.anim.elda_dex;
    public static final int fadeIn = R.anim.fade_in;
    public static final int fadeOut = R.anim.fade_out;
    public static final int fadeOutExit = R.anim.fade_out_exit;
    public static final int slideCloseEnter = R.anim.slide_close_enter;
    public static final int slideCloseExit = R.anim.slide_close_exit;
    public static final int slideDownExit = R.anim.slide_down_exit;
    public static final int slideIn = R.anim.slide_in;
    public static final int slideInExit = R.anim.slide_in_exit;
    public static final int slideOpenEnter = R.anim.slide_open_enter;
    public static final int slideOpenExit = R.anim.slide_open_exit;
    public static final int slideOut = R.anim.slide_out;
    public static final int slideOutExit = R.anim.slide_out_exit;
    public static final int slideUpEnter = R.anim.slide_up_enter;
    public static final int slideVertIn = R.anim.slide_vert_in;
    public static final int stay = R.anim.stay;
}
