/*
 * The styleable arrays and attribute indices under the names that the code reads them by. Each
 * field is the id that aapt gives the resource in R, from src/main/res.
 */
package res;

import com.dordavel.channel.desk.android.R;

public final class LoadWrapperStyleable {
    public static final int emptyView = R.styleable.LoadWrapperLayout_emptyView;
    public static final int errorView = R.styleable.LoadWrapperLayout_errorView;
    public static final int progressView = R.styleable.LoadWrapperLayout_progressView;
    public static final int slot = R.styleable.LoadWrapperLayoutSlotStyleables_slot;
    public static final int[] slotStyleables = R.styleable.LoadWrapperLayoutSlotStyleables;
    public static final int[] styleables = R.styleable.LoadWrapperLayout;
}
