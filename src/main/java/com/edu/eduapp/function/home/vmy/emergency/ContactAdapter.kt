/*
 * Shows emergency contacts in a RecyclerView with three row kinds: one placeholder row when there
 * are none, one row per contact, and a trailing add row. setEmpty and initData replace the whole
 * data list and add a marker bean whose dataType names the row kind. onCreateView picks a holder
 * by comparing the view type to those same marker numbers. Tapping a contact opens AddSetCActivity
 * with that contact attached. Delete asks for confirmation in a dialog, then passes the bean to
 * the registered listener.
 */
package com.edu.eduapp.function.home.vmy.emergency

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.R
import com.edu.eduapp.base.custom.BaseAdapter
import com.edu.eduapp.databinding.EmptyNotContactBinding
import com.edu.eduapp.databinding.ItemCarAddBinding
import com.edu.eduapp.databinding.ItemUrgentContactLayoutBinding
import com.edu.eduapp.http.bean.EmergencyBean
import com.edu.eduapp.koltin.extend.intent
import com.edu.eduapp.koltin.extend.showDialog

class ContactAdapter(
    val context: Context, private val manager: FragmentManager
) : BaseAdapter<EmergencyBean>(context) {

    /**
     * These marker values are written into dataType for the placeholder and add rows; onCreateView
     * treats any other view type as a contact row.
     */
    private val empty = 1
    private val addContact = 2

    /**
     * Replaces every row with one placeholder bean, so an empty list still shows a tappable
     * prompt.
     */
    override fun setEmpty() {
        data.clear()
        val emergencyBean = EmergencyBean()
        emergencyBean.dataType = empty
        data.add(emergencyBean)
        notifyDataSetChanged()
    }

    /**
     * An empty list here yields only the add row, never the placeholder; only setEmpty shows the
     * placeholder.
     */
    override fun initData(list: MutableList<EmergencyBean>) {
        data.clear()
        data.addAll(list)
        // trailing item that shows the "add" button
        val emergencyBean = EmergencyBean()
        emergencyBean.dataType = addContact
        data.add(emergencyBean)
        notifyDataSetChanged()
    }

    override fun bindView(holder: RecyclerView.ViewHolder, bean: EmergencyBean?, position: Int) {
        // Placeholder and add rows skip binding because their holders set everything up in init.
        if (holder is ContactHolder && bean != null)
            holder.bindData(bean)
    }

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == empty) {
            EmptyContactHolder(
                EmptyNotContactBinding.inflate(
                    inflater, parent, false
                )
            )
        } else if (viewType == addContact) {
            AddContactHolder(
                ItemCarAddBinding.inflate(
                    inflater, parent, false
                )
            )
        } else {
            ContactHolder(
                ItemUrgentContactLayoutBinding.inflate(
                    inflater, parent, false
                )
            )
        }
    }

    inner class ContactHolder(val bind: ItemUrgentContactLayoutBinding) :
        RecyclerView.ViewHolder(bind.root) {

        init {
            // The delete button and the whole row share onClick, which tells them apart by view
            // id.
            bind.delete.setOnClickListener(this::onClick)
            itemView.setOnClickListener(this::onClick)
        }

        fun bindData(bean: EmergencyBean) {
            bind.name.text = bean.name
            bind.relationship.text = bean.relationshipName
            bind.tel.text = bean.tel
        }

        fun onClick(view: View) {
            if (view.id == R.id.delete) {
                manager.showDialog(
                    context.getString(R.string.edu_is_delete_contact)
                ) {
                    // The position is read when the dialog is confirmed; nothing here removes the
                    // bean from data, so removal is left to the listener.
                    lisenter?.delete(data[adapterPosition])
                }
            } else {
                val intent = Intent(context, AddSetCActivity::class.java)
                intent.putExtra("type", 0)
                val bundle = Bundle()
                // The contact is serialized into a nested Bundle, which is stored in the intent
                // under the same key.
                bundle.putSerializable("emergency", data[adapterPosition])
                intent.putExtra("emergency", bundle)
                context.startActivity(intent)
            }
        }
    }

    inner class EmptyContactHolder(binding: EmptyNotContactBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.content.setOnClickListener(this::onClick)
        }

        fun onClick(view: View) {
            // Opens the editor with no contact and no type extra.
            context.intent(AddSetCActivity::class.java)
        }
    }

    inner class AddContactHolder(binding: ItemCarAddBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.addCar.text = "添加"
            binding.addCar.setOnClickListener(this::onClick)
        }

        fun onClick(view: View) {
            context.intent(AddSetCActivity::class.java)
        }
    }

    interface deleteLisenter {
        fun delete(bean: EmergencyBean)
    }

    /**
     * This stays null until setDeleteLisenter is called; while it is null, confirming a delete
     * does nothing.
     */
    private var lisenter: deleteLisenter? = null

    fun setDeleteLisenter(lisenter: deleteLisenter?) {
        this.lisenter = lisenter
    }
}
