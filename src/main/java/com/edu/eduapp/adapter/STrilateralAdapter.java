/*
 * Shows a list of service entries, each as a circular icon and a name, and passes a tapped entry
 * to ServiceCheckUtil with the context and FragmentManager given at construction. initData
 * replaces the whole backing list and redraws it, and both binding and clicks read that list by
 * position.
 */
package com.edu.eduapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.function.home.service.ServiceCheckUtil;
import com.edu.eduapp.http.bean.ServiceInfoBean;
import com.edu.eduapp.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class STrilateralAdapter extends RecyclerView.Adapter<STrilateralAdapter.STrilateralHolder> {
    private final Context context;
    private final List<ServiceInfoBean> sTrilateralBeans = new ArrayList<>();
    private FragmentManager manager;

    public STrilateralAdapter(Context context, FragmentManager manager) {
        this.context = context;
        this.manager = manager;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen until the next call.
     */
    public void initData(List<ServiceInfoBean> list) {
        sTrilateralBeans.clear();
        sTrilateralBeans.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public STrilateralHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.fragment_service_information_item, parent, false);
        return new STrilateralHolder(inflate);
    }

    @Override
    public void onBindViewHolder(STrilateralHolder holder, int position) {
        GlideUtil.circleService(holder.infoPicture, context, sTrilateralBeans.get(position).getServiceIcon());
        holder.infoName.setText(sTrilateralBeans.get(position).getServiceName());

    }

    @Override
    public int getItemCount() {
        return sTrilateralBeans.size();
    }


    public class STrilateralHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView infoPicture;
        TextView infoName;

        public STrilateralHolder(View view) {
            super(view);
            infoPicture = view.findViewById(R.id.infoPicture);
            infoName = view.findViewById(R.id.infoName);
            // The click target is the flowItem child rather than the whole row, so taps outside it
            // do nothing.
            view.findViewById(R.id.flowItem).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return -1 while the holder is being rebound, and get(-1) then
            // throws; that exception, and any failure inside checkService, is swallowed here.
            try {
                new ServiceCheckUtil(context, manager).checkService(sTrilateralBeans.get(getAdapterPosition()));
            } catch (Exception ignored) {

            }
        }
    }
}
