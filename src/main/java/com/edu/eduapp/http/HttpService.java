/*
 * Declares the Retrofit contract for the app's backend. Each abstract method maps to one HTTP
 * endpoint, and Retrofit builds the request from that method's annotations when the generated
 * implementation is called. Most endpoints are relative paths ending in a languageType segment
 * filled from an int argument; they send a JSON body and wrap their payload in the shared Result
 * envelope. Observable methods send nothing until subscribed, while the Call methods can be run
 * directly with execute() or enqueue(). Paired app/ and nobody/app/ paths, and overloads that
 * share a name but differ by argument type, let callers pick a variant by which method or argument
 * they use. @Url methods ignore any annotated path and take the target address at call time.
 */
package com.edu.eduapp.http;

import com.edu.eduapp.adapter.HotContent;
import com.edu.eduapp.http.bean.AddCarBody;
import com.edu.eduapp.http.bean.AddRoomBody;
import com.edu.eduapp.http.bean.AddressBean;
import com.edu.eduapp.http.bean.AgencyBean;
import com.edu.eduapp.http.bean.AllServiceBean;
import com.edu.eduapp.http.bean.AlumniBean;
import com.edu.eduapp.http.bean.AlumniBody;
import com.edu.eduapp.http.bean.AlumniConfig;
import com.edu.eduapp.http.bean.AlumniConfigTitle;
import com.edu.eduapp.http.bean.AlumniLabelBean;
import com.edu.eduapp.http.bean.AlumniListBean;
import com.edu.eduapp.http.bean.AlumniStatusBean;
import com.edu.eduapp.http.bean.AlumniUserBean;
import com.edu.eduapp.http.bean.AlumniUserBody;
import com.edu.eduapp.http.bean.AppDetailsBean;
import com.edu.eduapp.http.bean.AuthBody;
import com.edu.eduapp.http.bean.AuthResult;
import com.edu.eduapp.http.bean.BannerBean;
import com.edu.eduapp.http.bean.BindTelBody;
import com.edu.eduapp.http.bean.CalendarBean;
import com.edu.eduapp.http.bean.CalendarBody;
import com.edu.eduapp.http.bean.CasBean;
import com.edu.eduapp.http.bean.CasCodeBean;
import com.edu.eduapp.http.bean.CasCodeBody;
import com.edu.eduapp.http.bean.ChangeEGBody;
import com.edu.eduapp.http.bean.CheckBody;
import com.edu.eduapp.http.bean.CheckLoginBean;
import com.edu.eduapp.http.bean.CheckLoginBody;
import com.edu.eduapp.http.bean.ClassTakeBean;
import com.edu.eduapp.http.bean.ClassmateBean;
import com.edu.eduapp.http.bean.CollectionBody;
import com.edu.eduapp.http.bean.CommentBean;
import com.edu.eduapp.http.bean.CommentBody;
import com.edu.eduapp.http.bean.ContractBean;
import com.edu.eduapp.http.bean.CourseBean;
import com.edu.eduapp.http.bean.CourseBody;
import com.edu.eduapp.http.bean.CourseConfigBean;
import com.edu.eduapp.http.bean.CourseConfigBody;
import com.edu.eduapp.http.bean.CourseInfoBean;
import com.edu.eduapp.http.bean.CourseInfoBody;
import com.edu.eduapp.http.bean.CreateGroupBean;
import com.edu.eduapp.http.bean.DDCBean;
import com.edu.eduapp.http.bean.DDCBody;
import com.edu.eduapp.http.bean.DeleteBody;
import com.edu.eduapp.http.bean.DeleteDyBody;
import com.edu.eduapp.http.bean.DepartmentBean;
import com.edu.eduapp.http.bean.DetailsBean;
import com.edu.eduapp.http.bean.DetailsBody;
import com.edu.eduapp.http.bean.DetailsForward;
import com.edu.eduapp.http.bean.DetailsPraise;
import com.edu.eduapp.http.bean.DynamicId;
import com.edu.eduapp.http.bean.EmergencyBean;
import com.edu.eduapp.http.bean.EmptyBody;
import com.edu.eduapp.http.bean.ErrorDetail;
import com.edu.eduapp.http.bean.FaceAuthBean;
import com.edu.eduapp.http.bean.FaceIsValidBean;
import com.edu.eduapp.http.bean.FaceIsValidBody;
import com.edu.eduapp.http.bean.ForContentBean;
import com.edu.eduapp.http.bean.ForPrasieBody;
import com.edu.eduapp.http.bean.ForwardBody;
import com.edu.eduapp.http.bean.FriendListBean;
import com.edu.eduapp.http.bean.HotPointBean;
import com.edu.eduapp.http.bean.HotPointBody;
import com.edu.eduapp.http.bean.IDCardBean;
import com.edu.eduapp.http.bean.ImUserInfoBean;
import com.edu.eduapp.http.bean.InviteListInfo;
import com.edu.eduapp.http.bean.InvoiceBean;
import com.edu.eduapp.http.bean.InvoiceBody;
import com.edu.eduapp.http.bean.LabelListBean;
import com.edu.eduapp.http.bean.LoginBean;
import com.edu.eduapp.http.bean.LoginBody;
import com.edu.eduapp.http.bean.MpBean;
import com.edu.eduapp.http.bean.MpDetails;
import com.edu.eduapp.http.bean.MpDetailsBody;
import com.edu.eduapp.http.bean.MpMessageBean;
import com.edu.eduapp.http.bean.MpMessageBody;
import com.edu.eduapp.http.bean.MsgListBody;
import com.edu.eduapp.http.bean.MsgListNewBean;
import com.edu.eduapp.http.bean.MyCarBdoy;
import com.edu.eduapp.http.bean.MyCarBean;
import com.edu.eduapp.http.bean.MyServiceBean;
import com.edu.eduapp.http.bean.NewIDCardBean;
import com.edu.eduapp.http.bean.NewServiceConfig;
import com.edu.eduapp.http.bean.NoticeBean;
import com.edu.eduapp.http.bean.NoticeBody;
import com.edu.eduapp.http.bean.OrganizationTypeBean;
import com.edu.eduapp.http.bean.PasswordBean;
import com.edu.eduapp.http.bean.PasswordBody;
import com.edu.eduapp.http.bean.PraiseBody;
import com.edu.eduapp.http.bean.PrivacyBean;
import com.edu.eduapp.http.bean.Province;
import com.edu.eduapp.http.bean.ProvinceBody;
import com.edu.eduapp.http.bean.PushSetBean;
import com.edu.eduapp.http.bean.PushSetBody;
import com.edu.eduapp.http.bean.RefreshDyBean;
import com.edu.eduapp.http.bean.RefreshDyBody;
import com.edu.eduapp.http.bean.RelationshipBean;
import com.edu.eduapp.http.bean.ReportBean;
import com.edu.eduapp.http.bean.ReportBody;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.http.bean.RoomMemberBean;
import com.edu.eduapp.http.bean.SaveAlumniBody;
import com.edu.eduapp.http.bean.SaveDynamic;
import com.edu.eduapp.http.bean.SaveQrBody;
import com.edu.eduapp.http.bean.SaveServiceBody;
import com.edu.eduapp.http.bean.SearchMsgBean;
import com.edu.eduapp.http.bean.SearchMsgBody;
import com.edu.eduapp.http.bean.SendCodeBody;
import com.edu.eduapp.http.bean.SerchServiceBody;
import com.edu.eduapp.http.bean.ServiceCollectBody;
import com.edu.eduapp.http.bean.ServiceConfig;
import com.edu.eduapp.http.bean.ServiceInfoBean;
import com.edu.eduapp.http.bean.ServiceSaveBody;
import com.edu.eduapp.http.bean.SpareBody;
import com.edu.eduapp.http.bean.SpecialBean;
import com.edu.eduapp.http.bean.SpecialBody;
import com.edu.eduapp.http.bean.StatisticBean;
import com.edu.eduapp.http.bean.SubMsgListBean;
import com.edu.eduapp.http.bean.SubMsgListBody;
import com.edu.eduapp.http.bean.TeacherBean;
import com.edu.eduapp.http.bean.TelBody;
import com.edu.eduapp.http.bean.UpLoadBean;
import com.edu.eduapp.http.bean.UpdateBean;
import com.edu.eduapp.http.bean.UpdatePushBody;
import com.edu.eduapp.http.bean.UploadConfigBean;
import com.edu.eduapp.http.bean.UploadConfigBody;
import com.edu.eduapp.http.bean.UserDataBody;
import com.edu.eduapp.http.bean.UserFaceBody;
import com.edu.eduapp.http.bean.UserId;
import com.edu.eduapp.http.bean.UserInfoBean;
import com.edu.eduapp.http.bean.phoneBody;
import com.edu.eduapp.http.bean.reminderBean;
import com.edu.eduapp.http.bean.tokenBean;
import com.edu.eduapp.http.bean.tokenBody;
import com.edu.eduapp.http.bean.updateAddressBody;
import com.edu.eduapp.http.bean.updateBody;
import com.edu.eduapp.http.bean.updatePicBean;
import com.edu.eduapp.http.bean.updatePicBody;
import com.edu.eduapp.utils.picture.UploadPicture;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Retrofit turns this interface into a proxy and parses each method's annotations the first time
 * that method is invoked. A malformed annotation therefore throws at that first call, not when the
 * service is created. Relative paths here have no leading slash, so they are appended to the base
 * URL's own path rather than replacing it.
 */
