package com.zalviria.zalviria_android.common

/** The two kinds of row of a staff profile: the cover (photo, contacts) and one info field. */
enum class StaffProfileViewType {
    /**
     * getLayoutRes switches over these with an exhaustive when, so a new value needs a layout
     * there.
     */
    COVER, INFO
}
