/*
 * Request codes used by WebViewActivity's file choosers.
 */
package com.zalviria.zalviria_android.activity

const val FILECHOOSER_RESULTCODE = 1

const val REQUEST_SELECT_FILE = 100

const val asw_file_req = 14466
