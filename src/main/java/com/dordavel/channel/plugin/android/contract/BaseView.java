/*
 * What a presenter's view is; each screen's contract adds the calls its presenter makes.
 */
package com.dordavel.channel.plugin.android.contract;

public interface BaseView {
}
