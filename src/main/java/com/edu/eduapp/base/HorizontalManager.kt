/*
 * Horizontal, non-reversed LinearLayoutManager for RecyclerView lists.
 */
package com.edu.eduapp.base

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class HorizontalManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false)
