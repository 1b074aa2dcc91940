package com.edu.eduapp.third.share

/**
 * Share targets of the page's share sheet.
 */
object ShareObject {
    /**
     * ShareUtil routes on these; only WX_FRIEND_GROUP and QQ_ZONE change the destination.
     */
    const val WX_FRIEND = 1
    const val WX_FRIEND_GROUP = 2
    const val QQ_FRIEND = 3
    const val QQ_ZONE = 4
    const val WEI_BO = 5
    const val DDING = 6
}
