/*
 * Declares the Retrofit contract for the planner app's backend, and Retrofit generates its
 * implementation at runtime from the annotations. Each abstract method binds an HTTP verb and a
 * relative path to its parameters. Nearly every method is a POST that carries its arguments in the
 * URL query string, with the session token sent as api_token where an endpoint needs one. A few
 * methods send a form-encoded or multipart body instead. Almost every method returns an RxJava
 * Observable of ResultEntity wrapping a response bean, and nothing is sent until that Observable
 * is subscribed. Several methods share one path but declare different parameter sets.
 */
package com.brametec.planner.api;

import com.brametec.planner.ui.client.bean.ClientBean;
import com.brametec.planner.ui.client.bean.ClientDetailBean;
import com.brametec.planner.ui.client.bean.FollowOptionBean;
import com.brametec.planner.ui.client.bean.FollowRecordBean;
import com.brametec.planner.ui.client.bean.HighSeasData;
import com.brametec.planner.ui.client.bean.HighSeasPreview;
import com.brametec.planner.ui.client.bean.HouseListBean;
import com.brametec.planner.ui.client.bean.HouseReportBean;
import com.brametec.planner.ui.client.bean.InfoDateBean;
import com.brametec.planner.ui.client.bean.IntentDateBean;
import com.brametec.planner.ui.client.bean.ProjectVideoBean;
import com.brametec.planner.ui.client.bean.ReportInfoBean;
import com.brametec.planner.ui.client.bean.TagListBean;
import com.brametec.planner.ui.entry.bean.CityBean;
import com.brametec.planner.ui.entry.bean.LoginBean;
import com.brametec.planner.ui.entry.bean.SmsBean;
import com.brametec.planner.ui.home.bean.AcodeBean;
import com.brametec.planner.ui.home.bean.AdvertBean;
import com.brametec.planner.ui.home.bean.AnswerResultBean;
import com.brametec.planner.ui.home.bean.ArticleDetailBean;
import com.brametec.planner.ui.home.bean.ArticleForwardBean;
import com.brametec.planner.ui.home.bean.ArticleListBean;
import com.brametec.planner.ui.home.bean.ArticleShareBean;
import com.brametec.planner.ui.home.bean.ArticleTagsBean;
import com.brametec.planner.ui.home.bean.BusinessBean;
import com.brametec.planner.ui.home.bean.BuyStoryBean;
import com.brametec.planner.ui.home.bean.BuyStoryDetailBean;
import com.brametec.planner.ui.home.bean.CompanyBean;
import com.brametec.planner.ui.home.bean.CrmBean;
import com.brametec.planner.ui.home.bean.CrmDetailBean;
import com.brametec.planner.ui.home.bean.EditVideoListBean;
import com.brametec.planner.ui.home.bean.EditVideoStatusBean;
import com.brametec.planner.ui.home.bean.GroupBean;
import com.brametec.planner.ui.home.bean.GroupExistBean;
import com.brametec.planner.ui.home.bean.HdShareBean;
import com.brametec.planner.ui.home.bean.HdSlideBean;
import com.brametec.planner.ui.home.bean.HouseParseBean;
import com.brametec.planner.ui.home.bean.ImportResultBean;
import com.brametec.planner.ui.home.bean.LinesBean;
import com.brametec.planner.ui.home.bean.NodeBean;
import com.brametec.planner.ui.home.bean.NodeDetailBean;
import com.brametec.planner.ui.home.bean.ParseDetailBean;
import com.brametec.planner.ui.home.bean.PhoneListBean;
import com.brametec.planner.ui.home.bean.PosterListBean;
import com.brametec.planner.ui.home.bean.PosterTypeBean;
import com.brametec.planner.ui.home.bean.PriceBean;
import com.brametec.planner.ui.home.bean.QANodeDetailBean;
import com.brametec.planner.ui.home.bean.QccAreaBean;
import com.brametec.planner.ui.home.bean.RecommendResult;
import com.brametec.planner.ui.home.bean.RecordBean;
import com.brametec.planner.ui.home.bean.RecordFilterBean;
import com.brametec.planner.ui.home.bean.RoomListBean;
import com.brametec.planner.ui.home.bean.ScanConfigBean;
import com.brametec.planner.ui.home.bean.ScanHistoryBean;
import com.brametec.planner.ui.home.bean.ScanResultBean;
import com.brametec.planner.ui.home.bean.ScanSubmitBean;
import com.brametec.planner.ui.home.bean.SlideBean;
import com.brametec.planner.ui.home.bean.StatisticsBean;
import com.brametec.planner.ui.home.bean.StatisticsDetailBean;
import com.brametec.planner.ui.home.bean.TaskBean;
import com.brametec.planner.ui.home.bean.TaskStatistics;
import com.brametec.planner.ui.home.bean.UpdateBean;
import com.brametec.planner.ui.home.bean.UploadConfigBean;
import com.brametec.planner.ui.home.bean.UploadResultBean;
import com.brametec.planner.ui.home.bean.VerbalTrickBean;
import com.brametec.planner.ui.home.bean.VerbalTrickStoreBean;
import com.brametec.planner.ui.home.bean.WarReport;
import com.brametec.planner.ui.house.bean.AcreageBean;
import com.brametec.planner.ui.house.bean.DynamicBean;
import com.brametec.planner.ui.house.bean.FeatureBean;
import com.brametec.planner.ui.house.bean.HotSearchBean;
import com.brametec.planner.ui.house.bean.HouseDetailBean;
import com.brametec.planner.ui.house.bean.HouseTypeAllBean;
import com.brametec.planner.ui.house.bean.HouseTypeSearchBean;
import com.brametec.planner.ui.house.bean.HousesInfoBean;
import com.brametec.planner.ui.house.bean.MatchingCityBean;
import com.brametec.planner.ui.house.bean.PictureBean;
import com.brametec.planner.ui.house.bean.PosterShowBean;
import com.brametec.planner.ui.house.bean.SaleStatusAllBean;
import com.brametec.planner.ui.house.bean.TypeBean;
import com.brametec.planner.ui.message.bean.BusinessListBean;
import com.brametec.planner.ui.message.bean.MessageNumberBean;
import com.brametec.planner.ui.message.bean.VisitListBean;
import com.brametec.planner.ui.mine.bean.AboutOurBean;
import com.brametec.planner.ui.mine.bean.AnswerBean;
import com.brametec.planner.ui.mine.bean.AskTagBean;
import com.brametec.planner.ui.mine.bean.AuthenticateBean;
import com.brametec.planner.ui.mine.bean.BankCardInfoBean;
import com.brametec.planner.ui.mine.bean.BankCardListBean;
import com.brametec.planner.ui.mine.bean.BankLogoBean;
import com.brametec.planner.ui.mine.bean.CallRecordsBean;
import com.brametec.planner.ui.mine.bean.ClientRecordBean;
import com.brametec.planner.ui.mine.bean.CommissionBean;
import com.brametec.planner.ui.mine.bean.CompanyDetailBean;
import com.brametec.planner.ui.mine.bean.CompanyPhoneListBean;
import com.brametec.planner.ui.mine.bean.ConnectOrderBean;
import com.brametec.planner.ui.mine.bean.DepartmentBean;
import com.brametec.planner.ui.mine.bean.DistributionListBean;
import com.brametec.planner.ui.mine.bean.JoinTeamBean;
import com.brametec.planner.ui.mine.bean.MyChannelBean;
import com.brametec.planner.ui.mine.bean.MyTeamBean;
import com.brametec.planner.ui.mine.bean.MyTeamMemberBean;
import com.brametec.planner.ui.mine.bean.NewMemberBean;
import com.brametec.planner.ui.mine.bean.OcrPhoneBean;
import com.brametec.planner.ui.mine.bean.OpenBankParamsBean;
import com.brametec.planner.ui.mine.bean.OrderPhoneBean;
import com.brametec.planner.ui.mine.bean.ParamsBean;
import com.brametec.planner.ui.mine.bean.PlannerInfoBean;
import com.brametec.planner.ui.mine.bean.PreciseBean;
import com.brametec.planner.ui.mine.bean.PrefixBean;
import com.brametec.planner.ui.mine.bean.ProvinceBean;
import com.brametec.planner.ui.mine.bean.RecommendBean;
import com.brametec.planner.ui.mine.bean.RecommendHouseListBean;
import com.brametec.planner.ui.mine.bean.RedPackageBean;
import com.brametec.planner.ui.mine.bean.RedPackageReceiveBean;
import com.brametec.planner.ui.mine.bean.ReportProtectOptionBean;
import com.brametec.planner.ui.mine.bean.SaleBusinessListBean;
import com.brametec.planner.ui.mine.bean.SalesBean;
import com.brametec.planner.ui.mine.bean.TempTokenBean;
import com.brametec.planner.ui.mine.bean.TradingRecordBean;
import com.brametec.planner.ui.mine.bean.UnSubscribeShowBean;
import com.brametec.planner.ui.mine.bean.UserInfoBean;
import com.brametec.planner.ui.mine.bean.VideoCommentBean;
import com.brametec.planner.ui.mine.bean.VisitorBean;
import com.brametec.planner.ui.mine.bean.VisitorDetailBean;
import com.brametec.planner.ui.mine.bean.VisitorPhoneBean;
import com.brametec.planner.ui.mine.bean.WalletBean;
import com.brametec.planner.ui.mine.bean.XPhoneCityBean;
import com.brametec.planner.ui.mine.bean.XPhonePriceBean;
import com.brametec.planner.ui.mine.wallet.bean.PayChannelBean;
import com.brametec.planner.ui.mine.wallet.bean.PaymentBean;
import com.brametec.planner.ui.mine.wallet.bean.RechargeSchemeBean;
import com.brametec.planner.ui.mine.wallet.bean.SupportBankBean;
import com.brametec.planner.ui.mine.wallet.bean.VipLevelBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Holds no fields and no default methods, so each call maps to exactly one request and calls share
 * no client-side state. Any ordering between calls, such as reading options before submitting a
 * form that uses them, is up to the callers.
 */
public interface ApiService {

    /**
     * 登录 –auth/login
     *
     * @param mobile   手机号
     * @param type     登录类型
     * @param userType 用户类型
     * @param smsCode  短信验证码
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("api/v1/auth/login")
    Observable<ResultEntity<LoginBean>> login(@Field("mobile") String mobile, @Field("type") int type, @Field("user_type") int userType, @Field("sms_code") String smsCode, @Field("password") String password, @Field("area_id") String areaId);

    /**
     * 注册 - api/v1/auth/planner/register
     *
     * @param mobile   手机号
     * @param smsCode  短信验证码
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("api/v1/auth/planner/register")
    Observable<ResultEntity<Object>> register(@Field("mobile") String mobile, @Field("sms_code") String smsCode,
                                        @Field("password") String password, @Field("area_id") String areaId);

    /**
     * 发送短信验证码 - api/v1/sms/send
     */
    @POST("api/v1/sms/send")
    Observable<ResultEntity<SmsBean>> sendSms(@Query("mobile") String mobile, @Query("action") int action);

    @FormUrlEncoded
    @POST("api/v1/user/modify/pass")
    Observable<ResultEntity<Object>> updatePassword(@Query("api_token") String token, @Field("mobile") String mobile, @Field("sms_code") String smsCode, @Field("password") String password);

    /**
     * 忘记密码/修改密码  api/v1/auth/reset/password
     *
     * @param mobile
     * @param smsCode
     * @param password
     */
    @FormUrlEncoded
    @POST("api/v1/auth/reset/password")
    Observable<ResultEntity<Object>> forgetPassword(@Field("mobile") String mobile, @Field("sms_code") String smsCode, @Field("password") String password);

    /**
     * 获取首页轮播图 – api/v1/public/slide
     *
     * @param areaId 区域 ID
     * @param port   端口
     */
    @POST("api/v1/public/slide")
    Observable<ResultEntity<SlideBean>> getSlide(@Query("area_id") String areaId, @Query("port") int port);

    /**
     * 搜索热门关键词 - api/v1/public/keywords
     *
     * @param areaId 区域 ID
     */
    @POST("api/v1/public/keywords")
    Observable<ResultEntity<HotSearchBean>> getHotKeywords(@Query("area_id") String areaId);

    /**
     * Sends only keywords_id and no api_token. If the id is null, Retrofit drops the parameter and
     * the POST still goes out with an empty query. The Object payload means callers can read only
     * the ResultEntity wrapper.
     */
    @POST("api/v1/public/keywords/apply")
    Observable<ResultEntity<Object>> hotKeywordClick(@Query("keywords_id") String keywordsId);


