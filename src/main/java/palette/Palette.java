/*
 * The colour ids under the names that the code reads them by. Each field is the id that aapt gives
 * the resource in R, from src/main/res.
 */
package palette;

import com.dordavel.channel.desk.android.R;

public final class Palette {
    public static final int iconDefault = R.color.iconDefault;
}
