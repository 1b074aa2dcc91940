/*
 * Backs the photo picker's album grid. It holds the album's Image entries, an optional leading
 * camera tile, and an ordered list of selected paths capped at a maximum. Each photo row shows a
 * Glide thumbnail and a number equal to its path's place in the selection list. Taps on photo rows
 * add or remove paths and report through AlbumListener, while the camera tile asks the listener to
 * open the camera. The preview screen sends edits back through refreshPhoto, which rewrites paths
 * so the grid and the selection stay in step.
 */
package com.edu.eduapp.widget.photopicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.edu.eduapp.R;
import com.edu.eduapp.base.custom.PhotoSelectView;
import com.edu.eduapp.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CAMERA = 0;
    /**
     * The camera tile and photo taps stop adding once the selection size reaches this value.
     */
    private int maxNumber=9;
    private Context context;
    private LayoutInflater inflater;
    private List<Image> data = new ArrayList<>();
    /**
     * Selected paths in pick order; a path's index in this list plus one is the badge number its
     * row shows.
     */
    private List<String> selectList = new ArrayList<>();
    private AlbumListener listener;
    private RequestOptions options = new RequestOptions()
            .error(R.drawable.fez)
            .placeholder(R.drawable.fez)
            .centerCrop();

    private boolean isShowCamera = false;

    public AlbumAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setSelectMax(int max){
        this.maxNumber=max;
    }

    public void setDefaultSelect(List<String>  list){
        selectList.clear();
        selectList.addAll(list);
    }

    /**
     * Rebuilds the selection from the preview items in their order. For an edited item, the
     * matching album entry takes the edited path and that edited path is the one selected, so the
     * row's thumbnail and its badge both follow the new file.
     */
    public void refreshPhoto(List<PreviewAdapter.Item> datas) {
        selectList.clear();
        for (PreviewAdapter.Item item : datas) {
            if (item.changed) {
                for (Image image : data) {
                    if (item.path.equals(image.path)) {
                        image.path = item.resultPath;
                        break;
                    }
                }
                selectList.add(item.resultPath);
            }else{
                selectList.add(item.path);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Renames one entry without redrawing; the caller has to notify the adapter before the change
     * shows.
     */
    public void refreshPhoto(String oldPath, String newPath) {
        for (Image image : data) {
            if (oldPath.equals(image.path)) {
                image.path = newPath;
                break;
            }
        }
    }

    public void setShowCamera(boolean showCamera) {
        isShowCamera = showCamera;
    }

    public void addCamera() {
        Image image = new Image();
        image.viewType = TYPE_CAMERA;
        data.add(image);
    }

    /**
     * Replaces the whole list. When the camera flag is set, the camera tile goes first at position
     * 0, so setShowCamera must be called before this.
     */
    public void addData(List<Image> items) {
        data.clear();
        if (isShowCamera) {
            addCamera();
        }
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Adds a path only once, without redrawing.
     */
    public void addCameraPhoto(String path) {
        if (!selectList.contains(path)) {
            selectList.add(path);
        }
    }

    /**
     * Returns the live list, so a caller's changes alter the adapter's selection.
     */
    public List<String> getSelectData() {
        return selectList;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CAMERA) {
            View cameraView = inflater.inflate(R.layout.item_album_camera, parent, false);
            return new CameraHolder(cameraView);
        }
        View photoView = inflater.inflate(R.layout.item_album_photo_or_video, parent, false);
        return new PhotoHolder(photoView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoHolder) {
            PhotoHolder photoHolder = (PhotoHolder) holder;
            Image image = data.get(position);
            if (image.type == 0) {
                photoHolder.video.setVisibility(View.VISIBLE);
            } else {
                photoHolder.video.setVisibility(View.GONE);
            }
            Glide.with(context)
                    .load(image.path)
                    .apply(options)
                    .into(photoHolder.image);
            // Example: with selection [a, b, c], the row for b shows 2.
            if (selectList.contains(image.path)) {
                int select = selectList.indexOf(image.path) + 1;
                photoHolder.photos.setSelectBtn(select);
            } else {
                photoHolder.photos.clearStatus();
            }
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setAlbumListener(AlbumListener listener) {
        this.listener = listener;
    }

    public interface AlbumListener {
        void onClickCamera();

        void selectChange();

        void singleElection(String path);
    }

    public class CameraHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CameraHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (selectList.size()==maxNumber) {
                ToastUtil.show(R.string.msg_amount_limit);
                return;
            }
            listener.onClickCamera();
        }
    }

    public class PhotoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.video)
        ImageView video;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.photos)
        PhotoSelectView photos;

        PhotoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {

            // getAdapterPosition returns -1 while the row is detached or a layout is pending,
            // which makes data.get throw; the catch below turns that into a data error toast.
            Image image = data.get(getAdapterPosition());
            // Deselecting shifts the number of every later pick, so the whole grid is redrawn at
            // once.
            if (selectList.contains(image.path)) {
                photos.clearStatus();
                selectList.remove(image.path);
                listener.selectChange();
                notifyDataSetChanged();
                return;
            }
            if (selectList.size()==maxNumber) {
                ToastUtil.show(R.string.msg_amount_limit);
                return;
            }
            selectList.add(image.path);
            listener.selectChange();
            // The new pick's number is the new list size; the full redraw waits 100 ms so the
            // selection animation can play first.
            photos.setAnimaSelectBtn(selectList.size());
            photos.postDelayed(AlbumAdapter.this::notifyDataSetChanged, 100);
            }catch (Exception e){
                ToastUtil.show(R.string.data_exception);
            }
        }
    }
}