    /**
     * 新盘的房源列表 – api/v1/houses/search
     *
     * @param keyword        关键字
     * @param sortColumn     排序的字段
     * @param sort           排序
     * @param areaId         区域 ID
     * @param houseTypeCodes 房源类型代码
     * @param businessId     商圈 ID
     * @param subwayId       地铁线路 ID
     * @param loopId         环线 ID
     * @param averageId      均价 ID
     * @param totalId        总价 ID
     * @param typeId         类型 ID
     * @param featureCode    特色标签代码
     * @param saleStatusId   销售状态 ID
     * @param acreageId      面积 ID
     * @param isHot          是否热销
     * @param page
     */
    @POST("api/v1/houses/search")
    Observable<ResultEntity<HouseListBean>> search(@Query("keyword") String keyword, @Query("sort_column") String sortColumn, @Query("sort") int sort, @Query("area_id") String areaId
            , @Query("house_type_codes[]") String[] houseTypeCodes, @Query("business_id") String businessId, @Query("subway_id") String subwayId
            , @Query("loop_id") String loopId, @Query("average_id") String averageId, @Query("total_id") String totalId
            , @Query("type_id[]") String[] typeId, @Query("feature_code[]") String[] featureCode, @Query("sale_status_id[]") String[] saleStatusId
            , @Query("acreage_id[]") String[] acreageId, @Query("is_hot") int isHot, @Query("page") int page

    );

    /**
     * 房源详情 – api/v1/housing/show
     *
     * @param houseId 房源 ID
     * @param port    端口
     */
    @POST("api/v1/housing/show")
    Observable<ResultEntity<HouseDetailBean>> houseDetail(@Query("api_token") String token, @Query("houses_id") String houseId, @Query("port") String port);

    /**
     * 推荐房源 – api/v1/public/recommend/houses
     *
     * @param areaId
     */
    @POST("api/v1/public/recommend/houses")
    Observable<ResultEntity<RecommendHouseListBean>> recommendHouseList(@Query("api_token") String token, @Query("area_id") String areaId, @Query("keyword") String keyword, @Query("is_mine") int isMine, @Query("has_ad") int hasAd);

    /**
     * 推荐房源 – api/v1/public/recommend/houses
     *
     * @param areaId
     */
    @POST("api/v1/public/recommend/houses")
    Observable<ResultEntity<RecommendHouseListBean>> recommendHouseList(@Query("api_token") String token, @Query("area_id") String areaId, @Query("keyword") String keyword, @Query("has_ad") int hasAd);

    /**
     * 我的房源资源池 api/v1/center/planner/recommend/houses
     *
     * @param page
     */
    @POST("api/v1/center/planner/recommend/houses")
    Observable<ResultEntity<RecommendHouseListBean>> myHouseResource(@Query("api_token") String token, @Query("page") int page);

    /**
     * 按经纪人的ID查询该人的主页信息 - api/v1/planner/show
     */
    @POST("api/v1/planner/show")
    Observable<ResultEntity<PlannerInfoBean>> plannerInfo(@Query("planner_id") String plannerId, @Query("api_token") String token);

    /**
     * 当前用户信息 - api/v1/center/planner/show
     */
    @POST("api/v1/center/planner/show")
    Observable<ResultEntity<UserInfoBean>> plannerCenterInfo(@Query("api_token") String token);

    /**
     * 操作 - api/v1/center/planner/recommend/update
     *
     * @param recomId  推荐列表id
     * @param name
     * @param memo
     * @param housesId
     * @param status   状态
     */
    @POST("api/v1/center/planner/recommend/update")
    Observable<ResultEntity<Object>> updateClientInfo(@Query("api_token") String token, @Query("recommend_id") String recomId, @Query("name") String name,
                                                @Query("memo") String memo, @Query("houses_ids[]") String[] housesId, @Query("status") String status, @Query("disabled") int disabled);

    /**
     * 区域 - api/v1/public/areas
     *
     * @param isDistribution 是否分销
     */
    @POST("api/v1/public/areas")
    Observable<ResultEntity<CityBean>> getCity(@Query("is_distribution") int isDistribution);

    /**
     * 户型列表 - api/v1/houses/houseType/list
     *
     * @param id
     */
    @POST("api/v1/houses/houseType/list")
    Observable<ResultEntity<HouseTypeAllBean>> houseTypeList(@Query("houses_id") String id);

    /**
     * 区域商圈 – api/v1/public/areas/business
     *
     * @param id
     */
    @POST("api/v1/public/areas/business")
    Observable<ResultEntity<BusinessBean>> getBusiness(@Query("area_id") String id);

    /**
     * 楼盘动态 - api/v1/houses/dynamic
     *
     * @param housesId 房源ID
     * @param page
     */
    @POST("api/v1/houses/dynamic")
    Observable<ResultEntity<DynamicBean>> dynamic(@Query("houses_id") String housesId, @Query("page") int page);

    /**
     * Takes no arguments, so every call is the same bare request to the acreage list. The options
     * come back as an AcreageBean.
     */
    @POST("api/v1/public/acreage/list")
    Observable<ResultEntity<AcreageBean>> getAreas();

    /**
     * If areaId is null, the area_id parameter is left out entirely rather than sent empty.
     */
    @POST("api/v1/public/feature/list")
    Observable<ResultEntity<FeatureBean>> getFeature(@Query("area_id") String areaId);

    /**
     * Price options are scoped by area_id the same way as the feature list; a null area omits the
     * parameter.
     */
    @POST("api/v1/public/house/price/list")
    Observable<ResultEntity<PriceBean>> getPrice(@Query("area_id") String areaId);

    /**
     * Takes no parameters, so the type option list comes back from an identical request on each
     * call.
     */
    @POST("api/v1/public/type/list")
    Observable<ResultEntity<TypeBean>> getType();


    /**
     * Takes no parameters. The sale status options come wrapped in a SaleStatusAllBean.
     */
    @POST("api/v1/public/sale/status/list")
    Observable<ResultEntity<SaleStatusAllBean>> getSaleStatus();


    /**
     * Sends only houses_id and no token.
     */
    @POST("api/v1/houses/pictures")
    Observable<ResultEntity<PictureBean>> getPictures(@Query("houses_id") String houseId);

    /**
     * Takes no parameters. The payload type is HouseTypeSearchBean, which differs from the
     * HouseTypeAllBean returned by houseTypeList for a single house.
     */
    @POST("api/v1/public/house/types")
    Observable<ResultEntity<HouseTypeSearchBean>> getHouseType();

    /**
     * The caller's houseId is sent under the name archive_id. Because type is a primitive int, it
     * is always present in the query, even when 0.
     */
    @POST("api/v1/user/collection/create")
    Observable<ResultEntity<Object>> collection(@Query("api_token") String token, @Query("archive_id") String houseId, @Query("type") int type);

    /**
     * Sends only the token and reads back a ParamsBean.
     */
    @POST("api/v1/fans/error/pay/check")
    Observable<ResultEntity<ParamsBean>> exceptionCheck(@Query("api_token") String token);

    /**
     * This method, leaseRoomList and sampleRoomList all return RoomListBean. Their page argument
     * is a primitive int, so a page number, 0 included, always appears in the query.
     */
    @POST("api/v1/secondhand/index")
    Observable<ResultEntity<RoomListBean>> secondHandRoomList(@Query("api_token") String token, @Query("page") int page);

    /**
     * Has the same shape as secondHandRoomList but a different path.
     */
    @POST("api/v1/hire/index")
    Observable<ResultEntity<RoomListBean>> leaseRoomList(@Query("api_token") String token, @Query("page") int page);

    /**
     * Has the same shape as secondHandRoomList but a different path.
     */
    @POST("api/v1/showroom/index")
    Observable<ResultEntity<RoomListBean>> sampleRoomList(@Query("api_token") String token, @Query("page") int page);

    /**
     * Each map entry becomes one key=value pair in the form body, while the token stays in the
     * query. Retrofit throws IllegalArgumentException if the map, any key or any value is null, so
     * callers must remove null entries before calling.
     */
    @FormUrlEncoded
    @POST("api/v1/secondhand/create")
    Observable<ResultEntity<Object>> releaseSecondHandRoom(@Query("api_token") String token, @FieldMap Map<String, String> params);

    /**
     * Follows the same map rules as releaseSecondHandRoom: any null key or value makes Retrofit
     * throw before a request is built.
     */
    @FormUrlEncoded
    @POST("api/v1/hire/create")
    Observable<ResultEntity<Object>> releaseLeaseRoom(@Query("api_token") String token, @FieldMap Map<String, String> params);

    /**
     * The listing to remove is named by aid. If aid is null, the request carries only the token.
     */
    @POST("api/v1/secondhand/delete")
    Observable<ResultEntity<Object>> deleteSecondHandRoom(@Query("api_token") String token, @Query("aid") String aid);

    /**
     * Removes a lease listing by aid, the same way deleteSecondHandRoom does.
     */
    @POST("api/v1/hire/delete")
    Observable<ResultEntity<Object>> deleteLeaseRoom(@Query("api_token") String token, @Query("aid") String aid);

    @POST("api/v1/secondhand/modify")
    @FormUrlEncoded
    Observable<ResultEntity<Object>> modifySecondHandRoom(@Query("api_token") String token, @FieldMap Map<String, String> params);

    /**
     * Sends the edited lease fields as a form body built from the map; null keys or values are
     * rejected.
     */
    @POST("api/v1/hire/modify")
    @FormUrlEncoded
    Observable<ResultEntity<Object>> modifyLeaseRoom(@Query("api_token") String token, @FieldMap Map<String, String> params);

    /**
     * Returns the same SlideBean type as getSlide. The port argument is an int and is always sent.
     */
    @POST("api/v1/ad/screen")
    Observable<ResultEntity<SlideBean>> getAdvertising(@Query("port") int port);

    /**
     * Takes no parameters and no token.
     */
    @POST("api/v1/lottery/index")
    Observable<ResultEntity<HdSlideBean>> getHdSlide();

    /**
     * Takes no parameters, so each call is an identical request.
     */
    @POST("api/v1/public/war/report")
    Observable<ResultEntity<WarReport>> warReport();

    /**
     * Returns a MessageNumberBean.
     */
    @POST("api/v1/message/planner")//消息列表角标数量
    Observable<ResultEntity<MessageNumberBean>> requestMessageNumber(@Query("api_token") String token);

    /**
     * Sends ad_id without any token. A null id leaves the query empty.
     */
    @POST("api/v1/ad/click")
    Observable<ResultEntity<Object>> adClick(@Query("ad_id") String adId);

    /**
     * Returns a TempTokenBean, the same type as checkSms and submitVideo. The action int is always
     * sent.
     */
    @POST("api/v1/qiniu/token")
    Observable<ResultEntity<TempTokenBean>> getTempToken(@Query("api_token") String token, @Query("action") int action);

    /**
     * Builds the form body for a new sample room from the map. Null keys or values make Retrofit
     * throw.
     */
    @FormUrlEncoded
    @POST("api/v1/showroom/create")
    Observable<ResultEntity<Object>> releaseSampleRoom(@Query("api_token") String token, @FieldMap Map<String, String> params);

    /**
     * Uses the same form-map rules as releaseSampleRoom.
     */
    @FormUrlEncoded
    @POST("api/v1/showroom/modify")
    Observable<ResultEntity<Object>> modifySampleRoom(@Query("api_token") String token, @FieldMap Map<String, String> params);

    /**
     * Deletes a sample room by aid with the token in the query.
     */
    @POST("api/v1/showroom/delete")
    Observable<ResultEntity<Object>> deleteSampleRoom(@Query("api_token") String token, @Query("aid") String aid);

    /**
     * Puts houses_id before api_token, the reverse of most methods here. Query order follows
     * parameter order, but the names still identify each value.
     */
    @POST("api/v1/houses/info")
    Observable<ResultEntity<HousesInfoBean>> housesInfo(@Query("houses_id") String houseId, @Query("api_token") String token);

    /**
     * Pages through articles by a primitive page number.
     */
    @POST("api/v1/article")
    Observable<ResultEntity<ArticleListBean>> articleList(@Query("api_token") String token, @Query("page") int page);

    /**
     * Takes no parameters and no token.
     */
    @POST("api/v1/public/wiki/tags")
    Observable<ResultEntity<ArticleTagsBean>> articleTags();

