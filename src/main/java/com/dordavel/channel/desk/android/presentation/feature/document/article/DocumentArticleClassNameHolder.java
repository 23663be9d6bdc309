/*
 * Holds a fully qualified class name string for this package in a public, mutable static field.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.article;

public final class DocumentArticleClassNameHolder {
    public static String targetActivityClassName = "com.dordavel.channel.desk.android.presentation.feature.document.article.w";
}
