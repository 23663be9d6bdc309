/*
 * The drawable ids under the names that the code reads them by. Each field is the id that aapt
 * gives the resource in R, from src/main/res.
 */
package resources;

import com.dordavel.channel.desk.android.R;

public final class ResourceId {
    public static final int APPS_FILLED = R.drawable.apps_filled;
    public static final int BULLET = R.drawable.bullet;
    public static final int CHAT_PROGRESS = R.drawable.chat_progress;
    public static final int DOCUMENT = R.drawable.document;
    public static final int VOLUME_BLUETOOTH = R.drawable.volume_bluetooth;
}
