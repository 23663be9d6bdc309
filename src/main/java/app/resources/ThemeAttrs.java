/*
 * The theme's colour ids under the names that the code reads them by; its callers resolve them with
 * getColor, so each field is the colour resource that AppTheme gives the attribute of that name.
 */
package app.resources;

import com.dordavel.channel.desk.android.R;

public final class ThemeAttrs {
    public static final int descriptionColor = R.color.theme_descriptionColor;
    public static final int iconColor = R.color.theme_iconColor;
    public static final int linkColor = R.color.theme_linkColor;
    public static final int titleColor = R.color.theme_titleColor;
}