public interface HttpService {
    @POST
    @Multipart
    Observable<UpLoadBean> isyUpload(@Url String url,
                                     @PartMap Map<String, RequestBody> param,
                                     @Part MultipartBody.Part avatar);

    //登录接口
    @POST("app/user/login/{languageType}")
    @Headers({"Content-Type: application/json"})
    Observable<Result<LoginBean>> userLogin(@Path("languageType") int languageType, @Body LoginBody body);

    //验证码登录接口
    @POST("app/user/smsLogin/{languageType}")
    @Headers({"Content-Type: application/json"})
    Observable<Result<LoginBean>> smsLogin(@Path("languageType") int languageType, @Body LoginBody body);

    /**
     * Uses the same LoginBody and Result<LoginBean> as the password and SMS logins. Only the path
     * differs, so which login flow the server runs depends solely on which method is called.
     */
    @POST("app/user/autoLogin/{languageType}")
    @Headers({"Content-Type: application/json"})
    Observable<Result<LoginBean>> autoLogin(@Path("languageType") int languageType, @Body LoginBody loginBody);

    /**
     * Same body and envelope as the other logins. languageType is written as its decimal string,
     * so passing 2 makes "2" the final path segment.
     */
    @POST("app/user/casLogin/{languageType}")
    @Headers({"Content-Type: application/json"})
    Observable<Result<LoginBean>> casLogin(@Path("languageType") int languageType, @Body LoginBody loginBody);

    //获取用户信息
    @POST("app/userList/getUserInfo/{languageType}")
    @Headers({"Content-Type: application/json"})
    Observable<Result<LoginBean>> getUserData(@Path("languageType") int languageType, @Body UserDataBody body);

    //获取用户信息（Call形式）
    @POST("app/userList/getUserInfo/{languageType}")
    @Headers({"Content-Type: application/json"})
    Call<Result<LoginBean>> ReGetUserData(@Path("languageType") int languageType, @Body UserDataBody body);

    //登录时获取组织类型
    @POST("app/userList/organizationItem/{languageType}")
    @Headers({"Content-Type: application/json"})
    Observable<Result<List<OrganizationTypeBean>>> getOrganizationType(@Body Map<String, Object> userId, @Path("languageType") int languageType);

    //根据账号查询用户
    @POST("app/config/checkUserByAccount/{languageType}")
    @Headers({"Content-Type: application/json"})
    Observable<Result<CheckLoginBean>> checkAccount(@Path("languageType") int languageType,@Body CheckLoginBody body);


