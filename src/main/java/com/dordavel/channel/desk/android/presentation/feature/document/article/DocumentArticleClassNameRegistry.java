/*
 * Holds the same class name string as DocumentArticleClassNameHolder, in a separate mutable field.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.article;

public final class DocumentArticleClassNameRegistry {
    public static String targetActivityClassName = "com.dordavel.channel.desk.android.presentation.feature.document.article.w";
}
