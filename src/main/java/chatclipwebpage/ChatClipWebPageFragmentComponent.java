/*
 * The one-method contract through which Hilt_ChatClipWebPageFragment hands over the fragment for
 * field injection.
 */
package chatclipwebpage;

import com.dordavel.channel.desk.android.feature.chat_clip.fragment.web_page.ChatClipWebPageFragment;

public interface ChatClipWebPageFragmentComponent {
    void inject(ChatClipWebPageFragment fragment);
}
