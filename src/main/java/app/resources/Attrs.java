/*
 * The theme attribute ids under the names that the code reads them by. Each field is the id that
 * aapt gives the resource in R, from src/main/res.
 */
package app.resources;

import com.dordavel.channel.desk.android.R;

public final class Attrs {
    public static final int textColorNeutralLower0 = R.attr.textColorNeutralLower0;
    public static final int textSubtitle1 = R.attr.textSubtitle1;
}