    //登录时我的服务
    @POST("app/service/myServiceList/{languageType}")
    @Headers({"Content-Type: application/json"})
    Observable<Result<List<MyServiceBean>>> getMyService(@Path("languageType") int languageType, @Body MyCarBdoy token);

    /**
     * Banner list for the app/ path; languageType is the only input. getModelBanner fetches the
     * same resource name under nobody/.
     */
    @GET("app/service/carouselImgList/{languageType}")
    Observable<Result<List<BannerBean>>> getBanner(@Path("languageType") int languageType);

    //首页无状态时获取数据
    @GET("nobody/app/service/carouselImgList/{languageType}")
    Observable<Result<List<BannerBean>>> getModelBanner(@Path("languageType") int languageType);

    @GET("nobody/app/service/myServiceList/{languageType}")
    @Headers({"Content-Type: application/json"})
    Observable<Result<List<MyServiceBean>>> getModelService(@Path("languageType") int languageType);

    //重点工作接口
    @POST("app/service/importmentMsg/{languageType}")
    @Headers({"Content-Type: application/json"})
    Observable<Result<List<NoticeBean>>> importmentMsg(@Path("languageType") int languageType,@Body NoticeBody body);

    //重点工作
    @POST("nobody/app/service/importmentMsg/{languageType}")
    @Headers({"Content-Type: application/json"})
    Observable<Result<List<NoticeBean>>> modelImportmentMsg(@Path("languageType") int languageType, @Body NoticeBody body);

    //近期热点
    @POST("app/service/hotPointMsg/{languageType}")
    @Headers({"Content-Type: application/json"})
    Observable<Result<List<HotContent>>> hotPointMsg(@Path("languageType") int languageType, @Body NoticeBody body);

    //近期热点
    @POST("nobody/app/service/hotPointMsg/{languageType}")
    @Headers({"Content-Type: application/json"})
    Observable<Result<List<HotContent>>> modelHotPointMsg(@Path("languageType") int languageType, @Body NoticeBody body);

    //更多看点
    @POST("app/service/hotPointMsg/{languageType}")
    @Headers({"Content-Type: application/json"})
    Observable<Result<List<HotPointBean>>> hotPointMsg(@Path("languageType") int languageType, @Body HotPointBody body);

    //更多看点
    @POST("nobody/app/service/hotPointMsg/{languageType}")
    @Headers({"Content-Type: application/json"})
    Observable<Result<List<HotPointBean>>> nobodyHotPointMsg(@Path("languageType") int languageType,@Body HotPointBody body);

    /**
     * Returns a flat list of ServiceConfig. newServiceConfig below instead posts a UserId and
     * returns a single NewServiceConfig that carries layout data.
     */
    @GET("app/config/serviceItemList/{languageType}")
    @Headers({"Content-Type: application/json"})
    Observable<Result<List<ServiceConfig>>> serviceConfig(@Path("languageType") int languageType);

    //带布局的服务配置
    @POST("app/config/serviceItemListWithLayout/{languageType}")
    @Headers({"Content-Type: application/json"})
    Observable<Result<NewServiceConfig>> newServiceConfig(@Path("languageType") int languageType,@Body UserId userId);

    /**
     * Personal-information fetch. It takes the same MyCarBdoy body type as getMyService,
     * getCarByUserId, getAllService and emergencyList, so one instance of that body can drive all
     * of them.
     */
    @POST("app/personalInfo/getPersonalInformation/{languageType}")
    @Headers({"Content-Type: application/json"})
    Observable<Result<UserInfoBean>> getUserInfo(@Path("languageType") int languageType, @Body MyCarBdoy token);

    //保存服务
    @POST("app/config/saveServiceLayout/{languageType}")
    @Headers({"Content-Type: application/json"})
    Observable<Result<Boolean>> saveService(@Path("languageType") int languageType, @Body ServiceSaveBody body);

    //检测更新
    @POST("app/config/checkUpdate/{languageType}")
    @Headers({"Content-Type: application/json"})
    Observable<Result<UpdateBean>> checkUpdate(@Path("languageType") int languageType, @Body updateBody updataBody);

    //无状态检测更新
    @POST("app/config/checkUpdate/{languageType}")
    @Headers({"Content-Type: application/json"})
    Call<Result<UpdateBean>> ReCheckUpdate(@Path("languageType") int languageType, @Body updateBody updataBody);

    //检测启动图
    @POST("app/config/checkStartImg/{languageType}")
    @Headers({"Content-Type: application/json"})
    Observable<Result<updatePicBean>> checkStartImg(@Path("languageType") int languageType, @Body updatePicBody updataBody);

    //无状态检测启动图
    @POST("app/config/checkStartImg/{languageType}")
    @Headers({"Content-Type: application/json"})
    Call<Result<updatePicBean>> ReCheckStartImg(@Path("languageType") int languageType, @Body updatePicBody updataBody);

    /**
     * Observable form of the CAS config lookup. ReGetCas targets the same path but returns a Call,
     * for code that has to run the request itself instead of subscribing.
     */
    @GET("app/config/getCasConfigInfo/{languageType}")
    Observable<Result<CasBean>> getCas(@Path("languageType") int languageType);

    //无状态获取cas登录地址
    @GET("app/config/getCasConfigInfo/{languageType}")
    Call<Result<CasBean>>ReGetCas(@Path("languageType") int languageType);

    /**
     * Unlike most endpoints here, this path has no languageType segment. Returning Call lets the
     * refresh be run synchronously with execute(), so the caller can hold the new token in hand
     * before continuing.
     */
    @POST("app/user/refreshToken")
    @Headers({"Content-Type: application/json"})
    Call<Result<tokenBean>> refreshToken(@Body tokenBody tokenBody);

    //获取学校日历
    @POST
    @Headers({"Content-Type: application/json"})
    Observable<Result<CalendarBean>> getSchoolCalendar(@Url String url, @Body CalendarBody body);

