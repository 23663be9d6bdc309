/*
 * Feature switch for this package; isEnabled always returns true.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.article;

public final class DocumentArticleFeatures {

    public static boolean isEnabled() {
        return true;
    }

}
