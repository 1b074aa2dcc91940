/*
 * Wraps Glide image requests for the app's ImageViews: each loader builds a RequestOptions set
 * (crop or corner transform, disk cache strategy, placeholder, error and fallback drawables,
 * sometimes a signature) and then starts one Glide request from the given Context into the target.
 * Avatar loaders key the cache with strings read from UserSPUtil, so changing those stored values
 * forces a reload. setHeadPicture writes the resolved avatar URL into ConfigUtil, where
 * setLoginHead later reads it. Most loaders return early on a null Context. The remaining methods
 * clear Glide's memory and disk caches, or open Glide's default disk cache folder directly to find
 * or delete the file stored for a URL.
 */
package com.edu.eduapp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.EmptySignature;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.Util;
import com.edu.eduapp.R;
import com.edu.eduapp.function.home.vservice.main.holder.SvgSoftwareLayerSetter;
import com.edu.eduapp.http.bean.BannerBean;
import com.edu.eduapp.third.glide.CornerTransform;
import com.edu.eduapp.utils.GlideCache.DataCacheKey;
import com.edu.eduapp.utils.share_data.ConfigUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * glide异步加载图片类
 */
public class GlideUtil {

    private static final String TAG = "GlideUtils";


    /**
     * 清除Glide内存中的缓存和磁盘中缓存
     */
    public static void clear(final Context context) {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, so the caller
        // must be on the main thread and disk clearing runs on a new thread; the catch only sees
        // exceptions from the synchronous part, not from that background thread.
        try {
            Glide.get(context).clearMemory();
            new Thread(() -> Glide.get(context).clearDiskCache()).start();
        } catch (Exception e) {
            Log.d(TAG, "initView: 清除缓存异常！" + e.getMessage());
        }
    }

    /**
     * Cancels any pending Glide load for the view and releases what it holds; failures are only
     * logged.
     */
    public static void clearView(final Context context, View view) {
        try {
            Glide.with(context).clear(view);
        } catch (Exception e) {
            Log.d(TAG, "initView: 清除缓存View异常！" + e.getMessage());
        }
    }

    /**
     * 壁纸，背景      默认、本地背景图使用
     *
     * @param target      图片承载者
     * @param context     上下文
     * @param resourceId  背景图
     */
    public static void localPicture(ImageView target, Context context, int resourceId) {
        if (context == null) return;
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fallback(R.drawable.default_picture_background)
                .placeholder(R.drawable.default_picture_background)
                .error(R.drawable.default_picture_background);
        // The same default background is used as placeholder and error image; with
        // DiskCacheStrategy.ALL a local resource only gets a transformed (RESOURCE) entry.
        Glide.with(context).asDrawable().load(resourceId).apply(requestOptions).into(target);
    }

    /**
     * 壁纸，背景      默认、本地背景图使用
     *
     * @param target      图片承载者
     * @param context     上下文
     * @param resourceUrl 背景图
     */
    public static void localPicture(ImageView target, Context context, String resourceUrl) {
        if (context == null) return;
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fallback(R.drawable.default_picture_background)
                .placeholder(R.drawable.default_picture_background)
                .error(R.drawable.default_picture_background);

        // Only an exact ".gif" or ".GIF" ending selects the GIF decoder, so "a.Gif" or a URL with
        // a query after the extension loads as a still Drawable; resourceUrl must be non-null
        // because endsWith is called on it.
        if (resourceUrl.endsWith(".GIF") || resourceUrl.endsWith(".gif")) {
            Glide.with(context).asGif().load(resourceUrl).apply(requestOptions).into(target);
        } else {
            Glide.with(context).asDrawable().load(resourceUrl).apply(requestOptions).into(target);
        }
    }


