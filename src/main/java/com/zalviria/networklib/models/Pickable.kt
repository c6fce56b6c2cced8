/*
 * Contract for Parcelable items that expose a string ID and name.
 */
package com.zalviria.networklib.models

import android.os.Parcelable

interface Pickable : Parcelable {
    val pickableID: String
    val pickableName: String
}
