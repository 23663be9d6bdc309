/*
 * The drawable ids under the names that the code reads them by. Each field is the id that aapt
 * gives the resource in R, from src/main/res.
 */
package drawable;

import com.dordavel.channel.desk.android.R;

public final class DeskDrawables {
    public static final int toastIcon = R.drawable.toast_icon;
}
