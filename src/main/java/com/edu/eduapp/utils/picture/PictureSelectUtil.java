/*
 * Checks storage and camera permissions, opens a single-choice photo picker that also offers the
 * camera, then sends the chosen image to a crop screen and gives the cropped file to the
 * registered listener. It works from an activity or a fragment: selectPicture starts the picker,
 * and the host must pass each result callback on to fragmentOnResult, onResult or onResultWH. The
 * picker result saves the crop output Uri in mNewPhotoUri, and the later crop result reads it
 * back. So one instance must handle both results, in that order.
 */
package com.edu.eduapp.utils.picture;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.edu.eduapp.R;
import com.edu.eduapp.koltin.extend.PermissionExtentKt;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.widget.photopicker.SelectModel;
import com.edu.eduapp.widget.photopicker.intent.PhotoPickerIntent;
import com.edu.eduapp.xmpp.util.CameraUtil;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍照、相册选择图片工具类
 */
public class PictureSelectUtil {

    /**
     * Picker results and crop results are told apart only by these two request codes, so the two
     * values must stay different from each other and from any other request code the host uses.
     */
    private static final int REQUEST_CODE_PICK_PHOTO = 9999;
    private static final int REQUEST_CROP_PHOTO = 3;
    /**
     * Used for the permission request, the cache Uri and, in the activity paths, for launching the
     * picker and the crop screen.
     */
    private final AppCompatActivity context;
    private onFileListener listener;
    /**
     * Written when a picker result arrives and read when the crop result arrives. It is never
     * cleared, so a later crop result reuses the last value. A crop result that comes before any
     * pick finds it null and shows the crop-failed toast.
     */
    private Uri mNewPhotoUri;

    public PictureSelectUtil(AppCompatActivity context) {
        this.context = context;
    }

    public void setOnFileListener(onFileListener listener) {
        this.listener = listener;
    }

