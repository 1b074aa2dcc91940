/*
 * Shows a list of key/value groups with one of two row layouts, chosen by each item's type. Type 1
 * shows the key and the value as text. Every other type shows the key next to a picture, and a tap
 * opens WebViewActivity, with the key passed as "name" and the value as "url". The Context used
 * for inflating rows and starting activities is taken from the parent in onCreateViewHolder.
 */
package com.edu.eduapp.function.home.vmy.app;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edu.eduapp.R;
import com.edu.eduapp.function.other.WebViewActivity;
import com.edu.eduapp.http.bean.AppDetailsBean;

import java.util.List;

public class AppDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AppDetailsBean.GroupBean> data;
    private Context context;

    public AppDetailsAdapter(List<AppDetailsBean.GroupBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The click handlers in htmlHolder use this field. It is set here before any holder
        // exists.
        context = parent.getContext();
        // Only type 1 selects the text row. Type 0 and any other value fall through to the picture
        // row.
        if (viewType == 1) {
            View view1 = LayoutInflater.from(context)
                    .inflate(R.layout.item_app_details_1, parent, false);

            return new textHolder(view1);
        }
        View view0 = LayoutInflater.from(context)
                .inflate(R.layout.item_app_details_2, parent, false);

        return new htmlHolder(view0);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Each holder class fills only its own views. The picture view is never given an image
        // here.
        if (holder instanceof textHolder) {
            textHolder viewHolder1 = (textHolder) holder;
            viewHolder1.name.setText(data.get(position).getKey());
            viewHolder1.content.setText(data.get(position).getValue());
        }

        if (holder instanceof htmlHolder) {
            htmlHolder viewHolder0 = (htmlHolder) holder;
            viewHolder0.name.setText(data.get(position).getKey());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type field decides which layout onCreateViewHolder inflates for this
        // position.
        return data.get(position).getType();
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public class textHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.content)
        TextView content;

        textHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class htmlHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.picture)
        ImageView picture;
        @BindView(R.id.name)
        TextView name;

        htmlHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The position is read when the tap happens, so the intent carries the item currently
            // shown in this row even after the view has been recycled.
            view.setOnClickListener(v -> {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("name", data.get(getAdapterPosition()).getKey());
                intent.putExtra("url", data.get(getAdapterPosition()).getValue());
                context.startActivity(intent);
            });
        }
    }
}
