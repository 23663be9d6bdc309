/*
 * Annotation tag names for URL and email links; Java code sees them as static fields of MentionKt.
 */
@file:JvmName("MentionKt")

package io.channel.desk.android.domain.model

const val UrlAnnotation = "UrlAnnotation"

const val EmailLinkAnnotation = "EmailLinkAnnotation"
