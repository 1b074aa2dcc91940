/*
 * Lets the user pick images from device storage, either a single one or up to a set count, and
 * returns the chosen paths to the caller. initData reads the launch extras. initView configures
 * the grid adapter and starts loadData, which scans media on a background thread and hands off to
 * a main-thread handler; the handler fills the grid and groups images into folders. The folder
 * popup switches the grid between the full scan and a single folder, and results from the preview
 * screen and the camera come back through onActivityResult. complete packs the selected paths and
 * the original-size flag into the result, and refreshActionStatus keeps the done and preview
 * buttons in step with the adapter's selection.
 */
package com.edu.eduapp.function.chat.tools;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.edu.eduapp.CombAppConfig;
import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.koltin.extend.PermissionExtentKt;
import com.edu.eduapp.utils.PhotoPickerUtil;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.widget.photopicker.AlbumAdapter;
import com.edu.eduapp.widget.photopicker.Folder;
import com.edu.eduapp.widget.photopicker.FolderAdapter;
import com.edu.eduapp.widget.photopicker.Image;
import com.edu.eduapp.widget.photopicker.ImageCaptureManager;
import com.edu.eduapp.widget.photopicker.PreviewAdapter;
import com.edu.eduapp.widget.photopicker.intent.PhotoPreviewIntent;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickerActivity extends BaseActivity implements AlbumAdapter.AlbumListener {

    /**
     * Intent extra keys read in initData and initView or written by complete. Callers must use the
     * same strings.
     */
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_result";
    public static final String EXTRA_RESULT = "select_result";
    public static final String EXTRA_RESULT_ORIGINAL = "select_result_Original";
    public static final String EXTRA_SHOW_ORIGINAL = "show_original";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_IMAGE_CONFIG = "image_config";
    public static final String EXTRA_GIF="supportGif";
    public static final String TAG = PhotoPickerActivity.class.getName();

    /**
     * Values for EXTRA_SELECT_MODE. Any value other than MODE_MULTI is handled as single
     * selection.
     */
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    /**
     * Selection cap used when the caller passes no EXTRA_SELECT_COUNT.
     */
    public static final int DEFAULT_MAX_TOTAL = 9;

    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.right_btn)
    TextView mTvRight;
    @BindView(R.id.btnAlbum)
    Button btnAlbum;
    @BindView(R.id.original_cb)
    CheckBox mOriginalCb;
    @BindView(R.id.photo_picker_footer)
    View mPopupAnchorView;
    @BindView(R.id.btnPreview)
    Button btnPreview;
    private AlbumAdapter adapter;
    private FolderAdapter mFolderAdapter;

    private ListPopupWindow mFolderPopupWindow;
    /**
     * Folders built from imageCache. The list is filled once, guarded by hasFolderGened, and
     * shared with mFolderAdapter.
     */
    private ArrayList<Folder> mResultFolder = new ArrayList<>();
    private boolean hasFolderGened = false;
    private boolean mIsShowCamera = false;

    /**
     * Written by the loader thread and read by the handler and the folder popup. When the first
     * folder row is chosen, it supplies the full scan again.
     */
    private List<Image> imageCache; // 相册缓存
    private ImageCaptureManager captureManager;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Cap on selected items. It is forced to 1 in single mode, so the done label counts against 1.
     */
    private int mDesireImageCount;
    private int mode;

    private boolean isOriginal;
    private boolean supportGif;
    private boolean isFromChat=false;

    @Override
    protected void initData() {
        // GIF support defaults to true. In loadData, isFromChat takes precedence over it and scans
        // both images and videos.
        supportGif=getIntent().getBooleanExtra(EXTRA_GIF,true);
        isFromChat=getIntent().getBooleanExtra("isFromChat",false);
        mIsShowCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false);
        mFolderAdapter = new FolderAdapter(this);
        captureManager = new ImageCaptureManager(this);
        mDesireImageCount = getIntent().getIntExtra(EXTRA_SELECT_COUNT, DEFAULT_MAX_TOTAL);
        mode = getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_SINGLE);
        boolean isOriginalShow = getIntent().getBooleanExtra(EXTRA_SHOW_ORIGINAL, true);
        if (!isOriginalShow) {// 不显示原图时隐藏选项
            mOriginalCb.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initView() {
        mTvTitle.setText(R.string.choose_photo);
        adapter = new AlbumAdapter(this);
        adapter.setShowCamera(mIsShowCamera);
        if (mode == MODE_MULTI) {
            // In multi mode the adapter cap is mDesireImageCount, which also feeds the
            // done-button label.
            adapter.setSelectMax(mDesireImageCount);
            // Preselected paths apply only in multi mode. refreshActionStatus then runs so the
            // buttons reflect them before any tap.
            ArrayList<String> list = getIntent().getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
            if (list != null && list.size() > 0) {
                adapter.setDefaultSelect(list);
                refreshActionStatus();
            }
        } else {
            adapter.setSelectMax(1);
            mDesireImageCount=1;
        }
        adapter.setAlbumListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, getNumColnums()));
        recyclerView.setAdapter(adapter);
        // The checkbox only sets the flag; complete reads it when it builds the result.
        mOriginalCb.setOnCheckedChangeListener((buttonView, isChecked) -> isOriginal = isChecked);
        loadData();
    }

    @OnClick({R.id.img_back, R.id.right_btn, R.id.btnAlbum, R.id.btnPreview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_btn:
                complete();
                break;
            case R.id.btnAlbum:
                // The popup is built on the first tap. Its height is sized from the folder
                // adapter's count at the moment it is built.
                if (mFolderPopupWindow == null) {
                    createPopupFolderList();
                }

                if (mFolderPopupWindow.isShowing()) {
                    mFolderPopupWindow.dismiss();
                } else {
                    mFolderPopupWindow.show();
                    // Scrolls the list so the selected row shows with one row above it. For
                    // example, selected index 4 scrolls to row 3, while index 0 stays at 0.
                    int index = mFolderAdapter.getSelectIndex();
                    index = index == 0 ? index : index - 1;
                    ListView lv = mFolderPopupWindow.getListView();
                    if(null != lv){
                        lv.setSelection(index);
                    }
                }
                break;
            case R.id.btnPreview:
                PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
                // The preview starts at the first selected photo, and its result returns under
                // request code 99.
                intent.setCurrentItem(0);
                intent.setPhotoPaths((ArrayList<String>) adapter.getSelectData());
                startActivityForResult(intent, 99);
                break;
            case R.id.img_back:
                // -1000 is a custom result code, distinct from RESULT_OK (-1) and RESULT_CANCELED
                // (0), marking that the user backed out of the picker.
                setResult(-1000);
                finish();
                break;
        }
    }

    private void loadData() {
        // The progress dialog stays open until the handler has processed the scan.
        showPromptDialog();
        mResultFolder.clear();
        // 初始化加载“全部照片”
        new Thread(() -> {
            if (isFromChat){
                imageCache = PhotoPickerUtil.getImageAndVideo(context);
            }else if(supportGif){
                imageCache = PhotoPickerUtil.getImage(context);
            } else{
                imageCache = PhotoPickerUtil.getAllBitmap(context);
            }
            // The message only signals completion. The handler reads imageCache directly, so it
            // must be assigned before this call.
            handler.sendEmptyMessage(0);
        }).start();
    }

    /**
     * This handler is created during activity construction on the main thread, so handleMessage
     * runs there and may touch the adapter and views.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            adapter.addData(imageCache);
            // 防止重复扫描添加“文件夹”
            if (!hasFolderGened) {
                // get all image folder data 获取文件夹数据
                for (Image image : imageCache) {
                    // Images are grouped by their parent directory, and a path with no parent is
                    // skipped.
                    File parentFile = new File(image.path).getParentFile();
                    if (null == parentFile) {
                        continue;
                    }

                    // The contains and indexOf lookups depend on Folder's equality. The first
                    // image found in a folder becomes its cover and starts its list.
                    Folder folder = new Folder();
                    folder.name = parentFile.getName();
                    folder.path = parentFile.getAbsolutePath();
                    folder.cover = image;
                    if (!mResultFolder.contains(folder)) {// 不包含此文件夹
                        List<Image> imageList = new ArrayList<>();
                        imageList.add(image);
                        folder.images = imageList;
                        mResultFolder.add(folder);
                    } else {
                        // 更新
                        Folder f = mResultFolder.get(mResultFolder.indexOf(folder));
                        f.images.add(image);
                    }
                }
            }
            // set folder data, 更新“文件夹，as well as total count of folder images”
            mFolderAdapter.setData(mResultFolder);

            hasFolderGened = true;
            dismissPromptDialog();
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    // 创建弹出的ListView
    private void createPopupFolderList() {
        mFolderPopupWindow = new ListPopupWindow(this);
        mFolderPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mFolderPopupWindow.setAdapter(mFolderAdapter);
        mFolderPopupWindow.setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mFolderPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Estimates the list height at 92 pixels per folder row. If that reaches the screen
        // height, the popup is capped at 60% of it. For example, 30 folders give 2760 against a
        // 2400-pixel screen, so the height becomes 1440.
        int folderSize = mFolderAdapter.getCount() * 92;
        int maxSize = getResources().getDisplayMetrics().heightPixels;
        if (folderSize >= maxSize) {
            mFolderPopupWindow.setHeight(Math.round(maxSize * 0.6f));
        } else {
            mFolderPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mFolderPopupWindow.setAnchorView(mPopupAnchorView);
        mFolderPopupWindow.setModal(true);
        mFolderPopupWindow.setAnimationStyle(R.style.Animation_AppCompat_DropDownUp);
        // Position 0 is treated as the all-photos entry, and other positions map to a Folder taken
        // from the adapter.
        mFolderPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            mFolderAdapter.setSelectIndex(position);
            final int index = position;
            final AdapterView adapterView = parent;

            // Dismissal and the grid switch are deferred by 100 ms. The selected index is stored
            // first, so the popup reopens scrolled to this row.
            new Handler().postDelayed(() -> {
                mFolderPopupWindow.dismiss();
                recyclerView.scrollToPosition(0);
                if (index == 0) {
                    // Reuses the cached full scan when it has items; otherwise it rescans.
                    if (imageCache != null && imageCache.size() > 0) {
                        adapter.addData(imageCache);
                    } else {
                        loadData();
                    }
                    btnAlbum.setText(R.string.all_image);
                    mTvTitle.setText(R.string.choose_photo);
                } else {
                    Folder folder = (Folder) adapterView.getAdapter().getItem(index);
                    if (null != folder) {
                        adapter.addData(folder.images);
                        btnAlbum.setText(folder.name);
                        mTvTitle.setText(folder.name);
                    }
                }
            }, 100);

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Request code 1 is the camera. The new photo is registered with the gallery
                    // and added to the grid, and the picker then finishes at once with the current
                    // selection.
                    if (captureManager.getCurrentPhotoPath() != null ) {
                        captureManager.galleryAddPic();
                        adapter.addCameraPhoto(captureManager.getCurrentPhotoPath());
                    }
                    complete();

                    break;
                case 99:
                    // The preview returns its items as a JSON string. A null parse result shows an
                    // error toast and leaves the selection unchanged.
                    String paths = data.getStringExtra("preview_result");
                    List<PreviewAdapter.Item> result = JSON.parseArray(paths, PreviewAdapter.Item.class);
                    if (result == null) {
                        ToastUtil.show(R.string.data_exception);
                        return;
                    }
                    adapter.refreshPhoto(result);
                    refreshActionStatus();
                    break;
            }
        }
    }

    private void refreshActionStatus() {
        List<String> list = adapter.getSelectData();
        // For example, 2 selected with a cap of 9 fills the done label with 2 and 9, and the
        // preview label becomes its text plus "(2)". With nothing selected, preview is disabled
        // and the done button is hidden.
        String title = getString(R.string.done_with_count, list.size(), mDesireImageCount);
        mTvRight.setText(title);
        boolean enable = list.size() > 0;
        btnPreview.setEnabled(enable);
        if (enable) {
            mTvRight.setVisibility(View.VISIBLE);
            String preview = getResources().getString(R.string.preview);
            btnPreview.setText(preview + "(" + list.size() + ")");
        } else {
            mTvRight.setVisibility(View.INVISIBLE);
            btnPreview.setText(getResources().getString(R.string.preview));
        }
    }

    private int getNumColnums() {
        // The column count is the screen width in whole inches, with a minimum of 3. For example,
        // 1440 px at 320 dpi gives 4, while 1080 px at 420 dpi gives 2 and is raised to 3.
        int num = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
        return num < 3 ? 3 : num;
    }

    private void complete() {
        CombAppConfig.isSupportCheck = false;
        Intent intent = new Intent();
        // The cast requires getSelectData to return an ArrayList. The paths and the original-size
        // flag go back with RESULT_OK.
        intent.putStringArrayListExtra(EXTRA_RESULT, (ArrayList<String>) adapter.getSelectData());
        intent.putExtra(EXTRA_RESULT_ORIGINAL, isOriginal);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Passes the bundle to the capture manager on save and on restore, so it can carry its
        // state across activity recreation while the camera app is in front.
        captureManager.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        captureManager.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onClickCamera() {
        // Camera permission is requested first. The capture intent starts under request code 1
        // only when every requested permission is granted, and failure to prepare it shows a
        // no-camera toast.
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            try {
                                CombAppConfig.isSupportCheck = false;
                                Intent intent = captureManager.dispatchTakePictureIntent();
                                startActivityForResult(intent, 1);
                            } catch (IOException e) {
                                e.printStackTrace();
                                showToast(R.string.msg_no_camera);
                            }
                        } else {
                            ToastUtil.show("权限不足，无法启动相机");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // When the user has chosen never to be asked again, a dialog is shown
                        // instead of the plain toast.
                        if (never) {
                            PermissionExtentKt.permissionDialog(getSupportFragmentManager(),getBaseContext(),getString(R.string.edu_pass_setting,"相机"));
                        } else {
                            ToastUtil.show("权限不足，无法启动相机");
                        }
                    }
                });

    }

    @Override
    public void selectChange() {
        refreshActionStatus();
    }

    @Override
    public void singleElection(String value) {

    }

    @Override
    public void onBackPressed() {
        // Back is reported with the same -1000 result code as the back icon.
        setResult(-1000);
        super.onBackPressed();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_photopicker;
    }

}
