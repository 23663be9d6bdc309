/*
 * Lists the three states a load can be in.
 */
package com.dordavel.channel.desk.android.feature.main2

enum class LoadState2 {
    Success, Loading, Failed
}