    //头部中心获取入学年份和学年周
    @POST
    @Headers({"Content-Type: application/json"})
    Observable<Result<CourseConfigBean>> getCourseConfig(@Url String url, @Body CourseConfigBody body);

    /**
     * Course info from a caller-supplied URL. Like getSchoolCalendar and getCourseConfig it has no
     * languageType parameter, so any language choice has to travel in the URL string or the body.
     */
    @POST
    @Headers({"Content-Type: application/json"})
    Observable<Result<CourseInfoBean>> getCourseInfo(@Url String url, @Body CourseInfoBody body);

    //获取当前服务的周次
    @POST
    @Headers({"Content-Type: application/json"})
    Observable<Result<Integer>> getServiceWeek(@Url String url,@Body EmptyBody body);

    /**
     * Alumni config under nobody/, with no body. getAlumniTile and getAlumniContract fetch related
     * alumni data under app/ paths.
     */
    @GET("nobody/app/alumni/getAlumniConfig/{languageType}")
    Observable<Result<AlumniConfig>> getAlumniConfig(@Path("languageType") int languageType);

    /**
     * GET with only the language segment. The server path reads getAlumniTitleByUser while the
     * method name stays as declared, so search by the path string when tracing it on the backend.
     */
    @GET("app/alumni/getAlumniTitleByUser/{languageType}")
    Observable<Result<AlumniConfigTitle>> getAlumniTile(@Path("languageType") int languageType);

    /**
     * Contract fetch with no body; the only request input is the languageType path segment.
     */
    @GET("app/alumni/getAlumniContract/{languageType}")
    Observable<Result<ContractBean>> getAlumniContract(@Path("languageType") int languageType);

    @Headers({"Content-Type: application/json"})
    @POST("app/alumni/saveAlumniUser/{languageType}")
    Observable<Result<AlumniBean>> saveAlumniUser(@Path("languageType") int languageType,@Body SaveAlumniBody body);

    /**
     * Returns the raw Result type with no type argument, so the envelope's data field is not bound
     * to any class. Code reading it gets only whatever the converter produces for an untyped
     * value.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/alumni/saveDynamic/{languageType}")
    Observable<Result> saveDynamic(@Path("languageType") int languageType,@Body SaveDynamic body);

    /**
     * Dynamic list filtered by AlumniBody. getModelAlumniList reaches the same resource under
     * nobody/ as a GET with no body, so it cannot pass these filter fields.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/alumni/dynamicListForApp/{languageType}")
    Observable<Result<List<AlumniListBean>>> getAlumniList(@Path("languageType") int languageType, @Body AlumniBody body);

    /**
     * Uses GET where the app/ counterpart uses POST. The JSON Content-Type is still sent as a
     * header even though no payload goes with it.
     */
    @GET("nobody/app/alumni/dynamicListForApp/{languageType}")
    @Headers({"Content-Type: application/json"})
    Observable<Result<List<AlumniListBean>>> getModelAlumniList(@Path("languageType") int languageType);

    /**
     * Lists the users who forwarded the one dynamic named by DynamicId.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/alumni/getDynamicForwardUser/{languageType}")
    Observable<Result<List<ForContentBean>>> getDynamicForwardUser(@Path("languageType") int languageType,@Body DynamicId body);

    /**
     * Posts PraiseBody to addFabulous and gets an Integer back in the data field. The method name
     * is kept exactly as declared.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/alumni/addFabulous/{languageType}")
    Observable<Result<Integer>> prasie(@Path("languageType") int languageType,@Body PraiseBody body);

    /**
     * Forwards a dynamic; the Boolean in data carries the outcome.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/alumni/forwardDynamic/{languageType}")
    Observable<Result<Boolean>> forwardDynamic(@Path("languageType") int languageType,@Body ForwardBody body);

    /**
     * Detail view of one dynamic. Its praise and forward lists come from fabulousList and
     * forwardList, which both take ForPrasieBody.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/alumni/dynamicDetail/{languageType}")
    Observable<Result<DetailsBean>> dynamicDetail(@Path("languageType") int languageType,@Body DetailsBody body);

    /**
     * Returns DetailsPraise entries for the dynamic identified in ForPrasieBody.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/alumni/fabulousList/{languageType}")
    Observable<Result<List<DetailsPraise>>> fabulousList(@Path("languageType") int languageType,@Body ForPrasieBody body);

    /**
     * Takes the same ForPrasieBody type as fabulousList, so one body built for a detail screen can
     * feed both list calls.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/alumni/forwardList/{languageType}")
    Observable<Result<List<DetailsForward>>> forwardList(@Path("languageType") int languageType,@Body  ForPrasieBody body);

    /**
     * Posts a comment and returns the created CommentBean.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/alumni/commentDynamic/{languageType}")
    Observable<Result<CommentBean>> commentDynamic(@Path("languageType") int languageType,@Body CommentBody body);

    /**
     * The server path is spelled alumniIsOpne while the method is alumniIsOpen, so searching the
     * backend by method name will not find it. This is a nobody/ GET.
     */
    @GET("nobody/app/alumni/alumniIsOpne/{languageType}")
    Observable<Result<AlumniStatusBean>> alumniIsOpen(@Path("languageType") int languageType);

    /**
     * Posts UserId to userIsInit and returns InitAlumniBean. There is no import for that type, so
     * it resolves from this same package.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/alumni/userIsInit/{languageType}")
    Observable<Result<InitAlumniBean>> userIsInit(@Path("languageType") int languageType,@Body UserId body);

    /**
     * Deletion returns Integer data, not Boolean like most write calls here, so callers must check
     * a number.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/alumni/deleteDynamic/{languageType}")
    Observable<Result<Integer>> deleteDynamic(@Path("languageType") int languageType,@Body DeleteDyBody body);

    /**
     * Reports a dynamic and returns a raw Result. Valid reason entries come from getReportReason.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/alumni/reportDynamic/{languageType}")
    Observable<Result> report(@Path("languageType") int languageType, @Body ReportBody body);

    /**
     * Report reasons list, fetched by GET with only the language segment.
     */
    @GET("app/alumni/getReportReason/{languageType}")
    Observable<Result<List<ReportBean>>> getReportReason(@Path("languageType") int languageType);

