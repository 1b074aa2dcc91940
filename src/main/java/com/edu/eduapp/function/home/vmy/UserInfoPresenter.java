/*
 * Runs the profile screen's network requests (address list, user info, address update and avatar
 * upload settings) and builds the three-level address picker. Each request is sent with the
 * language from LanguageUtil, runs on the schedulers from RxJavaUtils and is bound to whatever
 * lifecycleOwner holds when the call is made, so setLife should run before the first request. A
 * Result status of 1000 counts as success. Any other status, or a transport failure, goes to the
 * listener's failure path with the message. setAddress stores the last confirmed picker indices in
 * fields, so the next picker it builds opens on that choice.
 */
package com.edu.eduapp.function.home.vmy;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.edu.eduapp.R;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.AddressBean;
import com.edu.eduapp.http.bean.M_City;
import com.edu.eduapp.http.bean.M_Country;
import com.edu.eduapp.http.bean.M_Province;
import com.edu.eduapp.http.bean.MyCarBdoy;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.http.bean.UploadConfigBean;
import com.edu.eduapp.http.bean.UploadConfigBody;
import com.edu.eduapp.http.bean.UserInfoBean;
import com.edu.eduapp.http.bean.updateAddressBody;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.share_data.ConfigUtil;
import com.edu.eduapp.utils.share_data.UserData;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.widget.wheel.OptionsPickerBuilder;
import com.edu.eduapp.widget.wheel.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class UserInfoPresenter {

    /**
     * Used for the language lookup, the shared-preference reads and for building the picker.
     */
    private Context context;
    private Gson mGson = new Gson();
    /**
     * Held in a field so the cancel and select buttons, which are wired inside the builder before
     * build returns, can dismiss this same picker later.
     */
    private OptionsPickerView pvOptions;
    /**
     * Indices of the last confirmed country, province and city. All three start at 0, are updated
     * only in the picker callback, and are fed to setSelectOptions the next time setAddress runs.
     */
    private int defaultRegion = 0;
    private int defaultProvince = 0;
    private int defaultCity = 0;
    private LifecycleOwner lifecycleOwner;

    UserInfoPresenter(Context context) {
        this.context = context;
    }

    void setLife(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * 获取地址数据
     */
    public void getAddress(final AddressListener listener) {

        // On success the address list is both cached and handed to the listener.
        HttpHelper.getInstance().getAddressConfig(LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<AddressBean>>() {
                    @Override
                    public void onSuccess(Result<AddressBean> result) {
                        // 1000 is the only status treated as success in every request here.
                        if (result.getStatus() == 1000) {
                            // Stores the whole AddressBean as JSON in ConfigUtil under the key
                            // "city", so later code can read the list without asking the server
                            // again.
                            String city = mGson.toJson(result.getResult());
                            ConfigUtil.putString(context, "city", city);
                            // The listener is optional here and may be null.
                            if (listener != null) {
                                listener.address(true, result.getResult(), "");
                            }
                        } else {
                            // A non-1000 status is routed through onFail, so the listener sees the
                            // same false / null bean / message shape as for a network error.
                            onFail(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        if (listener != null) {
                            listener.address(false, null, message);
                        }
                    }
                });
    }

    /**
     * 请求用户信息
     */
    public void getUserInfo(final UserInfoListener listener) {
        // The listener is called with no null check, so it must be non-null. The userId read here
        // is also the key under which the result is cached.
        final String userId = UserSPUtil.getString(context, "userId");
        HttpHelper.getInstance().getUserInfo(LanguageUtil.getLanguage(context),
                new MyCarBdoy(userId))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Result<UserInfoBean> result) {
                        if (result.getStatus() == 1000) {
                            // The result is cached in UserData under this userId and "user_info"
                            // before the listener runs, so the listener can already read the
                            // cached copy.
                            UserData.getInstance().putData(userId, "user_info", result.getResult());
                            listener.userInfo(true, result.getResult(), null);
                        } else {
                            listener.userInfo(false, null, result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        listener.userInfo(false, null, message);
                    }
                });
    }

    /**
     * 更改地址
     */
    void changeAddress(final String address, final UpdateAListener listener) {
        // The request body carries only the stored userId and the new address text.
        updateAddressBody body = new updateAddressBody();
        String userId = UserSPUtil.getString(context, "userId");
        body.setUserId(userId);
        body.setAddress(address);
        HttpHelper.getInstance().updateAddress(LanguageUtil.getLanguage(context), body)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        if (result.getStatus() == 1000) {
                            // On success the listener gets back the address string that was passed
                            // in, not a value from the server. On failure it gets an empty string.
                            listener.updateAddress(true, address, "");
                        } else {
                            listener.updateAddress(false, "", result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        listener.updateAddress(false, "", message);
                    }
                });
    }

    /**
     * 设置选择器
     */
    public void setAddress(final List<M_Country> list, final PickerViewListener listener) {

        // Parallel lists. provinces.get(i) and cities.get(i) always belong to list.get(i), and
        // cities.get(i).get(j) holds the cities of province j of that country.
        final List<List<M_Province>> provinces = new ArrayList<>();
        final List<List<List<M_City>>> cities = new ArrayList<>();

        for (M_Country mCountry : list) {
            // A country with no provinces gets one empty province that holds one empty city, so
            // each of its picker columns still has an entry at index 0.
            if (mCountry.getProvinces().size() == 0) {
                List<M_Province> province_list = new ArrayList<>();
                province_list.add(new M_Province());
                provinces.add(province_list);

                List<M_City> city_list = new ArrayList<>();
                city_list.add(new M_City());
                List<List<M_City>> cities_option = new ArrayList<>();
                cities_option.add(city_list);
                cities.add(cities_option);
            } else {
                // The country's own province list is added as the same list object, while each
                // province's cities are copied into a new list.
                provinces.add(mCountry.getProvinces());
                //该国家下每个省的城市列表
                List<List<M_City>> cities_option = new ArrayList<>();
                for (M_Province mProvince : mCountry.getProvinces()) {
                    // For example, provinces A with cities [a1, a2] and B with [b1, b2, b3] give
                    // cities_option [[a1, a2], [b1, b2, b3]].
                    cities_option.add(new ArrayList<>(mProvince.getCities()));
                }
                cities.add(cities_option);
            }
        }

        //选项选择器
        pvOptions = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            defaultRegion = options1;
            defaultProvince = option2;
            defaultCity = options3;
            // The picked indices are turned back into names through the same parallel lists. A
            // level whose list is empty falls back to an empty string.
            String opt1tx = list.get(options1).getCountryName();
            String opt2tx = provinces.get(options1).size() != 0 ? provinces.get(options1).get(option2).getName() : "";
            String opt3tx = cities.get(options1).size() != 0 &&
                    cities.get(options1).get(option2).size() != 0 ?
                    cities.get(options1).get(option2).get(options3).getCityName() : "";

            // The three names are joined with single spaces. For example, country X, province Y
            // and city Z give "X Y Z".
            String address = opt1tx + " " + opt2tx + " " + opt3tx;

            // Only the text reaches the listener. The indices stay in the fields above.
            listener.changeAddress(address);
        }).setLayoutRes(R.layout.selcet_opition_layout, v -> {
            // Custom picker layout with a title plus cancel and select buttons. Cancel only
            // dismisses the picker.
            final TextView title = (TextView) v.findViewById(R.id.title);
            title.setText(R.string.edu_change_family_address);
            final TextView cancel = (TextView) v.findViewById(R.id.cancel);
            final TextView select = (TextView) v.findViewById(R.id.select);
            cancel.setOnClickListener(v12 -> pvOptions.dismiss());
            select.setOnClickListener(v1 -> {
                pvOptions.dismiss();
                pvOptions.returnData();
            });
        })
                .isAlphaGradient(false)
                .setLineSpacingMultiplier(3f)
                .setSelectOptions(defaultRegion, defaultProvince, defaultCity)
                .setItemVisibleCount(5)
                .setContentTextSize(16)
                .build();
        // The three lists must keep the parallel shape built above.
        pvOptions.setPicker(list, provinces, cities);//三级选择器
        pvOptions.show();
    }

    /**
     * 获取用户头像配置信息
     */
    public void getHeaderConfig(final HeaderConfigListener listener) {
        // The avatar config request sends only the stored "identity" value.
        UploadConfigBody body = new UploadConfigBody();
        body.setIdentity(UserSPUtil.getString(context, "identity"));
        HttpHelper.getInstance().getPicUploadConfig(body)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<UploadConfigBean>>() {
                    @Override
                    public void onSuccess(Result<UploadConfigBean> result) {
                        if (result.getStatus() == 1000) {
                            // The listener gets the UploadConfigBean. Every failure path calls
                            // getHeaderConfigFailed with the message instead.
                            listener.getHeaderConfig(result.getResult());
                        }else{
                            listener.getHeaderConfigFailed(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        listener.getHeaderConfigFailed(message);
                    }
                });
    }


    /**
     * 用户信息监听
     */
    public interface UserInfoListener {
        /**
         * On success bean is set and message is null. On failure bean is null.
         */
        void userInfo(boolean success, UserInfoBean bean, String message);
    }

    /**
     * 地址修改监听
     */
    public interface UpdateAListener {
        /**
         * On success address is the submitted text and message is empty. On failure address is
         * empty.
         */
        void updateAddress(boolean success, String address, String message);
    }

    /**
     * 地址列表监听
     */
    public interface AddressListener {
        /**
         * On success bean is set and message is empty. On failure bean is null.
         */
        void address(boolean success, AddressBean bean, String message);
    }


    /**
     * 三级联动回调
     */
    public interface PickerViewListener {
        /**
         * Receives the chosen names joined as "country province city".
         */
        void changeAddress(String address);
    }

    /**
     * 获取头像上传配置信息回调
     */
    public interface HeaderConfigListener {
        /**
         * 成功
         */
        void getHeaderConfig(UploadConfigBean configBean);

        /**
         * 失败
         */
        void getHeaderConfigFailed(String message);

    }
}
