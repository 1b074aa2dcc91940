/*
 * Builds the home screen's service cards, keeps their order and visibility, and loads each card's
 * data. initServiceConfig merges the server's card configs with a per-user order saved as JSON. It
 * and moved, hintCard and showCard all end in setSort, which rebuilds the id list sort that drives
 * loading. getAllData starts the first card and the notice request, and callbacks call getListData
 * to start the card at sortPosition and advance it. The banner loaders always make that call and
 * the others only when isNext is true, until the index runs past the end of sort and finishRefresh
 * is reported. The unlogin flag switches cards to guest endpoints or skips them, and results go to
 * one ServiceListener.
 */
package com.edu.eduapp.function.home.service;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.edu.eduapp.CombAppConfig;
import com.edu.eduapp.app_widget.WidgetUtil;
import com.edu.eduapp.dialog.LoadingDialog;
import com.edu.eduapp.function.home.vservice.main.CardMoveBean;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.AgencyBean;
import com.edu.eduapp.http.bean.AllServiceBean;
import com.edu.eduapp.http.bean.BannerBean;
import com.edu.eduapp.http.bean.CalendarBean;
import com.edu.eduapp.http.bean.CalendarBody;
import com.edu.eduapp.http.bean.EmptyBody;
import com.edu.eduapp.http.bean.MyCarBdoy;
import com.edu.eduapp.http.bean.MyServiceBean;
import com.edu.eduapp.http.bean.NoticeBean;
import com.edu.eduapp.http.bean.NoticeBody;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.http.bean.ServiceConfig;
import com.edu.eduapp.http.bean.ServiceInfoBean;
import com.edu.eduapp.http.bean.ServiceSaveBody;
import com.edu.eduapp.http.bean.SpecialBean;
import com.edu.eduapp.http.bean.UserId;
import com.edu.eduapp.koltin.TalkingTools;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.TimeUtil;
import com.edu.eduapp.utils.share_data.ConfigUtil;
import com.edu.eduapp.utils.share_data.UserData;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServicePresenter {

    /**
     * Callbacks for card results and messages; every method has an empty default body, so an
     * implementer overrides only the updates it renders.
     */
    public interface ServiceListener {
        default void banner(List<BannerBean> bannerList) {
        }

        default void myService(List<MyServiceBean> myServiceBeanList) {
        }

        default void updateNotice(List<NoticeBean> noticeBeans) {
        }

        default void updateTripartite(List<ServiceInfoBean> noticeBeans) {
        }

        default void updateServiceWeek(CalendarBean calendarBean) {
        }

        default void updateSpecialList(List<SpecialBean> schoolBeans) {
        }

        default void updateRecommend(List<MyServiceBean> recommendBeans) {
        }

        default void updateAgency(List<AgencyBean> agencyBeans) {
        }

        default void updateServiceList(List<AllServiceBean> beans) {
        }

        default void updateServiceListFailed(String msg) {
        }

        default void finishRefresh() {
        }

        default void saveConfig(boolean success, int status, String msg) {
        }

        default void toastView(String msg) {
        }
    }

    /**
     * Result channel for saveConfig, passed per call instead of going through ServiceListener;
     * success is false with a message on failure.
     */
    public interface SaveConfigListener {

        void saveConfig(boolean success, String message);
    }

    /**
     * Serializes the banner list before it is cached by both banner loaders.
     */
    private final Gson gson = new Gson();
    private final Context context;
    /**
     * Every request is bound to this owner through autoDispose, so it has to be set with setLife
     * before any load starts.
     */
    private LifecycleOwner life;
    /**
     * Card ids in load order; getListData reads it at sortPosition and setSort rebuilds it from
     * the shown cards.
     */
    private final List<String> sort = new ArrayList<>();
    /**
     * All cards in display order, hidden ones included with isShow 0; initServiceConfig,
     * getServiceConfigs and moved return this list itself, so callers hold the live list.
     */
    private final List<ServiceConfig> serviceConfigs = new ArrayList<>();
    private final FragmentManager manager;
    /**
     * Cursor into sort for the loading chain; reset to zero by getAllData and advanced by
     * getListData.
     */
    private int sortPosition = 0;
    private final ServiceListener listener;
    /**
     * Last dialog created by showPromptDialog; dismissPromptDialog only reaches this one.
     */
    private LoadingDialog dialog;
    /**
     * Guest mode: card loads use the model endpoints, and cards that need a user are skipped or
     * given empty lists.
     */
    private boolean unlogin;

    public ServicePresenter(Context context, FragmentManager manager, ServiceListener listener) {
        this.context = context;
        this.manager = manager;
        this.listener = listener;
        // Default load order, used until initServiceConfig or another setSort call replaces it.
        sort.add("2");
        sort.add("3");
        sort.add("4");
    }

    public void setLife(LifecycleOwner life) {
        this.life = life;
    }

    /**
     * 设置无登陆状态
     *
     * @param status true为无登陆（访客）
     */
    public void setNotLoginStatus(boolean status) {
        // Read on every dispatch in getListData and refreshData, so a chain already running
        // switches endpoints from its next card on.
        this.unlogin = status;
    }

    /**
     * 初始化卡片顺序数据
     *
     * @param serviceConfig 数据源
     */
    public List<ServiceConfig> initServiceConfig(List<ServiceConfig> serviceConfig) {
        // The saved order is only looked up when a user id is stored; without one, card "1" comes
        // first and every other card keeps server order and is shown.
        String string = "";
        String userId = UserSPUtil.getString(context, "userId");
        if (!TextUtils.isEmpty(userId)) {
            string = ConfigUtil.getString(context, userId + "service_card_order");
        }
        // A null source becomes a list holding only card "1", so the result still has its first
        // slot.
        if (serviceConfig == null) {
            serviceConfig = new ArrayList<>();
            ServiceConfig serviceConfig1 = new ServiceConfig();
            serviceConfig1.setId("1");
            serviceConfig.add(serviceConfig1);
        }
        List<ServiceConfig> newList2 = new ArrayList<>();
        List<CardMoveBean> cardMoveBeans = new ArrayList<>();
        // Card "1" is always placed first and shown, ahead of whatever order was saved.
        CardMoveBean cardMoveBean = new CardMoveBean();
        cardMoveBean.setId("1");
        cardMoveBean.setIsshow(1);
        cardMoveBeans.add(cardMoveBean);
        // The stored value is a JSON array of id/isshow entries, the same shape that hintCard and
        // showCard return.
        if (!TextUtils.isEmpty(string)) {
            JsonParser jsonParser = new JsonParser();
            JsonArray jsonElements = jsonParser.parse(string).getAsJsonArray();
            Gson gson = new Gson();
            for (JsonElement jsonElement : jsonElements) {
                CardMoveBean cardMoveBean1 = gson.fromJson(jsonElement, CardMoveBean.class);
                cardMoveBeans.add(cardMoveBean1);
            }
        }
        // Saved entries with no matching server card are dropped; when several server cards share
        // an id, the last match wins.
        for (CardMoveBean cardwithid : cardMoveBeans) {
            ServiceConfig withid = null;
            for (ServiceConfig config : serviceConfig) {
                //根据本地缓存的卡片排序顺序，设置最新的配置信息
                if (cardwithid.getId().equals(config.getId())) {
                    // A fresh copy takes its visibility from the saved entry, so the caller's
                    // config object is not given that value.
                    withid = new ServiceConfig();
                    withid.setHomeRow(config.getHomeRow());
                    withid.setId(config.getId());
                    withid.setItemName(config.getItemName());
                    withid.setMpList(config.getMpList());
                    withid.setOpenAll(config.getOpenAll());
                    withid.setOrderNum(config.getOrderNum());
                    withid.setShowName(config.getShowName());
                    withid.setSkipUrl(config.getSkipUrl());
                    withid.setIsShow(cardwithid.getIsshow());
                }
            }
            if (withid != null) {
                newList2.add(withid);
            }
        }
        // Shallow copy: removing entries leaves the caller's list intact, but setIsShow below
        // still changes the shared config objects.
        List<ServiceConfig> oldlist = new ArrayList<>(serviceConfig);
        //删除已经排序的数据
        for (int i = oldlist.size() - 1; i >= 0; i--) {
            // Walks backwards so removing index i does not shift entries still to visit. Every
            // server card is marked shown, then those already placed from the saved order are
            // removed, leaving only cards missing from it.
            oldlist.get(i).setIsShow(1);

            for (CardMoveBean cardwithid : cardMoveBeans) {
                if (cardwithid.getId().equals(oldlist.get(i).getId())) {
                    oldlist.remove(i);
                    break;
                }
            }
        }
        // Example: server ids 1,3,4,6 and saved entries {3 shown, 6 hidden} give placed cards
        // 1,3,6 with 6 hidden, plus leftover 4, so the list becomes 1,3,6,4.
        serviceConfigs.clear();
        serviceConfigs.addAll(newList2);
        serviceConfigs.addAll(oldlist);
        // Drops the first card with id "5"; the break right after the removal leaves the loop
        // before the iterator would throw ConcurrentModificationException.
        for (ServiceConfig serviceConfig1 : serviceConfigs) {
            if (serviceConfig1.getId().equals("5")) {
                serviceConfigs.remove(serviceConfig1);
                break;
            }
        }
        // Continuing the example, the shown ids give sort 1,3,4 with no swap, since card "6" is
        // hidden.
        setSort();
        return serviceConfigs;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<ServiceConfig> getServiceConfigs() {
        return serviceConfigs;
    }

    /**
     * 卡片顺序改变
     */
    public List<ServiceConfig> moved(int fromPosition, int toPosition) {
        // Exchanges the two positions instead of shifting the cards between them, so only for
        // neighbouring positions does this equal a move; out-of-range positions throw
        // IndexOutOfBoundsException.
        Collections.swap(serviceConfigs, fromPosition, toPosition);
        setSort();
        return serviceConfigs;
    }

    public void setSort() {
        // Only cards with isShow 1 enter sort, in display order; the negative starting values mark
        // a card that is not shown.
        sort.clear();
        int servicePosition = -1;
        int tripartitePosition = -2;
        int recommendPosition = -3;
        for (int i = 0; i < serviceConfigs.size(); i++) {
            if (serviceConfigs.get(i).getIsShow() == 1) {
                sort.add(serviceConfigs.get(i).getId());
                if ("3".equals(serviceConfigs.get(i).getId())) {
                    servicePosition = sort.size() - 1;
                }
                if ("4".equals(serviceConfigs.get(i).getId())) {
                    tripartitePosition = sort.size() - 1;
                }
                if ("6".equals(serviceConfigs.get(i).getId())) {
                    recommendPosition = sort.size() - 1;
                }
            }
        }

        // 推荐卡片排在"3"、"4"卡片之前时，与其中靠后的一张交换加载顺序
        if (servicePosition >= 0 || tripartitePosition >= 0) {
            // Example: shown order 1,6,3,4 gives recommend index 1 and the later of "3"/"4" at
            // index 3, so the swap yields sort 1,4,3,6 and "6" loads after both. With only "3"
            // shown, 1,6,3 becomes 1,3,6.
            if (recommendPosition >= 0 &&
                    recommendPosition < Math.max(servicePosition, tripartitePosition)) {
                Collections.swap(sort, recommendPosition, Math.max(servicePosition, tripartitePosition));
            }
        }
    }

    /**
     * 隐藏卡片
     */
    public List<CardMoveBean> hintCard(String id) {
        // Card "1" can't be hidden and is left out of the returned list, since initServiceConfig
        // always puts it first itself. Every other card is listed in current order with its
        // visibility, in the shape initServiceConfig parses.
        List<CardMoveBean> list = new ArrayList<>();
        for (ServiceConfig config : serviceConfigs) {
            if ("1".equals(config.getId())) {
                continue;
            }
            if (config.getId().equals(id)) {
                config.setIsShow(0);
            }
            CardMoveBean cardMoveBean = new CardMoveBean();
            cardMoveBean.setId(config.getId());
            cardMoveBean.setIsshow(config.getIsShow());
            list.add(cardMoveBean);
        }
        setSort();
        return list;
    }

    public List<ServiceConfig> getHitCard() {
        // Hidden cards in display order; these are the same objects held in serviceConfigs.
        List<ServiceConfig> list = new ArrayList<>();
        for (ServiceConfig config : serviceConfigs) {
            if (config.getIsShow() == 0) {
                list.add(config);
            }
        }
        return list;
    }

    /**
     * 显示卡片
     */
    public List<CardMoveBean> showCard(String id) {
        // The card being shown is moved to index 1, right after the first slot, and the card there
        // takes its old place. Example: 1,3,6,4 showing "4" gives 1,4,6,3. An unknown id leaves
        // the order unchanged but still rebuilds sort.
        ServiceConfig serviceConfig = null;
        int position = 0;
        for (int i = 0; i < serviceConfigs.size(); i++) {
            if (serviceConfigs.get(i).getId().equals(id)) {
                serviceConfigs.get(i).setIsShow(1);
                serviceConfig = serviceConfigs.get(i);
                position = i;
                break;
            }
        }

        if (position != 1 && serviceConfig != null) {
            ServiceConfig newConfig = serviceConfigs.get(1);
            serviceConfigs.set(1, serviceConfig);
            serviceConfigs.set(position, newConfig);
        }

        setSort();
        // The returned list again omits card "1", in the same shape as hintCard's.
        List<CardMoveBean> list = new ArrayList<>();
        for (ServiceConfig config : serviceConfigs) {
            if ("1".equals(config.getId())) {
                continue;
            }
            CardMoveBean cardMoveBean = new CardMoveBean();
            cardMoveBean.setId(config.getId());
            cardMoveBean.setIsshow(config.getIsShow());
            list.add(cardMoveBean);
        }
        return list;
    }

    public ServiceConfig getShowCard(String id) {

        // First card with a matching id, or null when none exists.
        for (ServiceConfig serviceConfig1 : serviceConfigs) {
            if (serviceConfig1.getId().equals(id)) {
                return serviceConfig1;
            }
        }

        return null;
    }

    //获取所有数据
    public void getAllData() {
        // Starts the chain from the first id, then requests notices with isNext true, so the
        // notice callback also calls getListData and starts whichever card sortPosition points to
        // at that time.
        sortPosition = 0;
        getListData();
        if (unlogin) {
            getModelNotice(true);
        } else {
            getNotice(true);
        }
    }

    //获取卡片真实数据
    private void getListData() {
        // Ids without a case here, such as "2", skip to the next id by recursion. A started
        // request is not awaited: sortPosition is advanced once it is issued, and the request's
        // callback makes the next call.
        try {
            switch (sort.get(sortPosition)) {
                case "1":
                    if (unlogin) {
                        getModelBanner(true);
                    } else {
                        getBanner(true);
                    }
                    break;
                case "3":
                    if (unlogin) {
                        getModelService(true);
                    } else {
                        getMyService(true);
                    }
                    break;
                case "4":
                    if (unlogin) {
                        getModelTripartiteInfo(true);
                    } else {
                        getTripartiteInfo(true);
                    }
                    break;
                case "7":
                    if (unlogin) {
                        // Guest path: the card gets an empty list and the chain moves straight to
                        // the next id with no request; the return skips the increment below
                        // because the recursion already advanced past this id.
                        listener.updateSpecialList(new ArrayList<>());
                        sortPosition++;
                        getListData();
                        return;
                    } else {
                        getSpecial(true);
                    }
                    break;
                case "6":
                    if (unlogin) {
                        listener.updateRecommend(new ArrayList<>());
                        sortPosition++;
                        getListData();
                        return;
                    } else {
                        getRecommend(true);
                    }
                    break;
                case "9":
                    if (unlogin) {
                        sortPosition++;
                        getListData();
                        return;
                    } else {
                        getAgency(true);
                    }
                    break;
                default:
                    sortPosition++;
                    getListData();
                    return;
            }
            // Reached only after a request was issued; every skip branch returns before this
            // point.
            sortPosition++;
        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            // Thrown once sortPosition passes the end of sort, including when sort is empty, which
            // is how the chain ends.
            listener.finishRefresh();
        }
    }

    public void refreshData(String sort) {
        // Reloads one card by id with isNext false, so loaders other than the banner ones do not
        // call getListData afterwards. Guests get nothing for "7" and "9" and an empty list for
        // "6"; unknown ids are ignored. The parameter hides the field sort.
        try {
            switch (sort) {
                case "1":
                    if (unlogin) {
                        getModelBanner(false);
                    } else {
                        getBanner(false);
                    }
                    break;
                case "2":
                    if (unlogin) {
                        getModelNotice(false);
                    } else {
                        getNotice(false);
                    }
                    break;
                case "3":
                    if (unlogin) {
                        getModelService(false);
                    } else {
                        getMyService(false);
                    }
                    break;
                case "4":
                    if (unlogin) {
                        getModelTripartiteInfo(false);
                    } else {
                        getTripartiteInfo(false);
                    }
                    break;
                case "7":
                    if (!unlogin) {
                        getSpecial(false);
                    }
                    break;
                case "6":
                    if (!unlogin) {
                        getRecommend(false);
                    } else {
                        listener.updateRecommend(new ArrayList<>());
                    }
                    break;
                case "9":
                    if (!unlogin) {
                        getAgency(false);
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception, such as the NullPointerException from switching on a null id, is
            // printed and swallowed.
            e.printStackTrace();
        }
    }

    /**
     * 获取轮播图
     */
    public void getBanner(boolean isNext) {
        // Uses the current language; isNext is not read, so both outcomes call getListData.
        HttpHelper.getInstance()
                .getBanner(LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(life))
                .subscribe(new CallBack<Result<List<BannerBean>>>() {
                    @Override
                    public void onSuccess(Result<List<BannerBean>> result) {

                        // Status 1000 caches the list as JSON under key "1" and delivers it;
                        // status 1002 delivers null; any other status only shows the message and
                        // leaves the cache untouched.
                        if (result.getStatus() == 1000) {
                            ConfigUtil.putString(context, "1", gson.toJson(result.getResult()));
                            listener.banner(result.getResult());
                        } else if (result.getStatus() == 1002) {
                            listener.banner(null);
                        } else {
                            listener.toastView(result.getMsg());
                        }
                        getListData();
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.toastView(msg);
                        getListData();
                    }
                });
    }

    public void getModelBanner(boolean isNext) {
        // Guest banner load with the same status handling and the same key "1" as getBanner, so
        // both modes share one cached banner list.
        HttpHelper.getInstance()
                .getModelBanner(LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(life))
                .subscribe(new CallBack<Result<List<BannerBean>>>() {
                    @Override
                    public void onSuccess(Result<List<BannerBean>> result) {

                        if (result.getStatus() == 1000) {
                            ConfigUtil.putString(context, "1", gson.toJson(result.getResult()));
                            listener.banner(result.getResult());
                        } else if (result.getStatus() == 1002) {
                            listener.banner(null);
                        } else {
                            listener.toastView(result.getMsg());
                        }
                        getListData();
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.toastView(msg);
                        getListData();
                    }
                });
    }

    /**
     * 获取我的服务
     */
    public void getMyService(boolean isNext) {
        // The user id is read once and captured by the callbacks, so results are cached under the
        // user who started the request. The timed event is ended in both callbacks, so each start
        // has a matching end.
        String userId = UserSPUtil.getString(context, "userId");
        TalkingTools.INSTANCE.onEventTimeStart("我的服务加载");
        HttpHelper.getInstance()
                .getMyService(LanguageUtil.getLanguage(context), new MyCarBdoy(userId))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(life))
                .subscribe(new CallBack<Result<List<MyServiceBean>>>() {

                    @Override
                    public void onSuccess(Result<List<MyServiceBean>> result) {
                        TalkingTools.INSTANCE.onEventTimeEnd("我的服务加载");
                        // Status 1000 stores the list per user under "service_my" and refreshes
                        // the widget; status 1002 stores and delivers an empty list; other
                        // statuses only show the message, leaving cache and widget as they were.
                        if (result.getStatus() == 1000) {
                            List<MyServiceBean> list = result.getResult();
                            UserData.getInstance().putListData(userId, "service_my", result.getResult());
                            WidgetUtil.updateView();
                            listener.myService(list);
                        } else if (result.getStatus() == 1002) {
                            UserData.getInstance().putListData(userId, "service_my", new ArrayList<>());
                            WidgetUtil.updateView();
                            listener.myService(new ArrayList<>());
                        } else {
                            listener.toastView(result.getMsg());
                        }
                        // Only the chain from getListData passes isNext true; refreshData passes
                        // false, so a single-card reload stops here.
                        if (isNext) {
                            getListData();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        TalkingTools.INSTANCE.onEventTimeEnd("我的服务加载");
                        listener.toastView(msg);
                        if (isNext) {
                            getListData();
                        }
                    }
                });
    }

    public void getModelService(boolean isNext) {
        // Guest variant: the list is cached app-wide through ConfigUtil under "login_service_my"
        // rather than per user, and the widget is not refreshed.
        HttpHelper.getInstance()
                .getModelService(LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(life))
                .subscribe(new CallBack<Result<List<MyServiceBean>>>() {

                    @Override
                    public void onSuccess(Result<List<MyServiceBean>> result) {

                        if (result.getStatus() == 1000) {
                            ConfigUtil.putListData(context, "login_service_my", result.getResult());
                            listener.myService(result.getResult());
                        } else if (result.getStatus() == 1002) {
                            ConfigUtil.putListData(context, "login_service_my", new ArrayList<>());
                            listener.myService(new ArrayList<>());
                        } else {
                            listener.toastView(result.getMsg());
                        }
                        if (isNext) {
                            getListData();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.toastView(msg);
                        if (isNext) {
                            getListData();
                        }
                    }
                });
    }

    private void getNotice(boolean isNext) {
        // Fetches the first page of up to ten notices for the stored user; called only from
        // getAllData and refreshData.
        TalkingTools.INSTANCE.onEventTimeStart("重要公告加载");
        String userId = UserSPUtil.getString(context, "userId");
        NoticeBody body = new NoticeBody();
        body.setUserId(userId);
        body.setPageIndex(1);
        body.setPageSize(10);
        HttpHelper.getService(40L)
                .importmentMsg(LanguageUtil.getLanguage(context), body)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(life))
                .subscribe(new CallBack<Result<List<NoticeBean>>>() {
                    @Override
                    public void onSuccess(Result<List<NoticeBean>> result) {
                        TalkingTools.INSTANCE.onEventTimeEnd("重要公告加载");
                        // Status 1002 stores an empty list under "service_notice", so the per-user
                        // cache matches the empty result.
                        if (result.getStatus() == 1000) {
                            UserData.getInstance().putListData(userId, "service_notice", result.getResult());
                            listener.updateNotice(result.getResult());
                        } else if (result.getStatus() == 1002) {
                            UserData.getInstance().putListData(userId, "service_notice", new ArrayList<>());
                            listener.updateNotice(new ArrayList<>());
                        } else {
                            listener.toastView(result.getMsg());
                        }
                        if (isNext) {
                            getListData();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        TalkingTools.INSTANCE.onEventTimeEnd("重要公告加载");
                        listener.toastView(msg);
                        if (isNext) {
                            getListData();
                        }
                    }
                });
    }

    private void getModelNotice(boolean isNext) {
        // Guest notices carry no user id and are cached app-wide under "login_service_notice".
        NoticeBody body = new NoticeBody();
        body.setPageIndex(1);
        body.setPageSize(10);
        HttpHelper.getService(40L)
                .modelImportmentMsg(LanguageUtil.getLanguage(context), body)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(life))
                .subscribe(new CallBack<Result<List<NoticeBean>>>() {
                    @Override
                    public void onSuccess(Result<List<NoticeBean>> result) {
                        if (result.getStatus() == 1000) {
                            ConfigUtil.putListData(context, "login_service_notice", result.getResult());
                            listener.updateNotice(result.getResult());
                        } else if (result.getStatus() == 1002) {
                            ConfigUtil.putListData(context, "login_service_notice", new ArrayList<>());
                            listener.updateNotice(new ArrayList<>());
                        } else {
                            listener.toastView(result.getMsg());
                        }
                        if (isNext) {
                            getListData();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.toastView(msg);
                        if (isNext) {
                            getListData();
                        }
                    }
                });
    }

    /**
     * 获取校园新媒体
     */
    public void getTripartiteInfo(boolean isNext) {
        // This id is only sent with the request; onSuccess reads the stored id again and caches
        // under that one.
        String userId = UserSPUtil.getString(context, "userId");
        TalkingTools.INSTANCE.onEventTimeStart("校园新媒体加载");
        HttpHelper.getInstance()
                .getThirdServiceByUser(LanguageUtil.getLanguage(context), new UserId(userId))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(life))
                .subscribe(new CallBack<Result<List<ServiceInfoBean>>>() {
                    @Override
                    public void onSuccess(Result<List<ServiceInfoBean>> result) {
                        // Looked up again at response time, so if the stored user changed
                        // meanwhile the result is filed under the new id.
                        String userId = UserSPUtil.getString(context, "userId");
                        TalkingTools.INSTANCE.onEventTimeEnd("校园新媒体加载");
                        if (result.getStatus() == 1000) {
                            UserData.getInstance().putListData(userId, "service_info", result.getResult());
                            listener.updateTripartite(result.getResult());
                        } else if (result.getStatus() == 1002) {
                            UserData.getInstance().putListData(userId, "service_info", new ArrayList<>());
                            listener.updateTripartite(new ArrayList<>());
                        } else {
                            listener.toastView(result.getMsg());
                        }
                        if (isNext) {
                            getListData();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        TalkingTools.INSTANCE.onEventTimeEnd("校园新媒体加载");
                        listener.toastView(msg);
                        if (isNext) {
                            getListData();
                        }
                    }
                });
    }

    public void getModelTripartiteInfo(boolean isNext) {
        // Guest overload of getThirdServiceByUser without a user id; results are cached app-wide
        // under "login_service_info".
        HttpHelper.getInstance()
                .getThirdServiceByUser(LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(life))
                .subscribe(new CallBack<Result<List<ServiceInfoBean>>>() {
                    @Override
                    public void onSuccess(Result<List<ServiceInfoBean>> result) {

                        if (result.getStatus() == 1000) {
                            ConfigUtil.putListData(context, "login_service_info", result.getResult());
                            listener.updateTripartite(result.getResult());
                        } else if (result.getStatus() == 1002) {
                            ConfigUtil.putListData(context, "login_service_info", new ArrayList<>());
                            listener.updateTripartite(new ArrayList<>());
                        } else {
                            listener.toastView(result.getMsg());
                        }
                        if (isNext) {
                            getListData();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.toastView(msg);
                        if (isNext) {
                            getListData();
                        }
                    }
                });
    }

    public void getServiceWeek() {
        // Not part of the loading chain; returns without any callback when no user is logged in.
        if (UserSPUtil.notLogin(context)) {
            return;
        }
        CalendarBody body = new CalendarBody();
        body.setNow(TimeUtil.getTime());
        HttpHelper.getInstance()
                .getSchoolCalendar(CombAppConfig.getSchoolCalendar(), body)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(life))
                .subscribe(new CallBack<Result<CalendarBean>>() {
                    @Override
                    public void onSuccess(Result<CalendarBean> result) {
                        // Any status other than 1000, and a failed request, show the message and
                        // deliver null.
                        if (result.getStatus() == 1000) {
                            listener.updateServiceWeek(result.getResult());
                        } else {
                            listener.toastView(result.getMsg());
                            listener.updateServiceWeek(null);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.toastView(msg);
                        listener.updateServiceWeek(null);
                    }
                });
    }

    public void getSpecial(boolean isNext) {
        // Captured for the per-user cache key "service_special"; the request itself sends an empty
        // body and calls LanguageUtil.getLanguage without the context.
        String userId = UserSPUtil.getString(context, "userId");
        HttpHelper.getInstance()
                .getSpecialList(LanguageUtil.getLanguage(), new EmptyBody())
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(life))
                .subscribe(new CallBack<Result<List<SpecialBean>>>() {

                    @Override
                    public void onSuccess(Result<List<SpecialBean>> result) {

                        if (result.getStatus() == 1000) {
                            UserData.getInstance().putListData(userId, "service_special", result.getResult());
                            listener.updateSpecialList(result.getResult());
                        } else if (result.getStatus() == 1002) {
                            UserData.getInstance().putListData(userId, "service_special", new ArrayList<>());
                            listener.updateSpecialList(new ArrayList<>());
                        } else {
                            listener.toastView(result.getMsg());
                        }
                        if (isNext) {
                            getListData();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.toastView(msg);
                        if (isNext) {
                            getListData();
                        }
                    }
                });
    }

    public void getRecommend(boolean isNext) {
        // Same pattern as getMyService without the widget refresh, caching per user under
        // "service_recommend".
        TalkingTools.INSTANCE.onEventTimeStart("为您推荐卡片加载");
        String userId = UserSPUtil.getString(context, "userId");

        HttpHelper.getInstance()
                .getRecommend(LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(life))
                .subscribe(new CallBack<Result<List<MyServiceBean>>>() {

                    @Override
                    public void onSuccess(Result<List<MyServiceBean>> result) {
                        TalkingTools.INSTANCE.onEventTimeEnd("为您推荐卡片加载");
                        if (result.getStatus() == 1000) {
                            UserData.getInstance().putListData(userId, "service_recommend", result.getResult());
                            listener.updateRecommend(result.getResult());
                        } else if (result.getStatus() == 1002) {
                            UserData.getInstance().putListData(userId, "service_recommend", new ArrayList<>());
                            listener.updateRecommend(new ArrayList<>());
                        } else {
                            listener.toastView(result.getMsg());
                        }
                        if (isNext) {
                            getListData();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        TalkingTools.INSTANCE.onEventTimeEnd("为您推荐卡片加载");
                        listener.toastView(msg);
                        if (isNext) {
                            getListData();
                        }
                    }
                });
    }

    public void getAgency(boolean isNext) {
        TalkingTools.INSTANCE.onEventTimeStart("我的代办加载");
        String userId = UserSPUtil.getString(context, "userId");
        HttpHelper.getInstance()
                .getAgency(LanguageUtil.getLanguage(context), new UserId(userId))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(life))
                .subscribe(new CallBack<Result<List<AgencyBean>>>() {

                    @Override
                    public void onSuccess(Result<List<AgencyBean>> result) {
                        TalkingTools.INSTANCE.onEventTimeEnd("我的代办加载");
                        // There is no 1002 branch here: every status other than 1000 shows the
                        // message and keeps the cached "service_need_work" list.
                        if (result.getStatus() == 1000) {
                            UserData.getInstance().putListData(userId, "service_need_work", result.getResult());
                            listener.updateAgency(result.getResult());
                        } else {
                            listener.toastView(result.getMsg());
                        }
                        if (isNext) {
                            getListData();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        TalkingTools.INSTANCE.onEventTimeEnd("我的代办加载");
                        listener.toastView(msg);
                        if (isNext) {
                            getListData();
                        }
                    }
                });
    }

    /**
     * 保存卡片顺序
     */
    public void saveConfig(String configName, SaveConfigListener listener) {
        // Guests get no callback at all, not even a failure. The listener parameter hides the
        // field, so results go only to the caller; configName is sent as the layout with the user
        // id.
        if (UserSPUtil.notLogin(context)) {
            return;
        }
        String userId = UserSPUtil.getString(context, "userId");
        ServiceSaveBody body = new ServiceSaveBody();
        body.setServiceLayout(configName);
        body.setUserId(userId);
        HttpHelper.getInstance()
                .saveService(LanguageUtil.getLanguage(context), body)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(life))
                .subscribe(new CallBack<Result<Boolean>>() {
                    @Override
                    public void onSuccess(Result<Boolean> result) {
                        // A 1000 status counts as saved only when the result flag is true; a false
                        // flag or another status reports the fixed failure text, while a failed
                        // request passes on its own message.
                        if (result.getStatus() == 1000) {
                            if (!result.getResult()) {
                                listener.saveConfig(false, "保存失败");
                            } else {
                                listener.saveConfig(true, "");
                            }
                        } else {
                            listener.saveConfig(false, "保存失败");
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.saveConfig(false, msg);
                    }
                });
    }

    public void showPromptDialog() {
        try {
            // A new dialog is created on each call and overwrites dialog, so dismissPromptDialog
            // reaches only the latest one. Errors from showing are logged, not thrown.
            dialog = new LoadingDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("OnTouch", true);
            dialog.setArguments(bundle);

            dialog.show(manager, this.getClass().getSimpleName());
        } catch (Exception e) {
            Log.d("cc", "showPromptDialog: " + e.getMessage());
        }

    }

    public void dismissPromptDialog() {
        try {
            // Does nothing before the first showPromptDialog; errors from dismiss are logged and
            // ignored.
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Log.d("cc", "dismissPromptDialog: " + e.getMessage());

        }

    }

    public String toChinese(int num) {
        // Spells 0 to 99 in Chinese numerals through the digit map. Example: 7 gives 七, 10 gives
        // 十, 30 gives 三十, 15 gives 十五, 47 gives 四十七.
        String digit = String.valueOf(num);
        final Map<String, String> map = new HashMap<>();
        map.put("0", "零");
        map.put("1", "一");
        map.put("2", "二");
        map.put("3", "三");
        map.put("4", "四");
        map.put("5", "五");
        map.put("6", "六");
        map.put("7", "七");
        map.put("8", "八");
        map.put("9", "九");

        int length = digit.length();
        if (length == 1) {
            return map.get(digit);
        }


        if (num == 10) {
            return "十";
        } else {
            StringBuilder chinese = new StringBuilder();
            // Round tens from 20 to 90: tens digit plus 十, with no trailing 零.
            if (length == 2 && num % 10 == 0) {
                chinese.append(map.get(String.valueOf(digit.charAt(0))));
                chinese.append("十");
                return chinese.toString();
            }
            if (length == 2) {
                // Teens 11 to 19 start with 十 alone, while 21 and above put the tens digit first.
                if (num > 20) {
                    chinese.append(map.get(String.valueOf(digit.charAt(0))));
                }
                chinese.append("十");
                chinese.append(map.get(String.valueOf(digit.charAt(1))));
            } else {
                // Values of three or more characters are not spelled out and give "*".
                chinese.append("*");
            }
            return chinese.toString();
        }
    }
}