    /**
     * Sends RefreshDyBody and receives a single RefreshDyBean, not a list.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/alumni/refreshDynamic/{languageType}")
    Observable<Result<RefreshDyBean>> refreshDynamic(@Path("languageType") int languageType, @Body RefreshDyBody body);

    /**
     * Message list for alumni activity, driven by MsgListBody.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/alumni/getMsgListNew/{languageType}")
    Observable<Result<List<MsgListNewBean>>> getMsgListNew(@Path("languageType") int languageType, @Body MsgListBody body);

    /**
     * The path is carouselImgList under alumni, yet the payload is AlumniLabelBean. The
     * app/service path of the same name is used by getBanner and returns BannerBean, so the prefix
     * decides the meaning.
     */
    @GET("app/alumni/carouselImgList/{languageType}")
    Observable<Result<List<AlumniLabelBean>>> getAllLabel(@Path("languageType") int languageType);

    @Headers({"Content-Type: application/json"})
    @POST("app/userList/myTeachers/{languageType}")
    Observable<Result<List<TeacherBean>>> getTeacherList(@Body Map<String, Object> body, @Path("languageType") int languageType);

    /**
     * Returns a single DepartmentBean, the same type that getNewColleagueList returns from a
     * different path.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/userList/deptList/{languageType}")
    Observable<Result<DepartmentBean>> getDepartmentList(@Body Map<String, Object> body, @Path("languageType") int languageType);

    /**
     * Classmate list; like the other userList calls it takes a Map body, with its field names set
     * by the caller.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/userList/classMate/{languageType}")
    Observable<Result<List<ClassmateBean>>> getClassmateList(@Body Map<String, Object> body, @Path("languageType") int languageType);

    /**
     * Classes taken by a teacher, using the same Map-then-language parameter order.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/userList/classListByTeacher/{languageType}")
    Observable<Result<List<ClassTakeBean>>> getClassTakeList(@Body Map<String, Object> body, @Path("languageType") int languageType);

    /**
     * Posts to deptColleagueWithJob and parses the result into DepartmentBean, the same type
     * getDepartmentList uses.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/userList/deptColleagueWithJob/{languageType}")
    Observable<Result<DepartmentBean>> getNewColleagueList(@Body Map<String, Object> body, @Path("languageType") int languageType);


    /**
     * Messages for an mp, driven by MpMessageBody.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/alumni/getMsgByMp/{languageType}")
    Observable<Result<List<MpMessageBean>>> getMsgByMp(@Path("languageType") int languageType, @Body MpMessageBody body);

    /**
     * Both path and method carry the Alumin spelling. Returns one AlumniUserBean for the user
     * named in AlumniUserBody.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/alumni/getAluminUserInfo/{languageType}")
    Observable<Result<AlumniUserBean>> getAluminUserInfo(@Path("languageType") int languageType, @Body AlumniUserBody body);

    /**
     * mp list for the given UserId.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/alumni/myMpList/{languageType}")
    Observable<Result<List<MpBean>>> getMpList(@Path("languageType")int languageType, @Body UserId userId);

    /**
     * Adds alumni rooms from AddRoomBody; the Boolean in data carries the outcome.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/alumni/addAlumniRooms/{languageType}")
    Observable<Result<Boolean>> addAlumniRooms(@Path("languageType") int languageType, @Body AddRoomBody body);

    @POST
    @Multipart
    Call<Result> uploadInfo(@Url String url, @PartMap Map<String, RequestBody> param,
                            @Part() List<MultipartBody.Part> file);

    /**
     * Same request shape as uploadInfo, but it returns an Observable and parses the body straight
     * into the nested UploadPicture.uploadBean, without the Result wrapper.
     */
    @POST
    @Multipart
    Observable<UploadPicture.uploadBean> uploadPic(@Url String url, @PartMap Map<String, RequestBody> param,
                                                   @Part() List<MultipartBody.Part> file);

    /**
     * Course list from a caller-supplied URL, with no language segment; any language must be
     * inside the URL or CourseBody.
     */
    @Headers({"Content-Type: application/json"})
    @POST
    Observable<Result<List<CourseBean>>> getCourse(@Url String url, @Body CourseBody body);

    /**
     * nobody/ GET of the services grouped by type. The app/ counterpart, getAllService, is a POST
     * that sends MyCarBdoy.
     */
    @Headers({"Content-Type: application/json"})
    @GET("nobody/app/service/serviceListByType/{languageType}")
    Observable<Result<List<AllServiceBean>>> getModelAllService(@Path("languageType") int languageType);

