/*
 * Shows provinces as checkbox rows and draws the one whose name equals the given text in blue
 * through an HTML font tag. A tapped row passes its province to the AdapterLisenter.
 */
package com.edu.eduapp.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.http.bean.Province;

import java.util.List;

public class provinceAdapter extends RecyclerView.Adapter<provinceAdapter.Holder> {

    private List<Province> list;
    private AdapterLisenter lisenter;
    /**
     * Name to highlight; it must be non-null because binding calls equals on it, and it must match
     * the province name exactly.
     */
    private String text;

    public provinceAdapter(List<Province> list, String text) {
        this.list = list;
        this.text = text;
    }

    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_province_popouwindos, parent, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {
        CheckBox labelName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            labelName = itemView.findViewById(R.id.labelName);
            // The listener is used without a null check, so setAdapterLisenter must be called
            // before the first tap.
            labelName.setOnClickListener(v -> {
                lisenter.setProvince(list.get(getAdapterPosition()));
            });
        }
    }

    public interface AdapterLisenter {
        void setProvince(Province itemdata);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Example: with text "Hebei", only the row named "Hebei" is wrapped in the blue font tag,
        // and every other row shows plain text.
        if (text.equals(list.get(position).getProvinceName())) {
            holder.labelName.setText(Html.fromHtml("<font color=#008BFF>" + list.get(position).getProvinceName() + "</font>"));
        } else {
            holder.labelName.setText(list.get(position).getProvinceName());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setAdapterLisenter(AdapterLisenter adapterLisenter) {
        this.lisenter = adapterLisenter;
    }
}
