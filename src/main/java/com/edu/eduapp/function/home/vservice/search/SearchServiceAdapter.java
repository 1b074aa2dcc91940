/*
 * Feeds a RecyclerView of service search results, where each row's view type is the type stored in
 * its ServiceInfoBean. One list holds either real results or a single marker bean for loading, the
 * voice prompt or no results. loading and setEmpty swap the whole list for one placeholder row.
 * onCreateViewHolder maps each type to a layout and holder, and a tap on a result row passes that
 * bean to ServiceCheckUtil.
 */
package com.edu.eduapp.function.home.vservice.search;

import android.content.Context;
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
import com.edu.eduapp.adapter.EmptyHolderModel;
import com.edu.eduapp.base.custom.LoadingHolder;
import com.edu.eduapp.function.home.service.ServiceCheckUtil;
import com.edu.eduapp.http.bean.ServiceInfoBean;
import com.edu.eduapp.koltin.extend.ViewExtendKt;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.utils.voice.VoiceTouch;

import java.util.ArrayList;
import java.util.List;

public class SearchServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns these marker codes; any other value, CONTENT included, falls through
     * to the plain result row layout.
     */
    public static final int EMPTY=-2000;
    public static final int NO_SEARCH=-3000;
    public static final int CONTENT=-1000;
    public static final int LOADING=-1001;
    private Context context;
    private FragmentManager manager;
    private LayoutInflater inflater;
    private List<ServiceInfoBean>data=new ArrayList<>();
    public SearchServiceAdapter(Context context, FragmentManager manager) {
        this.manager=manager;
        this.context=context;
        inflater=LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself, not a copy, so a later loading or setEmpty call clears that
     * same list.
     */
    public void initData(List<ServiceInfoBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void loading() {
        data.clear();
        ServiceInfoBean serviceInfoBean = new ServiceInfoBean();
        serviceInfoBean.setType(LOADING);
        data.add(serviceInfoBean);
        notifyDataSetChanged();
    }

    /**
     * EMPTY gives the voice prompt row, and NO_SEARCH gives the no-data row with its tip and
     * picture.
     */
    public void setEmpty(int type) {
        data.clear();
        ServiceInfoBean serviceInfoBean = new ServiceInfoBean();
        serviceInfoBean.setType(type);
        data.add(serviceInfoBean);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType==NO_SEARCH){
            View view = inflater.inflate(R.layout.empty_no_data_layout_model, parent, false);
            return new EmptyHolderModel(view);
        }else if (viewType==EMPTY){
            View view = inflater.inflate(R.layout.empty_voice_search_layout, parent, false);
            return new VoiceHolder(view);
        }else if (viewType==LOADING){
            View view = inflater.inflate(R.layout.adapter_loading_layout_edu, parent, false);
            return new LoadingHolder(view);
        }
        View view=inflater.inflate(R.layout.item_search_service_layout,parent,false);
       return new ServiceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only result rows and no-data rows need binding; loading and voice rows are complete once
        // inflated.
        if (holder instanceof ServiceHolder){
            ServiceInfoBean serviceInfoBean=data.get(position);
            ServiceHolder serviceHolder=(ServiceHolder)holder;
            GlideUtil.circleService(serviceHolder.servcieIcon,context,serviceInfoBean.getServiceIcon());
            serviceHolder.servcieName.setText(serviceInfoBean.getServiceName());
            // The row background depends on the row's place in the list, so it gets both the list
            // size and this position.
            ViewExtendKt.setRadiusBackground(serviceHolder.itemView,data.size(),position);
        }else if (holder instanceof EmptyHolderModel){
            EmptyHolderModel holderModel=(EmptyHolderModel)holder;
            holderModel.setTip(R.string.no_history_result);
            holderModel.setImage(R.drawable.edu_empty1);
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

    /**
     * The ButterKnife binding fills these fields in the constructor, before the click listener can
     * fire.
     */
    class ServiceHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.servcieIcon)
        ImageView servcieIcon;
        @BindView(R.id.servcieName)
        TextView servcieName;
        public ServiceHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(v -> {
                // getAdapterPosition() gives the current position at click time; it is -1 while
                // the row is being removed, and then the click is ignored.
                int position=getAdapterPosition();
                if (position==RecyclerView.NO_POSITION) return;
                ServiceInfoBean serviceInfoBean=data.get(position);
               new ServiceCheckUtil(context,manager).checkService(serviceInfoBean);
            });
        }
    }

    /**
     * Each voice row builds its own VoiceTouch, which is given the row's YuYinView and handles
     * every touch on the row.
     */
    class VoiceHolder extends RecyclerView.ViewHolder{
        YuYinView yuYinView;
        VoiceHolder(@NonNull View itemView) {
            super(itemView);
            yuYinView=itemView.findViewById(R.id.yuYinView);
            VoiceTouch voiceTouch=new VoiceTouch(context);
            voiceTouch.setYuYinView(yuYinView);
            itemView.setOnTouchListener(voiceTouch);
        }
    }

    private VoiceLisenter voiceLisenter;

    public void setVoiceLisenter(VoiceLisenter voiceLisenter) {
        this.voiceLisenter = voiceLisenter;
    }


    public interface VoiceLisenter{
        void openVoice(View v);
    }
}
