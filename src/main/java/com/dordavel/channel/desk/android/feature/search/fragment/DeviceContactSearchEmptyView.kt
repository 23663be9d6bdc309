/*
 * Declares the empty-result view for device contact search. The class adds no members, so
 * BaseComponent does all work with ViewDeviceContactSearchEmptyBinding.
 */
package com.dordavel.channel.desk.android.feature.search.fragment

import android.content.Context
import android.util.AttributeSet
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ViewDeviceContactSearchEmptyBinding

class DeviceContactSearchEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseComponent<ViewDeviceContactSearchEmptyBinding>(context, attrs, defStyleAttr) {

}