    /**
     * Sends the article's fields as a form body from the map, with the token in the query. Null
     * entries are rejected before sending.
     */
    @POST("api/v1/article/create")
    @FormUrlEncoded
    Observable<ResultEntity<Object>> articleCreate(@Query("api_token") String token, @FieldMap Map<String, String> params);

    /**
     * Returns the full ArticleDetailBean for one article id.
     */
    @POST("api/v1/article/show")
    Observable<ResultEntity<ArticleDetailBean>> articleDetail(@Query("api_token") String token, @Query("article_id") String articleId);

    /**
     * Sends the token and article_id. The result carries no typed payload.
     */
    @POST("api/v1/article/del")
    Observable<ResultEntity<Object>> deleteArticle(@Query("api_token") String token, @Query("article_id") String articleId);

    /**
     * Writes houses_ids[] once per array element. For example, {"7","9"} yields two houses_ids[]
     * pairs, while a null or empty array yields none.
     */
    @POST("api/v1/article/share")
    Observable<ResultEntity<ArticleShareBean>> articleShare(@Query("api_token") String token, @Query("article_id") String articleId, @Query("houses_ids[]") String[] housesIds);

    /**
     * Sends no token. A null tag_id or keyword is omitted, but page is always present.
     */
    @POST("api/v1/public/wiki/list")
    Observable<ResultEntity<ArticleListBean>> wikiList(@Query("tag_id") String tagId, @Query("keyword") String keyword, @Query("page") int page);


    /**
     * Selects a single ad by area_id and by the caller's adTag, which is sent as ad_identifier.
     */
    @POST("api/v1/ad/one")
    Observable<ResultEntity<AdvertBean>> advertising(@Query("area_id") String areaId, @Query("ad_identifier") String adTag);

    /**
     * Passes a whole URL as the query value url. Retrofit percent-encodes it, so characters such
     * as ? and & inside it do not split the outer query.
     */
    @POST("api/v1/article/url/get")
    Observable<ResultEntity<ArticleForwardBean>> getArticle(@Query("api_token") String token, @Query("url") String url);


    /**
     * Returns a WalletBean, the same type as myWalletInfo. The code_str value is an int, so it is
     * always sent.
     */
    @POST("api/v1/public/closed/service/check")
    Observable<ResultEntity<WalletBean>> serviceCheck(@Query("alias") String alias, @Query("code_str") int code);

    //获取数据中心号码池
    @POST("api/v1/ai/data/center/pool")
    Observable<ResultEntity<PhoneListBean>> dataCenter(@Query("api_token") String token);

    //获取任务列表
    @POST("api/v1/robot/task/index")
    Observable<ResultEntity<TaskBean>> taskList(@Query("api_token") String token, @Query("current") int current, @Query("page") int page, @Query("pageSize") int pageSize);

    //修改任务
    @POST("api/v1/robot/task/modify")
    Observable<ResultEntity<Object>> taskModify(@Query("api_token") String api_token, @Query("task_id") String task_id, @Query("scene_id") String scene_id, @Query("task_name") String task_name, @Query("line_id") String line_id);

    //创建新项目
    @POST("api/v1/robot/task/create")
    Observable<ResultEntity<Object>> taskCreate(@Query("api_token") String api_token, @Query("scene_id") String scene_id, @Query("task_name") String task_name, @Query("line_id") String line_id);

    //数据中心一键导入
    @POST("api/v1/ai/data/center/quick/import")
    Observable<ResultEntity<ImportResultBean>> dataCenterOneKeyImport(@Query("api_token") String api_token, @Query("task_id") String task_id, @Query("phone_id_list[]") String[] phone_id_list);

    //删除项目
    @POST("api/v1/robot/task/delete")
    Observable<ResultEntity<Object>> deleteTask(@Query("api_token") String api_token, @Query("task_id") String task_id);

    //清除未拨打
    @POST("api/v1/robot/task/delete/not-call")
    Observable<ResultEntity<Object>> deleteNotCall(@Query("api_token") String api_token, @Query("task_id") String task_id);

    //任务统计数据
    @POST("api/v1/robot/task/statistics")
    Observable<ResultEntity<TaskStatistics>> taskStatistics(@Query("api_token") String api_token, @Query("task_id") String task_id);

    //修改状态
    @POST("api/v1/robot/task/status")
    Observable<ResultEntity<Object>> launchTask(@Query("api_token") String api_token, @Query("task_id") String task_id, @Query("status") int status);

    //任务拨打失败重拨
    @POST("api/v1/robot/task/recall")
    Observable<ResultEntity<Object>> redial(@Query("api_token") String api_token, @Query("task_id") String task_id);



    //获取微信群列表
    @POST("api/v1/wechat-groups/index")
    Observable<ResultEntity<GroupBean>> groupList(@Query("api_token") String api_token, @Query("group_province") String province, @Query("group_city") String city, @Query("group_area") String district);

    //上传二维码信息
    @POST("api/v1/wechat-groups/upload")
    Observable<ResultEntity<Object>> uploadQrCode(@Query("api_token") String api_token, @Query("group_name") String name, @Query("group_province") String province, @Query("group_city") String city,
                                            @Query("group_area") String district, @Query("group_url") String qrCodeImg, @Query("group_string") String qrCode, @Query("start_time") String startTime);

    //检查微信群是否存在
    @POST("api/v1/wechat-groups/exist")
    Observable<ResultEntity<GroupExistBean>> isExists(@Query("api_token") String api_token, @Query("group_string") String value);



    //获取自定义回复列表
    @POST("api/v1/robot/knowledge/index")
    Observable<ResultEntity<NodeBean>> QANodeList(@Query("api_token") String token, @Query("scene_id") String sceneId, @Query("level") String level, @Query("page") int page);

    //获取自定义回复单条数据
    @POST("api/v1/robot/knowledge/show")
    Observable<ResultEntity<QANodeDetailBean>> qaNodeDetail(@Query("api_token") String token, @Query("scene_id") String sceneId, @Query("knowledge_id") String nodeId, @Query("page") int page, @Query("pageSize") int pageSize);

    //自定义回复两种状态的修改（发布、存为草稿）
    @POST("api/v1/robot/knowledge/modify")
    Observable<ResultEntity<Object>> qaNodeModify(@Query("api_token") String token, @Query("scene_id") String scene_id, @Query("knowledge_id") String knowledge_id, @Query("knowledge_name") String pointName, @Query("keyword") String keyword,
                                            @Query("level") String questionLv, @Query("corpus_id") String corpus_id, @Query("content") String content, @Query("audio") String Audio, @Query("draft") int draft);

    //视频语音文件上传
    @POST
    @Multipart
    Observable<UploadResultBean> uploadAudio(@Url String uploadUrl, @Part("file") RequestBody requestBody, @Part MultipartBody.Part file);

    //获取上传配置
    @POST("api/v1/robot/upload/config")
    Observable<ResultEntity<UploadConfigBean>> uploadConfig(@Query("api_token") String token);

    //获取所有话术
    @POST("api/v1/robot/scene/index")
    Observable<ResultEntity<VerbalTrickBean>> verbalTrickList(@Query("api_token") String token, @Query("status") String status, @Query("page") int page, @Query("pageSize") int pageSize);

    //删除单条话术
    @POST("api/v1/robot/scene/delete")
    Observable<ResultEntity<Object>> verbalTrickDelete(@Query("api_token") String token, @Query("scene_id") String sceneId);

    //修改话术名字
    @POST("api/v1/robot/scene/modify")
    Observable<ResultEntity<Object>> modifyVerbalTrickName(@Query("api_token") String token, @Query("scene_id") String sceneId, @Query("scene_name") String sceneName);

    //申请注销
    @POST("api/v1/cancel/create")
    Observable<ResultEntity<Object>> unSubscribe(@Query("api_token") String token, @Query("sms_code") String smsCode);

    //获取节点列表
    @POST("api/v1/robot/node/index")
    Observable<ResultEntity<NodeBean>> verbalTrickNodeList(@Query("api_token") String token, @Query("scene_id") String sceneId, @Query("node_type") int nodeType, @Query("page") int page);

    //单条节点详情
    @POST("api/v1/robot/node/show")
    Observable<ResultEntity<NodeDetailBean>> verbalTrickNodeDetail(@Query("api_token") String token, @Query("scene_id") String sceneId, @Query("node_id") String nodeId);

    //修改节点
    @POST("api/v1/robot/node/modify")
    Observable<ResultEntity<Object>> nodeModify(@Query("api_token") String token, @Query("scene_id") String sceneId, @Query("node_id") String nodeId, @Query("node_name") String nodeName, @Query("flow_node_id") String flowNodeId,
                                          @Query("content") String content, @Query("audio") String audio, @Query("draft") int isDraft);

    //恢复节点数据
    @POST("api/v1/robot/node/recovery")
    Observable<ResultEntity<NodeBean>> recoverNode(@Query("api_token") String token, @Query("scene_id") String scene_id, @Query("node_id") String node_id, @Query("flow_node_id") String flow_node_id, @Query("corpus_id") String corpus_id);

    //恢复自定义回复数据
    @POST("api/v1/robot/knowledge/recovery")
    Observable<ResultEntity<NodeBean>> recoverQaNode(@Query("api_token") String token, @Query("scene_id") String scene_id, @Query("knowledge_id") String knowledge_id, @Query("corpus_id") String corpus_id);

    //获取线路列表
    @POST("api/v1/robot/line/index")
    Observable<ResultEntity<LinesBean>> linesList(@Query("api_token") String api_token, @Query("city_name")String cityName);

    //小程序码
    @POST("api/v1/wx/acode/create")
    Observable<ResultEntity<AcodeBean>> getAcode(@Query("scene") String scene,@Query("applet") int applet,@Query("page") String page);

    //分享，获取分享连接与内容
    @POST("api/v1/lottery/get/share/info")
    Observable<ResultEntity<HdShareBean>> hdShareInfo(@Query("api_token")String api_token, @Query("id")String id);

    //扫描配置
    @POST("api/v1/map/detect/config")
    Observable<ResultEntity<ScanConfigBean>> scanConfig(@Query("api_token")String api_token);

    //提交扫描条件
    @POST("api/v1/map/detect/condition")
    Observable<ResultEntity<ScanSubmitBean>> scanSubmit(@Query("api_token")String api_token, @Query("province") String province, @Query("city") String city, @Query("county") String county, @Query("address") String address, @Query("radius") int radius, @Query("numbers") String numbers, @Query("long") double longitude, @Query("lat") double latitude);

    /**
     * Writes mobiles[] once per number. An empty or null array sends only api_token.
     */
    @POST("api/v1/call/center/ocr/save")
    Observable<ResultEntity<Object>> addContacts(@Query("api_token") String token, @Query("mobiles[]") String[] mobiles);

    /**
     * Sends images[] once per image. A null images array or a null next_time is left out, while
     * the other non-null strings are sent.
     */
    @POST("api/v1/client/planner/follow/create")
    Observable<ResultEntity<Object>> addFollowRecord(@Query("api_token") String token, @Query("client_id") String clientId, @Query("level") String level, @Query("mode") String mode, @Query("content") String content, @Query("next_time") String nextTime, @Query("images[]") String[] images, @Query("question") String question);

    /**
     * Returns the created tag as the nested TagListBean.TagBean rather than the whole list that
     * getAllTag returns.
     */
    @POST("api/v1/client/planner/tags/add")
    Observable<ResultEntity<TagListBean.TagBean>> addTag(@Query("api_token") String token, @Query("tag") String tag);

    /**
     * Sends no token, only answer_id.
     */
    @POST("api/v1/public/ask/data")
    Observable<ResultEntity<AnswerBean>> answerData(@Query("answer_id") String answerId);

    /**
     * Returns ClientRecordBean, like askList and the token-and-type overload of recordList.
     */
    @POST("api/v1/center/planner/appoint")
    Observable<ResultEntity<ClientRecordBean>> appointList(@Query("api_token") String token, @Query("page") int page);

    /**
     * Has the same shape as appointList but a different path.
     */
    @POST("api/v1/center/planner/ask")
    Observable<ResultEntity<ClientRecordBean>> askList(@Query("api_token") String token, @Query("page") int page);

    /**
     * Takes no parameters. The catalog comes back as AskTagBean.
     */
    @POST("api/v1/public/ask/catalog/list")
    Observable<ResultEntity<AskTagBean>> askType();

