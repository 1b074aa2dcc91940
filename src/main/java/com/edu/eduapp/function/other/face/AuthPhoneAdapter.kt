/*
 * Binds each AuthPhoneBean to a card showing its photo or a placeholder, its name, and a score
 * line. isArtificial is fixed when the adapter is built, so every row shows the same kind of
 * score: either a manual-confirmation label or a similarity percentage. The list items come in
 * through BaseAdapter, for example through initData in AuthDialog.
 */
package com.edu.eduapp.function.other.face

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.base.custom.BaseAdapter
import com.edu.eduapp.databinding.ItemDialogAuthLayoutBinding
import com.edu.eduapp.http.bean.AuthPhoneBean
import com.edu.eduapp.koltin.extend.setImage
import java.text.DecimalFormat

class AuthPhoneAdapter(val context: Context?, val isArtificial: Boolean) :
    BaseAdapter<AuthPhoneBean>(context) {

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(
            ItemDialogAuthLayoutBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    override fun bindView(holder: RecyclerView.ViewHolder, bean: AuthPhoneBean, position: Int) {
        (holder as Holder).bindData(bean)
    }

    inner class Holder(val bind: ItemDialogAuthLayoutBinding) :
        RecyclerView.ViewHolder(bind.root) {

        fun bindData(bean: AuthPhoneBean) {
            // A null or empty URL shows the placeholder. Otherwise the placeholder is hidden and
            // the photo is loaded.
            if (TextUtils.isEmpty(bean.photoUrl)) {
                bind.notPhoto.visibility = View.VISIBLE
            } else {
                bind.notPhoto.visibility = View.GONE
                bind.phone.setImage(bean.photoUrl, 8)
            }
            bind.phoneName.text = bean.photoName
            // For manual checks, a fixed "manual confirmation" label replaces the numeric
            // similarity.
            if (isArtificial) {
                bind.phoneNumber.text = "人工确认"
            } else {
                // The similarity is printed with two decimals and a "%" sign, with no scaling. For
                // example, 87.5 shows as "87.50%".
                val df = DecimalFormat("0.00")
                bind.phoneNumber.text = df.format(bean.similarity) + "%"
            }
        }
    }
}
