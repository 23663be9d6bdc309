/*
 * Supplies the business-type heading and the text for each business category it lists.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * The object is itself a TextRes for the businessType heading, and its constructor fields add one
 * TextRes per category.
 */
public class BusinessTypeOptions(
    private val b2b: TextRes = TextRes(ResourceIds.businessTypeB2b),
    private val etc: TextRes = TextRes(ResourceIds.businessTypeEtc),
    private val highEndShoppingMall: TextRes = TextRes(ResourceIds.businessTypeHighEndShoppingMall),
    private val it: TextRes = TextRes(ResourceIds.businessTypeIt),
    private val lowEndShoppingMall: TextRes = TextRes(ResourceIds.businessTypeLowEndShoppingMall),
    private val offline: TextRes = TextRes(ResourceIds.businessTypeOffline),
    private val onlineEducation: TextRes = TextRes(ResourceIds.businessTypeOnlineEducation),
) : TextRes(ResourceIds.businessType)