    /**
     * History messages for one mp, returned as a single MpDetails.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/service/mpHistoryMsg/{languageType}")
    Observable<Result<MpDetails>> getMpHistoryMsg(@Path("languageType") int languageType, @Body MpDetailsBody body);

    /**
     * Path is app/msg/getUserInfo, which differs from app/userList/getUserInfo used by
     * getUserData, and the result type differs too.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/msg/getUserInfo/{languageType}")
    Observable<Result<ImUserInfoBean>> getImUserInfo(@Body Map<String, Object> body, @Path("languageType") int languageType);

    /**
     * Blacklist under userList. Its result is FriendListBean, the same type the msg friend list
     * returns.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/userList/blacklist/{languageType}")
    Observable<Result<FriendListBean>> getBlackList(@Body Map<String, Object> body, @Path("languageType") int languageType);

    /**
     * The path is spelled imFrentsList. The result type matches getBlackList, so the same parsing
     * code handles both.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/msg/imFrentsList/{languageType}")
    Observable<Result<FriendListBean>> getFriendList(@Body Map<String, Object> body, @Path("languageType") int languageType);

    /**
     * Base info for users being invited, returned as a list.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/msg/userBaseInfo/{languageType}")
    Observable<Result<List<InviteListInfo>>> inviteUserInfo(@Body Map<String, Object> body, @Path("languageType") int languageType);

    /**
     * Path queryFrents under userList. It yields List<ImUserInfoBean>, the same element type as
     * searchFriend under app/msg.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/userList/queryFrents/{languageType}")
    Observable<Result<List<ImUserInfoBean>>> searchContact(@Body Map<String, Object> body, @Path("languageType") int languageType);

    /**
     * User search under app/msg; only the path differs from searchContact, as both share the
     * result type.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/msg/searchUser/{languageType}")
    Observable<Result<List<ImUserInfoBean> >> searchFriend(@Body Map<String, Object> body, @Path("languageType") int languageType);

    /**
     * Room members as RoomMemberBean, the same type getNotInMeetMember returns.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/msg/roomMembersList/{languageType}")
    Observable<Result<RoomMemberBean>> getRoomMembers(@Body Map<String, Object> body, @Path("languageType") int languageType);

    /**
     * Posts to addRoomUser and gets CreateGroupBean back.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/msg/addRoomUser/{languageType}")
    Observable<Result<CreateGroupBean>> inviteMember(@Body Map<String, Object> body, @Path("languageType") int languageType);

    /**
     * Members selectable for a meeting, parsed into RoomMemberBean.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/msg/meetingChooseUser/{languageType}")
    Observable<Result<RoomMemberBean>> getNotInMeetMember(@Body Map<String, Object> body, @Path("languageType") int languageType);

    /**
     * Sends ProvinceBody and gets a single String in data, unlike getProvince, which returns a
     * list of Province.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/service/getCarLPProvince/{languageType}")
    Observable<Result<String>> getCarLPProvince(@Path("languageType") int languageType, @Body ProvinceBody province);

    /**
     * GET recommendation list with the same element type as getMyService, so both can fill one
     * adapter type.
     */
    @GET("app/service/serviceRecommendList/{languageType}")
    Observable<Result<List<MyServiceBean>>> getRecommend(@Path("languageType") int languageType);

    /**
     * Binds a number from SpareBody and returns a raw, untyped Result.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/personalInfo/bindBackNum/{languageType}")
    Observable<Result> bindBackNum(@Path("languageType") int languageType, @Body SpareBody body);

    /**
     * Car list for the user identified by MyCarBdoy.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/personalInfo/getCarByUserId/{languageType}")
    Observable<Result<List<MyCarBean>>> getCarByUserId(@Path("languageType") int languageType, @Body MyCarBdoy token);

    @Headers({"Content-Type: application/json"})
    @POST("app/personalInfo/getEmergencyList/{languageType}")
    Observable<Result<List<RelationshipBean>>> getEmergencyList(@Path("languageType") int languageType);

    /**
     * Posts DDCBody to getDCCode and returns DDCBean.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/service/getDCCode/{languageType}")
    Observable<Result<DDCBean>> getDCCode(@Path("languageType") int languageType,@Body DDCBody body);

    /**
     * app/ version of the services-by-type list. It posts MyCarBdoy, while getModelAllService is a
     * body-less GET.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/service/serviceListByType/{languageType}")
    Observable<Result<List<AllServiceBean>>> getAllService(@Path("languageType") int languageType, @Body MyCarBdoy token);

    /**
     * Returns CasCodeBean, the same type as the personalInfo sendCode overload, so a code request
     * and its later confirmation share one result shape.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/personalInfo/updatePhoneOrEmail/{languageType}")
    Observable<Result<CasCodeBean>> updatePhoneOrEmail(@Path("languageType") int languageType, @Body BindTelBody body);

    /**
     * One of two sendCode overloads. This one takes CasCodeBody and hits
     * app/personalInfo/sendCode, while the SendCodeBody overload hits app/config/sendCode. The
     * argument's compile-time type picks the endpoint.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/personalInfo/sendCode/{languageType}")
    Observable<Result<CasCodeBean>> sendCode(@Path("languageType") int languageType, @Body CasCodeBody body);

    /**
     * Theme-article history as a single SpecialBean. getSpecialList returns a list of the same
     * type from the carousel path.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/service/themeArticleList/history/{languageType}")
    Observable<Result<SpecialBean>> getSpecialHistory(@Path("languageType") int languageType, @Body SpecialBody body);

    /**
     * Still sends EmptyBody as the JSON body. nobodyNewsSectionLabelList posts to the nobody/ path
     * with the same body and result.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/service/newsSectionLabelList/{languageType}")
    Observable<Result<List<LabelListBean>>> newsSectionLabelList(@Path("languageType") int languageType, @Body EmptyBody body);

    /**
     * nobody/ counterpart of newsSectionLabelList, with identical body and result types.
     */
    @Headers({"Content-Type: application/json"})
    @POST("nobody/app/service/newsSectionLabelList/{languageType}")
    Observable<Result<List<LabelListBean>>> nobodyNewsSectionLabelList(@Path("languageType") int languageType, @Body EmptyBody body);

