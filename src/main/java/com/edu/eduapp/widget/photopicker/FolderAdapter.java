/*
 * Backs the photo picker's folder list with one extra leading row that sums every folder. setData
 * copies the given folders into its own list, and row i reads entry i - 1 of that list. The name,
 * count and cover of a row come from its Folder. setSelectIndex moves the indicator and redraws
 * only when the index really changes.
 */
package com.edu.eduapp.widget.photopicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.edu.eduapp.R;
import com.edu.eduapp.databinding.ItemFolderBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Folder list of the photo picker. Row 0 is "all pictures" (its item is null); row i is folder
 * i - 1. The selected row shows its indicator.
 */
public class FolderAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Owned copy of the folders, so a caller that clears its own list later does not change the
     * rows; null data leaves it empty.
     */
    private final List<Folder> folders = new ArrayList<>();
    /**
     * Row whose indicator is visible; starts at 0, the "all pictures" row.
     */
    private int selectIndex;

    public FolderAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(ArrayList<Folder> folders) {
        this.folders.clear();
        if (folders != null) {
            this.folders.addAll(folders);
        }
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        if (this.selectIndex != selectIndex) {
            this.selectIndex = selectIndex;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // One more than the folders for the leading summary row, so an empty list still shows one
        // row.
        return folders.size() + 1;
    }

    @Override
    public Folder getItem(int position) {
        return position == 0 ? null : folders.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so they change when setData reorders the folders.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemFolderBinding bind;
        // Rows are recycled: a new row keeps its binding in its tag, and a reused row reads it
        // back instead of looking its views up again.
        if (convertView == null) {
            bind = ItemFolderBinding.inflate(inflater, parent, false);
            bind.getRoot().setTag(bind);
        } else {
            bind = (ItemFolderBinding) convertView.getTag();
        }
        Image cover;
        if (position == 0) {
            // Sums the sizes of all folders, treating a null image list as 0; two folders of 3 and
            // 5 images give 8.
            int total = 0;
            for (Folder folder : folders) {
                total += folder.images == null ? 0 : folder.images.size();
            }
            bind.name.setText(R.string.all_image);
            bind.size.setText(String.valueOf(total));
            // The summary row borrows the first folder's cover; with no folders the cover is null.
            cover = folders.isEmpty() ? null : folders.get(0).cover;
        } else {
            Folder folder = getItem(position);
            bind.name.setText(folder.name);
            bind.size.setText(String.valueOf(folder.images == null ? 0 : folder.images.size()));
            cover = folder.cover;
        }
        Glide.with(context).load(cover == null ? null : cover.path).centerCrop().into(bind.cover);
        // INVISIBLE rather than GONE keeps the row layout the same whether or not it is selected.
        bind.indicator.setVisibility(position == selectIndex ? View.VISIBLE : View.INVISIBLE);
        return bind.getRoot();
    }
}
