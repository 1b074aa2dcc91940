/*
 * Holds the data for the home service screen: the card id, banners, notices, the user's services,
 * recommended services, hidden-service ids, special areas, agency data and the current school
 * year, semester and week. Nearly every member stores or returns a field unchanged. The exception
 * is getRecommendService, which builds its result from three fields: it copies recommendService,
 * drops entries whose service id already appears in serviceData or serviceInfo, and caps the
 * result at ten. Because that filtering happens on each read, the result depends on whatever
 * serviceData and serviceInfo hold at call time.
 */
package com.edu.eduapp.function.home.vservice.main;

import com.edu.eduapp.base.custom.BaseBean;
import com.edu.eduapp.http.bean.AgencyBean;
import com.edu.eduapp.http.bean.BannerBean;
import com.edu.eduapp.http.bean.MyServiceBean;
import com.edu.eduapp.http.bean.NoticeBean;
import com.edu.eduapp.http.bean.ServiceInfoBean;
import com.edu.eduapp.http.bean.SpecialBean;

import java.util.ArrayList;
import java.util.List;

public class MainServiceBean extends BaseBean {
    private String cardId;// 首页卡片id
    private List<BannerBean> bannerBeans;// 首页banner
    private List<NoticeBean> noticeList;// 首页消息
    private boolean twoTows;
    private String serviceTitle; //首页我的服务标题
    private int serviceHomeRow;  //首页显示图标声明
    /**
     * Besides being shown, these entries filter recommendations: getRecommendService drops any
     * recommended entry with the same service id.
     */
    private List<MyServiceBean> serviceData; //首页列表数据
    /**
     * Only the ids of these entries are read, to remove matching recommended services in
     * getRecommendService.
     */
    private List<ServiceInfoBean> serviceInfo;// 隐藏服务主键集合
    /**
     * Stored unfiltered; callers should read it through getRecommendService, which filters it.
     */
    private List<MyServiceBean> recommendService; //推荐服务
    private List<SpecialBean> specialList; //专区
    private List<AgencyBean> agencyData; //机构数据
    private String schoolYear; //学年
    private String semester;
    private String weekNum; //周别数字
    private String nextUrl;//下一个链接


    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public List<BannerBean> getBannerBeans() {
        return bannerBeans;
    }

    public void setBannerBeans(List<BannerBean> bannerBeans) {
        this.bannerBeans = bannerBeans;
    }

    public List<NoticeBean> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<NoticeBean> noticeList) {
        this.noticeList = noticeList;
    }

    public boolean isTwoTows() {
        return twoTows;
    }

    public void setTwoTows(boolean twoTows) {
        this.twoTows = twoTows;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public int getServiceHomeRow() {
        return serviceHomeRow;
    }

    public void setServiceHomeRow(int serviceHomeRow) {
        this.serviceHomeRow = serviceHomeRow;
    }

    public List<MyServiceBean> getServiceData() {

        return serviceData;
    }

    public void setServiceData(List<MyServiceBean> serviceData) {
        this.serviceData = serviceData;
    }

    public List<ServiceInfoBean> getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(List<ServiceInfoBean> serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    /**
     * Returns null only when recommendService is null; otherwise it returns a new list. Each
     * recommended and serviceData entry must carry a service info with an id, because equals is
     * called on those ids. Example: 15 recommended entries, one id also in serviceData and another
     * in serviceInfo, leave 13; the cap then keeps the first 10 in their original order.
     */
    public List<MyServiceBean> getRecommendService() {
        if (recommendService == null) return null;
        // Works on a copy, so the removals below never change the stored recommendService list.
        List<MyServiceBean> targetService = new ArrayList<>(recommendService);
        if (serviceData != null) {
            // Walks backwards so that remove(i) only shifts entries that have already been
            // checked.
            for (int i = targetService.size() - 1; i >= 0; i--) {
                for (MyServiceBean serviceBean : serviceData) {
                    if (targetService.get(i).getServiceInfoVO().getId().equals(serviceBean.getServiceInfoVO().getId())) {
                        targetService.remove(i);
                        // After a removal, index i points at a different element, so the inner
                        // search must stop here.
                        break;
                    }
                }
            }
        }
        // Hidden services are matched by ServiceInfoBean.getId directly, not through
        // getServiceInfoVO.
        if (serviceInfo != null) {
            for (int i = targetService.size() - 1; i >= 0; i--) {
                for (ServiceInfoBean serviceInfoBean : serviceInfo) {
                    if (targetService.get(i).getServiceInfoVO().getId().equals(serviceInfoBean.getId())) {
                        targetService.remove(i);
                        break;
                    }
                }
            }
        }
        //限制最多显示10个推荐服务
        for (int i = targetService.size() - 1; i >= 0; i--) {
            // Drops entries from the end while the index is above 9, leaving indexes 0 to 9; the
            // loop stops at the first index of 9 or less.
            if (i > 9) {
                targetService.remove(i);
            } else {
                break;
            }
        }
        return targetService;
    }

    public void setRecommendService(List<MyServiceBean> recommendService) {
        this.recommendService = recommendService;
    }

    public List<SpecialBean> getSpecialList() {
        return specialList;
    }

    public void setSpecialList(List<SpecialBean> specialList) {
        this.specialList = specialList;
    }

    public List<AgencyBean> getAgencyData() {
        return agencyData;
    }

    public void setAgencyData(List<AgencyBean> agencyData) {
        this.agencyData = agencyData;
    }

    public String getSchoolYear() {
        return schoolYear;
    }

    public void setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
    }

    public String getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(String weekNum) {
        this.weekNum = weekNum;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }
}
