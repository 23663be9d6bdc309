/*
 * Told that the user tapped a button of an icon button bottom sheet.
 */
package com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.listener;

public interface OnIconButtonClickListener {
    void onButtonClick();
}
