package com.edu.eduapp.function.chat.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.edu.eduapp.R;
import com.edu.eduapp.function.chat.PicformatUtil;
import com.edu.eduapp.widget.XuanProgressPar;
import com.edu.eduapp.xmpp.bean.message.ChatMessage;
import com.edu.eduapp.xmpp.util.FileUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.senab.photoview.PhotoView;

/**
 * Shows one chat image in the preview pager, downloading it first through the host activity when
 * the local file is missing.
 */
public class ChatImageFragment extends Fragment {

    @BindView(R.id.image)
    PhotoView image;
    @BindView(R.id.img_progress)
    XuanProgressPar progress;

    private ChatMessage message;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.item_chat_preview_image, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        // Registered before the download starts, so a completion event posted for this message is
        // not missed.
        EventBus.getDefault()
                .register(this);
        // Requires the "chatMessage" argument set by ChatPreviewAdapter; without it getArguments()
        // or the message is null and this throws.
        message = getArguments().getParcelable("chatMessage");
        if (FileUtil.isExist(message.getFilePath())) {
            loadPicture();
        } else {
            // Downloading depends on the host being ChatPreviewActivity; any other host makes this
            // cast fail.
            ChatPreviewActivity activity = (ChatPreviewActivity) getActivity();
            if (activity != null) {
                progress.setVisibility(View.VISIBLE);
                progress.update(0);
                activity.downLoadFile(message);
            }
        }
        return contentView;
    }

    private void loadPicture() {
        RequestOptions options = new RequestOptions().error(R.drawable.fez);
        // GIFs are loaded as GIFs so they animate; everything else is decoded as a static bitmap.
        if (PicformatUtil.isGif(message.getFilePath())) {
            Glide.with(this)
                    .asGif()
                    .load(message.getFilePath())
                    .apply(options)
                    .into(image);
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(message.getFilePath())
                    .apply(options)
                    .into(image);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataUI( DownFileEvent event) {
        ChatMessage message =  event.getMessage();
        long ID = message.get_id();
        // Each open page receives every download event, so events for other messages are ignored
        // by matching the database id.
        if (ID != this.message.get_id()) {
            return;
        }
        // Status 2 is the value the activity posts when a download completes; other statuses leave
        // the view unchanged.
        if (event.getStatus() == 2) {
            this.message.setFilePath(message.getFilePath());
            loadPicture();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy rather than onDestroyView, so events can still arrive after
        // the views are unbound.
        EventBus.getDefault()
                .unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