    /**
     * fragment 选择相册
     */
    public void selectPicture(final Fragment fragment) {
        // Permissions are requested through the activity even on the fragment path. Only starting
        // the picker goes through the fragment.
        XXPermissions.with(context)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // When only some permissions are granted, nothing happens: no picker opens
                        // and no message is shown.
                        if (isAll) {
                            // An empty list, so the picker opens with nothing preselected.
                            ArrayList<String> imagePaths = new ArrayList<>();
                            PhotoPickerIntent intent = new PhotoPickerIntent(fragment.getContext());
                            intent.setSelectModel(SelectModel.SINGLE);
                            intent.putExtra("supportGif", false);//支持gif
                            intent.putExtra("show_original", false);//显示原图
                            intent.setShowCarema(true); // 是否显示拍照
                            intent.setSelectedPaths(imagePaths);
                            // Started from the fragment, so the result reaches the fragment's
                            // callback, which must forward it to fragmentOnResult.
                            fragment.startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // When quick is true, a dialog is shown using the edu_pass_setting text
                        // that names storage and camera. Otherwise only a toast is shown.
                        if (quick) {
                            PermissionExtentKt.permissionDialog(fragment.getChildFragmentManager(),fragment.requireContext(), fragment.getString(R.string.edu_pass_setting, "读取手机存储和相机"));
                        } else {
                            ToastUtil.show(R.string.edu_permission_not_allowed);
                        }
                    }
                });
    }

    /**
     * Activity variant: the picker result reaches the activity, which must forward it to onResult
     * or onResultWH.
     */
    public void selectPicture() {
        XXPermissions.with(context)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            ArrayList<String> imagePaths = new ArrayList<>();
                            PhotoPickerIntent intent = new PhotoPickerIntent(context);
                            intent.setSelectModel(SelectModel.SINGLE);
                            intent.putExtra("supportGif", false);//支持gif
                            intent.putExtra("show_original", false);//显示原图
                            intent.setShowCarema(true); // 是否显示拍照
                            intent.setSelectedPaths(imagePaths);
                            context.startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            PermissionExtentKt.permissionDialog(context.getSupportFragmentManager(),context, context.getString(R.string.edu_pass_setting, "读取手机存储和相机"));
                        } else {
                            ToastUtil.show(R.string.edu_permission_not_allowed);
                        }
                    }
                });
    }

    /**
     * 处理fragment回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void fragmentOnResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. Cancelled or failed results are ignored, and mNewPhotoUri
        // keeps its old value.
        if (resultCode == -1) {
            // If "select_result" is missing, list.get(0) throws a NullPointerException; if the
            // list is empty, it throws IndexOutOfBoundsException. Either one is only logged under
            // tag "cc", and the user sees no toast.
            try {
                switch (requestCode) {
                    case REQUEST_CODE_PICK_PHOTO:
                        if (data != null) {
                            // In single-select mode only the first path is used.
                            ArrayList<String> list = data.getStringArrayListExtra("select_result");
                            String url = list.get(0);
                            File file = new File(url);
                            Uri source = Uri.fromFile(file);
                            // A new cache Uri is made for each pick and replaces the previous one.
                            // The crop screen writes its output there.
                            mNewPhotoUri = CameraUtil.getMediaFileCacheUri(context);
                            // Cropping is launched with the fragment, so its result also comes
                            // back to the fragment under REQUEST_CROP_PHOTO. The fixed 1, 1 fills
                            // the two size arguments that onResultWH lets callers choose.
                            CameraUtil.cropImage(fragment, source, mNewPhotoUri, REQUEST_CROP_PHOTO,1,1);
                        } else {
                            ToastUtil.show(R.string.c_photo_album_failed);
                        }
                        break;
                    case REQUEST_CROP_PHOTO:
                        if (mNewPhotoUri != null) {
                            if (listener != null) {
                                // If no listener is set, the cropped file is silently dropped.
                                listener.getFilePath(new File(mNewPhotoUri.getPath()));
                            }
                        } else {
                            ToastUtil.show(R.string.c_crop_failed);
                        }
                        break;
                }
            } catch (Exception e) {
                Log.d("cc", "NewOnResult: " + e.getMessage());
            }
        }
    }

    /**
     * 处理返回的图片路径
     */
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == -1) {
            try {
                switch (requestCode) {
                    case REQUEST_CODE_PICK_PHOTO:
                        if (data != null) {
                            ArrayList<String> list = data.getStringArrayListExtra("select_result");
                            String url = list.get(0);
                            File file = new File(url);
                            Uri source = Uri.fromFile(file);
                            mNewPhotoUri = CameraUtil.getMediaFileCacheUri(context);
                            // Same as the fragment path, except the crop screen is started from
                            // the activity, so the crop result returns to the activity.
                            CameraUtil.cropImage(context, source, mNewPhotoUri, REQUEST_CROP_PHOTO, 1, 1);
                        } else {
                            ToastUtil.show(R.string.c_photo_album_failed);
                        }
                        break;
                    case REQUEST_CROP_PHOTO:
                        if (mNewPhotoUri != null) {
                            if (listener != null) {
                                listener.getFilePath(new File(mNewPhotoUri.getPath()));
                            }
                        } else {
                            ToastUtil.show(R.string.c_crop_failed);
                        }
                        break;
                }
            } catch (Exception e) {
                Log.d("cc", "NewOnResult: " + e.getMessage());
            }
        }
    }

    /**
     * 处理自定义尺寸
     */
    public void onResultWH(int requestCode, int resultCode, Intent data,int x, int y) {
        // Only the crop launch differs from onResult: x and y replace the fixed 1, 1. The
        // crop-result branch is identical.
        if (resultCode == -1) {
            try {
                switch (requestCode) {
                    case REQUEST_CODE_PICK_PHOTO:
                        if (data != null) {
                            ArrayList<String> list = data.getStringArrayListExtra("select_result");
                            String url = list.get(0);
                            File file = new File(url);
                            Uri source = Uri.fromFile(file);
                            mNewPhotoUri = CameraUtil.getMediaFileCacheUri(context);
                            // For example, x = 16 and y = 9 are passed through to cropImage
                            // unchanged.
                            CameraUtil.cropImage(context, source, mNewPhotoUri, REQUEST_CROP_PHOTO,x,y);
                        } else {
                            ToastUtil.show(R.string.c_photo_album_failed);
                        }
                        break;
                    case REQUEST_CROP_PHOTO:
                        if (mNewPhotoUri != null) {
                            if (listener != null) {
                                listener.getFilePath(new File(mNewPhotoUri.getPath()));
                            }
                        } else {
                            ToastUtil.show(R.string.c_crop_failed);
                        }
                        break;
                }
            } catch (Exception e) {
                Log.d("cc", "NewOnResult: " + e.getMessage());
            }
        }
    }

    /**
     * Called only from a crop result, and only when mNewPhotoUri is set, with the file at that
     * Uri's path.
     */
    public interface onFileListener {
        void getFilePath(File file);
    }
}
