/*
 * Callback interface that receives a single integer position.
 */
package com.edu.eduapp.function.home.vmsg.room

interface ReadListener {
    fun setPosition(position: Int)
}
