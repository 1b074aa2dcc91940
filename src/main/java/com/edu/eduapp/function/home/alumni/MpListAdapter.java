/*
 * Shows a list of MpBean entries in a RecyclerView. Each row has a circular avatar, a badge chosen
 * from the entry's mp type, and the entry's name. Rows are appended through addData, which redraws
 * the whole list. Tapping a row opens a screen chosen by the adapter's type field: type 0 opens
 * ReleaseInfoActivity and any other value opens UserCenterActivity. In both cases the first row is
 * handled apart from the rest.
 */
package com.edu.eduapp.function.home.alumni;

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
import com.edu.eduapp.function.home.vfx.release.ReleaseInfoActivity;
import com.edu.eduapp.http.bean.MpBean;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;

import java.util.ArrayList;
import java.util.List;

public class MpListAdapter extends RecyclerView.Adapter<MpListAdapter.MpHolderView> {
    private Context context;
    /**
     * Backing list. It starts empty and only grows, since addData appends and nothing here removes
     * entries.
     */
    private List<MpBean> data = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Chooses what a row tap opens. It is read only when a click happens, so changing it does not
     * redraw any row.
     */
    private int type = 0;

    public MpListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Appends rather than replaces, so passing the same list twice shows each entry twice.
     * notifyDataSetChanged rebinds every row, not only the new ones.
     */
    public void addData(List<MpBean> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public MpHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mp_list_layout, parent, false);
        MpHolderView holderView = new MpHolderView(view);
        return holderView;
    }

    @Override
    public void onBindViewHolder(@NonNull MpHolderView holder, int position) {
        MpBean mpBean = data.get(position);
        GlideUtil.loadCircle(holder.headPortrait, context, mpBean.getAvatar());
        // Uses the same mapping as MpUtil.getMpType: codes 3, 4 and 5 each get a drawable. Any
        // other code sets resource 0, which clears a badge left over from a recycled row.
        switch (mpBean.getMpType()) {
            case 3:
                holder.mpType.setImageResource(R.drawable.edu_subscribe1);
                break;
            case 4:
                holder.mpType.setImageResource(R.drawable.edu_subscribe2);
                break;
            case 5:
                holder.mpType.setImageResource(R.drawable.edu_subscribe);
                break;
            default:
                holder.mpType.setImageResource(0);
                break;
        }
        holder.name.setText(mpBean.getMpName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class MpHolderView extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.headPortrait)
        ImageView headPortrait;
        @BindView(R.id.mpType)
        ImageView mpType;
        @BindView(R.id.name)
        TextView name;

        MpHolderView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With type 0, row 0 opens ReleaseInfoActivity with DyType 1000 and no mp_id. Every
            // other row passes DyType 3000 plus the tapped entry's mp IM id.
            if (type == 0) {
                if (getAdapterPosition() == 0) {
                    Intent intent = new Intent(context, ReleaseInfoActivity.class);
                    intent.putExtra("DyType", 1000);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ReleaseInfoActivity.class);
                    intent.putExtra("DyType", 3000);
                    intent.putExtra("mp_id", data.get(getAdapterPosition()).getMpImId());
                    context.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(context, UserCenterActivity.class);
                // In user-center mode, row 0 takes its userId from the value stored in shared
                // preferences under "userId" rather than from the list entry.
                if (getAdapterPosition() == 0) {
                    intent.putExtra("userId", UserSPUtil.getString(context, "userId"));
                    context.startActivity(intent);
                } else {
                    intent.putExtra("userId", data.get(getAdapterPosition()).getMpImId());
                    context.startActivity(intent);
                }
            }
        }
    }
}
