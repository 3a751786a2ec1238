/*
 * Immutable row data for a dialog: integer icon, title, separator flag.
 */
package com.example.videodownloader.datamodel

import androidx.annotation.Keep

@Keep
data class DialogItemModel(
    val itemIcon: Int,
    val itemTitle: String,
    val isSepEnabled: Boolean
)
