/*
 * What a link in a message opens: a web address or an e-mail address.
 */
package com.dordavel.channel.plugin.android.enumerate;

public enum LinkType {
    URL,
    EMAIL
}
