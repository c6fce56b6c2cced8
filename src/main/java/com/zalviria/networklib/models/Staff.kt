/*
 * Holds one staff record with all fields as Strings, including parentcount and childrencount, plus
 * a mutable list of StaffInfo entries.
 */
package com.zalviria.networklib.models

/**
 * copy() shares the same infoList ArrayList, and equality compares its contents.
 */
data class Staff(
    val workemail: String,
    val employeeid: String,
    val jobtitle: String,
    val department: String,
    val validemail: String,
    val directdial: String,
    val workmobile: String,
    val photo: String,
    val branchname: String,
    val branchcode: String,
    val division: String,
    val preferredname: String,
    val displayname: String,
    val givenname: String,
    val surname: String,
    val parentcount: String,
    val childrencount: String,
    val badgefile: String,
    var infoList: ArrayList<StaffInfo> = ArrayList()
)
