/*
 * One way to reach the channel that the plug-in's lounge lists (a messenger integration, a phone
 * number): its title and description, its icon, and what a tap on it does.
 */
package com.dordavel.channel.plugin.android.model.entity;

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener;

import io.channel.plugin.android.view.base.ChImageView;

public interface Contact {
    String getTitle();

    String getDescription();

    void doAction(OnIntegrationClickListener listener);

    void setIcon(ChImageView chImageView);
}
