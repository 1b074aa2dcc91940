package com.edu.eduapp.function.home.vmsg.contact

/**
 * Posted to ContactListActivity: a status of 0 collapses the app bar there, and any other value is
 * ignored.
 */
class ContactEvent {
    var status: Int = 0
}
