/*
 * Runs a chain of startup checks against the server on an IntentService worker thread, started
 * through startService. onHandleIntent first compares the stored CAS configuration with a fresh
 * copy and calls restartApp when they differ. It then checks for an app update and posts a
 * ConfigEvent on EventBus, downloads a new splash image into the app's external Pictures/Splash
 * folder, and finally refreshes the saved user data when someone is logged in. Each step has its
 * own try block, so a thrown exception is caught and the next step still runs, but several early
 * returns end the whole chain.
 */
package com.edu.eduapp.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.edu.cas.CasSDK;
import com.edu.eduapp.CombAppConfig;
import com.edu.eduapp.LogUtil;
import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.event.ConfigEvent;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.bean.CasBean;
import com.edu.eduapp.http.bean.LoginBean;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.http.bean.UpdateBean;
import com.edu.eduapp.http.bean.UserDataBody;
import com.edu.eduapp.http.bean.updateBody;
import com.edu.eduapp.http.bean.updatePicBean;
import com.edu.eduapp.http.bean.updatePicBody;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.VersionUtil;
import com.edu.eduapp.utils.fileUtils;
import com.edu.eduapp.utils.share_data.ConfigUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

/**
 * 登陆
 *
 * 检查的行为主要有
 * 检查当前接口有无更新
 * 检查当前版本数据有无变更
 * 检查当前启动信息有无更新
 * 更新本地用户数据
 */
public class LoginService extends IntentService {

    private String TAG = "LoginService";

    public LoginService() {
        super("LoginService");
    }

