/*
 * Shows a dialog inflated from the card-setting layout and attaches click listeners to its addCard
 * and hintCard views in initView. showService builds a new instance on each call and shows it
 * under a tag made from the current millisecond.
 */
package com.edu.eduapp.function.home.vservice.main.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.edu.eduapp.base.BaseKDialog
import com.edu.eduapp.databinding.DialogServiceCardSettingLayoutBinding

class CardSetDialog : BaseKDialog<DialogServiceCardSettingLayoutBinding>() {

    override fun setLayout(inflater: LayoutInflater, container: ViewGroup?) {
        bind = DialogServiceCardSettingLayoutBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        bind.addCard.setOnClickListener {

        }

        bind.hintCard.setOnClickListener {

        }
    }

    companion object {
        /**
         * Returns nothing, so callers keep no reference to the dialog.
         */
        fun showService(
                manager: FragmentManager
        ) {
            CardSetDialog().show(
                    manager,
                    System.currentTimeMillis().toString()
            )
        }
    }
}
