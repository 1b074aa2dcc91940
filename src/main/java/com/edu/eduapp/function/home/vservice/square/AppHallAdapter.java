/*
 * Drives the service hall list: one header row with the user's own services, then one row per
 * service category, or a single no-data row. Position 0 of data is always a placeholder bean, so
 * row positions index data directly. initData replaces the categories and refreshes every row.
 * initMyService refills myService and refreshes only row 0. Binding row 0 hands myService to a
 * nested AppServiceListAdapter, whose grid sizes its cells from the same list.
 */
package com.edu.eduapp.function.home.vservice.square;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edu.eduapp.R;
import com.edu.eduapp.http.bean.AllServiceBean;
import com.edu.eduapp.http.bean.MyServiceBean;
import com.edu.eduapp.utils.share_data.UserSPUtil;

import java.util.ArrayList;
import java.util.List;

public class AppHallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Index 0 always holds a placeholder, because the constructor and both branches of initData
     * re-add it, so getItemCount includes the header.
     */
    private List<AllServiceBean> data = new ArrayList<>();
    /**
     * Shared by the header's span lookup and the nested adapter that is given this list on bind.
     */
    private List<MyServiceBean> myService = new ArrayList<>();
    private FragmentManager manager;
    private Context context;
    private LayoutInflater inflater;

    public AppHallAdapter(Context context, FragmentManager manager) {
        this.manager = manager;
        this.context = context;
        // Keeps index 0 taken before any categories arrive, so the header row exists from the
        // start.
        data.add(0, new AllServiceBean());  //占位
        inflater = LayoutInflater.from(context);
    }

    public void initData(List<AllServiceBean> temp) {
        // Null or empty input leaves two rows: the placeholder header and a bean with view type
        // 200, which onCreateViewHolder inflates as the no-data layout.
        if (temp == null || temp.size() == 0) {
            data.clear();
            data.add(0, new AllServiceBean());  //占位
            //无数据
            AllServiceBean obj = new AllServiceBean();
            obj.setViewType(200);
            data.add(obj);
            // The row count may change, so the whole list is reported changed.
            notifyDataSetChanged();
            return;
        }
        data.clear();
        data.add(0, new AllServiceBean());  //占位
        data.addAll(temp);
        notifyDataSetChanged();
    }

    public void initMyService(List<MyServiceBean> temp) {
        myService.clear();
        // A null list becomes one type-200 bean, which the nested adapter shows as its no-data
        // cell across all 5 columns. An empty non-null list leaves myService empty.
        if (temp == null) {
            MyServiceBean obj = new MyServiceBean();
            obj.setType(200);
            myService.add(obj);
            notifyItemChanged(0);
            return;
        }

        // For a logged-in user with at least MAX services, a type-100 tip bean is inserted at
        // index MAX into the caller's own list before copying. Any services past MAX come after
        // the tip.
        if (temp.size() >= AppHallActivity.MAX && !UserSPUtil.notLogin(context)) {
            MyServiceBean obj = new MyServiceBean();
            obj.setType(100);
            temp.add(AppHallActivity.MAX, obj);
        }

        myService.addAll(temp);
        // Only the header row shows myService, so only row 0 is rebound.
        notifyItemChanged(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // View type 0 gives the header and 1 a category row. Any other type, such as 200, gets the
        // no-data layout through an anonymous subclass.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_all_service_my_list, parent, false);
            return new HeaderHolder(view);
        }

        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_all_service_list, parent, false);
            return new ServiceHolder(view);
        }

        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_all_service_no_data, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The no-data holder matches neither branch, so nothing is bound for it.
        if (holder instanceof HeaderHolder) {
            HeaderHolder itemHolder = (HeaderHolder) holder;
            itemHolder.titleName.setText(R.string.edu_my_service);
            itemHolder.myAdapter.init(myService);
        }
        if (holder instanceof ServiceHolder) {
            ServiceHolder itemHolder = (ServiceHolder) holder;
            AllServiceBean item = data.get(position);
            itemHolder.titleName.setText(item.getName());
            itemHolder.adapter.init(item.getServiceInfo());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is always the header, whatever type the placeholder carries. Other rows use the
        // bean's viewType, and only 1 gives a category row.
        if (position == 0) {
            return 0;
        }
        return data.get(position).getViewType();
    }

    //0
    class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleName)
        TextView titleName;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;

        AppServiceListAdapter myAdapter;

        HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The nested grid has 5 columns. Normal cells (type 0) take 1 column, and tip or
            // no-data cells take the whole row.
            GridLayoutManager manager = new GridLayoutManager(context, 5);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int itemType = 0;
                    // A position outside myService throws inside the try, and the catch gives it a
                    // single column.
                    try {
                        MyServiceBean bean = myService.get(position);
                        itemType = bean.getType();
                    } catch (Exception e) {
                        return 1;
                    }

                    if (itemType == 0) {
                        return 1;
                    }//返回1表示该item占据1个单位的Span。
                    return 5;//返回5表示该item占据5个单位的Span。
                }
            });
            recyclerview.setLayoutManager(manager);

            // The constructor's local GridLayoutManager named manager hides the outer
            // FragmentManager field, so the field is reached through AppHallAdapter.this.
            myAdapter = new AppServiceListAdapter(AppHallAdapter.this.manager, context);
            recyclerview.setAdapter(myAdapter);
        }
    }

    //1
    class ServiceHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleName)
        TextView titleName;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;

        ServiceListAdapter adapter;

        ServiceHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // No local variable named manager exists here, so manager is the adapter's
            // FragmentManager.
            recyclerview.setLayoutManager(new GridLayoutManager(context, 5));
            adapter = new ServiceListAdapter(manager);
            recyclerview.setAdapter(adapter);
        }
    }


}
