/*
 * Shows the user's own services as grid cells inside the service hall header. init replaces the
 * whole list. Each bean's type picks the row: 0 is a service cell, 100 a tip naming the MAX limit,
 * and any other value the no-data layout. Binding a service cell fills its icon, its name and an
 * optional colored label. A tap runs the service check, and a long press opens the service dialog,
 * both for the bean at the cell's current position.
 */
package com.edu.eduapp.function.home.vservice.square;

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
import com.edu.eduapp.adapter.HolderServiceTip;
import com.edu.eduapp.function.home.service.ServiceCheckUtil;
import com.edu.eduapp.function.home.vservice.main.holder.ServiceDialog;
import com.edu.eduapp.http.bean.MyServiceBean;
import com.edu.eduapp.http.bean.ServiceInfoBean;
import com.edu.eduapp.http.bean.ShelfLabelBean;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.utils.ToastUtil;
import com.hjq.shape.view.ShapeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务大厅=>我的应用=>应用列表
 */
public class AppServiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds its own copy of the list entries, so later changes to the caller's list only show
     * after the next init.
     */
    private List<MyServiceBean> data = new ArrayList<>();
    private Context mContext;
    private FragmentManager manager;
    private EditListener listener;
    private LayoutInflater inflater;

    public AppServiceListAdapter(FragmentManager manager, Context mContext) {
        this.manager = manager;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Clears and refills the list, then redraws everything. temp must not be null, because addAll
     * throws on null.
     */
    public void init(List<MyServiceBean> temp) {
        data.clear();
        data.addAll(temp);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaced with the parent's context on each creation. This is the context used for
        // getString and Glide, while the inflater keeps the constructor's context.
        mContext = parent.getContext();

        if (viewType == 0) {
            return new ViewHolder(inflater.inflate(R.layout.item_used_service, parent, false));
        } else if (viewType == 100) {
            return new HolderServiceTip(inflater.inflate(R.layout.item_used_service_ps, parent, false));
        }

        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_my_service_no_data, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HolderServiceTip) {
            HolderServiceTip temp = (HolderServiceTip) holder;
            // The tip text is formatted with MAX. The return skips the service cell binding.
            temp.maxNum.setText(mContext.getString(R.string.edu_my_service_max_tips_edit, AppHallActivity.MAX));
            return;
        }

        if (holder instanceof ViewHolder) {
            ViewHolder itemHolder = (ViewHolder) holder;
            GlideUtil.circleService(itemHolder.servcieIcon, mContext, data.get(position).getServiceInfoVO().getServiceIcon());
            itemHolder.servcieName.setText(data.get(position).getServiceInfoVO().getServiceName());

            // Cells are recycled, so a cell whose service has a hasLabel other than 1 must hide
            // the label again.
            if (data.get(position).getServiceInfoVO().getHasLabel() == 1) {
                //显示标签
                itemHolder.status.setVisibility(View.VISIBLE);
                ShelfLabelBean tempName = data.get(position).getServiceInfoVO().getShelfLabel();
                itemHolder.status.setText(tempName.getName());
                String tempColor = tempName.getBackgroundColor();

                // A 7-character color such as "#1A2B3C" becomes "#CC1A2B3C", which keeps the RGB
                // and sets alpha to 0xCC. Any other length falls back to the fixed color below.
                if (tempColor.length() == 7) {
                    String tempCol = "#CC" + tempColor.replace("#", "");
                    itemHolder.status.setSolidColor(Color.parseColor(tempCol));
                    itemHolder.status.setSolidSelectedColor(Color.parseColor(tempCol));
                } else {
                    itemHolder.status.setSolidColor(Color.parseColor("#AAFF1B1B"));
                    itemHolder.status.setSolidSelectedColor(Color.parseColor("#AAFF1B1B"));
                }

                itemHolder.status.intoBackground();
            } else {
                //不显示标签
                itemHolder.status.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type selects the holder in onCreateViewHolder: 0, 100, or any other value.
        return data.get(position).getType();
    }

    // Provide a reference to the type of views that you are using (custom ViewHolder)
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
            itemView.setOnClickListener((View v) -> {

                try {
                    // The position is read at click time, so it follows later list changes. Any
                    // exception, such as a bad index or missing service info, ends in the data
                    // error toast.
                    ServiceInfoBean serviceInfoBean = data.get(getAdapterPosition()).getServiceInfoVO();
                    new ServiceCheckUtil(mContext, manager).checkService(serviceInfoBean);
                } catch (Exception e) {
                    ToastUtil.show(R.string.data_exception);
                }
            });

            //长按显示服务弹窗
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Uses the same current-position lookup as the click, and passes the bean and
                    // the FragmentManager to the service dialog.
                    ServiceInfoBean bean = data.get(getAdapterPosition()).getServiceInfoVO();
                    ServiceDialog.Companion.showService(manager, bean, false);
                    // Returning true consumes the long press so the click does not also fire.
                    return true;
                }
            });

        }
    }

    /**
     * A callback that takes the position of a service to delete, set through setEditListener.
     */
    public interface EditListener {
        void deleteService(int pos);
    }

    public void setEditListener(EditListener temp) {
        listener = temp;
    }
}
