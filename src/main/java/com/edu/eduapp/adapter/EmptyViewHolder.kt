/*
 * A holder that adds nothing beyond wrapping the given item view.
 */
package com.edu.eduapp.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
