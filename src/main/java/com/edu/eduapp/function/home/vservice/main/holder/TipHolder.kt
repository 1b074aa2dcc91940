/*
 * View holder for a tip row; it keeps only the binding's root view.
 */
package com.edu.eduapp.function.home.vservice.main.holder

import androidx.recyclerview.widget.RecyclerView
import com.edu.eduapp.databinding.ItemMainServiceTipBinding

class TipHolder(bind: ItemMainServiceTipBinding): RecyclerView.ViewHolder(bind.root)
