/*
 * The colour ids under the names that the code reads them by. Each field is the id that aapt gives
 * the resource in R, from src/main/res.
 */
package app.resources;

import com.dordavel.channel.desk.android.R;

public final class PaletteColors {
    public static final int darkBackground = R.color.darkBackground;
    public static final int defaultBackground = R.color.defaultBackground;
    public static final int lightBackground = R.color.lightBackground;
}
