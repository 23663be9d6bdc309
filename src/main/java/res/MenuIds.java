/*
 * The menu ids under the names that the code reads them by. Each field is the id that aapt gives
 * the resource in R, from src/main/res.
 */
package res;

import com.dordavel.channel.desk.android.R;

public final class MenuIds {
    public static final int webViewMenu = R.menu.web_view_menu;
}
