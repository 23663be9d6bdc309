/*
 * Marks call join data and requires every implementation to be Parcelable.
 */
package app.call

import android.os.Parcelable

interface CallJoinable : Parcelable