    /**
     * IntentService queues each start intent and runs onHandleIntent for them one at a time on its
     * own worker thread, so the blocking execute() calls below stay off the main thread.
     */
    public static void startService(Context context) {
        Intent intent = new Intent(context, LoginService.class);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // 语言
        int language = LanguageUtil.getLanguage(LoginService.this);

        /**1.检查当前登陆接口有无更改**/
        try {
            LogUtil.e(TAG, "开始获取配置信息");
            // With no stored cas_info the method returns here, so none of the later steps run,
            // including the user data refresh.
            CasBean casBean = ConfigUtil.getData(this, "cas_info", CasBean.class);
            if (casBean == null) {
                // 本地无配置，不进行获取
                return;
            }
            // 获取回来的数据
            Result<CasBean> casBeanResult = HttpHelper.getInstance().ReGetCas(language).execute().body();
            // Only status 1000 takes the comparison path; any other status just logs and moves on
            // to the update check.
            if (casBeanResult.getStatus() == 1000) {
                // The comparison relies on CasBean.equals. On a mismatch the stored config is
                // removed, restartApp is called and the CAS cache is cleared, and the return skips
                // every later step.
                if (!casBean.equals(casBeanResult.getResult())) {
                    // 数据不对
                    ConfigUtil.remove(LoginService.this, "cas_info");
                    MyApplication.getInstance().restartApp("程序接入环境变更，请重新启动App！");
                    CasSDK.clearCasCache();
                    return;
                } else {
                    // Reached only when the config is unchanged; touristMode is stored as true
                    // exactly when the server's guest mode value is 1.
                    ConfigUtil.putBoolean(LoginService.this, "touristMode", casBeanResult.getResult().isGuestMode() == 1);
                    // 数据没变，不处理
                    LogUtil.e(TAG, "配置信息未变更 不处理");
                }
            } else {
                LogUtil.e(TAG, "获取配置失败,不处理");
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "开始获取配置失败 e " + e.getMessage());
        }

        /**2.检查当前版本接口有无更新**/
        try {
            String version = String.valueOf(VersionUtil.getVersionCode(LoginService.this));
            updateBody updateBody = new updateBody(version);
            Result<UpdateBean> resultUpdate = HttpHelper.getInstance().ReCheckUpdate(language, updateBody).execute().body();
            if (resultUpdate.getStatus() == 1000) {
                UpdateBean updateBean = resultUpdate.getResult();
                // 存储微信ID
                ConfigUtil.putString(LoginService.this, "wxAppId", updateBean.getWXAppid());
                // 强制更新
                ConfigEvent configEvent = new ConfigEvent(1);
                int updateType = updateBean.getUpdateType();
                // For a forced update the event carrying the UpdateBean is posted and the return
                // ends the handler, so the splash and user data steps are skipped.
                if (updateType == 1) {
                    configEvent.setUpdateBean(updateBean);
                    EventBus.getDefault().post(configEvent);
                    return;
                } else if (updateType == 2) {
                    // 可选更新
                    if (CombAppConfig.isUpData) {
                        configEvent.setUpdateBean(updateBean);
                        EventBus.getDefault().post(configEvent);
                    }
                    CombAppConfig.isUpData = true;
                }
            }
            LogUtil.e(TAG, "检查更新完成");
        } catch (Exception e) {
            LogUtil.e(TAG, "检查更新失败 e " + e.getMessage());
        }

        /**3.检查当前启动图有无更新**/
        try {
            LogUtil.e(TAG, "检查启动图 开始");
            updatePicBody updatePicBody = new updatePicBody();
            // Sends back the name and time stamp that were saved after the last completed
            // download; they are written only at the end of the copy below.
            updatePicBody.setImgName(ConfigUtil.getString(LoginService.this, "imgName"));
            updatePicBody.setTimeStame(ConfigUtil.getString(LoginService.this, "timeStamp"));
            Result<updatePicBean> resultPic = HttpHelper.getInstance().ReCheckStartImg(language, updatePicBody).execute().body();
            if (1000 == resultPic.getStatus()) {
                // 是否需要更新
                updatePicBean returnBean = resultPic.getResult();
                if (returnBean.getStatus() == 1) {
                    LogUtil.e(TAG, "检查启动图有更新！去下载");
                    InputStream inputStream = null;
                    URL url = null;
                    try {
                        url = new URL(returnBean.getResult().getImgUrl());
                    } catch (MalformedURLException e) {
                        Log.d("cc", "decodeUriAsBitmapFromNet: " + e.toString());
                    }
                    // The catch for this block does nothing, so a failed connection or a rejected
                    // image name ends this step without a log line.
                    try {
                        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                        urlConnection.setDoInput(true);
                        urlConnection.connect();
                        inputStream = urlConnection.getInputStream();
                        String imgName = returnBean.getResult().getImgName();
                        String timeStamp = String.valueOf(returnBean.getResult().getTimeStamp());
                        // getExternalFilesDir returns null when external storage is not available;
                        // this return then also skips the user data refresh.
                        File appDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/Splash");
                        if (appDir == null) {
                            return;
                        }
                        // The server's image name is checked before the old images are deleted, so
                        // a rejected name leaves the current folder untouched.
                        if (!isInsideDir(appDir, new File(appDir, imgName))) {
                            throw new IOException("invalid image name: " + imgName);
                        }
                        if (!appDir.exists()) {
                            appDir.mkdir();
                        } else {
                            // 删除旧图片
                            fileUtils.deleteAllFiles(appDir);
                        }
                        File file = new File(appDir, imgName);
                        try {
                            FileOutputStream fos = new FileOutputStream(file);
                            // Copies in 1024-byte chunks until read returns -1. An exception
                            // during the copy goes to the inner catch before the prefs are
                            // updated, so imgName and timeStamp keep their previous values.
                            byte[] buffer = new byte[1024];
                            int len = 0;
                            while ((len = inputStream.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                                fos.flush();
                            }
                            inputStream.close();
                            fos.close();
                            // 如果成功下载
                            ConfigUtil.putString(LoginService.this, "imgName", imgName);
                            ConfigUtil.putString(LoginService.this, "timeStamp", timeStamp);
                            LogUtil.e(TAG, "启动图下载完成");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        //donothing
                    }
                } else {
                    LogUtil.e(TAG, "检查启动图无更新");
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "检查启动图异常！" + e.getMessage());
        }

        // 更新用户数据
        if (!UserSPUtil.notLogin(this)) {
            try {
                LogUtil.e(TAG, "更新数据--开始！");
                String keyId = UserSPUtil.getString(this, "keyId");
                UserDataBody userDataBody = new UserDataBody(keyId);
                Result<LoginBean> loginResult = HttpHelper.getInstance().ReGetUserData(language, userDataBody).execute().body();
                // On status 1000 the returned LoginBean is written through LoginSave.saveInfo; any
                // other status logs the server's message.
                if (loginResult.getStatus() == 1000) {
                    LogUtil.e(TAG, "开始更新本地数据！");
                    LoginSave.saveInfo(this, loginResult.getResult(), new Gson());
                }else {
                    LogUtil.e(TAG, "更新数据出现错误！"+loginResult.getMsg());
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "更新数据出现异常！" + e.getMessage());
            }
        }


    }

    /**
     * Canonical paths resolve '..' segments and symbolic links before comparing, and the appended
     * separator keeps a sibling such as Splash2 from matching Splash. With dir /x/Splash, the name
     * ../a.png resolves to /x/a.png and fails, a.png gives /x/Splash/a.png and passes, and an
     * empty name resolves to the dir itself and fails.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(dirPath);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e(TAG, "onDestroy: 接口调用结束 服务销毁");
    }
}
