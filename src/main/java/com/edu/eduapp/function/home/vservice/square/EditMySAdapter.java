/*
 * Drives the editable "my services" grid, a list of MyServiceBean rows whose type picks the
 * layout: 0 is a service with a delete icon, 100 a tip row naming the limit, and anything else
 * (200 here) an empty-state placeholder. init loads a list, addData appends, and deleteData or a
 * row tap removes one service, while changePosition moves one after a drag. After a load, delete
 * or move the adapter either drops the tip row when at most MAX + 1 rows remain or calls
 * changeLine to put it at index MAX. deleteData and changeLine call the EditListener without a
 * null check, so it has to be set before they run.
 */
package com.edu.eduapp.function.home.vservice.square;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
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
import com.edu.eduapp.adapter.HolderServiceTip;
import com.edu.eduapp.http.bean.MyServiceBean;
import com.edu.eduapp.utils.GlideUtil;
import com.hjq.shape.view.ShapeTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EditMySAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced in onCreateViewHolder by the parent's context, which onBindViewHolder then uses for
     * strings and image loading.
     */
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * getItemViewType reads each bean's type, so the contents of this list decide which layout
     * each position gets.
     */
    private List<MyServiceBean> data = new ArrayList<>();

    private EditListener listener;

    /**
     * The inflater is made once here and reused for every row type.
     */
    EditMySAdapter(Context cContext) {
        this.mContext = cContext;
        inflater = LayoutInflater.from(cContext);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void init(List<MyServiceBean> dataList) {
        data.clear();
        // drop empty placeholder entries
        Iterator<MyServiceBean> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getType() == 200) {
                iterator.remove();
            }
        }
        // Example: a list holding only placeholders is emptied by the loop above, so the adapter
        // ends with exactly one type-200 row.
        if (dataList.size() == 0) {
            MyServiceBean myServiceBean = new MyServiceBean();
            myServiceBean.setType(200);
            data.add(myServiceBean);
            notifyDataSetChanged();
            return;
        }
        // Example, if MAX were 4: a list of 5 with the tip at index 2 loses the tip and shows 4
        // services, while a list of 7 is copied whole and handed to changeLine.
        if (dataList.size() <= AppHallActivity.MAX + 1) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getType() == 100) {
                    dataList.remove(i);
                    notifyItemRemoved(i);
                    break;
                }
            }
        } else {
            data.addAll(dataList);
            changeLine();
            notifyDataSetChanged();
            return;
        }
        // Reached only on the short-list path, after at most one tip row was removed.
        data.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so caller edits change what is shown without any
     * notify call.
     */
    public List<MyServiceBean> getData() {
        return data;
    }

    @SuppressLint("NotifyDataSetChanged")
    void addData(List<MyServiceBean> dataList) {
        for (MyServiceBean bean : data) {
            if (bean.getType() == 200) {
                data.remove(bean);
                data.addAll(dataList);
                notifyDataSetChanged();
                return;
            }
        }
        int oldSize = data.size();
        data.addAll(dataList);
        notifyItemRangeInserted(oldSize, dataList.size());
    }

    /**
     * Keeps the same shape rules as init after removing one row: a placeholder when nothing is
     * left, no tip row with MAX + 1 or fewer rows, otherwise the tip at index MAX. A negative
     * position, such as RecyclerView.NO_POSITION, is ignored.
     */
    void deleteData(int position) {
        if (position < 0) {
            return;
        }
        data.remove(position);
        notifyItemRemoved(position);
        if (data.size() == 0) {
            MyServiceBean myServiceBean = new MyServiceBean();
            myServiceBean.setType(200);
            data.add(myServiceBean);
            notifyItemInserted(0);
            return;
        }
        if (data.size() <= AppHallActivity.MAX + 1) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getType() == 100) {
                    data.remove(i);
                    // The listener hears the tip's index before the RecyclerView is told of the
                    // removal.
                    listener.deleteTips(i);
                    notifyItemRemoved(i);
                    break;
                }
            }
        } else {
            changeLine();
        }
    }


    /**
     * Moves the bean at start to end and shifts those between by one: start 1, end 3 turns A B C D
     * into A C D B. changeLine runs one second later on a Handler bound to the calling thread's
     * Looper to realign the tip row.
     */
    void changePosition(int start, int end) {
        MyServiceBean startBean = data.get(start);
        data.remove(start);
        data.add(end, startBean);
        notifyItemMoved(start, end);
        new Handler().postDelayed(this::changeLine, 1000);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        mContext = viewGroup.getContext();
        // Type 0 gets a service holder and 100 the tip holder; every other type gets a bare holder
        // over the empty-state layout, which onBindViewHolder leaves untouched.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_all_service_list_edit, viewGroup, false);
            return new ViewHolder(view);
        } else if (viewType == 100) {
            View view = inflater.inflate(R.layout.item_used_service_ps, viewGroup, false);
            return new HolderServiceTip(view);
        } else {
            View view = inflater.inflate(R.layout.item_my_service_no_data, viewGroup, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof HolderServiceTip) {
            HolderServiceTip holder = (HolderServiceTip) viewHolder;
            // The tip text is formatted with MAX, so it always states the current limit.
            holder.maxNum.setText(mContext.getString(R.string.edu_my_service_max_tips_edit, AppHallActivity.MAX));
            return;
        }
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // Service rows here always show the delete icon and hide the status label.
            holder.editStatus.setImageResource(R.drawable.edu_service_delete);
            GlideUtil.circleService(holder.servcieIcon, mContext, data.get(position).getServiceInfoVO().getServiceIcon());
            holder.servcieName.setText(data.get(position).getServiceInfoVO().getServiceName());
            holder.status.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    // keeps the tip row (type 100) at index MAX
    @SuppressLint("NotifyDataSetChanged")
    private void changeLine() {
        if (data.size() < AppHallActivity.MAX + 1) {
            return;
        }
        if (data.get(AppHallActivity.MAX).getType() != 100) {
            // If no tip row is found, oldIndex stays -1 and nothing is removed.
            int oldIndex = -1;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getType() == 100) {
                    oldIndex = i;
                    break;
                }
            }
            if (oldIndex >= 0) {
                data.remove(oldIndex);
            }
            MyServiceBean bean = new MyServiceBean();
            bean.setType(100);
            data.add(AppHallActivity.MAX, bean);
            notifyDataSetChanged();
            listener.changeMyService(data);
        }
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
         * A tap on a service row deletes it, reports the position through deleteService and
         * applies the same placeholder and tip rules as deleteData. Any exception, such as a -1
         * position from a stale tap, is logged and swallowed.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> {
                try {
                    data.remove(getAdapterPosition());
                    listener.deleteService(getAdapterPosition());
                    notifyItemRemoved(getAdapterPosition());
                    if (data.size() == 0) {
                        MyServiceBean myServiceBean = new MyServiceBean();
                        myServiceBean.setType(200);
                        data.add(myServiceBean);
                        notifyItemInserted(0);
                        return;
                    }
                    if (data.size() <= AppHallActivity.MAX + 1) {
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getType() == 100) {
                                data.remove(i);
                                listener.deleteTips(i);
                                notifyItemRemoved(i);
                                break;
                            }
                        }
                    } else {
                        changeLine();
                    }
                } catch (Exception e) {
                    Log.d("cc", "ViewHolder: " + e.getMessage());
                }
            });
        }
    }

    /**
     * changeMyService gets the full list after the tip is repositioned, deleteService the index of
     * a tapped service, and deleteTips the index of a removed tip row.
     */
    public interface EditListener {
        void changeMyService(List<MyServiceBean> bean);

        void deleteService(int position);

        void deleteTips(int position);
    }

    void setEditListener(EditListener listener) {
        this.listener = listener;
    }

    /**
     * Reports one move as its old and new positions.
     */
    public interface OnItemMoveListener {
        void onItemMove(int oldId, int newId);
    }
}
