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

import i.a.f_2;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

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
    @POST("api/v1/auth/login")
    f_2<ResultEntity<LoginBean>> login(@Query("mobile") String mobile, @Query("type") int type, @Query("user_type") int userType, @Query("sms_code") String smsCode, @Query("password") String password, @Query("area_id") String areaId);

    /**
     * 注册 - api/v1/auth/planner/register
     *
     * @param mobile   手机号
     * @param smsCode  短信验证码
     * @param password 密码
     */
    @POST("api/v1/auth/planner/register")
    f_2<ResultEntity<Object>> register(@Query("mobile") String mobile, @Query("sms_code") String smsCode,
                                        @Query("password") String password, @Query("area_id") String areaId);

    /**
     * 发送短信验证码 - api/v1/sms/send
     */
    @POST("api/v1/sms/send")
    f_2<ResultEntity<SmsBean>> sendSms(@Query("mobile") String mobile, @Query("action") int action);

    @POST("api/v1/user/modify/pass")
    f_2<ResultEntity<Object>> updatePassword(@Query("api_token") String token, @Query("mobile") String mobile, @Query("sms_code") String smsCode, @Query("password") String password);

    /**
     * 忘记密码/修改密码  api/v1/auth/reset/password
     *
     * @param mobile
     * @param smsCode
     * @param password
     */
    @POST("api/v1/auth/reset/password")
    f_2<ResultEntity<Object>> forgetPassword(@Query("mobile") String mobile, @Query("sms_code") String smsCode, @Query("password") String password);

    /**
     * 获取首页轮播图 – api/v1/public/slide
     *
     * @param areaId 区域 ID
     * @param port   端口
     */
    @POST("api/v1/public/slide")
    f_2<ResultEntity<SlideBean>> getSlide(@Query("area_id") String areaId, @Query("port") int port);

    /**
     * 搜索热门关键词 - api/v1/public/keywords
     *
     * @param areaId 区域 ID
     */
    @POST("api/v1/public/keywords")
    f_2<ResultEntity<HotSearchBean>> getHotKeywords(@Query("area_id") String areaId);

    @POST("api/v1/public/keywords/apply")
    f_2<ResultEntity<Object>> hotKeywordClick(@Query("keywords_id") String keywordsId);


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
    f_2<ResultEntity<HouseListBean>> search(@Query("keyword") String keyword, @Query("sort_column") String sortColumn, @Query("sort") int sort, @Query("area_id") String areaId
            , @Query("house_type_codes[]") String[] houseTypeCodes, @Query("business_id") String businessId, @Query("subway_id") String subwayId
            , @Query("loop_id") String loopId, @Query("average_id") String averageId, @Query("total_id") String totalId
            , @Query("type_id[]") String[] typeId, @Query("feature_code[]") String[] featureCode, @Query("sale_status_id[]") String[] saleStatusId
            , @Query("acreage_id[]") String[] acreageId, @Query("is_hot") int isHot, @Query("page") int page

    );

    /**
     * 房源详情 – api/v1/housing/show
     *
     * @param houseId 房源 ID
     * @param hash    端口
     */
    @POST("api/v1/housing/show")
    f_2<ResultEntity<HouseDetailBean>> houseDetail(@Query("api_token") String token, @Query("houses_id") String houseId, @Query("port") String hash);

    /**
     * 推荐房源 – api/v1/public/recommend/houses
     *
     * @param areaId
     */
    @POST("api/v1/public/recommend/houses")
    f_2<ResultEntity<RecommendHouseListBean>> recommendHouseList(@Query("api_token") String token, @Query("area_id") String areaId, @Query("keyword") String keyword, @Query("is_mine") int isMine, @Query("has_ad") int hasAd);

    /**
     * 推荐房源 – api/v1/public/recommend/houses
     *
     * @param areaId
     */
    @POST("api/v1/public/recommend/houses")
    f_2<ResultEntity<RecommendHouseListBean>> recommendHouseList(@Query("api_token") String token, @Query("area_id") String areaId, @Query("keyword") String keyword, @Query("has_ad") int hasAd);

    /**
     * 我的房源资源池 api/v1/center/planner/recommend/houses
     *
     * @param page
     */
    @POST("api/v1/center/planner/recommend/houses")
    f_2<ResultEntity<RecommendHouseListBean>> myHouseResource(@Query("api_token") String token, @Query("page") int page);

    /**
     * 按经纪人的ID查询该人的主页信息 - api/v1/planner/show
     */
    @POST("api/v1/planner/show")
    f_2<ResultEntity<PlannerInfoBean>> plannerInfo(@Query("planner_id") String plannerId, @Query("api_token") String token);

    /**
     * 当前用户信息 - api/v1/center/planner/show
     */
    @POST("api/v1/center/planner/show")
    f_2<ResultEntity<UserInfoBean>> plannerCenterInfo(@Query("api_token") String token);

    /**
     * 操作 - api/v1/center/planner/recommend/update
     *
     * @param recomId  推荐列表id
     * @param name
     * @param memo
     * @param housesId
     * @param push     状态
     */
    @POST("api/v1/center/planner/recommend/update")
    f_2<ResultEntity<Object>> updateClientInfo(@Query("api_token") String token, @Query("recommend_id") String recomId, @Query("name") String name,
                                                @Query("memo") String memo, @Query("houses_ids[]") String[] housesId, @Query("status") String push, @Query("disabled") int disabled);

    /**
     * 区域 - api/v1/public/areas
     *
     * @param is_project 是否分销
     */
    @POST("api/v1/public/areas")
    f_2<ResultEntity<CityBean>> getCity(@Query("is_distribution") int is_project);

    /**
     * 户型列表 - api/v1/houses/houseType/list
     *
     * @param id
     */
    @POST("api/v1/houses/houseType/list")
    f_2<ResultEntity<HouseTypeAllBean>> houseTypeList(@Query("houses_id") String id);

    /**
     * 区域商圈 – api/v1/public/areas/business
     *
     * @param id
     */
    @POST("api/v1/public/areas/business")
    f_2<ResultEntity<BusinessBean>> getBusiness(@Query("area_id") String id);

    /**
     * 楼盘动态 - api/v1/houses/dynamic
     *
     * @param housesId 房源ID
     */
    @POST("api/v1/houses/dynamic")
    f_2<ResultEntity<DynamicBean>> dynamic(@Query("houses_id") String housesId);

    @POST("api/v1/public/acreage/list")
    f_2<ResultEntity<AcreageBean>> getAreas();

    @POST("api/v1/public/feature/list")
    f_2<ResultEntity<FeatureBean>> getFeature(@Query("area_id") String areaId);

    @POST("api/v1/public/house/price/list")
    f_2<ResultEntity<PriceBean>> getPrice(@Query("area_id") String areaId);

    @POST("api/v1/public/type/list")
    f_2<ResultEntity<TypeBean>> getType();


    @POST("api/v1/public/sale/status/list")
    f_2<ResultEntity<SaleStatusAllBean>> getSaleStatus();


    @POST("api/v1/houses/pictures")
    f_2<ResultEntity<PictureBean>> getPictures(@Query("houses_id") String houseId);

    @POST("api/v1/public/house/types")
    f_2<ResultEntity<HouseTypeSearchBean>> getHouseType();

    @POST("api/v1/user/collection/create")
    f_2<ResultEntity<Object>> collection(@Query("api_token") String token, @Query("archive_id") String houseId, @Query("type") int type);

    @POST("api/v1/fans/error/pay/check")
    f_2<ResultEntity<ParamsBean>> exceptionCheck(@Query("api_token") String token);

    @POST("api/v1/secondhand/index")
    f_2<ResultEntity<RoomListBean>> secondHandRoomList(@Query("api_token") String token, @Query("page") int page);

    @POST("api/v1/hire/index")
    f_2<ResultEntity<RoomListBean>> leaseRoomList(@Query("api_token") String token, @Query("page") int page);

    @POST("api/v1/showroom/index")
    f_2<ResultEntity<RoomListBean>> sampleRoomList(@Query("api_token") String token, @Query("page") int page);

    @FormUrlEncoded
    @POST("api/v1/secondhand/create")
    f_2<ResultEntity<Object>> release2(@Query("api_token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v1/hire/create")
    f_2<ResultEntity<Object>> release3(@Query("api_token") String token, @FieldMap Map<String, String> params);

    @POST("api/v1/secondhand/delete")
    f_2<ResultEntity<Object>> delete2(@Query("api_token") String token, @Query("aid") String aid);

    @POST("api/v1/hire/delete")
    f_2<ResultEntity<Object>> delete3(@Query("api_token") String token, @Query("aid") String aid);

    @POST("api/v1/secondhand/modify")
    @FormUrlEncoded
    f_2<ResultEntity<Object>> modify2(@Query("api_token") String token, @FieldMap Map<String, String> params);

    @POST("api/v1/hire/modify")
    @FormUrlEncoded
    f_2<ResultEntity<Object>> modify3(@Query("api_token") String token, @FieldMap Map<String, String> params);

    @POST("api/v1/ad/screen")
    f_2<ResultEntity<SlideBean>> getAdvertising(@Query("port") int port);

    @POST("api/v1/lottery/index")
    f_2<ResultEntity<HdSlideBean>> getHdSlide();

    @POST("api/v1/public/war/report")
    f_2<ResultEntity<WarReport>> warReport();

    @POST("api/v1/message/planner")//消息列表角标数量
    f_2<ResultEntity<MessageNumberBean>> requestMessageNumber(@Query("api_token") String token);

    @POST("api/v1/ad/click")
    f_2<ResultEntity<Object>> adClick(@Query("ad_id") String adId);

    @POST("api/v1/qiniu/token")
    f_2<ResultEntity<TempTokenBean>> getTempToken(@Query("api_token") String token, @Query("action") int action);

    @FormUrlEncoded
    @POST("api/v1/showroom/create")
    f_2<ResultEntity<Object>> release1(@Query("api_token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v1/showroom/modify")
    f_2<ResultEntity<Object>> modify1(@Query("api_token") String token, @FieldMap Map<String, String> params);

    @POST("api/v1/showroom/delete")
    f_2<ResultEntity<Object>> delete1(@Query("api_token") String token, @Query("aid") String aid);

    @POST("api/v1/houses/info")
    f_2<ResultEntity<HousesInfoBean>> housesInfo(@Query("houses_id") String houseId, @Query("api_token") String token);

    @POST("api/v1/article")
    f_2<ResultEntity<ArticleListBean>> articleList(@Query("api_token") String token, @Query("page") int page);

    @POST("api/v1/public/wiki/tags")
    f_2<ResultEntity<ArticleTagsBean>> articleTags();

    @POST("api/v1/article/create")
    @FormUrlEncoded
    f_2<ResultEntity<Object>> articleCreate(@Query("api_token") String token, @FieldMap Map<String, String> params);

    @POST("api/v1/article/show")
    f_2<ResultEntity<ArticleDetailBean>> articleDetail(@Query("api_token") String token, @Query("article_id") String articleId);

    @POST("api/v1/article/del")
    f_2<ResultEntity<Object>> deleteArticle(@Query("api_token") String token, @Query("article_id") String articleId);

    @POST("api/v1/article/share")
    f_2<ResultEntity<ArticleShareBean>> articleShare(@Query("api_token") String token, @Query("article_id") String articleId, @Query("houses_ids[]") String[] housesIds);

    @POST("api/v1/public/wiki/list")
    f_2<ResultEntity<ArticleListBean>> wikiList(@Query("tag_id") String tagId, @Query("keyword") String keyword, @Query("page") int page);


    @POST("api/v1/ad/one")
    f_2<ResultEntity<AdvertBean>> advertising(@Query("area_id") String areaId, @Query("ad_identifier") String adTag);

    @POST("api/v1/article/url/get")
    f_2<ResultEntity<ArticleForwardBean>> getArticle(@Query("api_token") String token, @Query("url") String url);


    @POST("api/v1/public/closed/service/check")
    f_2<ResultEntity<WalletBean>> serviceCheck(@Query("alias") String alias, @Query("code_str") int code);

    //获取数据中心号码池
    @POST("api/v1/ai/data/center/pool")
    f_2<ResultEntity<PhoneListBean>> dataCenter(@Query("api_token") String token);

    //获取任务列表
    @POST("api/v1/robot/task/index")
    f_2<ResultEntity<TaskBean>> taskList(@Query("api_token") String token, @Query("current") int no, @Query("page") int page, @Query("pageSize") int pageSize);

    //修改任务
    @POST("api/v1/robot/task/modify")
    f_2<ResultEntity<Object>> taskModify(@Query("api_token") String api_token, @Query("task_id") String task_id, @Query("scene_id") String scene_id, @Query("task_name") String task_name, @Query("line_id") String line_id);

    //创建新项目
    @POST("api/v1/robot/task/create")
    f_2<ResultEntity<Object>> taskCreate(@Query("api_token") String api_token, @Query("scene_id") String scene_id, @Query("task_name") String task_name, @Query("line_id") String line_id);

    //数据中心一键导入
    @POST("api/v1/ai/data/center/quick/import")
    f_2<ResultEntity<ImportResultBean>> dataCenterOneKeyImport(@Query("api_token") String api_token, @Query("task_id") String task_id, @Query("phone_id_list[]") String[] phone_id_list);

    //删除项目
    @POST("api/v1/robot/task/delete")
    f_2<ResultEntity<Object>> deleteTask(@Query("api_token") String api_token, @Query("task_id") String task_id);

    //清除未拨打
    @POST("api/v1/robot/task/delete/not-call")
    f_2<ResultEntity<Object>> deleteNotCall(@Query("api_token") String api_token, @Query("task_id") String task_id);

    //任务统计数据
    @POST("api/v1/robot/task/statistics")
    f_2<ResultEntity<TaskStatistics>> taskStatistics(@Query("api_token") String api_token, @Query("task_id") String task_id);

    //修改状态
    @POST("api/v1/robot/task/status")
    f_2<ResultEntity<Object>> launchTask(@Query("api_token") String api_token, @Query("task_id") String task_id, @Query("status") int status);

    //任务拨打失败重拨
    @POST("api/v1/robot/task/recall")
    f_2<ResultEntity<Object>> redial(@Query("api_token") String api_token, @Query("task_id") String task_id);



    //获取微信群列表
    @POST("api/v1/wechat-groups/index")
    f_2<ResultEntity<GroupBean>> groupList(@Query("api_token") String api_token, @Query("group_province") String province, @Query("group_city") String city, @Query("group_area") String district);

    //上传二维码信息
    @POST("api/v1/wechat-groups/upload")
    f_2<ResultEntity<Object>> uploadQrCode(@Query("api_token") String api_token, @Query("group_name") String name, @Query("group_province") String province, @Query("group_city") String city,
                                            @Query("group_area") String district, @Query("group_url") String qrCodeImg, @Query("group_string") String qrCode, @Query("start_time") String data);

    //检查微信群是否存在
    @POST("api/v1/wechat-groups/exist")
    f_2<ResultEntity<GroupExistBean>> isExists(@Query("api_token") String api_token, @Query("group_string") String value);



    //获取自定义回复列表
    @POST("api/v1/robot/knowledge/index")
    f_2<ResultEntity<NodeBean>> QANodeList(@Query("api_token") String token, @Query("scene_id") String sceneId, @Query("level") String level, @Query("page") int page);

    //获取自定义回复单条数据
    @POST("api/v1/robot/knowledge/show")
    f_2<ResultEntity<QANodeDetailBean>> qaNodeDetail(@Query("api_token") String token, @Query("scene_id") String sceneId, @Query("knowledge_id") String nodeId, @Query("page") int page, @Query("pageSize") int pageSize);

    //自定义回复两种状态的修改（发布、存为草稿）
    @POST("api/v1/robot/knowledge/modify")
    f_2<ResultEntity<Object>> qaNodeModify(@Query("api_token") String token, @Query("scene_id") String scene_id, @Query("knowledge_id") String knowledge_id, @Query("knowledge_name") String pointName, @Query("keyword") String keyword,
                                            @Query("level") String questionLv, @Query("corpus_id") String corpus_id, @Query("content") String content, @Query("audio") String Audio, @Query("draft") int draft);

    //视频语音文件上传
    @POST
    @Multipart
    f_2<UploadResultBean> uploadAudio(@Url String uploadUrl, @Part("file") RequestBody requestBody, @Part MultipartBody.Part file);

    //获取上传配置
    @POST("api/v1/robot/upload/config")
    f_2<ResultEntity<UploadConfigBean>> uploadConfig(@Query("api_token") String token);

    //获取所有话术
    @POST("api/v1/robot/scene/index")
    f_2<ResultEntity<VerbalTrickBean>> verbalTrickList(@Query("api_token") String token, @Query("status") String status, @Query("page") int page, @Query("pageSize") int pageSize);

    //删除单条话术
    @POST("api/v1/robot/scene/delete")
    f_2<ResultEntity<Object>> verbalTrickDelete(@Query("api_token") String token, @Query("scene_id") String sceneId);

    //修改话术名字
    @POST("api/v1/robot/scene/modify")
    f_2<ResultEntity<Object>> modifyVerbalTrickName(@Query("api_token") String token, @Query("scene_id") String sceneId, @Query("scene_name") String sceneName);

    //申请注销
    @POST("api/v1/cancel/create")
    f_2<ResultEntity<Object>> unSubscribe(@Query("api_token") String token, @Query("sms_code") String smsCode);

    //获取节点列表
    @POST("api/v1/robot/node/index")
    f_2<ResultEntity<NodeBean>> verbalTrickNodeList(@Query("api_token") String token, @Query("scene_id") String sceneId, @Query("node_type") int nodeType, @Query("page") int page);

    //单条节点详情
    @POST("api/v1/robot/node/show")
    f_2<ResultEntity<NodeDetailBean>> verbalTrickNodeDetail(@Query("api_token") String token, @Query("scene_id") String sceneId, @Query("node_id") String nodeId);

    //修改节点
    @POST("api/v1/robot/node/modify")
    f_2<ResultEntity<Object>> nodeModify(@Query("api_token") String token, @Query("scene_id") String sceneId, @Query("node_id") String nodeId, @Query("node_name") String nodeName, @Query("flow_node_id") String follows,
                                          @Query("content") String content, @Query("audio") String audio, @Query("draft") int isDraft);

    //恢复节点数据
    @POST("api/v1/robot/node/recovery")
    f_2<ResultEntity<NodeBean>> recoverNode(@Query("api_token") String token, @Query("scene_id") String scene_id, @Query("node_id") String node_id, @Query("flow_node_id") String flow_node_id, @Query("corpus_id") String corpus_id);

    //恢复自定义回复数据
    @POST("api/v1/robot/knowledge/recovery")
    f_2<ResultEntity<NodeBean>> recoverQaNode(@Query("api_token") String token, @Query("scene_id") String scene_id, @Query("knowledge_id") String knowledge_id, @Query("corpus_id") String corpus_id);

    //获取线路列表
    @POST("api/v1/robot/line/index")
    f_2<ResultEntity<LinesBean>> linesList(@Query("api_token") String api_token, @Query("city_name")String cityName);

    //小程序码
    @POST("api/v1/wx/acode/create")
    f_2<ResultEntity<AcodeBean>> getAcode(@Query("scene") String scene,@Query("applet") int applet,@Query("page") String page);

    //分享，获取分享连接与内容
    @POST("api/v1/lottery/get/share/info")
    f_2<ResultEntity<HdShareBean>> hdShareInfo(@Query("api_token")String api_token, @Query("id")String id);

    //扫描配置
    @POST("api/v1/map/detect/config")
    f_2<ResultEntity<ScanConfigBean>> scanConfig(@Query("api_token")String api_token);

    //提交扫描条件
    @POST("api/v1/map/detect/condition")
    f_2<ResultEntity<ScanSubmitBean>> scanSubmit(@Query("api_token")String api_token, @Query("province") String province, @Query("city") String city, @Query("county") String county, @Query("address") String address, @Query("radius") int radius, @Query("numbers") String numbers, @Query("long") double longitude, @Query("lat") double latitude);

    @POST("api/v1/call/center/ocr/save")
    f_2<ResultEntity<Object>> addContacts(@Query("api_token") String token, @Query("mobiles[]") String[] mobiles);

    @POST("api/v1/client/planner/follow/create")
    f_2<ResultEntity<Object>> addFollowRecord(@Query("api_token") String token, @Query("client_id") String clientId, @Query("level") String level, @Query("mode") String mode, @Query("content") String content, @Query("next_time") String nextTime, @Query("images[]") String[] images, @Query("question") String question);

    @POST("api/v1/client/planner/tags/add")
    f_2<ResultEntity<TagListBean.TagBean>> addTag(@Query("api_token") String token, @Query("tag") String tag);

    @POST("api/v1/public/ask/data")
    f_2<ResultEntity<AnswerBean>> answerData(@Query("answer_id") String answerId);

    @POST("api/v1/center/planner/appoint")
    f_2<ResultEntity<ClientRecordBean>> appointList(@Query("api_token") String token, @Query("page") int page);

    @POST("api/v1/center/planner/ask")
    f_2<ResultEntity<ClientRecordBean>> askList(@Query("api_token") String token, @Query("page") int page);

    @POST("api/v1/public/ask/catalog/list")
    f_2<ResultEntity<AskTagBean>> askType();

    @POST("api/v1/map/detect/batch-generate")
    f_2<ResultEntity<ImportResultBean>> batchGenerateNum(@Query("api_token") String token, @Query("number_ids") String numberIds, @Query("count") String count, @Query("task_id") String taskId);

    @POST("api/v1/wallet/binding/card")
    f_2<ResultEntity<Object>> bindingBankCard(@Query("api_token") String token, @Query("true_name") String trueName, @Query("card_number") String cardNumber, @Query("card_type") String cardType, @Query("open_bank") String openBank);

    @POST("api/v1/message/planner/business")
    f_2<ResultEntity<BusinessListBean>> businessMessage(@Query("api_token") String token, @Query("page") String page);

    @POST("api/v1/wallet/group/download/pay")
    f_2<ResultEntity<PaymentBean>> buyDownloadTimes(@Query("api_token") String token, @Query("scheme") String scheme, @Query("channel_id") String channelId, @Query("sec_password") String secPassword);

    @POST("api/v1/planner/tale/comment")
    f_2<ResultEntity<Object>> buyStoryCommentSubmit(@Query("api_token") String token, @Query("tale_id") String taleId, @Query("to_id") String toId, @Query("content") String content);

    @POST("api/v1/planner/tale/detail")
    f_2<ResultEntity<BuyStoryDetailBean>> buyStoryDetail(@Query("api_token") String token, @Query("tale_id") String taleId);

    @POST("api/v1/performance/call/data")
    f_2<ResultEntity<SalesBean>> callData(@Query("api_token") String token, @Query("start_date") String startDate, @Query("end_date") String endDate, @Query("department_id") String departmentId, @Query("uid") String uid);

    @POST("api/v1/performance/call/members")
    f_2<ResultEntity<SaleBusinessListBean>> callDataList(@Query("api_token") String token, @Query("start_date") String startDate, @Query("end_date") String endDate, @Query("department_id") String departmentId, @Query("page") String page);

    @POST("api/v1/call/center/record")
    f_2<ResultEntity<CallRecordsBean>> callRecords(@Query("api_token") String token, @Query("called") String called, @Query("page") int page);

    @POST("api/v1/chat/add")
    f_2<ResultEntity<Object>> chatAdd(@Query("api_token") String token, @Query("to_easemob_id") String toEasemobId, @Query("client_type") String clientType, @Query("content") String content);

    @POST("api/v1/client/planner/client/check")
    f_2<ResultEntity<RecommendResult>> checkClient(@Query("api_token") String token, @Query("mobile") String mobile);

    @POST("api/v1/user/modify/mobile/check/sms")
    f_2<ResultEntity<TempTokenBean>> checkSms(@Query("api_token") String token, @Query("mobile") String mobile, @Query("sms_code") String smsCode);

    @POST("api/v1/public/app/version?type=3")
    f_2<ResultEntity<UpdateBean>> checkUpdate();

    @POST("api/v1/client/planner/pond")
    f_2<ResultEntity<ClientBean>> clientPool(@Query("api_token") String token, @Query("keyword") String keyword, @Query("label") String label, @Query("page") int page);

    @POST("api/v1/company/delete")
    f_2<ResultEntity<Object>> companyDelete(@Query("api_token") String token);

    @POST("api/v1/company/detail")
    f_2<ResultEntity<CompanyDetailBean>> companyDetail(@Query("api_token") String token);

    @POST("api/v1/company/member/delete")
    f_2<ResultEntity<Object>> companyMemberDelete(@Query("api_token") String token, @Query("uid") String uid);

    @POST("api/v1/company/my")
    f_2<ResultEntity<MyTeamBean>> companyMyTeam(@Query("api_token") String token);

    @POST("api/v1/company/member")
    f_2<ResultEntity<MyTeamMemberBean>> companyMyTeamMember(@Query("api_token") String token, @Query("department_id") String departmentId, @Query("page") String page);

    @POST("api/v1/center/planner/real/name/verify")
    f_2<ResultEntity<Object>> completeAuthenticateInfo(@Query("api_token") String token, @Query("name") String name, @Query("id_card") String idCard, @Query("id_card_front") String idCardFront, @Query("id_card_reverse") String idCardReverse);

    @POST("api/v1/center/planner/modify")
    f_2<ResultEntity<Object>> completeInfo(@Query("api_token") String token, @Query("name") String name, @Query("id_card") String idCard);

    @POST("api/v1/report/visit/confirm")
    f_2<ResultEntity<Object>> confirmVisit(@Query("api_token") String token, @Query("sign_id") String signId, @Query("confirm") int confirm);

    @POST("api/v1/company/create")
    f_2<ResultEntity<Object>> createMyTeam(@Query("api_token") String token, @Query("company_name") String companyName,
                                            @Query("short_name") String shortName, @Query("address") String address, @Query("credit_code") String creditCode,
                                            @Query("legal_person") String legalPerson, @Query("legal_id_card_num") String legalIdCardNum, @Query("legal_id_card_front") String legalIdCardFront,
                                            @Query("legal_id_card_back") String legalIdCardBack, @Query("business_license") String businessLicense, @Query("account_name") String accountName,
                                            @Query("open_bank") String openBank, @Query("bank_card") String bankCard, @Query("auth_type") String authType);

    @POST("api/v1/robot/member/delete")
    f_2<ResultEntity<Object>> crmDelete(@Query("api_token") String token, @Query("member_id") String memberId);

    @POST("api/v1/robot/member/show")
    f_2<ResultEntity<CrmDetailBean>> crmDetail(@Query("api_token") String token, @Query("member_id") String memberId);

    @POST("api/v1/robot/member/index")
    f_2<ResultEntity<CrmBean>> crmFilterList(@Query("api_token") String token, @Query("mobile") String mobile, @Query("page") int page);

    @FormUrlEncoded
    @POST("api/v1/robot/member/index")
    f_2<ResultEntity<CrmBean>> crmList(@FieldMap Map<String, String> params, @Query("page") int page, @Query("pageSize") int pageSize);

    @POST("api/v1/map/detect/condition/delete")
    f_2<ResultEntity<Object>> deleteHistory(@Query("api_token") String token, @Query("condition_id") String conditionId);

    @POST("api/v1/message/planner/delete")
    f_2<ResultEntity<Object>> deleteMessage(@Query("api_token") String token, @Query("message_id") String messageId);

    @POST("api/v1/call/center/book/delete")
    f_2<ResultEntity<Object>> deleteOcrMobile(@Query("api_token") String token, @Query("mobile") String mobile, @Query("type") String type);

    @POST("api/v1/learn/video/delete")
    f_2<ResultEntity<Object>> deleteProjectVideo(@Query("api_token") String token, @Query("learn_video_id") String learnVideoId);

    @POST("api/v1/client/planner/tags/delete")
    f_2<ResultEntity<Object>> deleteTag(@Query("api_token") String token, @Query("tag_id") String tagId);

    @POST("api/v1/call/center/mix/power")
    f_2<ResultEntity<DistributionListBean>> distributionList(@Query("api_token") String token, @Query("keyword") String keyword, @Query("page") int page, @Query("page_size") int pageSize);

    @POST("api/v1/call/center/mix/power/phone")
    f_2<ResultEntity<PhoneListBean>> distributionPhone(@Query("api_token") String token, @Query("power_id") String powerId);

    @POST("api/v1/call/center/mix/power/phone/call")
    f_2<ResultEntity<Object>> distributionPhoneCall(@Query("api_token") String token, @Query("phone_id") String phoneId);

    @POST("api/v1/wechat-groups/download")
    f_2<ResultEntity<GroupBean>> downloadQrCode(@Query("api_token") String token, @Query("group_id") String groupId);

    @POST("api/v1/wechat-groups/batch-download")
    f_2<ResultEntity<GroupBean>> downloadQrCodes(@Query("api_token") String token, @Query("group_ids") String groupIds);

    @POST("api/v1/public/showroom/filter")
    f_2<ResultEntity<FollowOptionBean>> filter1();

    @POST("api/v1/public/secondhand/filter")
    f_2<ResultEntity<FollowOptionBean>> filter2();

    @POST("api/v1/public/hire/filter")
    f_2<ResultEntity<FollowOptionBean>> filter3();

    @POST("api/v1/map/detect/generate")
    f_2<ResultEntity<ImportResultBean>> generateNum(@Query("api_token") String token, @Query("number_id") String numberId, @Query("count") String count, @Query("task_id") String taskId);

    @POST("api/v1/option/report/limit/type")
    f_2<ResultEntity<ReportProtectOptionBean>> getAging();

    @POST("api/v1/client/planner/tag")
    f_2<ResultEntity<TagListBean>> getAllTag(@Query("api_token") String token, @Query("client_id") String clientId);

    @POST("api/v1/wallet/banks")
    f_2<ResultEntity<List<BankLogoBean>>> getBankCardLogo(@Query("api_token") String token);

    @GET("bank-card/query")
    f_2<BankCardInfoBean> getCardInfo(@Header("Authorization") String authorization, @Query("number") String number);

    @POST("api/v1/client/planner/detail")
    f_2<ResultEntity<ClientDetailBean>> getClientDetail(@Query("api_token") String token, @Query("client_id") String clientId);

    @POST("api/v1/center/planner/recommend/show")
    f_2<ResultEntity<RecommendBean.RecommendListBean>> getClientInfo(@Query("api_token") String token, @Query("recommend_id") String recommendId);

    @POST("api/v1/client/planner/remarks/update")
    f_2<ResultEntity<Object>> getClietMemo(@Query("api_token") String token, @Query("client_id") String clientId, @Query("remarks") String remarks);

    @POST("api/v1/company/department")
    f_2<ResultEntity<DepartmentBean>> getDepartment(@Query("api_token") String token, @Query("company_id") String companyId, @Query("department_id") String departmentId);

    @POST("api/v1/client/planner/follow")
    f_2<ResultEntity<FollowRecordBean>> getFollowRecord(@Query("api_token") String token, @Query("client_id") String clientId, @Query("page") String page);

    @POST("api/v1/wallet/card")
    f_2<ResultEntity<BankCardListBean>> getMyBankCard(@Query("api_token") String token);

    @POST("api/v1/album/poster/show")
    f_2<ResultEntity<PosterShowBean>> getPosterShow(@Query("api_token") String token, @Query("name") String name, @Query("title") String title, @Query("thumb") String thumb, @Query("poster") String poster);

    @POST("api/v1/option/visit/limit/date")
    f_2<ResultEntity<ReportProtectOptionBean>> getProtectDate();

    @POST("api/v1/option/visit/limit/times")
    f_2<ResultEntity<ReportProtectOptionBean>> getProtectTimes();

    @POST("api/v1/option/report/limit/hours")
    f_2<ResultEntity<ReportProtectOptionBean>> getReportTime();

    @POST("api/v1/national/day/works")
    f_2<ResultEntity<EditVideoListBean>> getVideoList(@Query("api_token") String token, @Query("keyword") String keyword, @Query("page") String page);

    @POST("api/v1/national/day")
    f_2<ResultEntity<EditVideoStatusBean>> getVideoStatus(@Query("api_token") String token);

    @POST("api/v1/visitor/guest/browse")
    f_2<ResultEntity<VisitorDetailBean>> getVisitorDetailList(@Query("api_token") String token, @Query("uid") String uid, @Query("type") String type, @Query("page") String page);

    @POST("api/v1/visitor/guest")
    f_2<ResultEntity<VisitorBean>> getVisitorList(@Query("api_token") String token, @Query("type") String type, @Query("page") String page);

    @POST("api/v1/call/call")
    f_2<ResultEntity<VisitorPhoneBean>> getVisitorMobile(@Query("api_token") String token, @Query("uid") String uid, @Query("mobile") String mobile, @Query("scene") int scene);

    @POST("api/v1/houses/detail")
    f_2<ResultEntity<com.brametec.planner.ui.client.bean.HouseDetailBean>> houseDetail2(@Query("houses_id") String housesId, @Query("api_token") String token);

    @POST("api/v1/company/project/share/create")
    f_2<ResultEntity<Object>> houseMangerShare(@Query("api_token") String token, @Query("houses_id_list[]") String[] housesIdList, @Query("ad_id") String adId);

    @POST("api/v1/planner/parse/detail")
    f_2<ResultEntity<ParseDetailBean>> houseParseDetail(@Query("api_token") String token, @Query("parse_id") String parseId);

    @POST("api/v1/look/report/create")
    f_2<ResultEntity<HouseReportBean>> houseReportSubmit(@Query("api_token") String token, @Query("customer_id") String customerId, @Query("houses_id_list[]") String[] housesIdList, @Query("star_list[]") Integer[] starList, @Query("content_list[]") String[] contentList);

    @POST("api/v1/robot/task/import")
    f_2<ResultEntity<ImportResultBean>> importData(@Query("api_token") String token, @Query("task_id") String taskId, @Query("mobiles") String mobiles);

    @POST("api/v1/fans/import")
    f_2<ResultEntity<ImportResultBean>> importDataNew(@Query("api_token") String token, @Query("task_id") String taskId, @Query("order_ids") String orderIds);

    @POST("api/v1/client/planner/label/update")
    f_2<ResultEntity<Object>> labelUpdate(@Query("api_token") String token, @Query("client_id") String clientId, @Query("label") int label);

    @POST("api/v1/public/district/search")
    f_2<ResultEntity<MatchingCityBean>> matchingCity(@Query("keyword") String keyword);

    @POST("api/v1/message/planner/read/type")
    f_2<ResultEntity<Object>> messageRead(@Query("api_token") String token, @Query("type_id") String typeId);

    @POST("api/v1/center/planner/parse/update")
    f_2<ResultEntity<Object>> modifyHouseParse(@Query("api_token") String token, @Query("parse_id") String parseId, @Query("content") String content, @Query("images[]") String[] images, @Query("video") String video);

    @POST("api/v1/robot/scene/status")
    f_2<ResultEntity<Object>> modifyStatus(@Query("api_token") String token, @Query("scene_id") String sceneId, @Query("status") String status);

    @POST("api/v1/article/my")
    f_2<ResultEntity<ArticleListBean>> myArticleList(@Query("api_token") String token, @Query("page") int page);

    @POST("api/v1/center/planner/channel")
    f_2<ResultEntity<MyChannelBean>> myChannel(@Query("api_token") String token, @Query("page") int page);

    @POST("api/v1/center/planner/client")
    f_2<ResultEntity<com.brametec.planner.ui.mine.bean.ClientBean>> myClient(@Query("api_token") String token, @Query("intention") int intention, @Query("keyword") String keyword, @Query("page") int page);

    @POST("api/v1/client/planner")
    f_2<ResultEntity<ClientBean>> myClient3(@Query("api_token") String token, @Query("status") String status, @Query("disabled") String disabled,
                                             @Query("keyword") String keyword, @Query("label") String label, @Query("level") String level, @Query("type") String type,
                                             @Query("sort") String sort, @Query("channel_id") String channelId, @Query("page") int page);

    @POST("api/v1/album/poster/delete")
    f_2<ResultEntity<Object>> myPosterDelete(@Query("api_token") String token, @Query("poster_ids") String posterIds);

    @POST("api/v1/album/poster/me")
    f_2<ResultEntity<PosterListBean>> myPosterList(@Query("api_token") String token, @Query("page") int page);

    @POST("api/v1/wallet")
    f_2<ResultEntity<WalletBean>> myWalletInfo(@Query("api_token") String token);

    @POST("api/v1/wallet/empty/number/test/pay")
    f_2<ResultEntity<PaymentBean>> numberDetection(@Query("api_token") String token, @Query("channel_id") String channelId,
                                                    @Query("sec_password") String secPassword, @Query("province") String province, @Query("prefix") String prefix, @Query("count") String count,
                                                    @Query("isp") String isp, @Query("city_code") String cityCode, @Query("precise") String precise, @Query("pretty") String pretty);

    @POST("api/v1/message/planner/read/one")
    f_2<ResultEntity<Object>> oneMessageRead(@Query("api_token") String token, @Query("id") String id);

    @POST("api/v1/company/xphone/trigger")
    f_2<ResultEntity<Object>> openOrClosePhone(@Query("api_token") String token, @Query("xphone_id") String xphoneId, @Query("enabled") String enabled);

    @POST("api/v1/vip/open")
    f_2<ResultEntity<PaymentBean>> openVip(@Query("api_token") String token, @Query("vip_type") String vipType, @Query("member_count") int memberCount, @Query("channel_id") String channelId, @Query("sec_password") String secPassword);

    @POST("api/v1/planner/parse/comment")
    f_2<ResultEntity<Object>> parseCommentSubmit(@Query("api_token") String token, @Query("parse_id") String parseId, @Query("to_id") String toId, @Query("content") String content);

    @POST("api/v1/public/pay/channel")
    f_2<ResultEntity<PayChannelBean>> payChannel(@Query("scene") String scene);

    @POST("api/v1/call/center/call/log/create")
    f_2<ResultEntity<Object>> phoneCall(@Query("api_token") String token, @Query("mobile") String mobile, @Query("mode") int mode, @Query("call_time") int callTime);

    @POST("api/v1/sea/pick")
    f_2<ResultEntity<Object>> pick(@Query("api_token") String token, @Query("customer_id") String customerId);

    @POST("api/v1/center/planner/tale")
    f_2<ResultEntity<BuyStoryBean>> plannerCenterBuyStory(@Query("api_token") String token, @Query("page") int page);

    @POST("api/v1/center/planner/parse")
    f_2<ResultEntity<HouseParseBean>> plannerCenterParse(@Query("houses_id") String housesId, @Query("api_token") String token, @Query("page") int page);

    @POST("api/v1/album/poster/list")
    f_2<ResultEntity<PosterListBean>> posterList(@Query("api_token") String token, @Query("type_id") String typeId, @Query("page") int page);

    @POST("/api/v1/album/poster/types")
    f_2<ResultEntity<PosterTypeBean>> posterType(@Query("api_token") String token);

    @POST("api/v1/learn/video")
    f_2<ResultEntity<ProjectVideoBean>> projectVideo(@Query("api_token") String token, @Query("houses_id") String housesId, @Query("page") int page, @Query("page_size") int pageSize, @Query("type") int type);

    @POST("api/v1/learn/video/create")
    f_2<ResultEntity<Object>> projectVideoRelease(@Query("api_token") String token, @Query("houses_id") String housesId, @Query("video") String video, @Query("type") String type);

    @POST("api/v1/qcc/area/list")
    f_2<ResultEntity<List<QccAreaBean>>> qccAreaList(@Query("api_token") String token);

    @POST("api/v1/company/quit")
    f_2<ResultEntity<Object>> quitTeam(@Query("api_token") String token);

    @POST("api/v1/call/center/mix/power/receive")
    f_2<ResultEntity<Object>> receiveDistributionPhone(@Query("api_token") String token, @Query("power_id") String powerId);

    @POST("api/v1/wallet/call/fee/recharge")
    f_2<ResultEntity<PaymentBean>> recharge(@Query("api_token") String token, @Query("scheme_id") String schemeId, @Query("channel_id") String channelId, @Query("sec_password") String secPassword);

    @POST("api/v1/public/recharge/scheme")
    f_2<ResultEntity<RechargeSchemeBean>> rechargeScheme();

    @POST("api/v1/wallet/recharge")
    f_2<ResultEntity<PaymentBean>> rechargeWallet(@Query("api_token") String token, @Query("money") String money, @Query("channel_id") String channelId, @Query("sec_password") String secPassword);

    @POST("api/v1/houses/search")
    f_2<ResultEntity<RecommendHouseListBean>> recommendHouse(@Query("api_token") String token, @Query("area_id") String areaId, @Query("keyword") String keyword, @Query("page") int page, @Query("has_ad") int hasAd);

    @POST("api/v1/public/recommend/houses")
    f_2<ResultEntity<RecommendHouseListBean>> recommendHouseList(@Query("api_token") String token, @Query("area_id") String areaId,
                                                                  @Query("keyword") String keyword, @Query("sort_column") String sortColumn, @Query("sort") int sort,
                                                                  @Query("house_type_codes[]") String[] houseTypeCodes, @Query("business_id") String businessId, @Query("subway_id") String subwayId,
                                                                  @Query("loop_id") String loopId, @Query("average_id") String averageId, @Query("total_id") String totalId,
                                                                  @Query("type_id[]") String[] typeId, @Query("feature_code[]") String[] featureCode, @Query("sale_status_id[]") String[] saleStatusId,
                                                                  @Query("acreage_id[]") String[] acreageId, @Query("is_hot") int isHot, @Query("is_coupon") int isCoupon, @Query("has_ad") int hasAd,
                                                                  @Query("is_mine") int isMine);

    @POST("api/v1/robot/record/filter")
    f_2<ResultEntity<RecordFilterBean>> recordFilter(@Query("api_token") String token);

    @POST("api/v1/center/planner/serve")
    f_2<ResultEntity<ClientRecordBean>> recordList(@Query("api_token") String token, @Query("type") int type, @Query("keyword") String keyword, @Query("page") int page);

    @FormUrlEncoded
    @POST("api/v1/robot/record/index")
    f_2<ResultEntity<RecordBean>> recordList(@FieldMap Map<String, String> params, @Query("page") int page);

    @POST("api/v1/client/planner/client/relation")
    f_2<ResultEntity<ClientBean>> relationClientList(@Query("api_token") String token, @Query("client_id") String clientId, @Query("page") String page);

    @POST("api/v1/call/center/mix/power/release")
    f_2<ResultEntity<Object>> releaseDistributionPhone(@Query("api_token") String token);

    @POST("api/v1/report/create")
    f_2<ResultEntity<ReportInfoBean>> reportClientSubmit(@Query("api_token") String token, @Query("name") String name,
                                                          @Query("mobile") String mobile, @Query("houses_id") String housesId, @Query("id_card") String idCard, @Query("memo") String memo,
                                                          @Query("visit_time") String visitTime, @Query("sex") String sex, @Query("is_secret") int isSecret, @Query("is_inform_secretary") int isInformSecretary,
                                                          @Query("label") int label);

    @POST("api/v1/wechat-groups/report")
    f_2<ResultEntity<Object>> reportQrCode(@Query("api_token") String token, @Query("group_id") String groupId);

    @POST("api/v1/public/about")
    f_2<ResultEntity<AboutOurBean>> requestAbout(@Query("port") String port);

    @POST("api/v1/company/new/member/audit")
    f_2<ResultEntity<Object>> requestAgreeMember(@Query("api_token") String token, @Query("uid") String uid, @Query("audit") int audit);

    @POST("api/v1/center/planner/real/name/show")
    f_2<ResultEntity<AuthenticateBean>> requestAuthenticateInfo(@Query("api_token") String token);

    @POST("api/v1/fans/city")
    f_2<ResultEntity<com.brametec.planner.ui.mine.bean.CityBean>> requestChinaCity(@Query("api_token") String token, @Query("province") String province);

    @POST("api/v1/fans/prefix")
    f_2<ResultEntity<PrefixBean>> requestChinaNumber(@Query("api_token") String token, @Query("isp") String isp, @Query("age") int age);

    @POST("api/v1/fans/precise")
    f_2<ResultEntity<PreciseBean>> requestChinaPrecise(@Query("api_token") String token, @Query("province") String province, @Query("prefix") String prefix, @Query("city_code") String cityCode);

    @POST("api/v1/fans/province")
    f_2<ResultEntity<ProvinceBean>> requestChinaProvice(@Query("api_token") String token);

    @POST("api/v1/open/bank/city")
    f_2<ResultEntity<OpenBankParamsBean>> requestCity(@Query("province_id") String provinceId);

    @POST("api/v1/user/like/create")
    f_2<ResultEntity<Object>> requestClickLike(@Query("api_token") String token, @Query("type") String type, @Query("to_id") String toId);

    @POST("api/v1/user/comment/delete")
    f_2<ResultEntity<Object>> requestCommentDelete(@Query("api_token") String token, @Query("comment_id") String commentId);

    @POST("api/v1/company/xphone")
    f_2<ResultEntity<CompanyPhoneListBean>> requestCompanyPhoneList(@Query("api_token") String token, @Query("status") String status, @Query("page") String page);

    @POST("api/v1/fans/order")
    f_2<ResultEntity<ConnectOrderBean>> requestConnectOrderList(@Query("api_token") String token, @Query("page") String page);

    @POST("api/v1/call/center/book/fans")
    f_2<ResultEntity<OcrPhoneBean>> requestConnectionMailList(@Query("api_token") String token, @Query("type") String type, @Query("call_status") String callStatus, @Query("order_id") String orderId, @Query("page") String page);

    @POST("api/v1/fans/order/delete")
    f_2<ResultEntity<Object>> requestDeleteOrder(@Query("api_token") String token, @Query("order_id") String orderId);

    @POST("api/v1/public/client/follow/level")
    f_2<ResultEntity<FollowOptionBean>> requestFollowLevel();

    @POST("api/v1/public/client/follow/mode")
    f_2<ResultEntity<FollowOptionBean>> requestFollowType();

    @POST("api/v1/fans/generate")
    f_2<ResultEntity<com.brametec.planner.ui.mine.bean.PhoneListBean>> requestGetNumber2(@Query("api_token") String token,
                                                                                      @Query("province") String province, @Query("prefix") String prefix, @Query("count") String count, @Query("isp") String isp,
                                                                                      @Query("empty_test") String emptyTest, @Query("pay_id") String payId, @Query("city_code") String cityCode, @Query("precise") String precise,
                                                                                      @Query("pretty") String pretty);

    @POST("api/v1/red/packet/deliver")
    f_2<ResultEntity<PaymentBean>> requestGiveRedPackage(@Query("api_token") String token, @Query("channel_id") String channelId,
                                                          @Query("sec_password") String secPassword, @Query("money") String money, @Query("single_money") String singleMoney, @Query("count") String count,
                                                          @Query("type") String type, @Query("title") String title, @Query("share_type") String shareType, @Query("poster") String poster,
                                                          @Query("houses_id") String housesId);

    @POST("api/v1/client/planner/data/show")
    f_2<ResultEntity<InfoDateBean>> requestInfoDateShow(@Query("api_token") String token, @Query("client_id") String clientId);

    @POST("api/v1/public/client/data")
    f_2<ResultEntity<FollowOptionBean>> requestInfoType();

    @POST("api/v1/client/planner/data/update")
    f_2<ResultEntity<Object>> requestInfoUpdate(@Query("api_token") String token, @Query("client_id") String clientId,
                                                 @Query("id_card") String idCard, @Query("live_area") String liveArea, @Query("long") double longitude, @Query("lat") double latitude,
                                                 @Query("work_area") String workArea, @Query("memo_name") String memoName, @Query("sex") String sex,
                                                 @Query("family_income[]") String[] familyIncome, @Query("age_group[]") String[] ageGroup, @Query("marital_status[]") String[] maritalStatus,
                                                 @Query("family_member[]") String[] familyMember, @Query("job_position[]") String[] jobPosition, @Query("has_social_security") String hasSocialSecurity,
                                                 @Query("education[]") String[] education, @Query("trade_times[]") String[] tradeTimes);

    @POST("api/v1/client/planner/intention/show")
    f_2<ResultEntity<IntentDateBean>> requestIntentionDateShow(@Query("api_token") String token, @Query("client_id") String clientId);

    @POST("api/v1/public/client/intention")
    f_2<ResultEntity<FollowOptionBean>> requestIntentionType();

    @POST("api/v1/client/planner/intention/update")
    f_2<ResultEntity<Object>> requestIntentionUpdate(@Query("api_token") String token, @Query("client_id") String clientId,
                                                      @Query("area") String area, @Query("source[]") String[] source, @Query("total_price[]") String[] totalPrice,
                                                      @Query("house_type[]") String[] houseType, @Query("acreage[]") String[] acreage, @Query("use[]") String[] use,
                                                      @Query("mold[]") String[] mold, @Query("focus[]") String[] focus, @Query("resistance[]") String[] resistance,
                                                      @Query("floor[]") String[] floor, @Query("payment") String payment, @Query("intention_houses") String intentionHouses);

    @POST("api/v1/company/join")
    f_2<ResultEntity<Object>> requestJoinTeam(@Query("api_token") String token, @Query("company_id") String companyId, @Query("open_mid") String openMid, @Query("department_id") String departmentId, @Query("memo") String memo);

    @POST("api/v1/company/new/member")
    f_2<ResultEntity<NewMemberBean>> requestNewMember(@Query("api_token") String token, @Query("page") String page);

    @POST("api/v1/call/center/book/ocr")
    f_2<ResultEntity<OcrPhoneBean>> requestOcrMailList(@Query("api_token") String token, @Query("call_status") String callStatus, @Query("page") String page);

    @POST("api/v1/open/bank")
    f_2<ResultEntity<OpenBankParamsBean>> requestOpenBank(@Query("card_type") String cardType, @Query("province_id") String provinceId, @Query("city_id") String cityId);

    @POST("api/v1/fans/order/record")
    f_2<ResultEntity<OrderPhoneBean>> requestOrderRecord(@Query("api_token") String token, @Query("order_id") String orderId);

    @POST("api/v1/open/bank/province")
    f_2<ResultEntity<OpenBankParamsBean>> requestProvince();

    @POST("api/v1/red/packet")
    f_2<ResultEntity<RedPackageBean>> requestRedPackageList(@Query("api_token") String token, @Query("page") String page);

    @POST("api/v1/red/packet/show")
    f_2<ResultEntity<RedPackageReceiveBean>> requestRedReceiveList(@Query("api_token") String token, @Query("red_packet_id") String redPacketId);

    @POST("api/v1/visitor/guest/info/update")
    f_2<ResultEntity<Object>> requestVisitorLevelUpdate(@Query("api_token") String token, @Query("uid") String uid, @Query("level") String level);

    @POST("api/v1/center/planner/round/sign")
    f_2<ResultEntity<Object>> roundSignIn(@Query("api_token") String token, @Query("code") String code);

    @POST("api/v1/performance/sales/members")
    f_2<ResultEntity<SaleBusinessListBean>> saleDataList(@Query("api_token") String token, @Query("start_date") String startDate, @Query("end_date") String endDate, @Query("department_id") String departmentId, @Query("page") String page);

    @POST("api/v1/performance/sales/data")
    f_2<ResultEntity<SalesBean>> salesData(@Query("api_token") String token, @Query("start_date") String startDate, @Query("end_date") String endDate, @Query("department_id") String departmentId, @Query("uid") String uid);

    @POST("api/v1/map/detect")
    f_2<ResultEntity<ScanHistoryBean>> scanHistory(@Query("api_token") String token, @Query("page") int page);

    @POST("api/v1/map/detect/condition/show")
    f_2<ResultEntity<ScanResultBean>> scanResult(@Query("api_token") String token, @Query("condition_id") String conditionId);

    @POST("api/v1/sea")
    f_2<ResultEntity<HighSeasData>> seaList(@Query("api_token") String token, @Query("release_date_start") String releaseDateStart,
                                             @Query("release_date_end") String releaseDateEnd, @Query("old_department_id") String oldDepartmentId, @Query("intention") String intention,
                                             @Query("live_area") String liveArea, @Query("intention_house") String intentionHouse, @Query("page") int page, @Query("page_size") int pageSize);

    @POST("api/v1/sea/preview")
    f_2<ResultEntity<HighSeasPreview>> seaPreview(@Query("api_token") String token, @Query("release_date_start") String releaseDateStart,
                                                   @Query("release_date_end") String releaseDateEnd, @Query("old_department_id") String oldDepartmentId, @Query("intention") String intention,
                                                   @Query("live_area") String liveArea, @Query("intention_house") String intentionHouse);

    @POST("api/v1/company/search")
    f_2<ResultEntity<JoinTeamBean>> searchJoinTeam(@Query("api_token") String token, @Query("keyword") String keyword);

    @POST("api/v1/client/planner/tag/add")
    f_2<ResultEntity<Object>> selectTag(@Query("api_token") String token, @Query("tag_id") String tagId, @Query("client_id") String clientId);

    @POST("api/v1/company/project/sale/set")
    f_2<ResultEntity<Object>> setChannelSales(@Query("api_token") String token, @Query("houses_id") String housesId, @Query("is_sale") String isSale);

    @POST("api/v1/company/project/sale/commission/set")
    f_2<ResultEntity<Object>> setCommission(@Query("api_token") String token, @Query("houses_id") String housesId, @Query("sale_commission") String saleCommission);

    @POST("api/v1/album/poster/create")
    f_2<ResultEntity<PosterShowBean>> setPosterShow(@Query("api_token") String token, @Query("name") String name,
                                                     @Query("title") String title, @Query("thumb") String thumb, @Query("poster") String poster, @Query("my_poster") String myPoster,
                                                     @Query("checked") int checked);

    @POST("api/v1/company/project/report/protect/set")
    f_2<ResultEntity<Object>> setReportProtect(@Query("api_token") String token, @Query("houses_id") String housesId,
                                                @Query("report_limit_type") String reportLimitType, @Query("report_limit_hours") String reportLimitHours, @Query("visit_limit_date") String visitLimitDate,
                                                @Query("visit_limit_times") String visitLimitTimes);

    @POST("api/v1/company/project/stop/set")
    f_2<ResultEntity<Object>> setSales(@Query("api_token") String token, @Query("houses_id") String housesId, @Query("is_stop") String isStop);

    @POST("api/v1/user/invalid/visitor/create")
    f_2<ResultEntity<Object>> setVisitorUseless(@Query("api_token") String token, @Query("uid") String uid);

    @POST("api/v1/company/project/sale/commission/alter")
    f_2<ResultEntity<Object>> setWoNiuCommission(@Query("api_token") String token, @Query("houses_id") String housesId,
                                                  @Query("sale_commission_money") String saleCommissionMoney, @Query("sale_commission_start") String saleCommissionStart,
                                                  @Query("sale_commission_end") String saleCommissionEnd, @Query("commission_id") String commissionId);

    @POST("api/v1/wallet/setting/password")
    f_2<ResultEntity<Object>> settingPaymentCode(@Query("api_token") String token, @Query("sms_code") String smsCode, @Query("sec_password") String secPassword);

    @POST("api/v1/album/poster/forward/click")
    f_2<ResultEntity<Object>> sharePosterClick(@Query("api_token") String token, @Query("poster_id") String posterId);

    @POST("api/v1/qcc/search")
    f_2<ResultEntity<CompanyBean>> startIndustryScan(@Query("api_token") String token, @Query("city_id") String cityId, @Query("industry") String industry, @Query("page") int page, @Query("page_size") int pageSize);

    @POST("api/v1/center/planner/agent/statistics")
    f_2<ResultEntity<StatisticsBean>> statistics(@Query("api_token") String token);

    @POST("api/v1/center/planner/statistics/detail")
    f_2<ResultEntity<StatisticsDetailBean>> statisticsDetailData(@Query("api_token") String token, @Query("start_date") String startDate, @Query("end_date") String endDate);

    @POST("api/v1/center/planner/answer/create")
    f_2<ResultEntity<AnswerResultBean>> submitAnswer(@Query("api_token") String token, @Query("ask_id") String askId,
                                                      @Query("name") String name, @Query("area_id") String areaId, @Query("business_id") String businessId, @Query("catalog_id") String catalogId,
                                                      @Query("answer") String answer, @Query("price_id") String priceId, @Query("houses_id") String housesId);

    @POST("api/v1/center/planner/tale/create")
    f_2<ResultEntity<Object>> submitBuyStory(@Query("api_token") String token, @Query("contact") String contact,
                                              @Query("buy_date") String buyDate, @Query("houses_id") String housesId, @Query("title") String title, @Query("content") String content,
                                              @Query("images[]") String[] images, @Query("video") String video);

    @POST("api/v1/feedback/complaint/create")
    f_2<ResultEntity<Object>> submitComplaints(@Query("type") int type, @Query("content") String content, @Query("mobile") String mobile, @Query("name") String name);

    @POST("api/v1/feedback/idea/create")
    f_2<ResultEntity<Object>> submitFeedback(@Query("type") int type, @Query("subtype[]") int[] subtype, @Query("content") String content, @Query("mobile") String mobile, @Query("images[]") String[] images);

    @POST("api/v1/center/planner/parse/create")
    f_2<ResultEntity<Object>> submitHouseParse(@Query("api_token") String token, @Query("houses_id") String housesId, @Query("content") String content, @Query("images[]") String[] images, @Query("video") String video);

    @POST("api/v1/national/day/works/create")
    f_2<ResultEntity<TempTokenBean>> submitVideo(@Query("api_token") String token, @Query("bless_word") String blessWord, @Query("name") String name, @Query("image") String image, @Query("works") String works, @Query("works_direction") int worksDirection);

    @POST("api/v1/wallet/withdraw")
    f_2<ResultEntity<Object>> submitWithdraw(@Query("api_token") String token, @Query("money") double money, @Query("sec_password") String secPassword, @Query("card_id") String cardId);

    @POST("api/v1/public/configs")
    f_2<ResultEntity<SupportBankBean>> supportBankDesc();

    @POST("api/v1/message/planner/sys")
    f_2<ResultEntity<BusinessListBean>> systemMessage(@Query("api_token") String token, @Query("page") String page);

    @POST("api/v1/user/recommend/create")
    f_2<ResultEntity<RecommendResult>> toRecommend(@Query("api_token") String token, @Query("name") String name,
                                                    @Query("mobile") String mobile, @Query("id_card") String idCard, @Query("sex") String sex, @Query("memo") String memo,
                                                    @Query("houses_ids[]") String[] housesIds, @Query("user_type") int userType, @Query("label") int label,
                                                    @Query("relation_customer_id") String relationCustomerId, @Query("relation_type") String relationType, @Query("intention_houses") String intentionHouses,
                                                    @Query("source[]") int[] source, @Query("power_phone_id") String powerPhoneId);

    @POST("api/v1/national/day/works/vote/create")
    f_2<ResultEntity<Object>> toVideoVote(@Query("api_token") String token, @Query("works_id") String worksId);

    @POST("api/v1/wallet/transactions")
    f_2<ResultEntity<TradingRecordBean>> tradingRecord(@Query("api_token") String token, @Query("page") int page);

    @POST("api/v1/client/planner/tag/delete")
    f_2<ResultEntity<Object>> unSelectTag(@Query("api_token") String token, @Query("tag_id") String tagId, @Query("client_id") String clientId);

    @POST("api/v1/cancel/show")
    f_2<ResultEntity<UnSubscribeShowBean>> unSubscribeShow(@Query("api_token") String token);

    @POST("api/v1/wallet/delete/card")
    f_2<ResultEntity<Object>> unbindingBankCard(@Query("api_token") String token, @Query("card_id") String cardId);

    @POST("api/v1/center/planner/modify")
    f_2<ResultEntity<Object>> updateAdvantage(@Query("api_token") String token, @Query("advantage") String advantage);

    @POST("api/v1/center/planner/answer/update")
    f_2<ResultEntity<Object>> updateAnswer(@Query("api_token") String token, @Query("answer_id") String answerId, @Query("name") String name,
                                            @Query("area_id") String areaId, @Query("business_id") String businessId, @Query("catalog_id") String catalogId, @Query("answer") String answer,
                                            @Query("price_id") String priceId, @Query("houses_id") String housesId);

    @POST("api/v1/center/planner/tale/update")
    f_2<ResultEntity<Object>> updateBuyStory(@Query("api_token") String token, @Query("tale_id") String taleId,
                                              @Query("contact") String contact, @Query("buy_date") String buyDate, @Query("houses_id") String housesId, @Query("title") String title,
                                              @Query("content") String content, @Query("images[]") String[] images, @Query("video") String video);

    @POST("api/v1/center/planner/modify")
    f_2<ResultEntity<Object>> updateDesc(@Query("api_token") String token, @Query("description") String description);

    @POST("api/v1/center/planner/modify")
    f_2<ResultEntity<Object>> updateIdCard(@Query("api_token") String token, @Query("id_card") String idCard);

    @POST("api/v1/center/planner/user/intention/update")
    f_2<ResultEntity<Object>> updateIntention(@Query("api_token") String token, @Query("record_id") String recordId, @Query("intention") int intention);

    @POST("api/v1/center/planner/modify")
    f_2<ResultEntity<Object>> updateLabels(@Query("api_token") String token, @Query("labels") String labels);

    @POST("api/v1/user/modify/mobile")
    f_2<ResultEntity<Object>> updateMobile(@Query("api_token") String token, @Query("temp_token") String tempToken, @Query("name") String name, @Query("id_card") String idCard);

    @POST("api/v1/user/modify/mobile/send/sms")
    f_2<ResultEntity<SmsBean>> updateMobileSendSms(@Query("api_token") String token, @Query("mobile") String mobile);

    @POST("api/v1/center/planner/nickname/modify")
    f_2<ResultEntity<Object>> updateNikeName(@Query("api_token") String token, @Query("nickname") String nickname);

    @POST("api/v1/center/planner/serve/memo/update")
    f_2<ResultEntity<Object>> updateNotes(@Query("api_token") String token, @Query("serve_id") String serveId, @Query("memo") String memo);

    @POST("api/v1/center/planner/user/memo/update")
    f_2<ResultEntity<Object>> updateNotesNew(@Query("api_token") String token, @Query("record_id") String recordId, @Query("memo") String memo);

    @POST("api/v1/wallet/modify/password")
    f_2<ResultEntity<Object>> updatePaymentCode(@Query("api_token") String token, @Query("sec_password") String secPassword, @Query("new_sec_password") String newSecPassword);

    @POST("api/v1/center/planner/modify")
    f_2<ResultEntity<Object>> updateSchool(@Query("api_token") String token, @Query("school") String school);

    @POST("api/v1/center/planner/channel/store/name/update")
    f_2<ResultEntity<Object>> updateStoreName(@Query("api_token") String token, @Query("uid") String uid, @Query("store_name") String storeName);

    @POST("api/v1/center/planner/modify")
    f_2<ResultEntity<Object>> updateVideo(@Query("api_token") String token, @Query("video") String video);

    @POST("api/v1/center/planner/modify")
    f_2<ResultEntity<Object>> updateWxAccount(@Query("api_token") String token, @Query("wx_account") String wxAccount);

    @POST("api/v1/user/modify/head")
    f_2<ResultEntity<Object>> uploadPath(@Query("api_token") String token, @Query("head") String head);

    @POST("api/v1/robot/scene/copy")
    f_2<ResultEntity<Object>> useVerbalTrick(@Query("api_token") String token, @Query("scene_id") String sceneId);

    @POST("api/v1/robot/scene/pools")
    f_2<ResultEntity<VerbalTrickStoreBean>> verbalTrickStore(@Query("api_token") String token, @Query("title") String title, @Query("city_name") String cityName, @Query("page") int page);

    @POST("api/v1/wallet/verify/password")
    f_2<ResultEntity<Object>> verificationPassword(@Query("api_token") String token, @Query("sec_password") String secPassword);

    @POST("api/v1/planner/video/comment/list")
    f_2<ResultEntity<VideoCommentBean>> videoCommentList(@Query("aid") String aid);

    @POST("api/v1/planner/video/comment")
    f_2<ResultEntity<Object>> videoCommentSubmit(@Query("api_token") String token, @Query("aid") String aid, @Query("to_id") String toId, @Query("to_mid") String toMid, @Query("content") String content);

    @POST("api/v1/vip/type/list")
    f_2<ResultEntity<VipLevelBean>> vipLevelList(@Query("api_token") String token);

    @POST("api/v1/message/planner/visit")
    f_2<ResultEntity<VisitListBean>> visitorMessage(@Query("api_token") String token);

    @POST("api/v1/message/planner/read/visit")
    f_2<ResultEntity<Object>> visitorMessageRead(@Query("api_token") String token, @Query("type_id") String typeId);

    @POST("api/v1/client/planner/waiting/follow")
    f_2<ResultEntity<ClientBean>> waitFollowClient(@Query("api_token") String token, @Query("page") int page);

    @POST("api/v1/company/project/sale/commission")
    f_2<ResultEntity<CommissionBean>> woNiuCommissionHistory(@Query("api_token") String token, @Query("houses_id") String housesId, @Query("page") int page, @Query("page_size") int pageSize);

    @POST("api/v1/company/xphone/add")
    f_2<ResultEntity<PaymentBean>> xPhoneAdd(@Query("api_token") String token, @Query("city_id") String cityId, @Query("count") int count, @Query("member") String member, @Query("channel_id") String channelId, @Query("sec_password") String secPassword);

    @POST("api/v1/company/xphone/city")
    f_2<ResultEntity<XPhoneCityBean>> xPhoneCity(@Query("api_token") String token);

    @POST("api/v1/company/xphone/add/rule")
    f_2<ResultEntity<XPhonePriceBean>> xPhoneRule(@Query("api_token") String token, @Query("city_id") int cityId, @Query("member") int member, @Query("day_call_num") int dayCallNum);
}
