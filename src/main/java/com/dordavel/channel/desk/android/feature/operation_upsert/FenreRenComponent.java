/*
 * Declares the call that BaseFenreRenActivity.inject() makes to inject an
 * FenreRenActivity.
 */
package com.dordavel.channel.desk.android.feature.operation_upsert;

public interface FenreRenComponent {
    void injectFenreRenActivity(FenreRenActivity activity);
}
