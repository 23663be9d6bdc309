/*
 * Declares file-private string constants whose values repeat their names in camelCase, covering
 * the app, content, payload, file, medium and preview fields; being private, they are usable only
 * inside this file.
 */
package io.channel.desk.android.domain.model

private const val APP = "app"
private const val CONTENT = "content"
private const val CUSTOM_PAYLOAD = "customPayload"
private const val FILES = "files"
private const val MEDIUM_ID = "mediumId"
private const val MEDIUM_PROFILE = "mediumProfile"
private const val MEDIUM_TOPIC_KEY = "mediumTopicKey"
private const val MEDIUM_TOPIC_LABELS = "mediumTopicLabels"
private const val MEDIUM_TYPE = "mediumType"
private const val PREVIEW = "preview"