    /**
     * 头像
     */
    public static void setHeadPicture(ImageView target, Context context) {
        if (context == null) return;
        // The stored "systemTime" string becomes the ObjectKey signature, so the cached circular
        // avatar stays valid until that value changes; setLoginHead writes it when it is empty.
        String systemTime = UserSPUtil.getString(context, "systemTime");
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .signature(new ObjectKey(systemTime))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fallback(R.drawable.default_circle_header)
                .placeholder(R.drawable.default_circle_header)
                .error(R.drawable.default_circle_header);
        String imAccount = UserSPUtil.getString(context, "imAccount");
        String icon;
        // A non-empty IM account wins and the URL comes from AvatarHelper; otherwise the "icon"
        // value saved in UserSPUtil is used.
        if (TextUtils.isEmpty(imAccount)) {
            icon = UserSPUtil.getString(context, "icon");
        } else {
            icon = AvatarHelper.getAvatarUrl(imAccount, false);
        }
        // The chosen URL is saved twice, under "icon" plus the login account and "icon" plus
        // keyId, so setLoginHead, which reads "icon" plus its resourceId argument, can find it by
        // either value.
        ConfigUtil.putString(context, "icon" + ConfigUtil.getString(context, "loginAccount"), icon);
        ConfigUtil.putString(context, "icon" + UserSPUtil.getString(context, "keyId"), icon);
        Glide.with(context).asDrawable().load(icon).apply(requestOptions).into(target);
    }

    /**
     * @param target           图片承载者
     * @param resourceId       图片地址
     * @param compression      默认及请求加载失败时图片
     * @param compressionError 加载中占位图片
     */
    public static void loadNetPic(ImageView target, String resourceId, final int compression, int compressionError) {
        // compression serves as both fallback (null model) and error image, and compressionError
        // as the placeholder shown while loading; the Context comes from the view itself, so there
        // is no null check.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fallback(compression)
                .placeholder(compressionError)
                .error(compression).skipMemoryCache(false);
        Glide.with(target.getContext()).asDrawable().load(resourceId).apply(options).into(target);
    }

    /**
     * 圆形图片加载
     *
     * @param target     图片承载者
     * @param resourceId 图片资源
     */
    public static void loadDrawable(ImageView target, int resourceId) {
        // Crops a local resource into a circle with no cache strategy or placeholders set, so
        // Glide's defaults apply.
        RequestOptions requestOptions = new RequestOptions().circleCrop().skipMemoryCache(false);
        Glide.with(target.getContext())
                .asDrawable()
                .load(resourceId)
                .apply(requestOptions)
                .into(target);
    }

    /**
     * @param target    图片承载者
     * @param resources 图片地址
     * @param compress  默认及请求加载失败时图片
     * @param error     加载中占位图片
     */
    public static void loadNormalPic(ImageView target, String resources, int compress, int error) {
        // Same as loadNetPic without the center crop, so the ImageView's own scale type decides
        // the layout; compress is the fallback and error image, error the placeholder.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fallback(compress)
                .placeholder(error)
                .error(compress).skipMemoryCache(false);
        Glide.with(target.getContext()).asDrawable().load(resources).apply(options).into(target);
    }

