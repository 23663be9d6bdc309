/*
 * Carries a marketing campaign attached to a message: its id, type, image link and how it is
 * shown.
 */
package com.dordavel.channel.plugin.android.model.rest;

public class Marketing {
    private String id;
    private String type;
    private String imageLinkUrl;
    private String exposureType;

    public String getId() {
        return id;
    }

    public String getImageLinkUrl() {
        return imageLinkUrl;
    }

    public String getType() {
        return type;
    }

    public boolean isFullScreen() {
        // Only the exact value fullScreen counts; null or any other value means not full screen.
        return "fullScreen".equals(exposureType);
    }
}
