/*
 * Requests the country list for a caller-supplied subscriber, tagged FETCH_COUNTRIES through runBy
 * and SHUTDOWN through cancelBy. The Subscription is returned so the caller can hold on to the
 * running request.
 */
package com.dordavel.channel.plugin.android.action;

import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.model.rest.Country;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import rx.Subscription;

import java.util.List;

public class CountryAction {

    public static Subscription fetchCountries(RestSubscriber<List<Country>> restSubscriber) {
        return Api.getCountries()
                .runBy(ActionType.FETCH_COUNTRIES)
                .cancelBy(ActionType.SHUTDOWN)
                .run(restSubscriber);
    }
}
