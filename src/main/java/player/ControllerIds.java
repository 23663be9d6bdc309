/*
 * The view ids under the names that the code reads them by. Each field is the id that aapt gives
 * the resource in R, from src/main/res.
 */
package player;

import com.dordavel.channel.desk.android.R;

public final class ControllerIds {
    public static final int firstButton = R.id.firstButton;
    public static final int firstText = R.id.firstText;
    public static final int fourthButton = R.id.fourthButton;
    public static final int secondButton = R.id.secondButton;
    public static final int secondText = R.id.secondText;
    public static final int thirdButton = R.id.thirdButton;
    public static final int timeBar = R.id.timeBar;
}
