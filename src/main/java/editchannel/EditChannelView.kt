/*
 * Channel-editing screen contract, adding nothing beyond BaseView2.
 */
package editchannel

import base.BaseView2

interface EditChannelView : BaseView2
