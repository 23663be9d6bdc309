/*
 * Callback contract for popup views: a plain click reports a card item id, and an action button
 * click reports its tag key, marketing record, button id and action.
 */
package com.dordavel.channel.plugin.android.view.listener;

import com.dordavel.channel.plugin.android.model.rest.Marketing;

import io.channel.desk.android.domain.model.Action;

public interface OnPopupClickListener {

    void onPopupClick(final String cardItemId);

    void onActionButtonClick(
            String tagKey,
            Marketing marketing,
            String buttonId,
            Action action
    );

}
