/*
 * Shows startup dialogs one at a time from a queue kept in the companion object, so every instance
 * shares it. startShow registers a receiver for NEXT_DIALOG, queues UPDATE and NOTIFICATION, and
 * shows the first one. When a dialog is done, removeDialog drops its type and broadcasts
 * NEXT_DIALOG. The receiver then calls nextShowDialog, which shows the next queued type or
 * unregisters once the queue is empty.
 */
package com.edu.eduapp.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.edu.eduapp.base.MyApplication
import com.edu.eduapp.base.PushTipDialog
import com.edu.eduapp.function.other.webview.CheckUpdate

class DialogMainManager(var activity: AppCompatActivity) {
    enum class DialogType{ACCOUNT, NOTIFICATION, UPDATE, NOTICE}
    private var receiver : NextBroadcastReceiver? = null
    fun startShow(){
        receiver =  NextBroadcastReceiver()
        val filter =  IntentFilter()
        filter.addAction(NEXT_DIALOG)
        // The receiver accepts NEXT_DIALOG only from senders that hold the given permission
        // string.
        activity.registerReceiver(receiver, filter, "com.edu.yschuanyin.REGISTER_INFO", null)
        // The order of these adds does not decide what is shown first, because nextShowDialog
        // picks by a fixed priority and not by list position.
        list.add(DialogType.UPDATE)
        list.add(DialogType.NOTIFICATION)
        nextShowDialog()
    }
    private fun endShow(){
        receiver?.run {
            activity.unregisterReceiver(this)
        }
    }
    /**
     * Priority is ACCOUNT, which blocks everything, then UPDATE, then NOTIFICATION; a queue
     * holding only NOTICE shows nothing. Example: with [UPDATE, NOTIFICATION], the update shows;
     * removeDialog(UPDATE) broadcasts, and this runs again to show the notification.
     */
    private fun nextShowDialog(){
        try {
            if (list.isEmpty()){
                // An empty queue ends the sequence by unregistering the receiver.
                endShow()
                return
            }

            if (list.contains(DialogType.ACCOUNT)){
                // nothing is shown while an account dialog is pending
            }else if (list.contains(DialogType.UPDATE)){
                showUpDate()
            }else if (list.contains(DialogType.NOTIFICATION)){
                showNotification()
            }
        }catch (e : Exception){
            // Errors are printed and swallowed, so the queue stays unchanged and nothing more is
            // shown until another NEXT_DIALOG arrives.
            e.printStackTrace()
        }
    }
    private fun showUpDate(){
        CheckUpdate(activity, activity as LifecycleOwner, activity.supportFragmentManager).setUpdateView(null)
    }
    private fun showNotification(){
        val fragmentManager: FragmentManager = activity.supportFragmentManager
        PushTipDialog.showDialog(fragmentManager, activity)
    }
    inner class NextBroadcastReceiver : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            when(intent.action){
                DialogMainManager.NEXT_DIALOG->{
                    nextShowDialog()
                }
            }
        }

    }
    companion object{
        val list: MutableList<DialogType> = ArrayList()
        const val NEXT_DIALOG = "com.edu.yschuanyin.NEXT_DIALOG"
        /**
         * Removes only the first matching entry, and breaks out because the list was just changed.
         * The broadcast is sent even if the type was absent, which re-runs nextShowDialog on a
         * registered receiver.
         */
        fun removeDialog(type : DialogType){
            for (t in list){
                if (type == t){
                    list.remove(type)
                    break
                }
            }
            MyApplication.getContext().sendBroadcast(Intent(DialogMainManager.NEXT_DIALOG))
        }
    }
}
