/*
 * The kinds of a dialog's standard buttons: a cancel button, labelled as such, and a confirming
 * one.
 */
package com.dordavel.channel.plugin.android.enumerate;

public enum ButtonType {
    OK,
    CANCEL
}
