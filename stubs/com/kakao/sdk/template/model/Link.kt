/*
 * Stand-in for the link model of the Kakao SDK (not served here), written from what this app calls:
 * the web address a shared message opens.
 */
package com.kakao.sdk.template.model

class Link(val webUrl: String? = null)
