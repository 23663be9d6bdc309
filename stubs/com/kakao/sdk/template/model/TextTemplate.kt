/*
 * Stand-in for the message template model of the Kakao SDK (not served here), written from what this
 * app calls: a text message with a link and a button title.
 */
package com.kakao.sdk.template.model

class TextTemplate(
    val text: String,
    val link: Link,
    val buttonTitle: String? = null,
)
