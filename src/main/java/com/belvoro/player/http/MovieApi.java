/*
 * Declares, as a Retrofit service interface, the HTTP calls the player makes to one backend. Each
 * fixed path is a relative "index.php" query naming a module, controller and action (m, c, a), so
 * the route lives in the path and the call's own data rides alongside it. GET calls take their
 * data as a @QueryMap, which Retrofit appends after the fixed m/c/a parameters. POST calls use
 * @FormUrlEncoded with a @FieldMap body, or @Multipart parts for uploads. Every call returns an
 * RxJava Observable of BaseResponseModel wrapping the payload type that the converter decodes.
 * Several paths are declared more than once with different payload types (discovery, movhis,
 * getAllMessage, staff detail, getMidsLike, createfav), so callers pick the method whose type
 * matches the data shape their parameters ask for.
 */
package com.belvoro.player.http;

import com.belvoro.player.model.AboutUsConfig;
import com.belvoro.player.model.ActorDetailModel;
import com.belvoro.player.model.AllCollectMids;
import com.belvoro.player.model.AppInfoModel;
import com.belvoro.player.model.ArticleInfoModel;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.CacheTaskNumModel;
import com.belvoro.player.model.CategoryMovieListModel;
import com.belvoro.player.model.CategorySetModel;
import com.belvoro.player.model.CheckMissionModel;
import com.belvoro.player.model.CollectListDetailModel;
import com.belvoro.player.model.CommentAllModel;
import com.belvoro.player.model.CommentAudienceModel;
import com.belvoro.player.model.CommentHomeModel;
import com.belvoro.player.model.CommentHotDetailModel;
import com.belvoro.player.model.CommentModel;
import com.belvoro.player.model.CommentPersonDetailModel;
import com.belvoro.player.model.CouponsModel;
import com.belvoro.player.model.DayRecomModel;
import com.belvoro.player.model.DeviceInfoModel;
import com.belvoro.player.model.DownloadUrlModel;
import com.belvoro.player.model.DownloadUrlSingleModel;
import com.belvoro.player.model.FeedBackRecordModel;
import com.belvoro.player.model.FileUploadStatusModel;
import com.belvoro.player.model.GiftCardExchangeModel;
import com.belvoro.player.model.IdModel;
import com.belvoro.player.model.JDSignModel;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.LoginUserModel;
import com.belvoro.player.model.MineCollectListItem;
import com.belvoro.player.model.MovieCategoryListModel;
import com.belvoro.player.model.MovieCategoryModel;
import com.belvoro.player.model.MovieCommentListModel;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.MovieHomeListModel;
import com.belvoro.player.model.MovieListAllModel;
import com.belvoro.player.model.MovieListDetailModel;
import com.belvoro.player.model.MovieListHomeModel;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.model.MovieSetTitleModel;
import com.belvoro.player.model.MovieTypeModel;
import com.belvoro.player.model.MsgCentModel;
import com.belvoro.player.model.NetVideoModel;
import com.belvoro.player.model.PreOrderHuaweiModel;
import com.belvoro.player.model.PreOrderModel;
import com.belvoro.player.model.PreviewHomeModel;
import com.belvoro.player.model.PrevueModel;
import com.belvoro.player.model.PushMovieNumModel;
import com.belvoro.player.model.RecommendHomeModel;
import com.belvoro.player.model.RecommendMsgModel;
import com.belvoro.player.model.RelationMovieModel;
import com.belvoro.player.model.RentCouponPriceModel;
import com.belvoro.player.model.RentListModel;
import com.belvoro.player.model.RentModel;
import com.belvoro.player.model.RentRecordModel;
import com.belvoro.player.model.SearchDefaultWord;
import com.belvoro.player.model.SearchKeyModel;
import com.belvoro.player.model.SearchResultListModel;
import com.belvoro.player.model.SearchResultModel;
import com.belvoro.player.model.SeasonAndInfoModel;
import com.belvoro.player.model.SeasonAndListModel;
import com.belvoro.player.model.ShareActionInfoModel;
import com.belvoro.player.model.SkinConfigModel;
import com.belvoro.player.model.StaffProductItemModel;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.model.TidbitsHomeModel;
import com.belvoro.player.model.UserAddressInfoModel;
import com.belvoro.player.model.UserCenterActivityModel;
import com.belvoro.player.model.UserConfig;
import com.belvoro.player.model.UserOtherInfoModel;
import com.belvoro.player.model.UserShareDataModel;
import com.belvoro.player.model.VerifyCodeModel;
import com.belvoro.player.model.VideoBaseInfoModel;
import com.belvoro.player.model.WatchRecordModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface MovieApi {
    /*1.影片查询/播放相关*/
    //首页
    @GET("index.php?m=movlib&c=mainpage&a=home")
    Observable<BaseResponseModel<MovieListHomeModel>> getMovieHome(@QueryMap Map<String, Object> param);

    //电影列表
    @Deprecated
    @GET("index.php?m=movlib&c=movlist&a=index")
    Observable<BaseResponseModel<MovieHomeListModel>> getMovieListIndex(@QueryMap Map<String, Object> param);

    //分类页
    @GET("index.php?m=movlib&c=mainpage&a=category")
    Observable<BaseResponseModel<CategorySetModel>> getCategory(@QueryMap Map<String, Object> param);

    //发现tab
    @GET("index.php?m=movlib&c=mainpage&a=discovery")
    Observable<BaseResponseModel<RecommendHomeModel>> getDiscovery(@QueryMap Map<String, Object> param);

    //发现tab 分页预告片
    @GET("index.php?m=movlib&c=mainpage&a=discovery")
    Observable<BaseResponseModel<ListPageModel<PrevueModel>>> getDiscoveryPrevues(@QueryMap Map<String, Object> param);

    //根据分类、标签、每页几个获取影片
    @GET("index.php?m=movlib&c=mainpage&a=favor")
    Observable<BaseResponseModel<List<MovieListItemModel>>> getFavorMovies(@QueryMap Map<String, Object> param);

    //引导页
    @GET("index.php?m=movlib&c=mainpage&a=guide")
    Observable<BaseResponseModel<List<String>>> getGuide(@QueryMap(encoded = true) Map<String, Object> param);


    //根据影片id获取影片详情
    @GET("index.php?m=movlib&c=movie&a=summary")
    Observable<BaseResponseModel<MovieDetailModel>> getMovieSummary(@QueryMap Map<String, Object> param);


    //根据影片id获取增值片段
    @Deprecated
    @GET("index.php?m=movlib&c=video&a=sidelightsV2")
    Observable<BaseResponseModel<TidbitsHomeModel>> getSidelightsV2(@QueryMap Map<String, Object> param);

    //获取专辑下所有视频
    @Deprecated
    @GET("index.php?m=movlib&c=movie&a=seasonvideo")
    Observable<BaseResponseModel<SeasonAndInfoModel>> getSeasonVideo(@QueryMap Map<String, Object> param);

    //获取专辑及列表
    @Deprecated
    @GET("index.php?m=movlib&c=movie&a=season")
    Observable<BaseResponseModel<SeasonAndListModel>> getSeason(@QueryMap Map<String, Object> param);

    //获取手机对应的mpUrl
    @GET("index.php?m=movlib&c=movie&a=getDownAddress")
    Observable<BaseResponseModel<DownloadUrlSingleModel>> getDownloadAddress(@QueryMap(encoded = true) Map<String, Object> param);

    //影片播放进度
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=movie&a=progress")
    Observable<BaseResponseModel<StatusModel>> getPlayProgress(@FieldMap(encoded = true) Map<String, Object> param);

    //获取关联电影
    @GET("index.php?m=movlib&c=movie&a=mrecom")
    Observable<BaseResponseModel<List<RelationMovieModel>>> getRelatedVideos(@QueryMap(encoded = true) Map<String, Object> param);

    //获取推荐影片
    @Deprecated
    @GET("index.php?m=movlib&c=movie&a=recom")
    Observable<BaseResponseModel<List<RelationMovieModel>>> getRecommendMovies(@QueryMap Map<String, Object> param);

    //获取兴趣标签
    @GET("index.php?m=movlib&c=movie&a=intretag")
    Observable<BaseResponseModel<ListPageModel<MovieTypeModel>>> getInterestTags(@QueryMap(encoded = true) Map<String, Object> param);

    //获取无广告片头 废弃
    @Deprecated
    @GET("index.php?m=movlib&c=video&a=prevueV2")
    Observable<BaseResponseModel<PreviewHomeModel>> getPrevueV2(@QueryMap Map<String, Object> param);

    //用户是否在试看
    @Deprecated
    @GET("index.php?m=belvoro&c=user&a=probation")
    Observable<BaseResponseModel<StatusModel>> getProbation(@QueryMap(encoded = true) Map<String, Object> param);
    /*============================*/



    /*2.歌单相关*/
    //我的标签
    @GET("index.php?m=movlib&c=mainpage&a=tagFavor")
    Observable<BaseResponseModel<List<CategoryMovieListModel>>> getTagFavor(@QueryMap(encoded = true) Map<String, Object> param);

    //热门分类
    @GET("index.php?m=movlib&c=mainpage&a=recomfav")
    Observable<BaseResponseModel<List<MovieCategoryModel>>> getRecommendFavs(@QueryMap Map<String, Object> param);

    //全部标签
    @GET("index.php?m=movlib&c=mainpage&a=tag")
    Observable<BaseResponseModel<MovieCategoryListModel>> getMovieTags(@QueryMap Map<String, Object> param);

    //我的收藏
    @GET("index.php?m=movlib&c=movie&a=movhis")
    Observable<BaseResponseModel<ListPageModel<MovieListItemModel>>> getMovieHistory(@QueryMap(encoded = true) Map<String, Object> param);

    //观看记录
    @GET("index.php?m=movlib&c=movie&a=movhis")
    Observable<BaseResponseModel<ListPageModel<WatchRecordModel>>> getWatchRecords(@QueryMap(encoded = true) Map<String, Object> param);

    //获取歌单影片列表
    @GET("index.php?m=movlib&c=fav&a=movlist")
    Observable<BaseResponseModel<ListPageModel<MovieListItemModel>>> getFavMovieList(@QueryMap(encoded = true) Map<String, Object> param);

    //创建收藏
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=fav&a=createfav")
    Observable<BaseResponseModel<MineCollectListItem>> createFav(@FieldMap(encoded = true) Map<String, Object> param);

    //创建收藏(只看是否成功)
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=fav&a=createfav")
    Observable<BaseResponseModel<StatusModel>> createFavStatus(@FieldMap(encoded = true) Map<String, Object> param);

    //所有自建歌单
    @Deprecated
    @GET("index.php?m=movlib&c=fav&a=favlist")
    Observable<BaseResponseModel<List<MineCollectListItem>>> getFavList(@QueryMap Map<String, Object> param);

    //批量添加影片到歌单
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=fav&a=addMov")
    Observable<BaseResponseModel<StatusModel>> addMovieToFav(@FieldMap(encoded = true) Map<String, Object> param);


    //编辑歌单 废弃
    @Deprecated
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=fav&a=collectFav")
    Observable<BaseResponseModel<StatusModel>> collectFav(@FieldMap(encoded = true) Map<String, Object> param);

    //修改自建收藏封面 废弃
    @Deprecated
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=fav&a=modifyCover")
    Observable<BaseResponseModel<StatusModel>> modifyFavCover(@FieldMap(encoded = true) Map<String, Object> param);

    //批量删除影片
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=fav&a=rmMov")
    Observable<BaseResponseModel<StatusModel>> removeMovieFromFav(@FieldMap(encoded = true) Map<String, Object> param);

    //修改自建收藏名称 废弃
    @Deprecated
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=fav&a=modifyName")
    Observable<BaseResponseModel<StatusModel>> modifyFavName(@FieldMap(encoded = true) Map<String, Object> param);

    //根据主创获取影片
    @GET("index.php?m=movlib&c=movie&a=getMoviesByStaff")
    Observable<BaseResponseModel<List<StaffProductItemModel>>> getMoviesByStaff(@QueryMap(encoded = true) Map<String, Object> param);

    //获取影片歌单列表详情
    @Deprecated
    @GET("index.php?m=movlib&c=movlist&a=getFavFileList")
    Observable<BaseResponseModel<MovieListDetailModel>> getFavFileList(@QueryMap Map<String, Object> param);

    //根据影片id获取专辑的标题
    @GET("index.php?m=belvoro&c=account&a=getMovieSets")
    Observable<BaseResponseModel<MovieSetTitleModel>> getMovieSets(@QueryMap Map<String, Object> param);


    //收藏点赞
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=fav&a=likeMovie")
    Observable<BaseResponseModel<StatusModel>> likeMovie(@FieldMap(encoded = true) Map<String, Object> param);

    //收藏影片点赞 旧版
    @Deprecated
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=fav&a=likeFav")
    Observable<BaseResponseModel<StatusModel>> likeFav(@FieldMap(encoded = true) Map<String, Object> param);

    //获取影片所属歌单
    @GET("index.php?m=movlib&c=fav&a=favInfo")
    Observable<BaseResponseModel<List<MovieListItemModel>>> getFavInfo(@QueryMap Map<String, Object> param);

    //获取歌单内影片
    @GET("index.php?m=movlib&c=movlist&a=getFavFileListV2")
    Observable<BaseResponseModel<CollectListDetailModel>> getFavFileListV2(@QueryMap(encoded = true) Map<String, Object> param);

    //获取影片歌单所有
    @Deprecated
    @GET("index.php?m=movlib&c=movlist&a=allV2")
    Observable<BaseResponseModel<MovieListAllModel>> getMovielistAllV2(@QueryMap Map<String, Object> param);

    //获取所有有想看歌单的影片
    @GET("index.php?m=movlib&c=movie&a=getMidsLike")
    Observable<BaseResponseModel<AllCollectMids>> getAllCollectMids(@QueryMap(encoded = true) Map<String, Object> param);

    /*3.影评相关*/
    //微聊大厅
    @Deprecated
    @GET("index.php?m=movlib&c=critic&a=allHotCritics")
    Observable<BaseResponseModel<CommentAllModel>> getAllHotCritics(@QueryMap Map<String, Object> param);
    //微聊大厅
    @Deprecated
    @GET("index.php?m=movlib&c=critic&a=allHotCriticsV2")
    Observable<BaseResponseModel<CommentHomeModel>> getAllHotCriticsV2(@QueryMap Map<String, Object> param);
    //影评详情接口
    @Deprecated
    @GET("index.php?m=movlib&c=critic&a=movieCriticInfo")
    Observable<BaseResponseModel<CommentHotDetailModel>> getMovieCriticInfo(@QueryMap Map<String, Object> param);

    //影片评论点赞 影评点赞
    @Deprecated
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=critic&a=criticlike")
    Observable<BaseResponseModel<StatusModel>> likeCritic(@FieldMap(encoded = true) Map<String, Object> param);

    //影片评论列表 影片影评接口 旧版
    @Deprecated
    @GET("index.php?m=movlib&c=critic&a=talktogether")
    Observable<BaseResponseModel<CommentAudienceModel>> getTalkTogether(@QueryMap Map<String, Object> param);

    // 禁用 旧版评论评论点赞
    @Deprecated
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=critic&a=commonlike")
    Observable<BaseResponseModel<StatusModel>> likeCommon(@FieldMap(encoded = true) Map<String, Object> param);


    //评论影片/评论别人的评论
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=movie&a=comment")
    Observable<BaseResponseModel<StatusModel>> postMovieComment(@FieldMap(encoded = true) Map<String, Object> param);


    //影片评论点赞 影片影评接口 旧版
    @Deprecated
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=movie&a=like")
    Observable<BaseResponseModel<StatusModel>> toggleMovieLike(@FieldMap(encoded = true) Map<String, Object> param);


    //影片影评接口
    @Deprecated
    @GET("index.php?m=movlib&c=movie&a=critic")
    Observable<BaseResponseModel<List<CommentModel>>> getMovieCritics(@QueryMap Map<String, Object> param);

        //影片影评接口V2
    @Deprecated
    @GET("index.php?m=movlib&c=critic&a=movieCriticInfoV2")
    Observable<BaseResponseModel<MovieCommentListModel>> getMovieCriticInfoV2(@QueryMap(encoded = true) Map<String, Object> param);
    /**
     * Targets the same getMidsLike action as getAllCollectMids but asks the converter for the data
     * field as a list of integer lists rather than an AllCollectMids object. The declared type
     * alone decides how the same response is parsed, so this method only succeeds when the data is
     * a nested array; for example, a data value of [[12,15],[40]] yields two inner lists of sizes
     * 2 and 1. A response in the other shape surfaces as an error through the Observable instead
     * of a value.
     */
    @GET("index.php?m=movlib&c=movie&a=getMidsLike")
    Observable<BaseResponseModel<List<List<Integer>>>> getLikedMidGroups(@QueryMap(encoded = true) Map<String, Object> param);

/*============================*/



    /*4.搜索*/
    //默认搜索词
    @GET("index.php?m=movlib&c=search&a=defaultSearch")
    Observable<BaseResponseModel<SearchDefaultWord>> getDefaultSearchWord(@QueryMap(encoded = true) Map<String, Object> param);

    //搜索联想
    @GET("index.php?m=movlib&c=search&a=searchList")
    Observable<BaseResponseModel<List<String>>> getSearchList(@QueryMap(encoded = true) Map<String, Object> param);

    //更新影片搜索次数
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=search&a=updateUserSearch")
    Observable<BaseResponseModel<StatusModel>> updateUserSearch(@FieldMap(encoded = true) Map<String, Object> param);

    //热门搜索
    @GET("index.php?m=movlib&c=search&a=searchHot")
    Observable<BaseResponseModel<List<SearchResultModel>>> getHotSearchResults(@QueryMap(encoded = true) Map<String, Object> param);

    //添加影片到愿望单
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=search&a=wannaSee")
    Observable<BaseResponseModel<StatusModel>> markWannaSee(@FieldMap(encoded = true) Map<String, Object> param);

    //热门新片推荐
    @GET("index.php?m=movlib&c=search&a=getRecomSearch")
    Observable<BaseResponseModel<SearchResultListModel>> getRecommendSearchResults(@QueryMap(encoded = true) Map<String, Object> param);

    //添加搜索影片到预约单
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=search&a=addMovieAppointment")
    Observable<BaseResponseModel<StatusModel>> addMovieAppointment(@FieldMap(encoded = true) Map<String, Object> param);

    //全局搜索
    @GET("index.php?m=movlib&c=search&a=globalSearch")
    Observable<BaseResponseModel<SearchResultListModel>> globalSearch(@QueryMap(encoded = true) Map<String, Object> param);

    //分页热门搜索
    @GET
    Observable<BaseResponseModel<ListPageModel<SearchResultModel>>> getSearchResultPageByUrl(@Url String url, @QueryMap(encoded = true) Map<String, Object> param);

    //按地址获取搜索关键词
    @GET
    Observable<BaseResponseModel<List<SearchKeyModel>>> getSearchKeysByUrl(@Url String url, @QueryMap(encoded = true) Map<String, Object> param);

    //分页热门搜索
    @GET
    Observable<BaseResponseModel<ListPageModel<SearchResultModel>>> getSearchResultsByUrl(@Url String url, @QueryMap(encoded = true) Map<String, Object> param);

    //推荐联想词
    @GET("index.php?m=movlib&c=search&a=recomSearch")
    Observable<BaseResponseModel<List<SearchKeyModel>>> getRecommendSearch(@QueryMap(encoded = true) Map<String, Object> param);
    /*...............................*/


    /*5.c端用户个人相关*/
    //根据用户id获取基础信息
    @GET("index.php?m=belvoro&c=account&a=getUserDetail")
    Observable<BaseResponseModel<UserOtherInfoModel>> getUserDetail(@QueryMap(encoded = true) Map<String, Object> param);

    //验证用户id
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=account&a=checkUserId")
    Observable<BaseResponseModel<StatusModel>> checkUserId(@FieldMap(encoded = true) Map<String, Object> param);

    //获取个人中心活动
    @GET("index.php?m=belvoro&c=activity&a=getActivity")
    Observable<BaseResponseModel<List<UserCenterActivityModel>>> getActivities(@QueryMap(encoded = true) Map<String, Object> param);

    //设置用户地址
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=account&a=bindAdress")
    Observable<BaseResponseModel<StatusModel>> bindAddress(@FieldMap(encoded = true) Map<String, Object> param);

    //获取详细地址
    @GET("index.php?m=belvoro&c=account&a=getAdress")
    Observable<BaseResponseModel<UserAddressInfoModel>> getAddressInfo(@QueryMap(encoded = true) Map<String, Object> param);

    //获取当前时间戳
    @Deprecated
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=account&a=getTime")
    Observable<BaseResponseModel<StatusModel>> getServerTime(@FieldMap(encoded = true) Map<String, Object> param);

    //创建意见反馈
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=account&a=feedBack")
    Observable<BaseResponseModel<StatusModel>> submitFeedBack(@FieldMap(encoded = true) Map<String, Object> param);

    //获取意见反馈处理记录
    @GET("index.php?m=belvoro&c=account&a=feedBackRecord")
    Observable<BaseResponseModel<List<FeedBackRecordModel>>> getFeedBackRecords(@QueryMap(encoded = true) Map<String, Object> param);

    //获取常见问题
    @GET("index.php?m=belvoro&c=account&a=commonProblem")
    Observable<BaseResponseModel<List<FeedBackRecordModel>>> getCommonProblems(@QueryMap(encoded = true) Map<String, Object> param);

    //检查任务
    @Deprecated
    @GET("index.php?m=belvoro&c=account&a=checkMission")
    Observable<BaseResponseModel<CheckMissionModel>> checkMission(@QueryMap(encoded = true) Map<String, Object> param);

    //绑定邮箱
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=account&a=bindEmail")
    Observable<BaseResponseModel<StatusModel>> bindEmail(@FieldMap(encoded = true) Map<String, Object> param);

    //验证邮箱是否绑定
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=user&a=checkUserByEmail")
    Observable<BaseResponseModel<StatusModel>> checkUserByEmail(@FieldMap(encoded = true) Map<String, Object> param);

    //获取消息中心
    @GET("index.php?m=belvoro&c=account&a=getAllMessage")
    Observable<BaseResponseModel<MsgCentModel>> getMessageCenter(@QueryMap(encoded = true) Map<String, Object> param);

    //获取推荐消息
    @GET("index.php?m=belvoro&c=account&a=getAllMessage")
    Observable<BaseResponseModel<ListPageModel<RecommendMsgModel>>> getRecommendMessages(@QueryMap(encoded = true) Map<String, Object> param);

    //关于我们
    @GET("index.php?m=belvoro&c=account&a=aboutUs")
    Observable<BaseResponseModel<AboutUsConfig>> getAboutUs(@QueryMap(encoded = true) Map<String, Object> param);

    //标记消息为已读
    @GET("index.php?m=belvoro&c=user&a=readMsg")
    Observable<BaseResponseModel<StatusModel>> markMessageRead(@QueryMap(encoded = true) Map<String, Object> param);

    //删除消息中心
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=account&a=delUserMessage")
    Observable<BaseResponseModel<StatusModel>> deleteUserMessage(@FieldMap(encoded = true) Map<String, Object> param);


    //意见反馈完成邮箱补全
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=account&a=completeDetail")
    Observable<BaseResponseModel<StatusModel>> completeAccountDetail(@FieldMap(encoded = true) Map<String, Object> param);

    //发送邮件
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=account&a=sendEmail")
    Observable<BaseResponseModel<StatusModel>> sendEmail(@FieldMap(encoded = true) Map<String, Object> param);

    //用户注销
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=user&a=userAccountCancel")
    Observable<BaseResponseModel<StatusModel>> cancelUserAccount(@FieldMap(encoded = true) Map<String, Object> param);

    //获取当前推送影片数
    @GET("index.php?m=belvoro&c=Account&a=getPushMovieNum")
    Observable<BaseResponseModel<PushMovieNumModel>> getPushMovieNum(@QueryMap(encoded = true) Map<String, Object> param);

    //获取缓存任务数
    @GET("index.php?m=belvoro&c=user&a=getDownloadNum")
    Observable<BaseResponseModel<CacheTaskNumModel>> getDownloadNum(@QueryMap(encoded = true) Map<String, Object> param);
    /*============================*/

    //每日一影
    @GET("index.php?m=movlib&c=mainpage&a=dayRecom")
    Observable<BaseResponseModel<DayRecomModel>> getDayRecommend(@QueryMap(encoded = true) Map<String, Object> param);

    /*6.用户登陆、注册*/
    //获取订单状态
    @GET("index.php?m=order&c=orders&a=getOrderStatus")
    Observable<BaseResponseModel<StatusModel>> getOrderStatus(@QueryMap Map<String, Object> param);

    //获取验证码
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=user&a=authcode")
    Observable<BaseResponseModel<VerifyCodeModel>> getAuthCode(@FieldMap(encoded = true) Map<String, Object> param);

    //注册
    @Deprecated
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=user&a=regist")
    Observable<BaseResponseModel<LoginUserModel>> register(@FieldMap(encoded = true) Map<String, Object> param);

    //验证华为onlySign登陆
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=login&a=huaweiLogin")
    Observable<BaseResponseModel<LoginUserModel>> loginHuawei(@FieldMap(encoded = true) Map<String, Object> param);

    //注册华为用户
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=login&a=huaweiRegist")
    Observable<BaseResponseModel<LoginUserModel>> registerHuawei(@FieldMap(encoded = true) Map<String, Object> param);

    //移动联通登陆
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=login&a=oneClickSignIn")
    Observable<BaseResponseModel<LoginUserModel>> oneClickSignIn(@FieldMap Map<String, Object> param);

    //手机号登陆
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=login&a=login")
    Observable<BaseResponseModel<LoginUserModel>> login(@FieldMap(encoded = true) Map<String, Object> param);

    //网页二维码授权登陆
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=login&a=webQrcodeAuth")
    Observable<BaseResponseModel<StatusModel>> authWebQrcode(@FieldMap(encoded = true) Map<String, Object> param);

    //上传token
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=login&a=token")
    Observable<BaseResponseModel<StatusModel>> submitToken(@FieldMap(encoded = true) Map<String, Object> param);

    //退出登陆
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=login&a=logout")
    Observable<BaseResponseModel<StatusModel>> logout(@FieldMap(encoded = true) Map<String, Object> param);

    //使用验证码重置手机号
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=account&a=rebindMobile")
    Observable<BaseResponseModel<StatusModel>> rebindMobile(@FieldMap(encoded = true) Map<String, Object> param);

    //修改用户昵称
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=user&a=nickname")
    Observable<BaseResponseModel<StatusModel>> updateNickname(@FieldMap(encoded = true) Map<String, Object> param);

    //修改用户头像
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=user&a=avatar")
    Observable<BaseResponseModel<StatusModel>> updateAvatar(@FieldMap(encoded = true) Map<String, Object> param);

    //登陆时更新用户手机号
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=user&a=updateUserPhoneInLogin")
    Observable<BaseResponseModel<StatusModel>> updateUserPhone(@FieldMap(encoded = true) Map<String, Object> param);

    //修改用户语言偏好
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=user&a=intretag")
    Observable<BaseResponseModel<StatusModel>> updateUserTags(@FieldMap Map<String, Object> param);

    //分享影片
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=user&a=shareMovie")
    Observable<BaseResponseModel<StatusModel>> shareMovie(@FieldMap(encoded = true) Map<String, Object> param);

    //登陆、设备等第三方登陆相关
    //第三方注册
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=thirdpart&a=thirdPartRegister")
    Observable<BaseResponseModel<LoginUserModel>> registerThirdPart(@FieldMap(encoded = true) Map<String, Object> param);

    //第三方登陆
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=thirdpart&a=thirdPartLogin")
    Observable<BaseResponseModel<LoginUserModel>> loginThirdPart(@FieldMap(encoded = true) Map<String, Object> param);

    //改变第三方状态
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=thirdpart&a=operateBind")
    Observable<BaseResponseModel<LoginUserModel>> operateThirdPartBind(@FieldMap(encoded = true) Map<String, Object> param);

    //获取个人授权信息
    @GET("index.php?m=belvoro&c=configure&a=getDevice")
    Observable<BaseResponseModel<List<DeviceInfoModel>>> getDevices(@QueryMap(encoded = true) Map<String, Object> param);

    //验证是否设备拥有者
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=configure&a=checkOwner")
    Observable<BaseResponseModel<StatusModel>> checkDeviceOwner(@FieldMap(encoded = true) Map<String, Object> param);

    //删除设备
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=configure&a=delDevice")
    Observable<BaseResponseModel<StatusModel>> deleteDevice(@FieldMap(encoded = true) Map<String, Object> param);

    //获取用户信息
    @GET("index.php?m=belvoro&c=user&a=info")
    Observable<BaseResponseModel<LoginUserModel>> getUserInfo(@QueryMap(encoded = true) Map<String, Object> param);

    //获取共享信息
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=configure&a=getShareTemplate")
    Observable<BaseResponseModel<ShareActionInfoModel>> getShareTemplate(@FieldMap(encoded = true) Map<String, Object> param);

    //获取影片相关视频
    @Deprecated
    @GET("index.php?m=movlib&c=movie&a=video")
    Observable<BaseResponseModel<List<RelationMovieModel>>> getMovieRecommendations(@QueryMap Map<String, Object> param);

    //获取点券数
    @GET("index.php?m=belvoro&c=account&a=coupon")
    Observable<BaseResponseModel<List<CouponsModel>>> getCoupons(@QueryMap(encoded = true) Map<String, Object> param);

    //获取可用券码
    @FormUrlEncoded
    @POST("index.php?m=order&c=orders&a=getMoreCoupon")
    Observable<BaseResponseModel<List<CouponsModel>>> getMoreCoupons(@FieldMap(encoded = true) Map<String, Object> param);

    //获取可用券码价格
    @FormUrlEncoded
    @POST("index.php?m=order&c=orders&a=getCouponPrice")
    Observable<BaseResponseModel<RentCouponPriceModel>> getCouponPrice(@FieldMap(encoded = true) Map<String, Object> param);

    //获取点券兑换信息
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=account&a=gift")
    Observable<BaseResponseModel<GiftCardExchangeModel>> exchangeGiftCard(@FieldMap(encoded = true) Map<String, Object> param);

    //获取点券购买记录
    @GET("index.php?m=belvoro&c=account&a=orderhis")
    Observable<BaseResponseModel<List<RentRecordModel>>> getRentRecords(@QueryMap(encoded = true) Map<String, Object> param);

    //获取点券购买列表
    @GET("index.php?m=order&c=orders&a=getRentList")
    Observable<BaseResponseModel<RentListModel>> getRentList(@QueryMap(encoded = true) Map<String, Object> param);

    //获取点券续租列表
    @GET("index.php?m=order&c=callback&a=getContinuePayManage")
    Observable<BaseResponseModel<RentModel>> getContinuePayManage(@QueryMap(encoded = true) Map<String, Object> param);

    //创建订单
    @FormUrlEncoded
    @POST("index.php?m=order&c=orders&a=createOrder")
    Observable<BaseResponseModel<PreOrderModel>> createOrder(@FieldMap(encoded = true) Map<String, Object> param);

    //预创建华为订单
    @FormUrlEncoded
    @POST("index.php?m=order&c=orders&a=createHuaweiOrder")
    Observable<BaseResponseModel<PreOrderHuaweiModel>> createHuaweiOrder(@FieldMap(encoded = true) Map<String, Object> param);

    //获取华为续租签约信息
    @FormUrlEncoded
    @POST("index.php?m=order&c=orders&a=createHuaweiSign")
    Observable<BaseResponseModel<PreOrderHuaweiModel>> createHuaweiSign(@FieldMap(encoded = true) Map<String, Object> param);

    //取消华为续租签约信息
    @FormUrlEncoded
    @POST("index.php?m=order&c=orders&a=cancelHuaweiSign")
    Observable<BaseResponseModel<StatusModel>> cancelHuaweiSign(@FieldMap(encoded = true) Map<String, Object> param);

    //获取京东续租签约信息
    @FormUrlEncoded
    @POST("index.php?m=order&c=orders&a=createJdSignAv")
    Observable<BaseResponseModel<JDSignModel>> createJdSign(@FieldMap(encoded = true) Map<String, Object> param);

    //取消京东续租签约信息
    @FormUrlEncoded
    @POST("index.php?m=order&c=orders&a=cancelJdSign")
    Observable<BaseResponseModel<StatusModel>> cancelJdSign(@FieldMap(encoded = true) Map<String, Object> param);

    //创建京东订单
    @FormUrlEncoded
    @POST("index.php?m=order&c=orders&a=createJdOrder")
    Observable<BaseResponseModel<PreOrderModel>> createJdOrder(@FieldMap(encoded = true) Map<String, Object> param);

    //获取用户是否有未支付订单
    @FormUrlEncoded
    @POST("index.php?m=order&c=orders&a=noPayOrder")
    Observable<BaseResponseModel<StatusModel>> getNoPayOrder(@FieldMap(encoded = true) Map<String, Object> param);

    //获取用户激活码
    @FormUrlEncoded
    @POST("index.php?m=common&c=common&a=active")
    Observable<BaseResponseModel<IdModel>> activate(@FieldMap(encoded = true) Map<String, Object> param);

    //检查app更新
    @GET("index.php?m=common&c=common&a=checkVersion")
    Observable<BaseResponseModel<AppInfoModel>> checkAppVersion(@QueryMap Map<String, Object> param);

    //获取影片下载链接
    @GET("index.php?m=movlib&c=movie&a=downmp")
    Observable<BaseResponseModel<List<DownloadUrlModel>>> getDownloadUrls(@QueryMap(encoded = true) Map<String, Object> param);

    //获取影片分享信息
    @GET("index.php?m=belvoro&c=user&a=userShareData")
    Observable<BaseResponseModel<List<UserShareDataModel>>> getUserShareData(@QueryMap(encoded = true) Map<String, Object> param);

    //获取底部文章信息
    @GET("index.php?m=movlib&c=article&a=ArticleInfo")
    Observable<BaseResponseModel<ArticleInfoModel>> getArticleInfo(@QueryMap(encoded = true) Map<String, Object> param);


    //上传影片观看记录
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=movie&a=uploadMovHis")
    Observable<BaseResponseModel<StatusModel>> uploadMovieHistory(@FieldMap(encoded = true) Map<String, Object> param);

    //移除影片观看记录
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=movie&a=movHisRm")
    Observable<BaseResponseModel<StatusModel>> removeMovieHistory(@FieldMap(encoded = true) Map<String, Object> param);

    //用户发现页上传截屏
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=user&a=uploadDiscovery")
    Observable<BaseResponseModel<StatusModel>> uploadDiscovery(@FieldMap(encoded = true) Map<String, Object> param);


    //影片播放结束
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=movie&a=finish")
    Observable<BaseResponseModel<StatusModel>> finishMovie(@FieldMap(encoded = true) Map<String, Object> param);

    //检测影片播放位置
    @GET("index.php?m=movlib&c=movie&a=addr")
    Observable<BaseResponseModel<VideoBaseInfoModel>> getMovieAddress(@QueryMap Map<String, Object> param);

    //按地址提交表单
    @FormUrlEncoded
    @POST
    Observable<BaseResponseModel<StatusModel>> postStatusByUrl(@Url  String url,@FieldMap(encoded = true) Map<String, Object> param);

    //添加邀请记录
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=user&a=addInviteRecord")
    Observable<BaseResponseModel<StatusModel>> addInviteRecord(@FieldMap(encoded = true) Map<String, Object> param);


    //上传文件
    @Multipart
    @POST
    Observable<BaseResponseModel<FileUploadStatusModel>> uploadMultipartFileStatus(@Url String url, @PartMap Map<String, RequestBody> maps, @Part MultipartBody.Part file);

    @Multipart
    @POST
    Observable<BaseResponseModel<StatusModel>> uploadMultipart(@Url String url, @PartMap Map<String, RequestBody> maps, @Part MultipartBody.Part file);

    //获取主题皮肤
    @GET("index.php?m=belvoro&c=user&a=getTopicsSkin")
    Observable<BaseResponseModel<List<SkinConfigModel>>> getTopicsSkins(@QueryMap Map<String, Object> param);

    //获取用户配置
    @GET("index.php?m=belvoro&c=login&a=getConfigure")
    Observable<BaseResponseModel<UserConfig>> getConfigure(@QueryMap(encoded = true) Map<String, Object> param);

    //领取任务奖励
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=account&a=receiveMission")
    Observable<BaseResponseModel<StatusModel>> receiveMission(@FieldMap(encoded = true) Map<String, Object> param);

    //使用优惠券兑换会员
    @FormUrlEncoded
    @POST("index.php?m=order&c=orders&a=couponPay")
    Observable<BaseResponseModel<StatusModel>> payByCoupon(@FieldMap(encoded = true) Map<String, Object> param);

    //申请成为测试用户
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=user&a=applyTester")
    Observable<BaseResponseModel<StatusModel>> applyTester(@FieldMap(encoded = true) Map<String, Object> param);

    //上报开始缓存
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=movie&a=download")
    Observable<BaseResponseModel<StatusModel>> reportDownload(@FieldMap(encoded = true) Map<String, Object> param);

    //预告片详情(记录观看)
    @GET("index.php?m=movlib&c=video&a=prevueDetail")
    Observable<BaseResponseModel<StatusModel>> getPrevueDetail(@QueryMap(encoded = true) Map<String, Object> param);

    //预告片点赞 typeid 0点赞 2取消
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=video&a=thumbUp")
    Observable<BaseResponseModel<StatusModel>> thumbUp(@FieldMap(encoded = true) Map<String, Object> param);

    //影人详情 flag=1
    @GET("index.php?m=movlib&c=staff&a=detail")
    Observable<BaseResponseModel<ActorDetailModel>> getStaffDetail(@QueryMap(encoded = true) Map<String, Object> param);

    //影人评论 flag=2 分页
    @GET("index.php?m=movlib&c=staff&a=detail")
    Observable<BaseResponseModel<CommentPersonDetailModel>> getStaffComments(@QueryMap(encoded = true) Map<String, Object> param);

    //视频列表
    @GET("index.php?m=movlib&c=video&a=list")
    Observable<BaseResponseModel<ArrayList<NetVideoModel>>> getVideoList();

}