    /**
     * Sends number_ids as one string rather than an array, and count as a string. A null count is
     * omitted, not sent as 0.
     */
    @POST("api/v1/map/detect/batch-generate")
    Observable<ResultEntity<ImportResultBean>> batchGenerateNum(@Query("api_token") String token, @Query("number_ids") String numberIds, @Query("count") String count, @Query("task_id") String taskId);

    /**
     * Sends all card details as query parameters next to the token. A null field is omitted.
     */
    @POST("api/v1/wallet/binding/card")
    Observable<ResultEntity<Object>> bindingBankCard(@Query("api_token") String token, @Query("true_name") String trueName, @Query("card_number") String cardNumber, @Query("card_type") String cardType, @Query("open_bank") String openBank);

    /**
     * Takes page as a String here, so a null page is omitted instead of defaulting to 0 as the
     * int-paged methods do.
     */
    @POST("api/v1/message/planner/business")
    Observable<ResultEntity<BusinessListBean>> businessMessage(@Query("api_token") String token, @Query("page") String page);

    /**
     * Returns a PaymentBean, like the other methods that take channel_id and sec_password.
     */
    @POST("api/v1/wallet/group/download/pay")
    Observable<ResultEntity<PaymentBean>> buyDownloadTimes(@Query("api_token") String token, @Query("scheme") String scheme, @Query("channel_id") String channelId, @Query("sec_password") String secPassword);

    /**
     * Sends to_id with the comment. A null toId omits the parameter.
     */
    @POST("api/v1/planner/tale/comment")
    Observable<ResultEntity<Object>> buyStoryCommentSubmit(@Query("api_token") String token, @Query("tale_id") String taleId, @Query("to_id") String toId, @Query("content") String content);

    /**
     * Sends the token and tale_id.
     */
    @POST("api/v1/planner/tale/detail")
    Observable<ResultEntity<BuyStoryDetailBean>> buyStoryDetail(@Query("api_token") String token, @Query("tale_id") String taleId);

    /**
     * Shares its date and department filters with callDataList. This method sends uid for one
     * member's totals; callDataList sends page instead.
     */
    @POST("api/v1/performance/call/data")
    Observable<ResultEntity<SalesBean>> callData(@Query("api_token") String token, @Query("start_date") String startDate, @Query("end_date") String endDate, @Query("department_id") String departmentId, @Query("uid") String uid);

    /**
     * Uses the same filters as callData but pages a member list. Page is a String, so a null page
     * is omitted.
     */
    @POST("api/v1/performance/call/members")
    Observable<ResultEntity<SaleBusinessListBean>> callDataList(@Query("api_token") String token, @Query("start_date") String startDate, @Query("end_date") String endDate, @Query("department_id") String departmentId, @Query("page") String page);

    /**
     * Filters by the called number. A null called is omitted while page is always sent.
     */
    @POST("api/v1/call/center/record")
    Observable<ResultEntity<CallRecordsBean>> callRecords(@Query("api_token") String token, @Query("called") String called, @Query("page") int page);

    /**
     * Sends all four values as query parameters. A null content is dropped, not sent empty.
     */
    @POST("api/v1/chat/add")
    Observable<ResultEntity<Object>> chatAdd(@Query("api_token") String token, @Query("to_easemob_id") String toEasemobId, @Query("client_type") String clientType, @Query("content") String content);

    /**
     * Returns RecommendResult, the same type as toRecommend.
     */
    @POST("api/v1/client/planner/client/check")
    Observable<ResultEntity<RecommendResult>> checkClient(@Query("api_token") String token, @Query("mobile") String mobile);

    /**
     * Returns a TempTokenBean. Separately, updateMobile takes a temp_token string.
     */
    @POST("api/v1/user/modify/mobile/check/sms")
    Observable<ResultEntity<TempTokenBean>> checkSms(@Query("api_token") String token, @Query("mobile") String mobile, @Query("sms_code") String smsCode);

    /**
     * Embeds a fixed query in the path, so Retrofit keeps type=3 on every request and the method
     * takes no arguments.
     */
    @POST("api/v1/public/app/version?type=3")
    Observable<ResultEntity<UpdateBean>> checkUpdate();

    /**
     * Uses the ClientBean from the client package. A null keyword or label is omitted, while page
     * is always sent.
     */
    @POST("api/v1/client/planner/pond")
    Observable<ResultEntity<ClientBean>> clientPool(@Query("api_token") String token, @Query("keyword") String keyword, @Query("label") String label, @Query("page") int page);

    /**
     * Sends only the token and names no company id.
     */
    @POST("api/v1/company/delete")
    Observable<ResultEntity<Object>> companyDelete(@Query("api_token") String token);

    /**
     * Sends only the token and returns CompanyDetailBean.
     */
    @POST("api/v1/company/detail")
    Observable<ResultEntity<CompanyDetailBean>> companyDetail(@Query("api_token") String token);

    /**
     * Removes the member named by uid.
     */
    @POST("api/v1/company/member/delete")
    Observable<ResultEntity<Object>> companyMemberDelete(@Query("api_token") String token, @Query("uid") String uid);

    /**
     * Sends only the token and returns MyTeamBean.
     */
    @POST("api/v1/company/my")
    Observable<ResultEntity<MyTeamBean>> companyMyTeam(@Query("api_token") String token);

    /**
     * Department and page are Strings, so either may be null and then omitted.
     */
    @POST("api/v1/company/member")
    Observable<ResultEntity<MyTeamMemberBean>> companyMyTeamMember(@Query("api_token") String token, @Query("department_id") String departmentId, @Query("page") String page);

    /**
     * Passes the two ID-card image references as plain strings in the query.
     */
    @POST("api/v1/center/planner/real/name/verify")
    Observable<ResultEntity<Object>> completeAuthenticateInfo(@Query("api_token") String token, @Query("name") String name, @Query("id_card") String idCard, @Query("id_card_front") String idCardFront, @Query("id_card_reverse") String idCardReverse);

    /**
     * Posts to the same modify path as updateAdvantage, updateDesc, updateIdCard, updateLabels,
     * updateSchool, updateVideo and updateWxAccount. Each of them sends only its own fields, and
     * null ones are omitted.
     */
    @POST("api/v1/center/planner/modify")
    Observable<ResultEntity<Object>> completeInfo(@Query("api_token") String token, @Query("name") String name, @Query("id_card") String idCard);

    /**
     * Confirm is an int, so it is always sent, even when 0.
     */
    @POST("api/v1/report/visit/confirm")
    Observable<ResultEntity<Object>> confirmVisit(@Query("api_token") String token, @Query("sign_id") String signId, @Query("confirm") int confirm);

    /**
     * Carries all fourteen company and bank fields as String query parameters. Any null one is
     * simply omitted, so the request still goes out.
     */
    @POST("api/v1/company/create")
    Observable<ResultEntity<Object>> createMyTeam(@Query("api_token") String token, @Query("company_name") String companyName,
                                            @Query("short_name") String shortName, @Query("address") String address, @Query("credit_code") String creditCode,
                                            @Query("legal_person") String legalPerson, @Query("legal_id_card_num") String legalIdCardNum, @Query("legal_id_card_front") String legalIdCardFront,
                                            @Query("legal_id_card_back") String legalIdCardBack, @Query("business_license") String businessLicense, @Query("account_name") String accountName,
                                            @Query("open_bank") String openBank, @Query("bank_card") String bankCard, @Query("auth_type") String authType);

    /**
     * Sends the token and member_id.
     */
    @POST("api/v1/robot/member/delete")
    Observable<ResultEntity<Object>> crmDelete(@Query("api_token") String token, @Query("member_id") String memberId);

    /**
     * Returns a CrmDetailBean for one member_id.
     */
    @POST("api/v1/robot/member/show")
    Observable<ResultEntity<CrmDetailBean>> crmDetail(@Query("api_token") String token, @Query("member_id") String memberId);

    /**
     * Shares its path with crmList. This method filters by mobile in the query and pages with a
     * primitive int.
     */
    @POST("api/v1/robot/member/index")
    Observable<ResultEntity<CrmBean>> crmFilterList(@Query("api_token") String token, @Query("mobile") String mobile, @Query("page") int page);

