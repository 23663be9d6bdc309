/*
 * The style ids under the names that the code reads them by. Each field is the id that aapt gives
 * the resource in R, from src/main/res.
 */
package app.res;

import com.dordavel.channel.desk.android.R;

public final class DialogThemes {
    public static final int wrapper = R.style.wrapper;
}
