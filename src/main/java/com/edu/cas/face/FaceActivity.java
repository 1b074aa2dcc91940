/*
 * Runs a camera screen that either enrolls a face or verifies it against a login name, chosen by
 * the "type" intent extra. ScanView reports frames through the ScanListener callbacks; on a
 * successful scan the camera is closed, a loading dialog is shown, and the bitmap is saved and
 * uploaded. Network results come back in callBack, keyed by request type: upload (0) leads to
 * biopsyUser (15), which then either binds the face (6) when enrolling or compares it with the
 * user (16) when verifying. Success reports 1000 to CasSDK's face listener and finishes; failures
 * go through authFailed, which counts attempts and reports -1000 once the limit is passed.
 */
package com.edu.cas.face;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.edu.cas.CasSDK;
import com.edu.cas.CasStatusListener;
import com.edu.cas.Constants;
import com.edu.cas.R;
import com.edu.cas.cc.FaceAuthView;
import com.edu.cas.cc.ScanListener;
import com.edu.cas.cc.ScanView;
import com.edu.cas.net.CasLogUtil;
import com.edu.cas.net.InterfaceData;
import com.edu.cas.net.bean.BiopsyUserBean;
import com.edu.cas.net.bean.upLoadFaceBean;
import com.edu.cas.utils.CustomToast;
import com.edu.cas.utils.EduLoadingDialog;
import com.edu.cas.utils.PermissionUtils;
import com.edu.cas.utils.TimeOutDialog;

