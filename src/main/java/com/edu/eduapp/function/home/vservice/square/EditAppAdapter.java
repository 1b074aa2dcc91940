/*
 * Drives a two-level list for editing a user's services: row 0 is a header whose nested grid shows
 * the user's own services, and each later row is either a section of all services or a no-data
 * row. The header grid and every section grid share the myService list, so adds from a section and
 * deletes or drags in the header all edit that one list. After each edit the other grids are
 * refreshed with a STATUS payload. When the header is on screen, changes reach it as ADD_SERVICE
 * or DELETE_SERVICE payloads; otherwise the header is fully rebound.
 */
package com.edu.eduapp.function.home.vservice.square;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edu.eduapp.R;
import com.edu.eduapp.http.bean.AllServiceBean;
import com.edu.eduapp.http.bean.MyServiceBean;
import com.edu.eduapp.http.bean.SaveServiceBody;
import com.edu.eduapp.http.bean.ServiceInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑服务大厅
 */
public class EditAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owning screen, also asked through getFirstItem whether the header row is visible, which
     * picks partial or full header refresh.
     */
    private EditAppHallActivity context;
    private LayoutInflater inflater;
    //全部服务的数据
    private List<AllServiceBean> data = new ArrayList<>();
    //我的服务的数据
    private List<MyServiceBean> myService = new ArrayList<>();
    //新添加的我的服务
    private List<MyServiceBean> addService = new ArrayList<>();

    /**
     * Types for placeholder entries: TIPS marks the row placed at index AppHallActivity.MAX in
     * myService, and EMPTY stands for an empty list. Both are skipped when results are read back.
     */
    private static final int TIPS = 100;
    private static final int EMPTY = 200;

    /**
     * Index that the last deleteMyService removed from myService, read by the DELETE_SERVICE
     * payload bind; -1 when no entry matched.
     */
    private int deletePosition = -1;

    /**
     * Payload keys passed to notifyItemChanged and notifyItemRangeChanged and matched in the
     * payload onBindViewHolder.
     */
    private static final String STATUS = "status";
    private static final String ADD_SERVICE = "addService";
    private static final String DELETE_SERVICE = "deleteService";

    /**
     * Index 0 of data holds a blank header bean, so adapter positions equal data indexes and
     * position 0 can be drawn as the header.
     */
    public EditAppAdapter(EditAppHallActivity context) {
        this.context = context;
        AllServiceBean header = new AllServiceBean();
        data.add(0, header);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces all sections behind a fresh header bean; a null or empty list leaves one EMPTY row
     * instead, which onCreateViewHolder inflates as the no-data view.
     */
    public void initData(List<AllServiceBean> data) {
        if (data != null && data.size() != 0) {
            this.data.clear();
            this.data.add(0, new AllServiceBean());
            this.data.addAll(data);
            notifyDataSetChanged();
        } else {
            this.data.clear();
            this.data.add(0, new AllServiceBean());
            AllServiceBean empty = new AllServiceBean();
            empty.setViewType(EMPTY);
            this.data.add(empty);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to myService without clearing it, then rebinds the header. With MAX or more entries,
     * a TIPS bean is inserted into the caller's list at index MAX, so entries past MAX follow the
     * tips row. With no entries, a single EMPTY bean is added.
     */
    public void initMyService(List<MyServiceBean> myService) {
        if (myService != null && myService.size() != 0) {
            if (myService.size() >= AppHallActivity.MAX) {
                MyServiceBean tipsBean = new MyServiceBean();
                tipsBean.setType(TIPS);
                myService.add(AppHallActivity.MAX, tipsBean);
            }
            this.myService.addAll(myService);
            notifyItemChanged(0);
        } else {
            MyServiceBean empty = new MyServiceBean();
            empty.setType(EMPTY);
            this.myService.add(empty);
            notifyItemChanged(0);
        }
    }

    /**
     * Builds the save order from myService, skipping placeholders. sortNum is the index in
     * myService plus one, with the tips row still counted: if tips sits at index 3, entries 0 to 2
     * get 1 to 3 and entry 4 gets 5.
     */
    public List<SaveServiceBody.ServiceArrayBean> getServiceData() {
        List<SaveServiceBody.ServiceArrayBean> data = new ArrayList<>();
        for (int i = 0; i < myService.size(); i++) {
            if (myService.get(i).getType() != TIPS && myService.get(i).getType() != EMPTY) {
                SaveServiceBody.ServiceArrayBean sBean = new SaveServiceBody.ServiceArrayBean();
                sBean.setServiceId(myService.get(i).getServiceInfoVO().getId());
                sBean.setSortNum(String.valueOf(i + 1));
                data.add(sBean);
            }
        }
        return data;
    }

    /**
     * Uses the same filter as getServiceData but returns the service beans themselves, in their
     * current order.
     */
    public List<MyServiceBean> getMyServiceData() {
        List<MyServiceBean> data = new ArrayList<>();
        for (int i = 0; i < myService.size(); i++) {
            if (myService.get(i).getType() != TIPS && myService.get(i).getType() != EMPTY) {
                data.add(myService.get(i));
            }
        }
        return data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 is the header and 1 is a service section. Any other type, such as EMPTY, gets the
        // no-data layout in an anonymous holder.
        if (viewType == 0) {
            View header = inflater.inflate(R.layout.item_all_service_my_list, parent, false);
            return new HeaderHolder(header);
        } else if (viewType == 1) {
            View holder = inflater.inflate(R.layout.item_all_service_list, parent, false);
            return new ServiceHolder(holder);
        } else {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_all_service_no_data, parent, false)) {
            };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A header row hands the shared myService list to its nested adapter; a section row binds
        // its name and its own service entries.
        if (holder instanceof HeaderHolder) {
            HeaderHolder holder1 = (HeaderHolder) holder;
            holder1.titleName.setText(R.string.edu_my_service);
            holder1.myAdapter.init(myService);
        }
        if (holder instanceof ServiceHolder) {
            ServiceHolder holder1 = (ServiceHolder) holder;
            AllServiceBean bean = data.get(position);
            holder1.titleName.setText(bean.getName());
            holder1.adapter.init(bean.getServiceInfo());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload the row is fully bound; otherwise only the first payload is acted on.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            String payload = payloads.get(0).toString();
            switch (payload) {
                // The pending addService entries are merged into myService here rather than in the
                // listener, then the nested grid is updated. The STATUS refresh of the sections is
                // posted to a Handler so it runs after this bind pass, because RecyclerView throws
                // on change notifications during layout.
                case ADD_SERVICE:
                    if (holder instanceof HeaderHolder) {
                        myService.addAll(addService);
                        ((HeaderHolder) holder).myAdapter.addData(addService);
                        new Handler().post(() -> notifyItemRangeChanged(1, data.size(), STATUS));
                    }
                    break;
                // deleteMyService has already shortened myService, so here only the nested grid
                // drops deletePosition; the sections are refreshed after this pass.
                case DELETE_SERVICE:
                    if (holder instanceof HeaderHolder) {
                        ((HeaderHolder) holder).myAdapter.deleteData(deletePosition);
                        new Handler().post(() -> notifyItemRangeChanged(1, data.size(), STATUS));
                    }
                    break;
                // Each section re-checks which of its entries are already in myService.
                case STATUS:
                    if (holder instanceof ServiceHolder) {
                        ((ServiceHolder) holder).adapter.upDataStatus(myService);
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header; every other row takes its type from its bean.
        if (position == 0) {
            return 0;
        } else {
            return data.get(position).getViewType();
        }
    }

    /**
     * One section of all services, shown in a five-column grid. Its nested adapter holds the
     * shared myService list to show each entry's added state and reports add and delete taps back
     * here.
     */
    class ServiceHolder extends RecyclerView.ViewHolder {
        EditServiceAdapter adapter;
        @BindView(R.id.titleName)
        TextView titleName;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;

        ServiceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            recyclerview.setLayoutManager(new GridLayoutManager(context, 5));
            adapter = new EditServiceAdapter();
            adapter.setMyService(myService);
            recyclerview.setAdapter(adapter);
            adapter.setEditLisenter(new EditServiceAdapter.EditLisenter() {
                @Override
                public void addMyService(ServiceInfoBean bean1) {
                    // EMPTY placeholders are removed by walking backwards, so a removal never
                    // shifts an index not yet visited; the walk also notes whether a tips row
                    // exists.
                    boolean tips = false;
                    for (int i = myService.size() - 1; i >= 0; i--) {
                        if (myService.get(i).getType() == TIPS) {
                            tips = true;
                        }
                        if (myService.get(i).getType() == EMPTY) {
                            myService.remove(i);
                        }
                    }
                    for (MyServiceBean bean : myService) {
                        if (bean.getType() == TIPS) {
                            tips = true;
                        }
                    }
                    // The new entry gets its own copy of the tapped service's fields.
                    MyServiceBean service = new MyServiceBean();
                    ServiceInfoBean infoBean = new ServiceInfoBean();
                    infoBean.setId(bean1.getId());
                    infoBean.setServiceIcon(bean1.getServiceIcon());
                    infoBean.setServiceName(bean1.getServiceName());
                    infoBean.setHasLabel(bean1.getHasLabel());
                    infoBean.setServiceUrl(bean1.getServiceUrl());
                    infoBean.setShelfLabel(bean1.getShelfLabel());
                    service.setServiceInfoVO(infoBean);
                    // addService holds only this addition. If no tips row exists and myService has
                    // reached exactly MAX entries, a TIPS bean goes first so it lands at index MAX
                    // and the new service follows it.
                    addService.clear();
                    if (tips) {
                        addService.add(service);
                    } else {
                        if (myService.size() == AppHallActivity.MAX) {
                            MyServiceBean tipsBean = new MyServiceBean();
                            tipsBean.setType(TIPS);
                            addService.add(tipsBean);
                        }
                        addService.add(service);
                    }
                    // When the header is visible, the ADD_SERVICE payload bind merges addService
                    // into myService. Otherwise the merge happens right here and the header and
                    // sections are fully refreshed.
                    if (context.getFirstItem()) {
                        //局部刷新我的服务集合
                        notifyItemChanged(0, ADD_SERVICE);
                    } else {
                        myService.addAll(addService);
                        notifyItemChanged(0);
                        notifyItemRangeChanged(1, data.size(), STATUS);
                    }
                }

                @Override
                public void deleteMyService(ServiceInfoBean bean1) {
                    // Finds the first non-tips entry with the tapped id; if none matches, nothing
                    // changes and deletePosition stays -1.
                    deletePosition = -1;
                    int position = -1;
                    for (int i = 0; i < myService.size(); i++) {
                        if (myService.get(i).getType() != TIPS &&
                                myService.get(i).getServiceInfoVO().getId().equals(bean1.getId())) {
                            position = i;
                            break;
                        }
                    }
                    if (position < 0) {
                        return;
                    }
                    deletePosition = position;
                    // The entry leaves myService before the notify, so both the DELETE_SERVICE
                    // bind and the full rebind see the shortened list.
                    myService.remove(position);
                    if (context.getFirstItem()) {
                        //局部刷新我的服务集合
                        notifyItemChanged(0, DELETE_SERVICE);
                    } else {
                        notifyItemChanged(0);
                        new Handler().post(() -> notifyItemRangeChanged(1, data.size(), STATUS));
                    }
                }
            });
        }
    }

    /**
     * Header row showing the user's own services in a five-column grid with drag reordering; the
     * holder serves as both the drag and the move listener.
     */
    class HeaderHolder extends RecyclerView.ViewHolder implements OnDragVHListener, OnItemMoveListener {
        EditMySAdapter myAdapter;
        @BindView(R.id.titleName)
        TextView titleName;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;

        HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            GridLayoutManager manager = new GridLayoutManager(context, 5);
            // Ordinary entries (type 0) fill one column, while tips and empty rows take all five
            // and so sit on a line of their own. Positions index the nested adapter's data, which
            // must stay aligned with myService.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (myAdapter.getData().get(position).getType() == 0) {
                        return 1;
                    } else {
                        return 5;
                    }
                }
            });
            recyclerview.setLayoutManager(manager);
            myAdapter = new EditMySAdapter(context);
            recyclerview.setAdapter(myAdapter);
            // A deletion in the header removes the same position from myService, then the sections
            // are refreshed once the current pass ends.
            myAdapter.setEditListener(new EditMySAdapter.EditListener() {
                @Override
                public void deleteService(int position) {
                    myService.remove(position);
                    new Handler().post(() -> notifyItemRangeChanged(1, data.size(), STATUS));
                }

                @Override
                public void deleteTips(int position) {
                    myService.remove(position);
                    new Handler().post(() -> notifyItemRangeChanged(1, data.size(), STATUS));
                }

                // Replaces the contents of the shared list in place, so the section adapters keep
                // seeing the same list object.
                @Override
                public void changeMyService(List<MyServiceBean> list) {
                    myService.clear();
                    myService.addAll(list);
                }
            });
            // Passing this holder for both callbacks routes drag moves to onItemMove.
            ItemDragHelperCallback callback = new ItemDragHelperCallback(this, this);
            new ItemTouchHelper(callback).attachToRecyclerView(recyclerview);
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemFinish() {
        }

        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            // The bean moves in myService first, then the nested adapter makes the same move, so
            // both keep the same order.
            MyServiceBean bean = myService.get(fromPosition);
            myService.remove(fromPosition);
            myService.add(toPosition, bean);
            myAdapter.changePosition(fromPosition, toPosition);
        }
    }

    /**
     * Receives the start and end positions of a dragged item as it moves.
     */
    public interface OnItemMoveListener {
        void onItemMove(int fromPosition, int toPosition);
    }

    /**
     * 拖拽
     */
    public interface OnDragVHListener {
        /**
         * Item被选中时候回调
         */
        void onItemSelected();

        /**
         * 拖拽结束后回调
         */
        void onItemFinish();
    }
}