    /**
     * 壁纸        在线图片使用
     *
     * @param target      图片承载者
     * @param context     上下文
     * @param resourceUrl 默认图片地址、图片URL
     */
    public static void loadPicture(ImageView target, Context context, String resourceUrl) {
        // Only the center-cropped result is written to disk, not the raw download, so a request at
        // a different target size has to fetch the source again.
        if (context == null) return;
        RequestOptions requestOptions = new RequestOptions()
                .fallback(R.drawable.default_picture_background)
                .placeholder(R.drawable.default_picture_background)
                .error(R.drawable.default_picture_background)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false);
        Glide.with(context).asDrawable().load(resourceUrl).apply(requestOptions).into(target);
    }

    /**
     * 在线圆形图片加载
     */
    public static void loadCircle(ImageView target, Context context, String resourceUrl) {
        // Circle-cropped online image with the generic circle drawable for every placeholder
        // state; only the cropped result is cached on disk.
        if (context == null) return;
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .fallback(R.drawable.default_circle)
                .placeholder(R.drawable.default_circle)
                .error(R.drawable.default_circle)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false);
        Glide.with(context).asDrawable().load(resourceUrl).apply(requestOptions).into(target);
    }


    /**
     * DiskCacheStrategy.ALL 使用DATA和RESOURCE缓存远程数据，仅使用RESOURCE来缓存本地数据。
     * DiskCacheStrategy.NONE 不使用磁盘缓存
     * DiskCacheStrategy.DATA 在资源解码前就将原始数据写入磁盘缓存
     * DiskCacheStrategy.RESOURCE 在资源解码后将数据写入磁盘缓存，即经过缩放等转换后的图片资源。
     * DiskCacheStrategy.AUTOMATIC 根据原始图片数据和资源编码策略来自动选择磁盘缓存策略。
     */

    public static void circleHead(ImageView target, Context context, String resourceId) {
        // The stored "msgTime" string is the cache signature, shared with circleService, so every
        // image loaded through either method is refetched once that value changes.
        if (context == null) return;
        String msgTime = UserSPUtil.getString(context, "msgTime");
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .signature(new ObjectKey(msgTime))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fallback(R.drawable.default_circle_header)
                .placeholder(R.drawable.default_circle_header)
                .error(R.drawable.default_circle_header).skipMemoryCache(false);
        Glide.with(context).load(resourceId).apply(requestOptions).into(target);
    }

    /**
     * 加载群聊界面群组头像
     *
     * @param target      图片承载者
     * @param context     上下文
     * @param resourceUrl 群组头像地址
     */
    public static void groupCircle(ImageView target, Context context, String resourceUrl) {
        // No signature is set here, so a new picture served under the same URL keeps showing the
        // cached copy until the caches are cleared.
        if (context == null) return;
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fallback(R.drawable.default_circle_group_chat)
                .placeholder(R.drawable.default_circle_group_chat)
                .error(R.drawable.default_circle_group_chat);
        Glide.with(context).asDrawable().load(resourceUrl).apply(requestOptions).into(target);
    }

    /**
     * 加载图标
     */
    public static void circleService(ImageView target, Context context, String resourceId) {
        if (context == null) return;
        String msgTime = UserSPUtil.getString(context, "msgTime");

        // The crop runs before the corner rounding with radius 10; rounding first and cropping
        // after would cut the rounded corners away.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(10))
                .signature(new ObjectKey(msgTime))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fallback(R.drawable.default_circle_service)
                .placeholder(R.drawable.default_circle_service)
                .error(R.drawable.default_circle_service)
                .skipMemoryCache(false);

        // Paths ending in ".svg" or ".SVG" replace the options with a set that has no signature or
        // cache strategy and are decoded as PictureDrawable with SvgSoftwareLayerSetter as
        // listener; other paths load as ordinary Drawables. resourceId must be non-null.
        if (resourceId.endsWith(".svg") || resourceId.endsWith(".SVG")) {
            requestOptions = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(10))
                    .fallback(R.drawable.default_circle_service)
                    .placeholder(R.drawable.default_circle_service)
                    .error(R.drawable.default_circle_service);
            Glide.with(context).as(PictureDrawable.class).listener(new SvgSoftwareLayerSetter()).load(resourceId).apply(requestOptions).into(target);
        } else {
            Glide.with(context).load(resourceId).apply(requestOptions).into(target);
        }

    }

    /**
     * 个人中心专用
     */
    public static void AlumniPicture(ImageView target, Context context, String resourceUrl) {
        // If context is an Activity that is already destroyed, the load is skipped, since
        // Glide.with rejects a destroyed Activity; a Context that is not an Activity fails the
        // cast, the exception is printed and loading continues.
        if (context == null) return;
        try {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Loads a Bitmap with ARGB_8888 decoding requested and only the cropped result cached on
        // disk.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fallback(R.drawable.default_picture_background)
                .placeholder(R.drawable.default_picture_background)
                .error(R.drawable.default_picture_background)
                .skipMemoryCache(false);
        Glide.with(context).asBitmap().load(resourceUrl).apply(requestOptions).into(target);
    }


    /**
     * 图标加载
     *
     * @param target      图片承载者
     * @param context     上下文
     * @param resourceUrl 图片地址
     * @param roundDp     圆角
     */
    public static void loadingRound(ImageView target, Context context, String resourceUrl, int roundDp) {
        // roundDp goes straight to RoundedCorners after the center crop; skipMemoryCache(true)
        // makes each call decode again from disk or network instead of reusing an in-memory copy.
        if (context == null) return;
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(roundDp))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fallback(R.drawable.default_picture_background_radius)
                .placeholder(R.drawable.default_picture_background_radius)
                .error(R.drawable.default_picture_background_radius)
                .skipMemoryCache(true);
        Glide.with(context).asDrawable().load(resourceUrl).apply(requestOptions).into(target);
    }


    /**
     * 轮播图加载
     *
     * @param target  图片承载者
     * @param context 上下文
     * @param roundDp 圆角
     */
    public static void loadingRoundBanner(ImageView target, Context context, Drawable imgDrawable, int roundDp) {
        // Takes an already loaded Drawable instead of a URL and shapes it with CornerTransform
        // using roundDp; no placeholder or error image is set.
        if (context == null) return;
        CornerTransform cornerTransform = new CornerTransform(context, roundDp);
        // These four flags are the reverse of those set in notEmptyLoadBanner; what each one
        // controls is defined in CornerTransform.
        cornerTransform.setExceptCorner(true, true, false, false);
        RequestOptions requestOptions = new RequestOptions()
                .transform(cornerTransform)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(true);
        Glide.with(context).asDrawable().load(imgDrawable).apply(requestOptions).into(target);
    }

    /**
     * 空内容显示
     *
     * @param target      图片承载者
     * @param context     上下文
     * @param resourceUrl 图片资源
     * @param roundDp     圆角
     */
    public static void emptyLoadBanner(ImageView target, Context context, int resourceUrl, int roundDp) {
        // Loads a local drawable id with a center crop and RoundedCorners of roundDp, bypassing
        // the memory cache.
        if (context == null) return;
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(roundDp))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fallback(R.drawable.default_picture_background_radius)
                .placeholder(R.drawable.default_picture_background_radius)
                .error(R.drawable.default_picture_background_radius)
                .skipMemoryCache(true);
        Glide.with(context).asDrawable().load(resourceUrl).apply(requestOptions).into(target);
    }


    /**
     * 非空内容显示
     *
     * @param target      图片承载者
     * @param context     上下文
     * @param resourceUrl 图片地址
     * @param roundDp     圆角
     */
    public static void notEmptyLoadBanner(ImageView target, Context context, String resourceUrl, int roundDp) {
        // URL counterpart of loadingRoundBanner, using CornerTransform with the opposite flags and
        // the rounded default background while loading or on failure.
        if (context == null) return;
        CornerTransform cornerTransform = new CornerTransform(context, roundDp);
        cornerTransform.setExceptCorner(false, false, true, true);
        RequestOptions requestOptions = new RequestOptions()
                .transform(cornerTransform)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fallback(R.drawable.default_picture_background_radius)
                .placeholder(R.drawable.default_picture_background_radius)
                .error(R.drawable.default_picture_background_radius)
                .skipMemoryCache(true);

        Glide.with(context).asDrawable().load(resourceUrl).apply(requestOptions).into(target);
    }


    /**
     * 加载服务首页轮播图背景
     */
    public static void serviceBannerBG(ImageView imageView, Context context, BannerBean serviceBannerBean) {
        if (context == null) return;
        try {
            // The view's current drawable is the placeholder, so the previous background stays
            // visible until the new blurred one (BlurTransformation radius 100) is ready.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new BlurTransformation(100))
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(imageView.getDrawable())
                    .error(R.drawable.default_picture_background_radius);

            String imgUrl = serviceBannerBean.getImgUrl();
            // An empty or null image URL falls back to the bean's local drawable; exceptions, such
            // as from a null bean, are caught and only logged.
            if (TextUtils.isEmpty(imgUrl)) {
                Glide.with(context)
                        .asDrawable()
                        .load(serviceBannerBean.getDrawable())
                        .apply(requestOptions)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .asDrawable()
                        .load(imgUrl)
                        .apply(requestOptions)
                        .into(imageView);
            }
        } catch (Exception e) {
            Log.e(TAG, "serviceBannerBG: 加载轮播图异常！");
        }

    }

    /**
     * 登录、注销展示圆形图片
     */
    public static void setLoginHead(ImageView target, Context context, String resourceId) {
        if (context == null) return;
        String systemTime = UserSPUtil.getString(context, "systemTime");
        // When no "systemTime" is stored, the current time in milliseconds is saved, so the first
        // call writes a value and later calls here and in setHeadPicture read the same string and
        // reuse the cached avatar.
        if (TextUtils.isEmpty(systemTime)) {
            systemTime = String.valueOf(System.currentTimeMillis());
            UserSPUtil.putString(context, "systemTime", systemTime);
        }
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .signature(new ObjectKey(systemTime))
                .fallback(R.drawable.edu_logo)
                .placeholder(R.drawable.edu_logo)
                .error(R.drawable.edu_logo);
        // resourceId selects the URL saved by setHeadPicture under "icon" plus an account or
        // keyId; edu_logo is used as placeholder, error and fallback, so a missing entry shows the
        // logo.
        String avatar = ConfigUtil.getString(context, "icon" + resourceId);
        Glide.with(context)
                .asDrawable()
                .load(avatar)
                .apply(requestOptions)
                .into(target);
    }

    /**
     * Recomputes the key Glide uses for the raw (DATA) cache entry of a URL with no signature and
     * looks it up in the default "image_manager_disk_cache" folder under the app cache dir.
     */
    public static File getCacheFile2(Activity context, String url) {
        // Because the key is built with EmptySignature, images loaded with an ObjectKey signature
        // or without DATA caching are not found here.
        DataCacheKey dataCacheKey = new DataCacheKey(new GlideUrl(url), EmptySignature.obtain());
        String safeKey = new SafeKeyGenerator().getSafeKey(dataCacheKey);
        File diskCacheDirectory = new File(context.getCacheDir(), "image_manager_disk_cache");
        DiskLruCache diskLruCache = null;
        try {
            // Opens the cache folder Glide uses by default with a 100000000-byte (about 100 MB)
            // limit; the cache is closed before returning. Returns null when the entry is absent or
            // opening fails.
            diskLruCache = DiskLruCache.open(diskCacheDirectory, 1, 1, 100000000);
            DiskLruCache.Value value;
            if ((value = diskLruCache.get(safeKey)) != null) {
                // Each entry holds one value, matching the valueCount of 1 given to open, so index
                // 0 is its file.
                return value.getFile(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (diskLruCache != null) {
                try {
                    diskLruCache.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Builds the key by hand: a SHA-256 digest fed first with the empty signature and then with
     * the GlideUrl's cache key, hex-encoded by Glide's Util; any exception, such as GlideUrl
     * rejecting an empty URL, yields null.
     */
    private static String getGlide4_SafeKey(String imgUrl) {
        String cacheKey = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            EmptySignature.obtain().updateDiskCacheKey(messageDigest);
            new GlideUrl(imgUrl).updateDiskCacheKey(messageDigest);
            cacheKey = Util.sha256BytesToHex(messageDigest.digest());
        } catch (Exception e) {
            return null;
        }
        return cacheKey;
    }

    /**
     * Deletes the disk-cache file stored for imgUrl, if there is one, using the key from
     * getGlide4_SafeKey; nothing is returned and IO errors are only printed.
     */
    public static void getCacheFile(final Context context, String imgUrl) {
        String SafeKey = getGlide4_SafeKey(imgUrl);
        File diskCacheDir = new File(context.getCacheDir(), "image_manager_disk_cache");
        DiskLruCache mDiskLruCache = null;
        try {
            mDiskLruCache = DiskLruCache.open(diskCacheDir, 1, 1, 100000000);
            DiskLruCache.Value value = mDiskLruCache.get(SafeKey);
            if (value != null) {
                File file = value.getFile(0);
                file.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (mDiskLruCache != null) {
                try {
                    mDiskLruCache.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
