/*
 * The colour ids under the names that the code reads them by. Each field is the id that aapt gives
 * the resource in R, from src/main/res.
 */
package app.resources;

import com.dordavel.channel.desk.android.R;

public final class ResIds {
    public static final int border = R.color.border;
    public static final int primary = R.color.primary;
    public static final int primaryLight = R.color.primaryLight;
    public static final int secondary = R.color.secondary;
    public static final int secondaryLight = R.color.secondaryLight;
    public static final int textNormal = R.color.textNormal;
}
