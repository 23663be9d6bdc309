/*
 * Adapts a messenger integration into the Contact shape that the lounge shows. The title starts
 * null and is filled only by setTitle from the localized plugin text, so a caller must call
 * setTitle with a language before getTitle returns anything. A tap is forwarded to the listener
 * with the integration name. The icon is loaded from the CDN base joined with the icon key.
 */
package com.dordavel.channel.plugin.android.model.rest;

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener;
import com.dordavel.channel.plugin.android.manager.GlideManager;
import com.dordavel.channel.plugin.android.model.entity.Contact;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.util.UriUtils;

import io.channel.plugin.android.view.base.ChImageView;

public class AppMessenger implements Contact {
    private String name;
    private String iconKey;
    private I18n pluginTextI18n;
    private String title;

    public String getName() {
        return name;
    }

    /**
     * Leaves title unchanged when no localized text was supplied, and returns this so the call can
     * be chained. I18n.get falls back to the default text when the language has no entry.
     */
    public AppMessenger setTitle(Language language) {
        if (pluginTextI18n != null) {
            title = pluginTextI18n.get(language.toString());
        }
        return this;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public void doAction(OnIntegrationClickListener listener) {
        if (listener != null) {
            listener.onMessengerClick(name);
        }
    }

    @Override
    public void setIcon(ChImageView chImageView) {
        String iconUrl = UriUtils.getCloudFrontUrl() + "/" + iconKey;
        GlideManager.with(chImageView.getContext()).load(iconUrl).dontAnimate().cacheResult().into(chImageView);
    }
}
