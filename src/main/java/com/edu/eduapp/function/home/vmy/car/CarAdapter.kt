/*
 * Shows a user's cars in a RecyclerView with one extra synthetic row. After a loaded list it
 * appends an add-car row, and with no cars it holds only an empty-state row. Both synthetic rows
 * are MyCarBean markers told apart by dataType, and onCreateView builds the matching holder. Only
 * plate rows get data, and their delete button confirms through a dialog before calling the
 * DeleteListener, while both synthetic rows open AddCarActivity.
 */
package com.edu.eduapp.function.home.vmy.car

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.R
import com.edu.eduapp.base.custom.BaseAdapter
import com.edu.eduapp.base.custom.BaseBean
import com.edu.eduapp.databinding.EmptyNotCarBinding
import com.edu.eduapp.databinding.ItemCarAddBinding
import com.edu.eduapp.databinding.ItemCarLicensePlateBinding
import com.edu.eduapp.http.bean.MyCarBean
import com.edu.eduapp.koltin.extend.intent
import com.edu.eduapp.koltin.extend.showDialog

class CarAdapter(private val manager: FragmentManager, val context: Context) :
    BaseAdapter<BaseBean>(context) {

    companion object {
        const val CAR = 0
        const val NEW_CAR = 1
    }

    /**
     * These are marker values for dataType that onCreateView compares against, and real car rows
     * fall to its else branch.
     */
    private val empty = 1
    private val addCar = 2
    /**
     * This is set through setDeleteListener, and while it is null, confirming a delete does
     * nothing.
     */
    private var listener: DeleteListener? = null

    override fun bindView(holder: RecyclerView.ViewHolder, bean: BaseBean?, i: Int) {
        bindView(holder, bean as MyCarBean?, i)
    }

    override fun setEmpty() {
        // All items are replaced by a single empty-state marker, so this state shows no add-car
        // row.
        data.clear()
        data.add(MyCarBean().apply { this.dataType = empty })
        notifyDataSetChanged()
    }

    override fun initData(list: List<BaseBean>) {
        data.clear()
        // The item count becomes the list size plus one, and an empty list leaves only the add-car
        // row.
        data.addAll(list)
        // trailing item shows the "add car" button
        data.add(MyCarBean().apply { this.dataType = addCar })
        notifyDataSetChanged()
    }

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            empty -> EmptyCarHolder(EmptyNotCarBinding.inflate(inflater, parent, false))
            addCar -> {
                AddCarHolder(ItemCarAddBinding.inflate(inflater, parent, false))
            }
            else -> CarHolder(ItemCarLicensePlateBinding.inflate(inflater, parent, false))
        }
    }

    fun bindView(holder: RecyclerView.ViewHolder, bean: MyCarBean?, position: Int) {
        // Synthetic rows carry no car data and keep their inflated layout unchanged.
        if (holder is CarHolder)
            holder.bindData(bean)
    }

    inner class CarHolder(val bind: ItemCarLicensePlateBinding) :
        RecyclerView.ViewHolder(bind.root) {

        init {
            bind.deleteCar.setOnClickListener { onClick(it) }
        }

        fun bindData(bean: MyCarBean?) {
            bean?.let {
                // When isEnergy equals 1 the row uses the edu_car_new icon, and any other value
                // uses edu_car.
                if (it.isEnergy == 1) {
                    bind.carType.setImageResource(R.drawable.edu_car_new)
                } else {
                    bind.carType.setImageResource(R.drawable.edu_car)
                }
                val builder = StringBuilder(bean.carProvince + bean.plateNum)
                // The separator goes after the first two characters of province plus plate, so "X"
                // + "Y123" becomes "XY·123", and a combined text shorter than two characters makes
                // insert throw.
                builder.insert(2, "·")
                bind.carName.text = builder.toString()
            }
        }

        fun onClick(view: View) {
            manager.showDialog(context.getString(R.string.edu_is_delete_car)) {
                // adapterPosition is read when the dialog is confirmed rather than when the button
                // was tapped, and that same value is passed on as the position.
                listener?.deleteCar(data[adapterPosition] as MyCarBean, adapterPosition)
            }
        }
    }

    inner class EmptyCarHolder(binding: EmptyNotCarBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.addCar.setOnClickListener { onClick(it) }
        }

        fun onClick(view: View) {
            context.intent(AddCarActivity::class.java)
        }
    }

    inner class AddCarHolder(binding: ItemCarAddBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.addCar.setOnClickListener { onClick(it) }
        }

        fun onClick(view: View) {
            context.intent(AddCarActivity::class.java)
        }

    }

    fun setDeleteListener(listener: DeleteListener) {
        this.listener = listener
    }

    interface DeleteListener {
        fun deleteCar(bean: MyCarBean, position: Int)
    }

}
