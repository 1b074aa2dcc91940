/*
 * Shows services as tappable rows with an icon, a name and an optional coloured label. init
 * replaces the list, and binding reads each ServiceInfoBean for its image, name and label. A tap
 * hands the bean to ServiceCheckUtil with the FragmentManager given at construction, and a long
 * press opens ServiceDialog for it.
 */
package com.edu.eduapp.function.home.vservice.square;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edu.eduapp.R;
import com.edu.eduapp.function.home.service.ServiceCheckUtil;
import com.edu.eduapp.function.home.vservice.main.holder.ServiceDialog;
import com.edu.eduapp.http.bean.ServiceInfoBean;
import com.edu.eduapp.http.bean.ShelfLabelBean;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.utils.ToastUtil;
import com.hjq.shape.view.ShapeTextView;

import java.util.ArrayList;
import java.util.List;

public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Passed to both ServiceCheckUtil and ServiceDialog, which need it to act on a row.
     */
    private FragmentManager manager;

    public ServiceListAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    private List<ServiceInfoBean> data = new ArrayList<>();

    @SuppressLint("NotifyDataSetChanged")
    public void init(List<ServiceInfoBean> dataList) {
        // Entries are copied into the adapter's own list, so later additions or removals in
        // dataList are not seen.
        data.clear();
        data.addAll(dataList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Taken from the parent and used later by image loading and the tap handler.
        mContext = viewGroup.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_used_service, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        GlideUtil.circleService(viewHolder.servcieIcon, mContext, data.get(position).getServiceIcon());
        viewHolder.servcieName.setText(data.get(position).getServiceName());
        // The label shows only when hasLabel is 1; then shelfLabel and its background colour must
        // be non-null.
        if (data.get(position).getHasLabel() == 1) {
            viewHolder.status.setVisibility(View.VISIBLE);
            ShelfLabelBean shelfLabel = data.get(position).getShelfLabel();
            viewHolder.status.setText(shelfLabel.getName());
            String backgroundColor = shelfLabel.getBackgroundColor();
            // A seven-character value is taken as #RRGGBB and gets alpha CC in front: "#1E90FF"
            // becomes "#CC1E90FF". Any other length uses one fixed fill.
            if (backgroundColor.length() == 7) {
                String color = "#CC" + backgroundColor.replace("#", "");
                viewHolder.status.setSolidColor(Color.parseColor(color));
                viewHolder.status.setSolidSelectedColor(Color.parseColor(color));
            } else {
                viewHolder.status.setSolidColor(Color.parseColor("#AAFF1B1B"));
                viewHolder.status.setSolidSelectedColor(Color.parseColor("#AAFF1B1B"));
            }
            // Applies the fill colours set above to the view's background.
            viewHolder.status.intoBackground();
        } else {
            // Hiding is needed because a recycled view may still carry a label from an earlier
            // row.
            viewHolder.status.setVisibility(View.GONE);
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
        @BindView(R.id.status)
        ShapeTextView status;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Failures, such as a -1 position after the list changed, show a toast instead
                    // of crashing.
                    try {
                        ServiceInfoBean serviceInfoBean = data.get(getAdapterPosition());
                        new ServiceCheckUtil(mContext, manager).checkService(serviceInfoBean);
                    } catch (Exception e) {
                        ToastUtil.show(R.string.data_exception);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long press has no try/catch, and returning true keeps the normal
                    // click handling from running.
                    ServiceInfoBean itemData = data.get(getAdapterPosition());
                    ServiceDialog.Companion.showService(manager, itemData, false);
                    return true;
                }
            });
        }
    }
}
