/*
 * Row holder for an empty-state row. It exposes an image view and a content text view, found by id
 * in the item view, for the adapter to fill.
 */
package com.edu.eduapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;

public class EmptyZXViewHolder  extends RecyclerView.ViewHolder {
    public ImageView emptyImage;
    public TextView emptyContent;


    public EmptyZXViewHolder(@NonNull View itemView) {
        super(itemView);
        emptyImage=itemView.findViewById(R.id.emptyImage);
        emptyContent= itemView.findViewById(R.id.emptyContent);
    }

}
