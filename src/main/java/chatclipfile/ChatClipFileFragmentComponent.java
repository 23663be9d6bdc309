/*
 * The one-method contract through which Hilt_ChatClipFileFragment hands over the fragment for
 * field injection.
 */
package chatclipfile;

import com.dordavel.channel.desk.android.feature.chat_clip.fragment.file.ChatClipFileFragment;

public interface ChatClipFileFragmentComponent {
    void inject(ChatClipFileFragment fragment);
}
