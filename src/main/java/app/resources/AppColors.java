/*
 * The colour ids under the names that the code reads them by. Each field is the id that aapt gives
 * the resource in R, from src/main/res.
 */
package app.resources;

import com.dordavel.channel.desk.android.R;

public final class AppColors {
    public static final int mentionBackground = R.color.mentionBackground;
    public static final int mentionText = R.color.mentionText;
    public static final int myMentionBackground = R.color.myMentionBackground;
    public static final int myMentionText = R.color.myMentionText;
    public static final int teamMentionBackground = R.color.teamMentionBackground;
    public static final int teamMentionText = R.color.teamMentionText;
}
