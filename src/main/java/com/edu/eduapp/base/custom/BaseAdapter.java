/*
 * RecyclerView adapter base that keeps every row in one list and marks placeholder rows by their
 * dataType. The loading and empty methods replace the list with a single BaseBean whose type is
 * LOADING or EMPTY. onCreateViewHolder builds the built-in holders for those two types and passes
 * every other type to the subclass's onCreateView, and onBindViewHolder fills the empty holder
 * from the bean or hands real rows to bindView. Each method that changes data ends with
 * notifyDataSetChanged.
 */
package com.edu.eduapp.base.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.adapter.EmptyHolderModel;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T extends BaseBean> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private RecyclerView.ViewHolder emptyholder;
    /**
     * While a placeholder shows, the list holds one plain BaseBean added through an unchecked
     * cast, so callers of getItemBean should check getDataType before treating the item as a
     * subclass bean.
     */
    public List<T> data = new ArrayList<T>();
    /**
     * Reserved view types. A subclass row using -1000 or -1001 as its type would be given the
     * placeholder holders instead of its own.
     */
    public static final int EMPTY = -1000;
    public static final int LOADING = -1001;
    /**
     * Changed through setEmptyLayout(int), which also switches the list to the empty placeholder
     * at once.
     */
    public int emptyLayout = R.layout.empty_no_data_layout_model;
    public LayoutInflater inflater;

    public void setEmptyLayout(int emptyLayout) {
        this.emptyLayout = emptyLayout;
        setEmpty();
    }

    /**
     * 清空数据
     */
    public void setEmptyLayout() {
        // Unlike setEmptyLayout(int), this shows no placeholder and leaves zero rows.
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * 设置加载布局
     */
    public void loading() {
        data.clear();
        // The LOADING type alone selects LoadingHolder, and nothing is bound to it.
        BaseBean model = new BaseBean();
        model.setDataType(LOADING);
        data.add((T) model);
        notifyDataSetChanged();
    }

    /**
     * 设置空布局
     */
    public void setEmpty() {
        data.clear();
        BaseBean model = new BaseBean();
        model.setDataType(EMPTY);
        data.add((T) model);
        notifyDataSetChanged();
    }

    /**
     * 设置空布局及提示文字
     */
    public void setEmpty(String str) {
        data.clear();
        BaseBean model = new BaseBean();
        model.setDataType(EMPTY);
        model.setEmptyMsg(str);
        data.add((T) model);
        notifyDataSetChanged();
    }

    /**
     * 设置空布局及提示文字，自定义背景
     */
    public void setEmptyBackground(String str, int background) {
        data.clear();
        BaseBean model = new BaseBean();
        model.setDataType(EMPTY);
        model.setEmptyMsg(str);
        model.setLayoutBackground(background);
        data.add((T) model);
        notifyDataSetChanged();
    }

    /**
     * 设置空布局及提示文字，自定义图片
     */
    public void setEmptyDrawable(String str, int drawable) {
        data.clear();
        BaseBean model = new BaseBean();
        model.setDataType(EMPTY);
        model.setEmptyMsg(str);
        model.setDrawable(drawable);
        data.add((T) model);
        notifyDataSetChanged();
    }


    public BaseAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }


    /**
     * 通过position获取item Bean
     **/
    public T getItemBean(int position) {
        // Throws IndexOutOfBoundsException for any position outside 0 to size-1.
        return data.get(position);
    }


    public void clearData() {
        this.data.clear();
        notifyDataSetChanged();
    }


    public void initData(List<T> data) {

        // A null list is treated as empty, so initData(null) clears the adapter, whereas initData
        // with a null single item and addData(null) change nothing.
        if (null == data) data = new ArrayList<>();
        this.data.clear();
        // Only the elements are copied into the adapter's own list, so later changes to the
        // caller's list do not alter the rows.
        this.data.addAll(data);
        notifyDataSetChanged();

    }

    public void initData(T data) {

        if (null == data) {
            return;
        }
        this.data.clear();
        this.data.add(data);
        notifyDataSetChanged();

    }


    public void addData(List<T> data) {

        if (null == data) {
            return;
        }
        // Rows are appended after the existing ones and a placeholder is not removed. Example:
        // loading() followed by addData with 2 items gives 3 rows, with the loading row first.
        this.data.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * 自定义adapter中的holder
     **/
    abstract public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType);


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {

        // Placeholder types are handled before delegation, so onCreateView never receives EMPTY or
        // LOADING.
        if (viewType == EMPTY) {

            View view = inflater.inflate(emptyLayout, parent, false);
            return new EmptyHolderModel(view);
        }

        if (viewType == LOADING) {

            View view = inflater.inflate(R.layout.adapter_loading_layout_edu, parent, false);
            return new LoadingHolder(view);
        }


        return onCreateView(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        T bean = data.get(position);

        if (holder instanceof EmptyHolderModel) {

            // Empty or zero fields keep what the empty layout defines: the tip changes only for a
            // non-empty message, and the image and background change only for non-zero resource
            // ids.
            if (!TextUtils.isEmpty(bean.getEmptyMsg())) {
                ((EmptyHolderModel) holder).tip.setText(bean.getEmptyMsg());
            }

            if (bean.getDrawable() != 0) {
                ((EmptyHolderModel) holder).image.setImageResource(bean.getDrawable());
            }

            if (bean.getLayoutBackground() != 0) {
                ((EmptyHolderModel) holder).emptyLayout.setBackgroundResource(bean.getLayoutBackground());
            }

            return;
        }


        if (holder instanceof LoadingHolder) {
            return;
        }

        // Only rows whose holder is neither an empty nor a loading holder reach the subclass.
        bindView(holder, data.get(position), position);

    }


    abstract public void bindView(RecyclerView.ViewHolder h, T model, int position);


    @Override
    public int getItemCount() {
        return data.size();
    }


    @Override
    public int getItemViewType(int position) {

        // The bean's dataType is the view type; beans that never set it all use type 0.
        return data.get(position).getDataType();

    }


    public void setEmpty(RecyclerView.ViewHolder viewholder) {
        this.emptyholder = viewholder;
    }


}
