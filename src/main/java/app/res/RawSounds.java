/*
 * The raw resource ids under the names that the code reads them by. Each field is the id that aapt
 * gives the resource in R, from src/main/res.
 */
package app.res;

import com.dordavel.channel.desk.android.R;

public final class RawSounds {
    public static final int rawBasic = R.raw.raw_basic;
    public static final int rawCute = R.raw.raw_cute;
    public static final int rawGentle = R.raw.raw_gentle;
    public static final int rawMarimba = R.raw.raw_marimba;
}