    /**
     * Uses the same path as crmFilterList, but its filters travel in a form body built from the
     * map while page and pageSize stay in the query. It has no separate api_token parameter, and
     * null map entries make Retrofit throw.
     */
    @FormUrlEncoded
    @POST("api/v1/robot/member/index")
    Observable<ResultEntity<CrmBean>> crmList(@FieldMap Map<String, String> params, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Deletes a scan condition by condition_id.
     */
    @POST("api/v1/map/detect/condition/delete")
    Observable<ResultEntity<Object>> deleteHistory(@Query("api_token") String token, @Query("condition_id") String conditionId);

    /**
     * Sends the token and message_id.
     */
    @POST("api/v1/message/planner/delete")
    Observable<ResultEntity<Object>> deleteMessage(@Query("api_token") String token, @Query("message_id") String messageId);

    /**
     * Identifies the entry to delete by mobile plus type, both Strings that are omitted when null.
     */
    @POST("api/v1/call/center/book/delete")
    Observable<ResultEntity<Object>> deleteOcrMobile(@Query("api_token") String token, @Query("mobile") String mobile, @Query("type") String type);

    /**
     * Deletes by learn_video_id.
     */
    @POST("api/v1/learn/video/delete")
    Observable<ResultEntity<Object>> deleteProjectVideo(@Query("api_token") String token, @Query("learn_video_id") String learnVideoId);

    /**
     * Removes the tag itself by tag_id. Compare unSelectTag, which also takes a client_id.
     */
    @POST("api/v1/client/planner/tags/delete")
    Observable<ResultEntity<Object>> deleteTag(@Query("api_token") String token, @Query("tag_id") String tagId);

    /**
     * Uses page_size in snake case here. Both page and page_size are ints and are always sent.
     */
    @POST("api/v1/call/center/mix/power")
    Observable<ResultEntity<DistributionListBean>> distributionList(@Query("api_token") String token, @Query("keyword") String keyword, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * Returns PhoneListBean from the home package.
     */
    @POST("api/v1/call/center/mix/power/phone")
    Observable<ResultEntity<PhoneListBean>> distributionPhone(@Query("api_token") String token, @Query("power_id") String powerId);

    /**
     * Sends the token and phone_id.
     */
    @POST("api/v1/call/center/mix/power/phone/call")
    Observable<ResultEntity<Object>> distributionPhoneCall(@Query("api_token") String token, @Query("phone_id") String phoneId);

    /**
     * Fetches a single group by group_id and returns a GroupBean.
     */
    @POST("api/v1/wechat-groups/download")
    Observable<ResultEntity<GroupBean>> downloadQrCode(@Query("api_token") String token, @Query("group_id") String groupId);

    /**
     * Takes all ids as one group_ids string, whereas downloadQrCode sends a single group_id.
     */
    @POST("api/v1/wechat-groups/batch-download")
    Observable<ResultEntity<GroupBean>> downloadQrCodes(@Query("api_token") String token, @Query("group_ids") String groupIds);

    /**
     * Takes no parameters. The payload type FollowOptionBean is shared by the other filter and
     * option lookups.
     */
    @POST("api/v1/public/showroom/filter")
    Observable<ResultEntity<FollowOptionBean>> sampleRoomFilter();

    /**
     * Takes no parameters and returns FollowOptionBean, like sampleRoomFilter.
     */
    @POST("api/v1/public/secondhand/filter")
    Observable<ResultEntity<FollowOptionBean>> secondHandRoomFilter();

    /**
     * Takes no parameters and returns FollowOptionBean, like sampleRoomFilter.
     */
    @POST("api/v1/public/hire/filter")
    Observable<ResultEntity<FollowOptionBean>> leaseRoomFilter();

    /**
     * Sends a single number_id, compared with batchGenerateNum's number_ids. Count is a String.
     */
    @POST("api/v1/map/detect/generate")
    Observable<ResultEntity<ImportResultBean>> generateNum(@Query("api_token") String token, @Query("number_id") String numberId, @Query("count") String count, @Query("task_id") String taskId);

    /**
     * Returns ReportProtectOptionBean, as do getProtectDate, getProtectTimes and getReportTime.
     * setReportProtect sends report_limit_type.
     */
    @POST("api/v1/option/report/limit/type")
    Observable<ResultEntity<ReportProtectOptionBean>> getAging();

    /**
     * Scopes the tag list by client_id. A null client id drops that parameter.
     */
    @POST("api/v1/client/planner/tag")
    Observable<ResultEntity<TagListBean>> getAllTag(@Query("api_token") String token, @Query("client_id") String clientId);

    /**
     * Returns a List directly inside ResultEntity rather than a wrapper bean.
     */
    @POST("api/v1/wallet/banks")
    Observable<ResultEntity<List<BankLogoBean>>> getBankCardLogo(@Query("api_token") String token);

    /**
     * Uses GET with a path outside api/v1 and an Authorization header in place of api_token. The
     * response is a bare BankCardInfoBean with no ResultEntity around it, and a null authorization
     * omits the header.
     */
    @GET("bank-card/query")
    Observable<BankCardInfoBean> getCardInfo(@Header("Authorization") String authorization, @Query("number") String number);

    /**
     * Returns the client-package ClientDetailBean for one client_id.
     */
    @POST("api/v1/client/planner/detail")
    Observable<ResultEntity<ClientDetailBean>> getClientDetail(@Query("api_token") String token, @Query("client_id") String clientId);

    /**
     * Returns the nested RecommendBean.RecommendListBean for one recommend_id.
     */
    @POST("api/v1/center/planner/recommend/show")
    Observable<ResultEntity<RecommendBean.RecommendListBean>> getClientInfo(@Query("api_token") String token, @Query("recommend_id") String recommendId);

    /**
     * Posts new remarks for the client and returns no typed payload.
     */
    @POST("api/v1/client/planner/remarks/update")
    Observable<ResultEntity<Object>> getClietMemo(@Query("api_token") String token, @Query("client_id") String clientId, @Query("remarks") String remarks);

    /**
     * Both company_id and department_id are optional in the sense that a null value is left out.
     */
    @POST("api/v1/company/department")
    Observable<ResultEntity<DepartmentBean>> getDepartment(@Query("api_token") String token, @Query("company_id") String companyId, @Query("department_id") String departmentId);

    /**
     * Takes page as a String, so a null page omits paging.
     */
    @POST("api/v1/client/planner/follow")
    Observable<ResultEntity<FollowRecordBean>> getFollowRecord(@Query("api_token") String token, @Query("client_id") String clientId, @Query("page") String page);

    /**
     * Sends only the token and returns BankCardListBean.
     */
    @POST("api/v1/wallet/card")
    Observable<ResultEntity<BankCardListBean>> getMyBankCard(@Query("api_token") String token);

    /**
     * Sends the same name, title, thumb and poster fields as setPosterShow but without my_poster
     * or checked.
     */
    @POST("api/v1/album/poster/show")
    Observable<ResultEntity<PosterShowBean>> getPosterShow(@Query("api_token") String token, @Query("name") String name, @Query("title") String title, @Query("thumb") String thumb, @Query("poster") String poster);

    /**
     * Takes no parameters and returns ReportProtectOptionBean.
     */
    @POST("api/v1/option/visit/limit/date")
    Observable<ResultEntity<ReportProtectOptionBean>> getProtectDate();

    /**
     * Takes no parameters and returns ReportProtectOptionBean.
     */
    @POST("api/v1/option/visit/limit/times")
    Observable<ResultEntity<ReportProtectOptionBean>> getProtectTimes();

    /**
     * Takes no parameters and returns ReportProtectOptionBean.
     */
    @POST("api/v1/option/report/limit/hours")
    Observable<ResultEntity<ReportProtectOptionBean>> getReportTime();

    /**
     * Takes a String page, so a null page is omitted rather than sent as 0.
     */
    @POST("api/v1/national/day/works")
    Observable<ResultEntity<EditVideoListBean>> getVideoList(@Query("api_token") String token, @Query("keyword") String keyword, @Query("page") String page);

    /**
     * Sends only the token and returns EditVideoStatusBean.
     */
    @POST("api/v1/national/day")
    Observable<ResultEntity<EditVideoStatusBean>> getVideoStatus(@Query("api_token") String token);

    /**
     * Narrows to one visitor uid and type. All String arguments are omitted when null.
     */
    @POST("api/v1/visitor/guest/browse")
    Observable<ResultEntity<VisitorDetailBean>> getVisitorDetailList(@Query("api_token") String token, @Query("uid") String uid, @Query("type") String type, @Query("page") String page);

    /**
     * Returns VisitorBean with type and page as Strings.
     */
    @POST("api/v1/visitor/guest")
    Observable<ResultEntity<VisitorBean>> getVisitorList(@Query("api_token") String token, @Query("type") String type, @Query("page") String page);

    /**
     * Scene is an int and is always sent.
     */
    @POST("api/v1/call/call")
    Observable<ResultEntity<VisitorPhoneBean>> getVisitorMobile(@Query("api_token") String token, @Query("uid") String uid, @Query("mobile") String mobile, @Query("scene") int scene);

    /**
     * Uses the fully qualified client-package HouseDetailBean because the simple name
     * HouseDetailBean is already imported from the house package for houseDetail.
     */
    @POST("api/v1/houses/detail")
    Observable<ResultEntity<com.brametec.planner.ui.client.bean.HouseDetailBean>> houseDetail2(@Query("houses_id") String housesId, @Query("api_token") String token);

    /**
     * Writes houses_id_list[] once per element. A null ad_id is omitted.
     */
    @POST("api/v1/company/project/share/create")
    Observable<ResultEntity<Object>> houseMangerShare(@Query("api_token") String token, @Query("houses_id_list[]") String[] housesIdList, @Query("ad_id") String adId);

    /**
     * Sends the token and parse_id.
     */
    @POST("api/v1/planner/parse/detail")
    Observable<ResultEntity<ParseDetailBean>> houseParseDetail(@Query("api_token") String token, @Query("parse_id") String parseId);

    /**
     * Sends houses_id_list[], star_list[] and content_list[] as separate repeated parameters
     * matched only by position. Retrofit skips null array elements, so the lists line up only if
     * none contains a null.
     */
    @POST("api/v1/look/report/create")
    Observable<ResultEntity<HouseReportBean>> houseReportSubmit(@Query("api_token") String token, @Query("customer_id") String customerId, @Query("houses_id_list[]") String[] housesIdList, @Query("star_list[]") Integer[] starList, @Query("content_list[]") String[] contentList);

    /**
     * Takes all mobiles in one string, unlike addContacts, which repeats mobiles[].
     */
    @POST("api/v1/robot/task/import")
    Observable<ResultEntity<ImportResultBean>> importData(@Query("api_token") String token, @Query("task_id") String taskId, @Query("mobiles") String mobiles);

    /**
     * Sends order_ids as one string to the import path and returns ImportResultBean.
     */
    @POST("api/v1/fans/import")
    Observable<ResultEntity<ImportResultBean>> importDataNew(@Query("api_token") String token, @Query("task_id") String taskId, @Query("order_ids") String orderIds);

    /**
     * Sends label as an int, so it is always present.
     */
    @POST("api/v1/client/planner/label/update")
    Observable<ResultEntity<Object>> labelUpdate(@Query("api_token") String token, @Query("client_id") String clientId, @Query("label") int label);

    /**
     * Sends no token, only keyword.
     */
    @POST("api/v1/public/district/search")
    Observable<ResultEntity<MatchingCityBean>> matchingCity(@Query("keyword") String keyword);

    /**
     * Marks a message type as read via type_id. Compare oneMessageRead, which uses a single id.
     */
    @POST("api/v1/message/planner/read/type")
    Observable<ResultEntity<Object>> messageRead(@Query("api_token") String token, @Query("type_id") String typeId);

    /**
     * A null images array sends no images[] parameter at all. A null video is likewise omitted.
     */
    @POST("api/v1/center/planner/parse/update")
    Observable<ResultEntity<Object>> modifyHouseParse(@Query("api_token") String token, @Query("parse_id") String parseId, @Query("content") String content, @Query("images[]") String[] images, @Query("video") String video);

    /**
     * Sends status as a String and returns no typed payload.
     */
    @POST("api/v1/robot/scene/status")
    Observable<ResultEntity<Object>> modifyStatus(@Query("api_token") String token, @Query("scene_id") String sceneId, @Query("status") String status);

    /**
     * Pages with a primitive int.
     */
    @POST("api/v1/article/my")
    Observable<ResultEntity<ArticleListBean>> myArticleList(@Query("api_token") String token, @Query("page") int page);

    /**
     * Pages with a primitive int and returns MyChannelBean.
     */
    @POST("api/v1/center/planner/channel")
    Observable<ResultEntity<MyChannelBean>> myChannel(@Query("api_token") String token, @Query("page") int page);

    /**
     * Returns the mine-package ClientBean, not the client-package one imported for clientPool.
     * Intention is an int and is always sent.
     */
    @POST("api/v1/center/planner/client")
    Observable<ResultEntity<com.brametec.planner.ui.mine.bean.ClientBean>> myClient(@Query("api_token") String token, @Query("intention") int intention, @Query("keyword") String keyword, @Query("page") int page);

    /**
     * Seven of its filters are Strings and any null one is omitted, while page is a primitive int.
     */
    @POST("api/v1/client/planner")
    Observable<ResultEntity<ClientBean>> myClient3(@Query("api_token") String token, @Query("status") String status, @Query("disabled") String disabled,
                                             @Query("keyword") String keyword, @Query("label") String label, @Query("level") String level, @Query("type") String type,
                                             @Query("sort") String sort, @Query("channel_id") String channelId, @Query("page") int page);

    /**
     * Takes all poster ids in one poster_ids string.
     */
    @POST("api/v1/album/poster/delete")
    Observable<ResultEntity<Object>> myPosterDelete(@Query("api_token") String token, @Query("poster_ids") String posterIds);

    /**
     * Pages with a primitive int.
     */
    @POST("api/v1/album/poster/me")
    Observable<ResultEntity<PosterListBean>> myPosterList(@Query("api_token") String token, @Query("page") int page);

    /**
     * Sends only the token and returns WalletBean.
     */
    @POST("api/v1/wallet")
    Observable<ResultEntity<WalletBean>> myWalletInfo(@Query("api_token") String token);

    /**
     * Returns a PaymentBean. Its filters mirror those of requestGetNumber apart from the payment
     * fields.
     */
    @POST("api/v1/wallet/empty/number/test/pay")
    Observable<ResultEntity<PaymentBean>> numberDetection(@Query("api_token") String token, @Query("channel_id") String channelId,
                                                    @Query("sec_password") String secPassword, @Query("province") String province, @Query("prefix") String prefix, @Query("count") String count,
                                                    @Query("isp") String isp, @Query("city_code") String cityCode, @Query("precise") String precise, @Query("pretty") String pretty);

    /**
     * Marks one message as read by id.
     */
    @POST("api/v1/message/planner/read/one")
    Observable<ResultEntity<Object>> oneMessageRead(@Query("api_token") String token, @Query("id") String id);

    /**
     * Sends enabled as a String alongside xphone_id.
     */
    @POST("api/v1/company/xphone/trigger")
    Observable<ResultEntity<Object>> openOrClosePhone(@Query("api_token") String token, @Query("xphone_id") String xphoneId, @Query("enabled") String enabled);

    /**
     * Member_count is an int and is always sent. Channel and password are Strings.
     */
    @POST("api/v1/vip/open")
    Observable<ResultEntity<PaymentBean>> openVip(@Query("api_token") String token, @Query("vip_type") String vipType, @Query("member_count") int memberCount, @Query("channel_id") String channelId, @Query("sec_password") String secPassword);

    /**
     * A null to_id is omitted.
     */
    @POST("api/v1/planner/parse/comment")
    Observable<ResultEntity<Object>> parseCommentSubmit(@Query("api_token") String token, @Query("parse_id") String parseId, @Query("to_id") String toId, @Query("content") String content);

    /**
     * Sends no token; only scene selects the channels.
     */
    @POST("api/v1/public/pay/channel")
    Observable<ResultEntity<PayChannelBean>> payChannel(@Query("scene") String scene);

    /**
     * Mode and call_time are ints and are always sent.
     */
    @POST("api/v1/call/center/call/log/create")
    Observable<ResultEntity<Object>> phoneCall(@Query("api_token") String token, @Query("mobile") String mobile, @Query("mode") int mode, @Query("call_time") int callTime);

    /**
     * Sends the token and customer_id and returns no typed payload.
     */
    @POST("api/v1/sea/pick")
    Observable<ResultEntity<Object>> pick(@Query("api_token") String token, @Query("customer_id") String customerId);

    /**
     * Pages with a primitive int.
     */
    @POST("api/v1/center/planner/tale")
    Observable<ResultEntity<BuyStoryBean>> plannerCenterBuyStory(@Query("api_token") String token, @Query("page") int page);

    /**
     * Puts houses_id first. A null houses_id leaves that filter out.
     */
    @POST("api/v1/center/planner/parse")
    Observable<ResultEntity<HouseParseBean>> plannerCenterParse(@Query("houses_id") String housesId, @Query("api_token") String token, @Query("page") int page);

    /**
     * A null type_id omits the filter, while page is always sent.
     */
    @POST("api/v1/album/poster/list")
    Observable<ResultEntity<PosterListBean>> posterList(@Query("api_token") String token, @Query("type_id") String typeId, @Query("page") int page);

    /**
     * Begins with a slash, so Retrofit resolves it against the host root instead of appending it
     * to any path in the base URL, unlike the other relative paths here.
     */
    @POST("/api/v1/album/poster/types")
    Observable<ResultEntity<PosterTypeBean>> posterType(@Query("api_token") String token);

    /**
     * Page, page_size and type are ints and are always sent.
     */
    @POST("api/v1/learn/video")
    Observable<ResultEntity<ProjectVideoBean>> projectVideo(@Query("api_token") String token, @Query("houses_id") String housesId, @Query("page") int page, @Query("page_size") int pageSize, @Query("type") int type);

    /**
     * Sends type as a String here, unlike the int type in projectVideo.
     */
    @POST("api/v1/learn/video/create")
    Observable<ResultEntity<Object>> projectVideoRelease(@Query("api_token") String token, @Query("houses_id") String housesId, @Query("video") String video, @Query("type") String type);

    /**
     * Returns a List directly inside ResultEntity.
     */
    @POST("api/v1/qcc/area/list")
    Observable<ResultEntity<List<QccAreaBean>>> qccAreaList(@Query("api_token") String token);

    /**
     * Sends only the token.
     */
    @POST("api/v1/company/quit")
    Observable<ResultEntity<Object>> quitTeam(@Query("api_token") String token);

    /**
     * Receives the power_id. Compare releaseDistributionPhone, which sends only the token.
     */
    @POST("api/v1/call/center/mix/power/receive")
    Observable<ResultEntity<Object>> receiveDistributionPhone(@Query("api_token") String token, @Query("power_id") String powerId);

    /**
     * Selects the amount by scheme_id from rechargeScheme and returns a PaymentBean.
     */
    @POST("api/v1/wallet/call/fee/recharge")
    Observable<ResultEntity<PaymentBean>> recharge(@Query("api_token") String token, @Query("scheme_id") String schemeId, @Query("channel_id") String channelId, @Query("sec_password") String secPassword);

    /**
     * Takes no parameters and no token.
     */
    @POST("api/v1/public/recharge/scheme")
    Observable<ResultEntity<RechargeSchemeBean>> rechargeScheme();

    /**
     * Sends money as a String, so the caller's formatting reaches the server unchanged.
     */
    @POST("api/v1/wallet/recharge")
    Observable<ResultEntity<PaymentBean>> rechargeWallet(@Query("api_token") String token, @Query("money") String money, @Query("channel_id") String channelId, @Query("sec_password") String secPassword);

    /**
     * Shares the houses/search path with search but reads the response as RecommendHouseListBean,
     * and it sends only five parameters.
     */
    @POST("api/v1/houses/search")
    Observable<ResultEntity<RecommendHouseListBean>> recommendHouse(@Query("api_token") String token, @Query("area_id") String areaId, @Query("keyword") String keyword, @Query("page") int page, @Query("has_ad") int hasAd);

    /**
     * Overloads recommendHouseList with the full search filters plus is_coupon, has_ad and
     * is_mine. Every int filter is always sent, null strings are omitted, and null arrays add no
     * parameters.
     */
    @POST("api/v1/public/recommend/houses")
    Observable<ResultEntity<RecommendHouseListBean>> recommendHouseList(@Query("api_token") String token, @Query("area_id") String areaId,
                                                                  @Query("keyword") String keyword, @Query("sort_column") String sortColumn, @Query("sort") int sort,
                                                                  @Query("house_type_codes[]") String[] houseTypeCodes, @Query("business_id") String businessId, @Query("subway_id") String subwayId,
                                                                  @Query("loop_id") String loopId, @Query("average_id") String averageId, @Query("total_id") String totalId,
                                                                  @Query("type_id[]") String[] typeId, @Query("feature_code[]") String[] featureCode, @Query("sale_status_id[]") String[] saleStatusId,
                                                                  @Query("acreage_id[]") String[] acreageId, @Query("is_hot") int isHot, @Query("is_coupon") int isCoupon, @Query("has_ad") int hasAd,
                                                                  @Query("is_mine") int isMine);

    /**
     * Sends only the token and returns RecordFilterBean.
     */
    @POST("api/v1/robot/record/filter")
    Observable<ResultEntity<RecordFilterBean>> recordFilter(@Query("api_token") String token);

    /**
     * Overloads recordList with a token, an int type and a keyword. It returns ClientRecordBean on
     * a different path from the map-based recordList.
     */
    @POST("api/v1/center/planner/serve")
    Observable<ResultEntity<ClientRecordBean>> recordList(@Query("api_token") String token, @Query("type") int type, @Query("keyword") String keyword, @Query("page") int page);

    /**
     * Sends filters as a form body built from the map, with page in the query. Null map entries
     * make Retrofit throw, and there is no separate api_token parameter.
     */
    @FormUrlEncoded
    @POST("api/v1/robot/record/index")
    Observable<ResultEntity<RecordBean>> recordList(@FieldMap Map<String, String> params, @Query("page") int page);

    /**
     * Takes a String page, so a null page is omitted.
     */
    @POST("api/v1/client/planner/client/relation")
    Observable<ResultEntity<ClientBean>> relationClientList(@Query("api_token") String token, @Query("client_id") String clientId, @Query("page") String page);

    /**
     * Sends only the token and no power_id.
     */
    @POST("api/v1/call/center/mix/power/release")
    Observable<ResultEntity<Object>> releaseDistributionPhone(@Query("api_token") String token);

    /**
     * Returns a ReportInfoBean. The is_secret, is_inform_secretary and label ints are always sent,
     * while null strings are omitted.
     */
    @POST("api/v1/report/create")
    Observable<ResultEntity<ReportInfoBean>> reportClientSubmit(@Query("api_token") String token, @Query("name") String name,
                                                          @Query("mobile") String mobile, @Query("houses_id") String housesId, @Query("id_card") String idCard, @Query("memo") String memo,
                                                          @Query("visit_time") String visitTime, @Query("sex") String sex, @Query("is_secret") int isSecret, @Query("is_inform_secretary") int isInformSecretary,
                                                          @Query("label") int label);

    /**
     * Sends the token and group_id.
     */
    @POST("api/v1/wechat-groups/report")
    Observable<ResultEntity<Object>> reportQrCode(@Query("api_token") String token, @Query("group_id") String groupId);

    /**
     * Sends port as a String here, while getSlide and getAdvertising use int.
     */
    @POST("api/v1/public/about")
    Observable<ResultEntity<AboutOurBean>> requestAbout(@Query("port") String port);

    /**
     * Audit is an int and is always sent.
     */
    @POST("api/v1/company/new/member/audit")
    Observable<ResultEntity<Object>> requestAgreeMember(@Query("api_token") String token, @Query("uid") String uid, @Query("audit") int audit);

    /**
     * Sends only the token and returns AuthenticateBean.
     */
    @POST("api/v1/center/planner/real/name/show")
    Observable<ResultEntity<AuthenticateBean>> requestAuthenticateInfo(@Query("api_token") String token);

    /**
     * Uses the mine-package CityBean by its full name because the entry-package CityBean is
     * imported for getCity.
     */
    @POST("api/v1/fans/city")
    Observable<ResultEntity<com.brametec.planner.ui.mine.bean.CityBean>> requestChinaCity(@Query("api_token") String token, @Query("province") String province);

    /**
     * Age is an int and is always sent, while a null isp is omitted.
     */
    @POST("api/v1/fans/prefix")
    Observable<ResultEntity<PrefixBean>> requestChinaNumber(@Query("api_token") String token, @Query("isp") String isp, @Query("age") int age);

    /**
     * Sends province, prefix and city_code. Any null one is omitted.
     */
    @POST("api/v1/fans/precise")
    Observable<ResultEntity<PreciseBean>> requestChinaPrecise(@Query("api_token") String token, @Query("province") String province, @Query("prefix") String prefix, @Query("city_code") String cityCode);

    /**
     * Sends only the token and returns ProvinceBean.
     */
    @POST("api/v1/fans/province")
    Observable<ResultEntity<ProvinceBean>> requestChinaProvice(@Query("api_token") String token);

    /**
     * Takes the province_id from requestProvince's OpenBankParamsBean and needs no token.
     */
    @POST("api/v1/open/bank/city")
    Observable<ResultEntity<OpenBankParamsBean>> requestCity(@Query("province_id") String provinceId);

    /**
     * Type and to_id are Strings and are omitted when null.
     */
    @POST("api/v1/user/like/create")
    Observable<ResultEntity<Object>> requestClickLike(@Query("api_token") String token, @Query("type") String type, @Query("to_id") String toId);

    /**
     * Deletes the comment named by comment_id.
     */
    @POST("api/v1/user/comment/delete")
    Observable<ResultEntity<Object>> requestCommentDelete(@Query("api_token") String token, @Query("comment_id") String commentId);

    /**
     * Status and page are Strings, so null leaves them out.
     */
    @POST("api/v1/company/xphone")
    Observable<ResultEntity<CompanyPhoneListBean>> requestCompanyPhoneList(@Query("api_token") String token, @Query("status") String status, @Query("page") String page);

    /**
     * Pages with a String, so a null page is omitted.
     */
    @POST("api/v1/fans/order")
    Observable<ResultEntity<ConnectOrderBean>> requestConnectOrderList(@Query("api_token") String token, @Query("page") String page);

    /**
     * Four optional String filters, each omitted when null.
     */
    @POST("api/v1/call/center/book/fans")
    Observable<ResultEntity<OcrPhoneBean>> requestConnectionMailList(@Query("api_token") String token, @Query("type") String type, @Query("call_status") String callStatus, @Query("order_id") String orderId, @Query("page") String page);

    /**
     * Deletes the order named by order_id.
     */
    @POST("api/v1/fans/order/delete")
    Observable<ResultEntity<Object>> requestDeleteOrder(@Query("api_token") String token, @Query("order_id") String orderId);

    /**
     * Takes no parameters and returns FollowOptionBean.
     */
    @POST("api/v1/public/client/follow/level")
    Observable<ResultEntity<FollowOptionBean>> requestFollowLevel();

    /**
     * Takes no parameters and returns FollowOptionBean.
     */
    @POST("api/v1/public/client/follow/mode")
    Observable<ResultEntity<FollowOptionBean>> requestFollowType();

    /**
     * Uses the mine-package PhoneListBean by its full name because the home-package PhoneListBean
     * is imported. All ten arguments are Strings, so each is omitted when null.
     */
    @POST("api/v1/fans/generate")
    Observable<ResultEntity<com.brametec.planner.ui.mine.bean.PhoneListBean>> requestGetNumber(@Query("api_token") String token,
                                                                                      @Query("province") String province, @Query("prefix") String prefix, @Query("count") String count, @Query("isp") String isp,
                                                                                      @Query("empty_test") String emptyTest, @Query("pay_id") String payId, @Query("city_code") String cityCode, @Query("precise") String precise,
                                                                                      @Query("pretty") String pretty);

    /**
     * Money, single_money and count are Strings. The caller's formatting is sent as-is and null
     * values are omitted.
     */
    @POST("api/v1/red/packet/deliver")
    Observable<ResultEntity<PaymentBean>> requestGiveRedPackage(@Query("api_token") String token, @Query("channel_id") String channelId,
                                                          @Query("sec_password") String secPassword, @Query("money") String money, @Query("single_money") String singleMoney, @Query("count") String count,
                                                          @Query("type") String type, @Query("title") String title, @Query("share_type") String shareType, @Query("poster") String poster,
                                                          @Query("houses_id") String housesId);

    /**
     * Sends the token and client_id and returns InfoDateBean.
     */
    @POST("api/v1/client/planner/data/show")
    Observable<ResultEntity<InfoDateBean>> requestInfoDateShow(@Query("api_token") String token, @Query("client_id") String clientId);

    /**
     * Takes no parameters and returns FollowOptionBean.
     */
    @POST("api/v1/public/client/data")
    Observable<ResultEntity<FollowOptionBean>> requestInfoType();

    /**
     * Longitude and latitude are doubles written with String.valueOf; for example 116.4 is sent as
     * long=116.4. Each String[] is repeated once per element, and a null array sends nothing for
     * that field.
     */
    @POST("api/v1/client/planner/data/update")
    Observable<ResultEntity<Object>> requestInfoUpdate(@Query("api_token") String token, @Query("client_id") String clientId,
                                                 @Query("id_card") String idCard, @Query("live_area") String liveArea, @Query("long") double longitude, @Query("lat") double latitude,
                                                 @Query("work_area") String workArea, @Query("memo_name") String memoName, @Query("sex") String sex,
                                                 @Query("family_income[]") String[] familyIncome, @Query("age_group[]") String[] ageGroup, @Query("marital_status[]") String[] maritalStatus,
                                                 @Query("family_member[]") String[] familyMember, @Query("job_position[]") String[] jobPosition, @Query("has_social_security") String hasSocialSecurity,
                                                 @Query("education[]") String[] education, @Query("trade_times[]") String[] tradeTimes);

    /**
     * Sends the token and client_id and returns IntentDateBean.
     */
    @POST("api/v1/client/planner/intention/show")
    Observable<ResultEntity<IntentDateBean>> requestIntentionDateShow(@Query("api_token") String token, @Query("client_id") String clientId);

    /**
     * Takes no parameters and returns FollowOptionBean.
     */
    @POST("api/v1/public/client/intention")
    Observable<ResultEntity<FollowOptionBean>> requestIntentionType();

    /**
     * Ten array filters are each repeated per element. Payment and intention_houses are single
     * Strings that are dropped when null.
     */
    @POST("api/v1/client/planner/intention/update")
    Observable<ResultEntity<Object>> requestIntentionUpdate(@Query("api_token") String token, @Query("client_id") String clientId,
                                                      @Query("area") String area, @Query("source[]") String[] source, @Query("total_price[]") String[] totalPrice,
                                                      @Query("house_type[]") String[] houseType, @Query("acreage[]") String[] acreage, @Query("use[]") String[] use,
                                                      @Query("mold[]") String[] mold, @Query("focus[]") String[] focus, @Query("resistance[]") String[] resistance,
                                                      @Query("floor[]") String[] floor, @Query("payment") String payment, @Query("intention_houses") String intentionHouses);

    /**
     * Department_id and memo are omitted when null.
     */
    @POST("api/v1/company/join")
    Observable<ResultEntity<Object>> requestJoinTeam(@Query("api_token") String token, @Query("company_id") String companyId, @Query("open_mid") String openMid, @Query("department_id") String departmentId, @Query("memo") String memo);

    /**
     * Pages with a String, so a null page is omitted.
     */
    @POST("api/v1/company/new/member")
    Observable<ResultEntity<NewMemberBean>> requestNewMember(@Query("api_token") String token, @Query("page") String page);

    /**
     * Call_status and page are omitted when null.
     */
    @POST("api/v1/call/center/book/ocr")
    Observable<ResultEntity<OcrPhoneBean>> requestOcrMailList(@Query("api_token") String token, @Query("call_status") String callStatus, @Query("page") String page);

    /**
     * Needs no token. It takes province_id and city_id from the province and city lookups.
     */
    @POST("api/v1/open/bank")
    Observable<ResultEntity<OpenBankParamsBean>> requestOpenBank(@Query("card_type") String cardType, @Query("province_id") String provinceId, @Query("city_id") String cityId);

    /**
     * Sends the token and order_id and returns OrderPhoneBean.
     */
    @POST("api/v1/fans/order/record")
    Observable<ResultEntity<OrderPhoneBean>> requestOrderRecord(@Query("api_token") String token, @Query("order_id") String orderId);

    /**
     * Takes no parameters and returns the OpenBankParamsBean whose ids feed requestCity.
     */
    @POST("api/v1/open/bank/province")
    Observable<ResultEntity<OpenBankParamsBean>> requestProvince();

    /**
     * Pages with a String, so a null page is omitted.
     */
    @POST("api/v1/red/packet")
    Observable<ResultEntity<RedPackageBean>> requestRedPackageList(@Query("api_token") String token, @Query("page") String page);

    /**
     * Sends the token and red_packet_id.
     */
    @POST("api/v1/red/packet/show")
    Observable<ResultEntity<RedPackageReceiveBean>> requestRedReceiveList(@Query("api_token") String token, @Query("red_packet_id") String redPacketId);

    /**
     * Sends level as a String for the visitor uid.
     */
    @POST("api/v1/visitor/guest/info/update")
    Observable<ResultEntity<Object>> requestVisitorLevelUpdate(@Query("api_token") String token, @Query("uid") String uid, @Query("level") String level);

    /**
     * Sends a single code with the token.
     */
    @POST("api/v1/center/planner/round/sign")
    Observable<ResultEntity<Object>> roundSignIn(@Query("api_token") String token, @Query("code") String code);

    /**
     * Shares its filters with salesData, but pages the member list instead of taking uid.
     */
    @POST("api/v1/performance/sales/members")
    Observable<ResultEntity<SaleBusinessListBean>> saleDataList(@Query("api_token") String token, @Query("start_date") String startDate, @Query("end_date") String endDate, @Query("department_id") String departmentId, @Query("page") String page);

    /**
     * Uses the same date and department filters as callData. A null uid is left out.
     */
    @POST("api/v1/performance/sales/data")
    Observable<ResultEntity<SalesBean>> salesData(@Query("api_token") String token, @Query("start_date") String startDate, @Query("end_date") String endDate, @Query("department_id") String departmentId, @Query("uid") String uid);

    /**
     * Pages with a primitive int and returns ScanHistoryBean.
     */
    @POST("api/v1/map/detect")
    Observable<ResultEntity<ScanHistoryBean>> scanHistory(@Query("api_token") String token, @Query("page") int page);

    /**
     * Shows one scan condition by condition_id.
     */
    @POST("api/v1/map/detect/condition/show")
    Observable<ResultEntity<ScanResultBean>> scanResult(@Query("api_token") String token, @Query("condition_id") String conditionId);

    /**
     * Sends the same filters as seaPreview plus page and page_size ints, which are always sent.
     * Null string filters are omitted.
     */
    @POST("api/v1/sea")
    Observable<ResultEntity<HighSeasData>> seaList(@Query("api_token") String token, @Query("release_date_start") String releaseDateStart,
                                             @Query("release_date_end") String releaseDateEnd, @Query("old_department_id") String oldDepartmentId, @Query("intention") String intention,
                                             @Query("live_area") String liveArea, @Query("intention_house") String intentionHouse, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * Uses the seaList filters without paging and returns HighSeasPreview.
     */
    @POST("api/v1/sea/preview")
    Observable<ResultEntity<HighSeasPreview>> seaPreview(@Query("api_token") String token, @Query("release_date_start") String releaseDateStart,
                                                   @Query("release_date_end") String releaseDateEnd, @Query("old_department_id") String oldDepartmentId, @Query("intention") String intention,
                                                   @Query("live_area") String liveArea, @Query("intention_house") String intentionHouse);

    /**
     * Sends the token and keyword.
     */
    @POST("api/v1/company/search")
    Observable<ResultEntity<JoinTeamBean>> searchJoinTeam(@Query("api_token") String token, @Query("keyword") String keyword);

    /**
     * Links an existing tag to a client. Compare addTag, which creates a tag, and unSelectTag.
     */
    @POST("api/v1/client/planner/tag/add")
    Observable<ResultEntity<Object>> selectTag(@Query("api_token") String token, @Query("tag_id") String tagId, @Query("client_id") String clientId);

    /**
     * Sends is_sale as a String for the house.
     */
    @POST("api/v1/company/project/sale/set")
    Observable<ResultEntity<Object>> setChannelSales(@Query("api_token") String token, @Query("houses_id") String housesId, @Query("is_sale") String isSale);

    /**
     * Sets a single sale_commission value. Compare setWoNiuCommission, which sends an amount and a
     * range.
     */
    @POST("api/v1/company/project/sale/commission/set")
    Observable<ResultEntity<Object>> setCommission(@Query("api_token") String token, @Query("houses_id") String housesId, @Query("sale_commission") String saleCommission);

    /**
     * Returns PosterShowBean, as getPosterShow does. Checked is an int and is always sent.
     */
    @POST("api/v1/album/poster/create")
    Observable<ResultEntity<PosterShowBean>> setPosterShow(@Query("api_token") String token, @Query("name") String name,
                                                     @Query("title") String title, @Query("thumb") String thumb, @Query("poster") String poster, @Query("my_poster") String myPoster,
                                                     @Query("checked") int checked);

    /**
     * Sends the report and visit limit fields. Each one is a String and is omitted when null.
     */
    @POST("api/v1/company/project/report/protect/set")
    Observable<ResultEntity<Object>> setReportProtect(@Query("api_token") String token, @Query("houses_id") String housesId,
                                                @Query("report_limit_type") String reportLimitType, @Query("report_limit_hours") String reportLimitHours, @Query("visit_limit_date") String visitLimitDate,
                                                @Query("visit_limit_times") String visitLimitTimes);

    /**
     * Sends is_stop as a String for the house.
     */
    @POST("api/v1/company/project/stop/set")
    Observable<ResultEntity<Object>> setSales(@Query("api_token") String token, @Query("houses_id") String housesId, @Query("is_stop") String isStop);

    /**
     * Sends the token and visitor uid.
     */
    @POST("api/v1/user/invalid/visitor/create")
    Observable<ResultEntity<Object>> setVisitorUseless(@Query("api_token") String token, @Query("uid") String uid);

    /**
     * Sends the amount and the start and end values as Strings. A null commission_id is left out.
     */
    @POST("api/v1/company/project/sale/commission/alter")
    Observable<ResultEntity<Object>> setWoNiuCommission(@Query("api_token") String token, @Query("houses_id") String housesId,
                                                  @Query("sale_commission_money") String saleCommissionMoney, @Query("sale_commission_start") String saleCommissionStart,
                                                  @Query("sale_commission_end") String saleCommissionEnd, @Query("commission_id") String commissionId);

    /**
     * Pairs sms_code with the new sec_password.
     */
    @POST("api/v1/wallet/setting/password")
    Observable<ResultEntity<Object>> settingPaymentCode(@Query("api_token") String token, @Query("sms_code") String smsCode, @Query("sec_password") String secPassword);

    /**
     * Records a share click by poster_id.
     */
    @POST("api/v1/album/poster/forward/click")
    Observable<ResultEntity<Object>> sharePosterClick(@Query("api_token") String token, @Query("poster_id") String posterId);

    /**
     * Page and page_size are ints and are always sent.
     */
    @POST("api/v1/qcc/search")
    Observable<ResultEntity<CompanyBean>> startIndustryScan(@Query("api_token") String token, @Query("city_id") String cityId, @Query("industry") String industry, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * Sends only the token and returns StatisticsBean.
     */
    @POST("api/v1/center/planner/agent/statistics")
    Observable<ResultEntity<StatisticsBean>> statistics(@Query("api_token") String token);

    /**
     * Sends start_date and end_date as caller-formatted Strings.
     */
    @POST("api/v1/center/planner/statistics/detail")
    Observable<ResultEntity<StatisticsDetailBean>> statisticsDetailData(@Query("api_token") String token, @Query("start_date") String startDate, @Query("end_date") String endDate);

    /**
     * Returns an AnswerResultBean. Each String filter is omitted when null.
     */
    @POST("api/v1/center/planner/answer/create")
    Observable<ResultEntity<AnswerResultBean>> submitAnswer(@Query("api_token") String token, @Query("ask_id") String askId,
                                                      @Query("name") String name, @Query("area_id") String areaId, @Query("business_id") String businessId, @Query("catalog_id") String catalogId,
                                                      @Query("answer") String answer, @Query("price_id") String priceId, @Query("houses_id") String housesId);

    /**
     * Repeats images[] per element. A null images array or a null video is left out.
     */
    @POST("api/v1/center/planner/tale/create")
    Observable<ResultEntity<Object>> submitBuyStory(@Query("api_token") String token, @Query("contact") String contact,
                                              @Query("buy_date") String buyDate, @Query("houses_id") String housesId, @Query("title") String title, @Query("content") String content,
                                              @Query("images[]") String[] images, @Query("video") String video);

    /**
     * Sends no token. Type is an int and is always sent.
     */
    @POST("api/v1/feedback/complaint/create")
    Observable<ResultEntity<Object>> submitComplaints(@Query("type") int type, @Query("content") String content, @Query("mobile") String mobile, @Query("name") String name);

    /**
     * Sends subtype[] once per int in the array, for example {2,5} gives two subtype[] pairs, and
     * it sends no token.
     */
    @POST("api/v1/feedback/idea/create")
    Observable<ResultEntity<Object>> submitFeedback(@Query("type") int type, @Query("subtype[]") int[] subtype, @Query("content") String content, @Query("mobile") String mobile, @Query("images[]") String[] images);

    /**
     * Repeats images[] per element. A null video is omitted.
     */
    @POST("api/v1/center/planner/parse/create")
    Observable<ResultEntity<Object>> submitHouseParse(@Query("api_token") String token, @Query("houses_id") String housesId, @Query("content") String content, @Query("images[]") String[] images, @Query("video") String video);

    /**
     * Returns a TempTokenBean. Works_direction is an int and is always sent.
     */
    @POST("api/v1/national/day/works/create")
    Observable<ResultEntity<TempTokenBean>> submitVideo(@Query("api_token") String token, @Query("bless_word") String blessWord, @Query("name") String name, @Query("image") String image, @Query("works") String works, @Query("works_direction") int worksDirection);

    /**
     * Money is a double written with String.valueOf, so 100 is sent as 100.0 and 0.1+0.2 as
     * 0.30000000000000004.
     */
    @POST("api/v1/wallet/withdraw")
    Observable<ResultEntity<Object>> submitWithdraw(@Query("api_token") String token, @Query("money") double money, @Query("sec_password") String secPassword, @Query("card_id") String cardId);

    /**
     * Takes no parameters and returns SupportBankBean.
     */
    @POST("api/v1/public/configs")
    Observable<ResultEntity<SupportBankBean>> supportBankDesc();

    /**
     * Uses the same BusinessListBean and String page as businessMessage.
     */
    @POST("api/v1/message/planner/sys")
    Observable<ResultEntity<BusinessListBean>> systemMessage(@Query("api_token") String token, @Query("page") String page);

    /**
     * Returns RecommendResult. houses_ids[] and source[] repeat per element, and the user_type and
     * label ints are always sent.
     */
    @POST("api/v1/user/recommend/create")
    Observable<ResultEntity<RecommendResult>> toRecommend(@Query("api_token") String token, @Query("name") String name,
                                                    @Query("mobile") String mobile, @Query("id_card") String idCard, @Query("sex") String sex, @Query("memo") String memo,
                                                    @Query("houses_ids[]") String[] housesIds, @Query("user_type") int userType, @Query("label") int label,
                                                    @Query("relation_customer_id") String relationCustomerId, @Query("relation_type") String relationType, @Query("intention_houses") String intentionHouses,
                                                    @Query("source[]") int[] source, @Query("power_phone_id") String powerPhoneId);

    /**
     * Votes for the works_id.
     */
    @POST("api/v1/national/day/works/vote/create")
    Observable<ResultEntity<Object>> toVideoVote(@Query("api_token") String token, @Query("works_id") String worksId);

    /**
     * Pages with a primitive int and returns TradingRecordBean.
     */
    @POST("api/v1/wallet/transactions")
    Observable<ResultEntity<TradingRecordBean>> tradingRecord(@Query("api_token") String token, @Query("page") int page);

    /**
     * Unlinks a tag from a client; it is the counterpart of selectTag.
     */
    @POST("api/v1/client/planner/tag/delete")
    Observable<ResultEntity<Object>> unSelectTag(@Query("api_token") String token, @Query("tag_id") String tagId, @Query("client_id") String clientId);

    /**
     * Sends only the token and returns UnSubscribeShowBean.
     */
    @POST("api/v1/cancel/show")
    Observable<ResultEntity<UnSubscribeShowBean>> unSubscribeShow(@Query("api_token") String token);

    /**
     * Removes the card named by card_id.
     */
    @POST("api/v1/wallet/delete/card")
    Observable<ResultEntity<Object>> unbindingBankCard(@Query("api_token") String token, @Query("card_id") String cardId);

    /**
     * Sends only advantage on the shared modify path.
     */
    @POST("api/v1/center/planner/modify")
    Observable<ResultEntity<Object>> updateAdvantage(@Query("api_token") String token, @Query("advantage") String advantage);

    /**
     * Uses the same fields as submitAnswer but names the answer_id to update.
     */
    @POST("api/v1/center/planner/answer/update")
    Observable<ResultEntity<Object>> updateAnswer(@Query("api_token") String token, @Query("answer_id") String answerId, @Query("name") String name,
                                            @Query("area_id") String areaId, @Query("business_id") String businessId, @Query("catalog_id") String catalogId, @Query("answer") String answer,
                                            @Query("price_id") String priceId, @Query("houses_id") String housesId);

    /**
     * Uses the same fields as submitBuyStory plus tale_id. Null arrays and strings are omitted.
     */
    @POST("api/v1/center/planner/tale/update")
    Observable<ResultEntity<Object>> updateBuyStory(@Query("api_token") String token, @Query("tale_id") String taleId,
                                              @Query("contact") String contact, @Query("buy_date") String buyDate, @Query("houses_id") String housesId, @Query("title") String title,
                                              @Query("content") String content, @Query("images[]") String[] images, @Query("video") String video);

    /**
     * Sends only description on the shared modify path.
     */
    @POST("api/v1/center/planner/modify")
    Observable<ResultEntity<Object>> updateDesc(@Query("api_token") String token, @Query("description") String description);

    /**
     * Sends only id_card on the shared modify path.
     */
    @POST("api/v1/center/planner/modify")
    Observable<ResultEntity<Object>> updateIdCard(@Query("api_token") String token, @Query("id_card") String idCard);

    /**
     * Intention is an int and is always sent.
     */
    @POST("api/v1/center/planner/user/intention/update")
    Observable<ResultEntity<Object>> updateIntention(@Query("api_token") String token, @Query("record_id") String recordId, @Query("intention") int intention);

    /**
     * Sends labels as one string.
     */
    @POST("api/v1/center/planner/modify")
    Observable<ResultEntity<Object>> updateLabels(@Query("api_token") String token, @Query("labels") String labels);

    /**
     * Takes temp_token together with name and id_card.
     */
    @POST("api/v1/user/modify/mobile")
    Observable<ResultEntity<Object>> updateMobile(@Query("api_token") String token, @Query("temp_token") String tempToken, @Query("name") String name, @Query("id_card") String idCard);

    /**
     * Returns an SmsBean, as sendSms does.
     */
    @POST("api/v1/user/modify/mobile/send/sms")
    Observable<ResultEntity<SmsBean>> updateMobileSendSms(@Query("api_token") String token, @Query("mobile") String mobile);

    /**
     * Sends the token and the new nickname.
     */
    @POST("api/v1/center/planner/nickname/modify")
    Observable<ResultEntity<Object>> updateNikeName(@Query("api_token") String token, @Query("nickname") String nickname);

    /**
     * Keys the memo by serve_id. Compare updateNotesNew, which keys it by record_id.
     */
    @POST("api/v1/center/planner/serve/memo/update")
    Observable<ResultEntity<Object>> updateNotes(@Query("api_token") String token, @Query("serve_id") String serveId, @Query("memo") String memo);

    /**
     * Keys the memo by record_id on a different path from updateNotes.
     */
    @POST("api/v1/center/planner/user/memo/update")
    Observable<ResultEntity<Object>> updateNotesNew(@Query("api_token") String token, @Query("record_id") String recordId, @Query("memo") String memo);

    /**
     * Sends the old and the new sec_password together.
     */
    @POST("api/v1/wallet/modify/password")
    Observable<ResultEntity<Object>> updatePaymentCode(@Query("api_token") String token, @Query("sec_password") String secPassword, @Query("new_sec_password") String newSecPassword);

    /**
     * Sends only school on the shared modify path.
     */
    @POST("api/v1/center/planner/modify")
    Observable<ResultEntity<Object>> updateSchool(@Query("api_token") String token, @Query("school") String school);

    /**
     * Sets store_name for the channel member uid.
     */
    @POST("api/v1/center/planner/channel/store/name/update")
    Observable<ResultEntity<Object>> updateStoreName(@Query("api_token") String token, @Query("uid") String uid, @Query("store_name") String storeName);

    /**
     * Sends only video on the shared modify path.
     */
    @POST("api/v1/center/planner/modify")
    Observable<ResultEntity<Object>> updateVideo(@Query("api_token") String token, @Query("video") String video);

    /**
     * Sends only wx_account on the shared modify path.
     */
    @POST("api/v1/center/planner/modify")
    Observable<ResultEntity<Object>> updateWxAccount(@Query("api_token") String token, @Query("wx_account") String wxAccount);

    /**
     * Sends head as a string reference.
     */
    @POST("api/v1/user/modify/head")
    Observable<ResultEntity<Object>> uploadPath(@Query("api_token") String token, @Query("head") String head);

    /**
     * Takes only scene_id with the token.
     */
    @POST("api/v1/robot/scene/copy")
    Observable<ResultEntity<Object>> useVerbalTrick(@Query("api_token") String token, @Query("scene_id") String sceneId);

    /**
     * Title and city_name are omitted when null, while page is always sent.
     */
    @POST("api/v1/robot/scene/pools")
    Observable<ResultEntity<VerbalTrickStoreBean>> verbalTrickStore(@Query("api_token") String token, @Query("title") String title, @Query("city_name") String cityName, @Query("page") int page);

    /**
     * Sends the token and sec_password.
     */
    @POST("api/v1/wallet/verify/password")
    Observable<ResultEntity<Object>> verificationPassword(@Query("api_token") String token, @Query("sec_password") String secPassword);

    /**
     * Sends no token, only aid.
     */
    @POST("api/v1/planner/video/comment/list")
    Observable<ResultEntity<VideoCommentBean>> videoCommentList(@Query("aid") String aid);

    /**
     * To_id and to_mid are omitted when null.
     */
    @POST("api/v1/planner/video/comment")
    Observable<ResultEntity<Object>> videoCommentSubmit(@Query("api_token") String token, @Query("aid") String aid, @Query("to_id") String toId, @Query("to_mid") String toMid, @Query("content") String content);

    /**
     * Sends only the token and returns VipLevelBean.
     */
    @POST("api/v1/vip/type/list")
    Observable<ResultEntity<VipLevelBean>> vipLevelList(@Query("api_token") String token);

    /**
     * Sends only the token and returns VisitListBean.
     */
    @POST("api/v1/message/planner/visit")
    Observable<ResultEntity<VisitListBean>> visitorMessage(@Query("api_token") String token);

    /**
     * Marks a visitor message type as read via type_id.
     */
    @POST("api/v1/message/planner/read/visit")
    Observable<ResultEntity<Object>> visitorMessageRead(@Query("api_token") String token, @Query("type_id") String typeId);

    /**
     * Pages with a primitive int and returns the client-package ClientBean.
     */
    @POST("api/v1/client/planner/waiting/follow")
    Observable<ResultEntity<ClientBean>> waitFollowClient(@Query("api_token") String token, @Query("page") int page);

    /**
     * Page and page_size are ints and are always sent.
     */
    @POST("api/v1/company/project/sale/commission")
    Observable<ResultEntity<CommissionBean>> woNiuCommissionHistory(@Query("api_token") String token, @Query("houses_id") String housesId, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * Returns a PaymentBean. Count is an int and is always sent.
     */
    @POST("api/v1/company/xphone/add")
    Observable<ResultEntity<PaymentBean>> xPhoneAdd(@Query("api_token") String token, @Query("city_id") String cityId, @Query("count") int count, @Query("member") String member, @Query("channel_id") String channelId, @Query("sec_password") String secPassword);

    /**
     * Sends only the token and returns XPhoneCityBean.
     */
    @POST("api/v1/company/xphone/city")
    Observable<ResultEntity<XPhoneCityBean>> xPhoneCity(@Query("api_token") String token);

    /**
     * City_id, member and day_call_num are ints here and are always sent, whereas xPhoneAdd sends
     * city_id and member as Strings.
     */
    @POST("api/v1/company/xphone/add/rule")
    Observable<ResultEntity<XPhonePriceBean>> xPhoneRule(@Query("api_token") String token, @Query("city_id") int cityId, @Query("member") int member, @Query("day_call_num") int dayCallNum);
}
