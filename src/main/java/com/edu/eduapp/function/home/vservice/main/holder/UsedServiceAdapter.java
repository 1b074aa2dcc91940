/*
 * Adapter for the user's service list, where one list holds either real service rows or a single
 * placeholder row. setLoading and setEmpty replace everything with one bean of type LOADING or
 * EMPTY, and initData or initDataNew replace it with real beans. Each bean's type picks the
 * holder, and any value other than the two placeholders gives a service row. The Context captured
 * in onCreateViewHolder is reused by bind and click code, and showCollect switches the analytics
 * events and dialog behavior between the recommended list and the my-services list.
 */
package com.edu.eduapp.function.home.vservice.main.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.edu.eduapp.adapter.EmptyViewHolder;
import com.edu.eduapp.function.home.service.ServiceCheckUtil;
import com.edu.eduapp.http.bean.MyServiceBean;
import com.edu.eduapp.http.bean.ServiceInfoBean;
import com.edu.eduapp.http.bean.ShelfLabelBean;
import com.edu.eduapp.koltin.TalkingTools;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.utils.NetworkUtils;
import com.edu.eduapp.utils.ToastUtil;
import com.hjq.shape.view.ShapeTextView;

import java.util.ArrayList;
import java.util.List;

public class UsedServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * This final list is cleared and refilled, never reassigned, so holders always read the
     * current contents by adapter position.
     */
    private final List<MyServiceBean> data = new ArrayList<>();
    /**
     * Receives only the placeholder row's taps and long presses; while it is null, these do
     * nothing.
     */
    private OnLongClick longClick;//空数据
    /**
     * Sentinel view types: a real bean carrying either value would be drawn as a placeholder.
     */
    public static final int EMPTY = 2000;
    public static final int LOADING = 3000;
    private final FragmentManager manager;
    private boolean showCollect = false;

    public UsedServiceAdapter(FragmentManager manager) {
        this.manager = manager;
    }


    public void setShowCollect(boolean showCollect) {
        this.showCollect = showCollect;
    }

    /**
     * A null list throws from addAll; initDataNew treats null as an empty list instead.
     */
    public void initData(List<MyServiceBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public MyServiceBean getDataPosition(int position) {
        return data.get(position);
    }

    public void initDataNew(List<MyServiceBean> data) {
        List<MyServiceBean> new_data = data;
        if (data == null) {
            new_data = new ArrayList<>();
        }
        this.data.clear();
        this.data.addAll(new_data);
        notifyDataSetChanged();
    }

    /**
     * The loading state is one sentinel row, so the RecyclerView shows a loading layout without
     * special handling for an empty list.
     */
    public void setLoading() {
        data.clear();
        MyServiceBean myServiceBean = new MyServiceBean();
        myServiceBean.setType(LOADING);
        data.add(myServiceBean);
        notifyDataSetChanged();
    }

    /**
     * The message is stored on the sentinel, and the empty holder shows it only when it is not
     * empty.
     */
    public void setEmpty(String msg) {
        data.clear();
        MyServiceBean loiMyServiceBean = new MyServiceBean();
        loiMyServiceBean.setType(EMPTY);
        loiMyServiceBean.setTypeMsg(msg);
        data.add(loiMyServiceBean);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        MyServiceBean b = this.data.get(position);
        return b.getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the parent on each creation; bind and click code use this
        // field, not the view's own context.
        mContext = parent.getContext();
        if (viewType == EMPTY) {
            return new UsedServiceAdapter.EmptyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_used_service_empty, parent, false));
        } else if (viewType == LOADING) {
            return new EmptyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_used_service_loading, parent, false));
        }
        return new UsedServiceAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_used_service, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UsedServiceAdapter.ViewHolder) {
            ViewHolder h = (ViewHolder) holder;
            GlideUtil.circleService(h.servcieIcon, mContext, data.get(position).getServiceInfoVO().getServiceIcon());
            h.servcieName.setText(data.get(position).getServiceInfoVO().getServiceName());
            // A hasLabel value of 1 shows the shelf label, and any other value hides it; the hide
            // must be explicit because rows are recycled.
            if (data.get(position).getServiceInfoVO().getHasLabel() == 1) {
                h.status.setVisibility(View.VISIBLE);
                ShelfLabelBean shelfLabel = data.get(position).getServiceInfoVO().getShelfLabel();
                h.status.setText(shelfLabel.getName());
                String backgroundColor = shelfLabel.getBackgroundColor();
                // A 7-character #RRGGBB value gets the alpha CC added, so #1E90FF becomes
                // #CC1E90FF. Any other length uses a fixed fallback color, so a server value that
                // already includes alpha is not applied.
                if (backgroundColor.length() == 7) {
                    String color = "#CC" + backgroundColor.replace("#", "");
                    h.status.setSolidColor(Color.parseColor(color));
                    h.status.setSolidSelectedColor(Color.parseColor(color));
                    h.status.setSolidPressedColor(Color.parseColor(color));
                } else {
                    h.status.setSolidColor(Color.parseColor("#AAFF1B1B"));
                    h.status.setSolidSelectedColor(Color.parseColor("#AAFF1B1B"));
                    h.status.setSolidPressedColor(Color.parseColor("#AAFF1B1B"));
                }
                // This is called after the three color setters, so the background is built from
                // them.
                h.status.intoBackground();
            } else {
                h.status.setVisibility(View.GONE);
            }
        }

        if (holder instanceof EmptyHolder) {
            EmptyHolder h = (EmptyHolder) holder;
            // An empty message keeps the text already set in the layout.
            if (!TextUtils.isEmpty(data.get(position).getTypeMsg())) {
                h.myServiceTitle.setText(data.get(position).getTypeMsg());
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class EmptyHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        TextView myServiceTitle;

        public EmptyHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnLongClickListener(this);
            itemView.setOnClickListener(this::onClick);
            myServiceTitle = (TextView) itemView.findViewById(R.id.myServiceTitle);
        }

        public void onClick(View v) {
            if (longClick != null) {
                longClick.onClick();
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (longClick != null) {
                longClick.longClick();
            }
            // Returning false leaves the press unconsumed, unlike the service row's handler, which
            // returns true.
            return false;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        @BindView(R.id.servcieIcon)
        ImageView servcieIcon;
        @BindView(R.id.servcieName)
        TextView servcieName;
        @BindView(R.id.status)
        ShapeTextView status;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnLongClickListener(this);
            itemView.setOnClickListener(view -> {
                try {
                    // Without a network, only NetworkUtils.intent runs; the analytics event and
                    // the service check are skipped.
                    if (!NetworkUtils.isNet(mContext)) {
                        NetworkUtils.intent(mContext);
                        return;
                    }

                    // showCollect decides whether the event name refers to the recommended list or
                    // the my-services list.
                    if (showCollect) {
                        TalkingTools.INSTANCE.onEventCount("服务-为您推荐-点击服务");
                    } else {
                        TalkingTools.INSTANCE.onEventCount("服务-我的服务-点击进入");
                    }
                    // The position is read at click time, so the bean matches the current list.
                    // Any exception from the lookup or the check shows a data error toast.
                    MyServiceBean myServiceBean = data.get(getAdapterPosition());
                    ServiceInfoBean serviceInfoBean = myServiceBean.getServiceInfoVO();
                    // A new checker is created on each click, using the captured context and the
                    // adapter's FragmentManager.
                    ServiceCheckUtil serviceCheckUtil = new ServiceCheckUtil(mContext, manager);
                    serviceCheckUtil.checkService(serviceInfoBean);
                } catch (Exception e) {
                    ToastUtil.show(R.string.data_exception);
                }
            });
        }

        @Override
        public boolean onLongClick(View v) {
            try {
                // Only the my-services list records a long-press event.
                if (!showCollect) {
                    TalkingTools.INSTANCE.onEventCount("服务-我的服务-长按");
                }
                MyServiceBean myServiceBean = data.get(getAdapterPosition());
                ServiceInfoBean serviceInfoBean = myServiceBean.getServiceInfoVO();

                // showCollect is passed on so the dialog knows which list opened it.
                ServiceDialog.Companion.showService(manager, serviceInfoBean, showCollect);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }

    /**
     * Used only by placeholder rows: longClick handles long presses and onClick handles taps.
     */
    public interface OnLongClick {
        void longClick();

        void onClick();
    }

    public void setLongClick(OnLongClick longClick) {
        this.longClick = longClick;
    }
}