    /**
     * Subscribed mp messages for a user, driven by SubMsgListBody.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/service/mpMsgListByUser/{languageType}")
    Observable<Result<List<SubMsgListBean>>> mpMsgListByUser(@Path("languageType") int languageType, @Body SubMsgListBody body);

    /**
     * DeleteBody is shared with deleteCar, so only the path decides whether an emergency contact
     * or a car is removed.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/personalInfo/deleteEmergency/{languageType}")
    Observable<Result> deleteEmergency(@Path("languageType") int languageType, @Body DeleteBody body);

    /**
     * Maps to operationEmergency and returns a raw Result.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/personalInfo/operationEmergency/{languageType}")
    Observable<Result> changeEmergency(@Path("languageType") int languageType, @Body ChangeEGBody body);

    /**
     * Path deleteCarByUserId, using the same DeleteBody type as deleteEmergency.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/personalInfo/deleteCarByUserId/{languageType}")
    Observable<Result> deleteCar(@Path("languageType") int languageType, @Body DeleteBody body);

    /**
     * Path insertCar; it posts AddCarBody and returns a raw Result.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/personalInfo/insertCar/{languageType}")
    Observable<Result> addCar(@Path("languageType") int languageType, @Body AddCarBody body);

    /**
     * A separate endpoint from getEmergencyList. That one posts no body and returns
     * RelationshipBean; this one sends MyCarBdoy and returns EmergencyBean.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/personalInfo/emergencyList/{languageType}")
    Observable<Result<List<EmergencyBean>>> emergencyList(@Path("languageType") int languageType, @Body MyCarBdoy myCarBdoy);

    /**
     * Invoice list driven by InvoiceBody.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/personalInfo/getInvoice/{languageType}")
    Observable<Result<List<InvoiceBean>>> getInvoice(@Path("languageType") int languageType, @Body InvoiceBody body);

    /**
     * News search returns a single SearchMsgBean wrapper rather than a bare list.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/service/searchNews/{languageType}")
    Observable<Result<SearchMsgBean>> searchNews(@Path("languageType") int languageType, @Body SearchMsgBody body);

    /**
     * Password change with a raw Result; the default password pattern is fetched separately by
     * getDefPasswordReg.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/userList/updatePassword/{languageType}")
    Observable<Result> updatePassword(@Path("languageType") int languageType, @Body PasswordBody body);

    /**
     * Checks an account against a phone number and returns Boolean data.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/user/checkAccountTel/{languageType}")
    Observable<Result<Boolean>> checkAccountTel(@Path("languageType") int languageType, @Body TelBody body);

    /**
     * The SendCodeBody overload of sendCode. It targets app/config/sendCode and returns Boolean,
     * not CasCodeBean.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/config/sendCode/{languageType}")
    Observable<Result<Boolean>> sendCode(@Path("languageType") int languageType, @Body SendCodeBody body);

    /**
     * Path updatePhone, separate from updatePhoneOrEmail; it uses the lowercase-named phoneBody
     * and returns a raw Result.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/personalInfo/updatePhone/{languageType}")
    Observable<Result> updatePhone(@Path("languageType") int languageType, @Body phoneBody body);

    /**
     * Uses the same ServiceCollectBody as cancelService; only the path chooses add or remove.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/service/addToUserCollect/{languageType}")
    Observable<Result<Boolean>> collectService(@Path("languageType") int languageType, @Body ServiceCollectBody body);

    /**
     * Removes the service named in ServiceCollectBody from the user's collection.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/service/removeFromUserCollect/{languageType}")
    Observable<Result<Boolean>> cancelService(@Path("languageType") int languageType, @Body ServiceCollectBody body);

    /**
     * Service check for the app/ path. modelCheckService sends the same CheckBody to the nobody/
     * path.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/service/checkService/{languageType}")
    Observable<Result<Boolean>> checkService(@Path("languageType") int languageType, @Body CheckBody body);

    /**
     * nobody/ counterpart of checkService, with identical body and result types.
     */
    @Headers({"Content-Type: application/json"})
    @POST("nobody/app/service/checkService/{languageType}")
    Observable<Result<Boolean>> modelCheckService(@Path("languageType") int languageType, @Body CheckBody body);

    /**
     * Posts to app/service/saveUserService, which is distinct from saveService, whose path is
     * app/config/saveServiceLayout.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/service/saveUserService/{languageType}")
    Observable<Result<Boolean>> saveUserService(@Path("languageType") int languageType, @Body SaveServiceBody body);

    /**
     * The server path is spelled serchService while the method is searchService. It returns
     * ServiceInfoBean entries.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/service/serchService/{languageType}")
    Observable<Result<List<ServiceInfoBean>>> searchService(@Path("languageType") int languageType, @Body SerchServiceBody body);

    /**
     * A parameterless GET with no language segment under faceBio/.
     */
    @GET("faceBio/verifyRecord/statistic")
    Observable<Result<StatisticBean>> statistic();

    /**
     * Shares SaveQrBody with checkQrcodeInfo. This call returns Boolean, while the check returns
     * Integer.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/personalInfo/saveQrcodeInfo/{languageType}")
    Observable<Result<Boolean>> saveQrCodeInfo(@Path("languageType") int languageType, @Body SaveQrBody body);

    /**
     * Same body type as saveQrCodeInfo, but the result is an Integer.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/personalInfo/checkQrcodeInfo/{languageType}")
    Observable<Result<Integer>> checkQrcodeInfo(@Path("languageType") int languageType, @Body SaveQrBody body);

    /**
     * Shares CollectionBody with changeServiceStore, and both return Integer data.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/service/serviceIsStore/{languageType}")
    Observable<Result<Integer>> serviceIsStore(@Path("languageType") int languageType, @Body CollectionBody body);

    /**
     * Toggles or sets the store state for the service in CollectionBody and returns Integer data.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/service/changeServiceStore/{languageType}")
    Observable<Result<Integer>> changeServiceStore(@Path("languageType") int languageType, @Body CollectionBody body);

    /**
     * Multipart face check under faceBio/, with no language segment. The map entries become named
     * parts, and avatar must carry its own part name.
     */
    @Multipart
    @POST("faceBio/authentication")
    Observable<Result<AuthResult>> check(@PartMap Map<String, RequestBody> param, @Part MultipartBody.Part avatar);

    //更新消息免打扰和通知设置
    @Headers({"Content-Type: application/json"})
    @POST("app/personalInfo/updatePushSet/{languageType}")
    Observable<Result> updatePushSet(@Path("languageType") int languageType, @Body UpdatePushBody body);

    //查询消息免打扰和通知设置
    @Headers({"Content-Type: application/json"})
    @POST("app/personalInfo/getPushSet/{languageType}")
    Observable<Result<PushSetBean>> getPushSet(@Path("languageType") int languageType, @Body PushSetBody body);

