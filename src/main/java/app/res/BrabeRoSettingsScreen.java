/*
 * The raw resource ids under the names that the code reads them by. Each field is the id that aapt
 * gives the resource in R, from src/main/res.
 */
package app.res;

import com.dordavel.channel.desk.android.R;

public final class BrabeRoSettingsScreen {
    public static final int bounce = R.raw.bounce;
    public static final int candy = R.raw.candy;
    public static final int crystal = R.raw.crystal;
    public static final int drop = R.raw.drop;
    public static final int quickKnock = R.raw.quick_knock;
    public static final int shine = R.raw.shine;
    public static final int woody = R.raw.woody;
    public static final int xylo = R.raw.xylo;
}
