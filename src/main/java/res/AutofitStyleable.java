/*
 * The theme attribute ids under the names that the code reads them by. Each field is the id that
 * aapt gives the resource in R, from src/main/res.
 */
package res;

import com.dordavel.channel.desk.android.R;

public final class AutofitStyleable {
    public static final int columnWidth = R.attr.columnWidth;
}
