/*
 * The colour ids under the names that the code reads them by. Each field is the id that aapt gives
 * the resource in R, from src/main/res.
 */
package design;

import com.dordavel.channel.desk.android.R;

public final class ColorAttrs {
    public static final int iconDisabled = R.color.iconDisabled;
    public static final int iconEnabled = R.color.iconEnabled;
}
