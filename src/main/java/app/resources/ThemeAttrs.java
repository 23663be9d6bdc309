/*
 * The theme attribute ids under the names that the code reads them by. Each field is the id that
 * aapt gives the resource in R, from src/main/res.
 */
package app.resources;

import com.dordavel.channel.desk.android.R;

public final class ThemeAttrs {
    public static final int descriptionColor = R.attr.descriptionColor;
    public static final int iconColor = R.attr.iconColor;
    public static final int linkColor = R.attr.linkColor;
    public static final int titleColor = R.attr.titleColor;
}
