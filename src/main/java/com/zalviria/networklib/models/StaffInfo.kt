/*
 * One staff detail entry; only dataValue is mutable and nullable.
 */
package com.zalviria.networklib.models

data class StaffInfo(
    val fieldname: String,
    val fieldtext: String,
    val value: String,
    var dataValue: String? = ""
)
