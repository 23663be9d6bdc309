/*
 * What a list adapter shows and reports; each adapter's contract adds its calls.
 */
package com.dordavel.channel.plugin.android.contract;

public interface BaseAdapterViewContract {
}
