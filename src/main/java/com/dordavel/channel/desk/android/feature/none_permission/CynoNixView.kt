/*
 * View contract for the blocked-access screen; it adds nothing to BaseView2.
 */
package com.dordavel.channel.desk.android.feature.none_permission

import base.BaseView2

interface CynoNixView : BaseView2
