package com.edu.eduapp.xmpp.xmpp.helper;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.edu.eduapp.xmpp.base.CoreManager;
import com.edu.eduapp.xmpp.bean.ConfigBean;
import com.edu.eduapp.xmpp.bean.Friend;
import com.edu.eduapp.xmpp.db.SQLiteHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads avatars of users, groups and public accounts (from the IM server's downloadUrl), video
 * thumbnails and pictures into image views, with Glide. A user's avatar is downloadUrl + "avatar/" +
 * "t/" (thumb) or "o/" (original) + userId + ".jpg"; a group's is under downloadUrl + "avatar/group/".
 */
public class AvatarHelper {
    private static final int PLACEHOLDER = Color.parseColor("#DDDDDD");
    private static AvatarHelper instance;
    // raised by updateAvatar so that a changed avatar is loaded again
    private final Map<String, Long> mVersions = new HashMap<>();

    public static synchronized AvatarHelper getInstance() {
        if (instance == null) {
            instance = new AvatarHelper();
        }
        return instance;
    }

    /**
     * Example: downloadUrl "d", userId "10" and isThumb true give "d/avatar/t/10.jpg".
     */
    public static String getAvatarUrl(String userId, boolean isThumb) {
        return base() + (isThumb ? "t/" : "o/") + userId + ".jpg";
    }

    public static String getGroupAvatarUrl(String roomJid, boolean isThumb) {
        return base() + "group/" + (isThumb ? "t/" : "o/") + roomJid + ".jpg";
    }

    private static String base() {
        ConfigBean config = CoreManager.requireConfig(SQLiteHelper.getAppContext());
        String url = config.downloadUrl == null ? "" : config.downloadUrl;
        // A slash is added only when one is missing, so "d" and "d/" both give "d/avatar/". A null
        // downloadUrl gives "/avatar/".
        return (url.endsWith("/") ? url : url + "/") + "avatar/";
    }

    public void displayAvatar(String userId, ImageView imageView) {
        displayAvatar(userId, imageView, true);
    }

    public void displayAvatar(String userId, ImageView imageView, boolean isThumb) {
        load(getAvatarUrl(userId, isThumb), userId, imageView, true);
    }

    /** The avatar of userId; name is who it is, shown while it loads. */
    public void displayAvatar(String name, String userId, ImageView imageView, boolean isThumb) {
        imageView.setContentDescription(name);
        displayAvatar(userId, imageView, isThumb);
    }

    /** The avatar of a conversation of selfId: the group's for a group, else the contact's. */
    public void displayAvatar(String selfId, Friend friend, ImageView imageView) {
        // roomFlag 1 is checked before status 8, so a group always gets the group avatar.
        if (friend.getRoomFlag() == 1) {
            // For a group, the friend's userId is used as the room jid, both in the URL and as the
            // version key.
            load(getGroupAvatarUrl(friend.getUserId(), true), friend.getUserId(), imageView, true);
        } else if (friend.getStatus() == 8) {
            subscribeAvatar(friend.getUserId(), imageView);
        } else {
            displayAvatar(friend.getUserId(), imageView, true);
        }
    }

    /** The avatar of a public account (square). */
    public void subscribeAvatar(String userId, ImageView imageView) {
        // Same thumbnail URL as a user's avatar, only without the circle crop.
        load(getAvatarUrl(userId, true), userId, imageView, false);
    }

    /** The avatar of userId changed. */
    public void updateAvatar(String userId) {
        // The new time becomes the Glide signature in load, so an image cached under the old
        // signature is no longer used and the avatar is fetched again.
        mVersions.put(userId, System.currentTimeMillis());
    }

    public void displayUrl(String url, ImageView imageView) {
        Glide.with(imageView).load(url).placeholder(new ColorDrawable(PLACEHOLDER)).into(imageView);
    }

    public void displayVideoThumb(String path, ImageView imageView) {
        Glide.with(imageView).load(new File(path)).placeholder(new ColorDrawable(PLACEHOLDER)).into(imageView);
    }

    /** The first frame of the online video at url. */
    public void asyncDisplayOnlineVideoThumb(String url, ImageView imageView) {
        Glide.with(imageView).load(url).apply(RequestOptions.frameOf(0))
                .placeholder(new ColorDrawable(PLACEHOLDER)).into(imageView);
    }

    /** Marks a file by its kind (its suffix): documents, sheets, slides, archives, media, other. */
    public void fillFileView(String suffix, ImageView imageView) {
        String s = suffix == null ? "" : suffix.toLowerCase();
        int color;
        // String.matches must match the whole suffix, so "doc" and "docx" match but "docx2" does
        // not. Suffixes are lowercased first, and a null suffix falls through to gray.
        if (s.matches("docx?|txt|pdf|wps")) {
            color = Color.parseColor("#4A90E2");
        } else if (s.matches("xlsx?|csv")) {
            color = Color.parseColor("#3CB371");
        } else if (s.matches("pptx?")) {
            color = Color.parseColor("#F5A623");
        } else if (s.matches("zip|rar|7z|tar|gz")) {
            color = Color.parseColor("#9B59B6");
        } else if (s.matches("mp3|wav|amr|mp4|avi|mov|jpg|jpeg|png|gif")) {
            color = Color.parseColor("#E74C3C");
        } else {
            color = Color.GRAY;
        }
        imageView.setImageDrawable(new ColorDrawable(color));
    }

    private void load(String url, String key, ImageView imageView, boolean circle) {
        // An empty id would give a URL such as "d/avatar/t/.jpg", so the placeholder is shown
        // without any request.
        if (TextUtils.isEmpty(key)) {
            imageView.setImageDrawable(new ColorDrawable(PLACEHOLDER));
            return;
        }
        Long version = mVersions.get(key);
        // The signature stays 0 until updateAvatar runs for this key. Until then, the disk cache
        // keeps serving the same URL's image.
        RequestOptions options = new RequestOptions()
                .placeholder(new ColorDrawable(PLACEHOLDER))
                .error(new ColorDrawable(PLACEHOLDER))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(new ObjectKey(version == null ? 0L : version));
        if (circle) {
            options = options.circleCrop();
        }
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }
}