    /**
     * GET with a JSON Content-Type header but no body; the header is sent as-is.
     */
    @GET("app/config/getUserPrivacy/{languageType}")
    @Headers({"Content-Type: application/json"})
    Observable<Result<PrivacyBean>> getUserPrivacy(@Path("languageType")int languageType);

    /**
     * nobody/ GET with neither a language segment nor parameters, returning ErrorDetail.
     */
    @GET("nobody/app/config/exception")
    Observable<Result<ErrorDetail>> errorConfig();

    /**
     * The path and the method share the Acount spelling. This is a GET with only the language
     * segment.
     */
    @GET("app/config/getAcountReminder/{languageType}")
    Observable<Result<reminderBean>> getAcountReminder(@Path("languageType")int languageType);

    //密码规则
    @GET("app/userList/getDefPasswordReg/{languageType}")
    Observable<Result<PasswordBean>> getDefPasswordReg(@Path("languageType")int languageType);

    @POST("app/personalInfo/updateAddress/{languageType}")
    @Headers("Content-Type: application/json")
    Observable<Result> updateAddress(@Path("languageType")int languageType,@Body updateAddressBody body);

    @POST("app/personalInfo/getAddressConfig/{languageType}")
    @Headers("Content-Type: application/json")
    Observable<Result<AddressBean>> getAddressConfig(@Path("languageType")int languageType);

    /**
     * Posts UserId to waitHandle and returns a list of AgencyBean.
     */
    @POST("app/service/waitHandle/{languageType}")
    @Headers("Content-Type: application/json")
    Observable<Result<List<AgencyBean>>> getAgency(@Path("languageType")int languageType, @Body UserId body);

    /**
     * Carousel list of SpecialBean, sending EmptyBody. getSpecialHistory returns a single
     * SpecialBean from the history path.
     */
    @POST("app/service/themeArticleList/carousel/{languageType}")
    @Headers({"Content-Type: application/json"})
    Observable<Result<List<SpecialBean>>> getSpecialList(@Path("languageType") int languageType, @Body EmptyBody body);

    /**
     * getThirdServiceByUser overload that takes a UserId body and uses the app/ path.
     */
    @POST("app/service/getThirdServiceByUser/{languageType}")
    @Headers({"Content-Type: application/json"})
    Observable<Result<List<ServiceInfoBean>>> getThirdServiceByUser(@Path("languageType") int languageType,@Body UserId body);

    /**
     * Overload without a body that targets nobody/. Callers choose it by leaving out the UserId
     * argument, and Retrofit then sends an empty JSON-labeled body.
     */
    @POST("nobody/app/service/getThirdServiceByUser/{languageType}")
    @Headers({"Content-Type: application/json"})
    Observable<Result<List<ServiceInfoBean>>> getThirdServiceByUser(@Path("languageType") int languageType);

    //上传证件照
    @POST("app/service/uploadPassportPhoto")
    @Multipart
    Observable<Result<String>> uploadPassportPhoto(@PartMap Map<String, RequestBody> param, @Part MultipartBody.Part passportPhoto);

    /**
     * Posts UserFaceBody, whose parameter is named passport, and returns Boolean data.
     */
    @POST("app/personalInfo/saveUserFaceStatus/{languageType}")
    @Headers({"Content-Type: application/json"})
    Observable<Result<Boolean>> saveUserFaceStatus(@Path("languageType") int languageType, @Body UserFaceBody passport);

    /**
     * Caller-supplied URL with no language segment. Result<Object> leaves data untyped, so its
     * runtime type must be checked before use.
     */
    @Headers({"Content-Type: application/json"})
    @POST
    Observable<Result<Object>> authUser(@Url String url, @Body AuthBody body);

    /**
     * Under client/JSAPI with no language segment; it posts FaceIsValidBody and gets
     * FaceIsValidBean back.
     */
    @Headers({"Content-Type: application/json"})
    @POST("client/JSAPI/isVerifyValid")
    Observable<Result<FaceIsValidBean>> isVerifyValid(@Body FaceIsValidBody body);

    /**
     * Multipart with a list of parts, each of which must carry its own name. getOCRInfoNew differs
     * in path and result type.
     */
    @Multipart
    @POST("identity/OCRInfo")
    Observable<Result<IDCardBean>> getOCRInfo(@PartMap Map<String, RequestBody> param, @Part List<MultipartBody.Part> file);

    /**
     * Same request shape as getOCRInfo, but it posts to client/identity/OCR/noCheck and returns
     * NewIDCardBean.
     */
    @Multipart
    @POST("client/identity/OCR/noCheck")
    Observable<Result<NewIDCardBean>> getOCRInfoNew(@PartMap Map<String, RequestBody> param, @Part List<MultipartBody.Part> file);

    /**
     * Single-part multipart upload under client/JSAPI; the file part must carry its own name.
     */
    @Multipart
    @POST("client/JSAPI/selfFaceAuthentication")
    Observable<Result<FaceAuthBean>> faceAuth(@PartMap Map<String, RequestBody> param, @Part MultipartBody.Part file);

    /**
     * Returns the unread count as Integer data for the given UserId.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/alumni/unReadMsgNum/{languageType}")
    Observable<Result<Integer>> unReadMsgNum(@Path("languageType")  int languageType, @Body UserId body);

    /**
     * A POST with no body, so Retrofit sends an empty application/json body.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/personalInfo/getAppDetails/{languageType}")
    Observable<Result<AppDetailsBean>> getAppDetails(@Path("languageType")  int languageType);

    /**
     * A POST with no body that returns a Province list, unlike getCarLPProvince, which posts
     * ProvinceBody and returns a String.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/personalInfo/getCarToProvince/{languageType}")
    Observable<Result<List<Province>>> getProvince(@Path("languageType")int languageType);

    /**
     * No language segment; it posts UploadConfigBody and gets UploadConfigBean back.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/personalInfo/getPicUploadConfig")
    Observable<Result<UploadConfigBean>> getPicUploadConfig(@Body UploadConfigBody body);

}