public class FaceActivity extends AppCompatActivity implements CasStatusListener, ScanListener {
    public static final String TAG = "FaceActivity";
    private ImageView debugImage; // 调试之用
    private FaceAuthView faceView;
    private ScanView mScanView;
    private TextView textTip;
    private ImageView topCanvas;
    private EduLoadingDialog dialog;
    public static final int RES_FACE = 0; // 设置人脸
    public static final int AUTH_FACE = 1; // 认证人脸
    /**
     * Any value other than RES_FACE is handled as verification, both for the title and in callBack
     * case 15.
     */
    private int STATUS_TYPE = 0; // 1 认证人脸  ；0 设置人脸
    private final int CAMERA_PERMISSION = 77;
    private String faceUrl;
    /**
     * Starts at 1 and authFailed increments before comparing with MAX_RETRY_TIME, so the first
     * failure gives 2 and the second gives 3, and both offer a retry. The third gives 4 and ends
     * the flow. Setting it to 4 before calling authFailed makes it 5, which ends the flow at once.
     */
    private int authNumber = 1; // 认证失败次数
    private String loginName;
    private static final int MAX_RETRY_TIME = 3;
    public static final String LOGIN_NAME = "loginName";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edu_activity_face);
        // findViewById
        mScanView = findViewById(R.id.mScanView);
        mScanView.setScanListener(this);

        faceView = findViewById(R.id.faceView);
        debugImage = findViewById(R.id.image);
        topCanvas = findViewById(R.id.topCanvas);
        textTip = findViewById(R.id.textTip);
        // 布局完成后按人脸圆框调整扫描区与提示位置
        faceView.post(() -> {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mScanView.getLayoutParams();

            layoutParams.height = faceView.getCircleRadius();
            layoutParams.width = faceView.getCircleRadius();
            layoutParams.topMargin = faceView.getCircleTop();
            mScanView.setLayoutParams(layoutParams);
            topCanvas.setLayoutParams(layoutParams);
            topCanvas.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams tipLayout = (FrameLayout.LayoutParams) textTip.getLayoutParams();
            tipLayout.topMargin = ScreenUtils.dp2px(FaceActivity.this, 50.0F);
            tipLayout.height = faceView.getCircleTop() - ScreenUtils.dp2px(FaceActivity.this, 50.0F);
            textTip.setLayoutParams(tipLayout);
        });

        STATUS_TYPE = getIntent().getIntExtra("type", RES_FACE);
        TextView title = findViewById(R.id.title);
        if (STATUS_TYPE == RES_FACE) {
            title.setText(R.string.setAuthFace);
        } else {
            title.setText(R.string.AuthFace);
        }
        // The title back button, like the system back key, forces authNumber to 4 so authFailed
        // reports cancellation instead of offering a retry.
        findViewById(R.id.titleLeft).setOnClickListener(v -> {
            authNumber = 4;
            authFailed(getString(R.string.edu_face_auth_cancel));
        });
        loginName = getIntent().getStringExtra(LOGIN_NAME);
    }

    @Override
    public void onBackPressed() {
        authNumber = 4;
        authFailed(getString(R.string.edu_face_auth_cancel));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When applyPermission returns false, the camera is only opened later from
        // onRequestPermissionsResult, and only if the request is granted.
        if (PermissionUtils.applyPermission(new String[]{Manifest.permission.CAMERA},
                this, CAMERA_PERMISSION)) {
            openCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                // A denied or empty permission result ends the flow without a retry dialog.
                authNumber = 4;
                authFailed("无相机使用权限，无法正常使用功能");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, so the camera runs only while the screen is in the foreground.
        closeCamera();
    }

    private void openCamera() {
        CasLogUtil.e(TAG, "开启相机");
        mScanView.startScan();
        mScanView.restart();
    }

    private void closeCamera() {
        CasLogUtil.e(TAG, "关闭相机");
        mScanView.closeCamera();
        mScanView.stopScan();
    }

    @Override
    public void onScanBitmap(Bitmap data) {
        // 调试之用
        if (Constants.DEBUG) {
            debugImage.setImageBitmap(data);
        }
    }

    @Override
    public void onScanSuccess(Bitmap data) {
        // The camera stays closed while the upload chain runs; only the bind-failure branch and
        // the retry button in authFailed call openCamera again.
        closeCamera();
        showDialog();
        // 保存图片进行人脸识别
        InterfaceData.getInstance().uploadPicture(CasFileSave.saveFile(this, data), this);
    }

    @Override
    public void faceTip(String info) {
        updateTipsInfo(info);
    }

    @Override
    public void onOpenCameraError() {
        showToast("打开相机出错");
    }

    @Override
    public void callBack(int type, int retCode, String tips, Object result) {
        // Every branch that ends in failure dismisses the loading dialog first, because the next
        // step either shows a dialog, shows a toast or finishes.
        switch (type) {
            case 0:
                if (retCode == 1000) {
                    upLoadFaceBean data = (upLoadFaceBean) result;
                    // Only the first entry's URL is kept; faceUrl is then reused by the bind and
                    // compare requests.
                    upLoadFaceBean.DataBean bean = data.getData().get(0);
                    faceUrl = bean.getOUrl();
                    InterfaceData.getInstance().biopsyUser(faceUrl, this);
                } else {
                    dismissDialog();
                    authFailed(tips);
                }
                break;
            case 15:
                if (retCode == 1000) {
                    if (STATUS_TYPE == RES_FACE) {
                        BiopsyUserBean bean = (BiopsyUserBean) result;
                        String faceToken = bean.getFaceToken();
                        InterfaceData.getInstance().bindFaceInfo(faceUrl, faceToken, this);
                    } else {
                        //人脸对比
                        InterfaceData.getInstance().compareFaceWithUser(faceUrl, loginName, this);
                    }
                } else {
                    dismissDialog();
                    authFailed(tips);
                }
                break;
            // A failed bind shows a toast and reopens the camera without calling authFailed, so it
            // does not count as an attempt.
            case 6:
                dismissDialog();
                if (retCode == 1000) {
                    CasSDK.getFaceListener().status(retCode, tips);
                    finish();
                } else {
                    showToast(tips);
                    openCamera();
                }
                break;
            case 16:
                dismissDialog();
                if (retCode == 1000) {
                    authSuccess();
                } else {
                    dismissDialog();
                    authFailed(tips);
                }
                break;
            default:
                break;
        }
    }

    private void authSuccess() {
        updateTipsInfo(getString(R.string.edu_face_auth_success));
        InterfaceData.getInstance().useRecord(2000, 1000);
        CasSDK.getFaceListener().status(1000, getString(R.string.edu_face_auth_success));
        finish();
    }

    /**
     * Each call counts one attempt. Below the limit it shows a retry dialog whose confirm button
     * reopens the camera. Its cancel button sets the count to MAX_RETRY_TIME + 1 and recurses, so
     * the nested call reaches the -1000 branch.
     */
    private void authFailed(String tips) {
        authNumber += 1;
        // 认证失败超过三次后结束认证
        if (authNumber > MAX_RETRY_TIME) {
            CasSDK.getFaceListener().status(-1000, tips);
            finish();
        } else {
            TimeOutDialog dialog = new TimeOutDialog();
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.edu_face_auth_failed));
            bundle.putString("content", tips);
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "time");
            dialog.setSureOnClickListener(() -> {
                dialog.dismiss();
                updateTipsInfo(getString(R.string.edu_face_authentication));
                openCamera();
            });
            dialog.setCancelOnClickListener(() -> {
                authNumber = MAX_RETRY_TIME + 1;
                authFailed(getString(R.string.edu_face_auth_failed));
            });
        }
    }

    // 认证中dialog
    private void showDialog() {
        // Returns early if the loading dialog is already showing, so repeated scans don't stack
        // dialogs.
        if (dialog != null
                && dialog.getDialog() != null
                && dialog.getDialog().isShowing()) {
            return;
        }
        dialog = null;
        dialog = new EduLoadingDialog();
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    private void dismissDialog() {
        // Exceptions from dismiss are logged and swallowed, so the result handling in callBack
        // still continues.
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Log.e(TAG, "dismissDialog: " + e.getMessage());
        }
    }

    private void showToast(String text) {
        CustomToast.showToast(this, text, false);
    }

    // 更新气泡提示信息
    private void updateTipsInfo(String info) {
        if (textTip != null) {
            textTip.setText(info);
        }
    }
}
