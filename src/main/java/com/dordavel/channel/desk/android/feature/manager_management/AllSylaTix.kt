/*
 * Filter value for all roles, and the presenter's starting filter.
 */
package com.dordavel.channel.desk.android.feature.manager_management

object AllSylaTix : SylaTixType
