/*
 * Lists the full service catalogue for editing and marks each row with an add icon, or a delete
 * icon when the service is already in the user's list. data holds the catalogue and myService the
 * user's current list, and upDataStatus swaps in a new user list and redraws only the icons
 * through the STATUS payload. Both bind paths store the result in each bean's add flag, which a
 * row tap reads to ask the listener to add or delete that service.
 */
package com.edu.eduapp.function.home.vservice.square;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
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
import com.edu.eduapp.http.bean.MyServiceBean;
import com.edu.eduapp.http.bean.ServiceInfoBean;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.utils.ToastUtil;
import com.hjq.shape.view.ShapeTextView;

import java.util.ArrayList;
import java.util.List;

public class EditServiceAdapter extends RecyclerView.Adapter<EditServiceAdapter.ViewHolder> {
    private Context mContext;

    private List<ServiceInfoBean> data = new ArrayList<>();
    private List<MyServiceBean> myService = new ArrayList<>();

    private EditLisenter lisenter;

    /**
     * Payload key sent by upDataStatus; the partial bind redraws the icon only when the first
     * payload equals it.
     */
    public static final String STATUS = "status";

    @SuppressLint("NotifyDataSetChanged")
    public void init(List<ServiceInfoBean> dataList) {
        data.clear();
        data.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Stores the reference without a refresh, so rows already on screen keep their icons until
     * they are rebound.
     */
    public void setMyService(List<MyServiceBean> dataList) {
        myService = dataList;
    }

    public void upDataStatus(List<MyServiceBean> dataList) {
        myService = dataList;
        // Passing the payload makes RecyclerView call the three-argument onBindViewHolder, which
        // redoes only the icon and flag, not the image and name.
        notifyItemRangeChanged(0, data.size(), STATUS);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        mContext = viewGroup.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_all_service_list_edit, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        ServiceInfoBean serviceInfoBean = data.get(position);
        serviceInfoBean.setAdd(true);
        viewHolder.editStatus.setImageResource(R.drawable.edu_service_add);

        for (MyServiceBean myServiceBean : myService) {
            if (myServiceBean.getType() == 100 || myServiceBean.getType() == 200) {
                continue;
            }
            if (myServiceBean.getServiceInfoVO().getId().equals(serviceInfoBean.getId())) {
                viewHolder.editStatus.setImageResource(R.drawable.edu_service_delete);
                serviceInfoBean.setAdd(false);
            }
        }
        GlideUtil.circleService(viewHolder.servcieIcon, mContext, serviceInfoBean.getServiceIcon());
        viewHolder.servcieName.setText(serviceInfoBean.getServiceName());
        viewHolder.status.setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Without payloads, super delegates to the two-argument bind, which does the full redraw.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is checked, and it must be a String for the cast.
            if (STATUS.equals((String) payloads.get(0))) {
                ServiceInfoBean serviceInfoBean = data.get(position);
                serviceInfoBean.setAdd(true);
                holder.editStatus.setImageResource(R.drawable.edu_service_add);
                for (MyServiceBean myServiceBean : myService) {
                    if (myServiceBean.getType() == 100 || myServiceBean.getType() == 200) {
                        continue;
                    }
                    if (myServiceBean.getServiceInfoVO().getId().equals(serviceInfoBean.getId())) {
                        holder.editStatus.setImageResource(R.drawable.edu_service_delete);
                        serviceInfoBean.setAdd(false);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.servcieIcon)
        ImageView servcieIcon;
        @BindView(R.id.servcieName)
        TextView servcieName;
        @BindView(R.id.editStatus)
        ImageView editStatus;
        @BindView(R.id.status)
        ShapeTextView status;

        /**
         * A tap acts on the add flag left by the last bind; the adapter redraws nothing itself and
         * waits for upDataStatus. Failures such as a -1 position or an unset listener show a toast
         * and are logged.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> {
                try {
                    ServiceInfoBean serviceInfoBean = data.get(getAdapterPosition());
                    if (serviceInfoBean.isAdd()) {
                        lisenter.addMyService(serviceInfoBean);
                    } else {
                        lisenter.deleteMyService(serviceInfoBean);
                    }
                } catch (Exception e) {
                    ToastUtil.show(R.string.data_exception);
                    Log.d("删除增加数据", "ViewHolder: " + e.getMessage());
                }
            });
        }
    }

    public void setEditLisenter(EditLisenter lisenter) {
        this.lisenter = lisenter;
    }

    /**
     * Both calls receive the catalogue bean of the tapped row.
     */
    public interface EditLisenter {
        void addMyService(ServiceInfoBean newMyService);

        void deleteMyService(ServiceInfoBean newMyService);
    }

}
