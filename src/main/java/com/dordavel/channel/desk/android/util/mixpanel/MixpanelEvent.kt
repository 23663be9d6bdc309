/*
 * Marker type accepted by logMixpanel; implementors must carry exactly one @MixpanelEventName.
 */
package com.dordavel.channel.desk.android.util.mixpanel

interface MixpanelEvent
