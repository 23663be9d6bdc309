/*
 * Declares the one entry point that fills a ChannelDeskApplication's dependencies.
 */
package app.di2;

import com.dordavel.channel.desk.android.global.ChannelDeskApplication;

public interface ApplicationComponent {

    void inject(ChannelDeskApplication application);

}
