/*
 * The items a list adapter holds; each adapter's contract adds how they are set and read.
 */
package com.dordavel.channel.plugin.android.contract;

public interface BaseAdapterModelContract {
}
