/*
 * Single shared gateway to the movie backend. The first getInstance call builds one OkHttpClient
 * with fixed timeouts, two interceptors and a cookie jar. It then wraps that client in Retrofit
 * with the Urls.getApiUrl base, a custom converter and the RxJava2 call adapter, and creates the
 * MovieApi proxy that every later call reuses. Each public request method forwards its arguments
 * to one MovieApi method and returns the Observable unchanged, so nothing is sent until a caller
 * subscribes. Many endpoints have several method names, so callers can use whichever name they
 * expect.
 */
package com.belvoro.player.http;

import com.belvoro.player.config.App;
import com.belvoro.player.config.Urls;
import com.belvoro.player.model.ActorDetailModel;
import com.belvoro.player.model.AboutUsConfig;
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
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 网络请求入口: Retrofit只创建一次(基础地址Urls.getApiUrl()), 各页面按自己的方法名调用,
 * 每个方法对应MovieApi中的一个接口, 参数和返回值原样传递
 */
public class ApiClient {
    /**
     * Created by the first getInstance call and never replaced, so Urls.getApiUrl is read only
     * once; a later change to it does not reach this client.
     */
    private static ApiClient instance;

    /**
     * Kept as a field so cancelAll can reach its dispatcher.
     */
    private final OkHttpClient okHttpClient;
    private final MovieApi movieApi;

    private ApiClient() {
        // Timeouts are 15 s to connect and 20 s each to read and write. Interceptors run in the
        // order added, CacheInterceptor before FailureLogInterceptor, on every request of every
        // endpoint below.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new CacheInterceptor())
                .addInterceptor(new FailureLogInterceptor())
                .cookieJar(new AppCookieJar())
                .build();
        // RxJava2CallAdapterFactory.create() runs each call on the subscribing thread, so callers
        // pick threads themselves, e.g. SendCodeListener composes RxSchedulers.applySchedulers.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Urls.getApiUrl())
                .client(okHttpClient)
                .addConverterFactory(SerializeConverterFactory.createDefault())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // The proxy is built once here and shared by every forwarding method below.
        movieApi = retrofit.create(MovieApi.class);
    }

    /**
     * synchronized ensures that two threads racing on the first call still get one shared
     * instance.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * getService, getApi, getApiService, get, getApiRequests and getVideoService all return the
     * same singleton and differ only in name.
     */
    public static ApiClient getService() {
        return getInstance();
    }

    public static ApiClient getApi() {
        return getInstance();
    }

    public static ApiClient getApiService() {
        return getInstance();
    }

    public static ApiClient get() {
        return getInstance();
    }

    public static ApiClient getApiRequests() {
        return getInstance();
    }

    public static ApiClient getVideoService() {
        return getInstance();
    }

    /**
     * 取消所有未完成的请求
     */
    public void cancelAll() {
        // The client is shared, so this cancels queued and running calls from every screen, not
        // just the caller's.
        okHttpClient.dispatcher().cancelAll();
    }

    /**
     * 清除会话cookies, 切换账号时调用
     */
    public void clearSession() {
        // Only the HttpCacheManager store for the app context is cleared; the OkHttp client and
        // its pending calls are left as they are.
        HttpCacheManager.getInstance(App.getInstance()).clear();
    }

    //首页
    public Observable<BaseResponseModel<MovieListHomeModel>> getHomeData(Map<String, Object> params) {
        // getHomeData and getMovieListHome share getMovieHome; the params map reaches MovieApi
        // unchanged and this class adds no keys.
        return movieApi.getMovieHome(params);
    }

    public Observable<BaseResponseModel<MovieListHomeModel>> getMovieListHome(Map<String, Object> params) {
        return movieApi.getMovieHome(params);
    }

    //电影列表
    public Observable<BaseResponseModel<MovieHomeListModel>> getMovieListIndex(Map<String, Object> params) {
        // Returns MovieHomeListModel, a different type from the MovieListHomeModel of the home
        // call despite the similar name.
        return movieApi.getMovieListIndex(params);
    }

    //分类页
    public Observable<BaseResponseModel<CategorySetModel>> getCategorySet(Map<String, Object> params) {
        // The method and endpoint names differ: getCategorySet calls MovieApi.getCategory.
        return movieApi.getCategory(params);
    }

    //发现tab
    public Observable<BaseResponseModel<RecommendHomeModel>> getRecommendHome(Map<String, Object> params) {
        // Discovery data arrives as RecommendHomeModel, through getDiscovery.
        return movieApi.getDiscovery(params);
    }

    //发现tab 分页预告片
    public Observable<BaseResponseModel<ListPageModel<PrevueModel>>> getListPage(Map<String, Object> params) {
        // getListPage and getPrevueList are interchangeable; both page through getDiscoveryPrevues
        // and return a ListPageModel of PrevueModel.
        return movieApi.getDiscoveryPrevues(params);
    }

    public Observable<BaseResponseModel<ListPageModel<PrevueModel>>> getPrevueList(Map<String, Object> params) {
        return movieApi.getDiscoveryPrevues(params);
    }

    //根据分类、标签、每页几个获取影片
    public Observable<BaseResponseModel<List<MovieListItemModel>>> getAreaMovies(Map<String, Object> params) {
        // The endpoint is getFavorMovies, so search for either name when tracing callers.
        return movieApi.getFavorMovies(params);
    }

    //引导页
    public Observable<BaseResponseModel<List<String>>> getPriData(Map<String, Object> params) {
        // getPriData maps to getGuide and yields a plain list of strings.
        return movieApi.getGuide(params);
    }

    //根据影片id获取影片详情
    public Observable<BaseResponseModel<MovieDetailModel>> getMovieDetail(Map<String, Object> params) {
        // getMovieDetail and getMovieSummary are two names for the getMovieSummary endpoint.
        return movieApi.getMovieSummary(params);
    }

    public Observable<BaseResponseModel<MovieDetailModel>> getMovieSummary(Map<String, Object> params) {
        return movieApi.getMovieSummary(params);
    }

    //根据影片id获取增值片段
    public Observable<BaseResponseModel<TidbitsHomeModel>> getTidbitsHome(Map<String, Object> params) {
        // Goes through the V2 sidelights endpoint.
        return movieApi.getSidelightsV2(params);
    }

    //获取专辑下所有视频
    public Observable<BaseResponseModel<SeasonAndInfoModel>> getSeasonInfo(Map<String, Object> params) {
        // Season videos and the season list use two separate endpoints, getSeasonVideo and
        // getSeason.
        return movieApi.getSeasonVideo(params);
    }

    //获取专辑及列表
    public Observable<BaseResponseModel<SeasonAndListModel>> getSeasonList(Map<String, Object> params) {
        return movieApi.getSeason(params);
    }

    //获取手机对应的mpUrl
    public Observable<BaseResponseModel<DownloadUrlSingleModel>> getCacheUrl(Map<String, Object> params) {
        // getCacheUrl, getDownloadUrl, getVideoUrl and requestCacheUrl all call getDownloadAddress
        // and return the same single-URL model.
        return movieApi.getDownloadAddress(params);
    }

    public Observable<BaseResponseModel<DownloadUrlSingleModel>> getDownloadUrl(Map<String, Object> params) {
        return movieApi.getDownloadAddress(params);
    }

    public Observable<BaseResponseModel<DownloadUrlSingleModel>> getVideoUrl(Map<String, Object> params) {
        return movieApi.getDownloadAddress(params);
    }

    public Observable<BaseResponseModel<DownloadUrlSingleModel>> requestCacheUrl(Map<String, Object> params) {
        return movieApi.getDownloadAddress(params);
    }

    //影片播放进度
    public Observable<BaseResponseModel<StatusModel>> reportWatchProgress(Map<String, Object> params) {
        // reportWatchProgress posts through getPlayProgress and gets back only a status.
        return movieApi.getPlayProgress(params);
    }

    //获取关联电影
    public Observable<BaseResponseModel<List<RelationMovieModel>>> getRelatedMovies(Map<String, Object> params) {
        // Uses getRelatedVideos, while getRelations further down uses getMovieRecommendations;
        // both return RelationMovieModel lists.
        return movieApi.getRelatedVideos(params);
    }

    //获取兴趣标签
    public Observable<BaseResponseModel<ListPageModel<MovieTypeModel>>> getMovieTypeList(Map<String, Object> params) {
        // getMovieTypeList and getMovieTypes share getInterestTags; the result type is the one
        // MovieTypeObserver expects.
        return movieApi.getInterestTags(params);
    }

    public Observable<BaseResponseModel<ListPageModel<MovieTypeModel>>> getMovieTypes(Map<String, Object> params) {
        return movieApi.getInterestTags(params);
    }

    //获取无广告片头 废弃
    public Observable<BaseResponseModel<PreviewHomeModel>> getPreviewHome(Map<String, Object> params) {
        // Goes through the V2 prevue endpoint.
        return movieApi.getPrevueV2(params);
    }

    //我的标签
    public Observable<BaseResponseModel<List<CategoryMovieListModel>>> getCategoryMovies(Map<String, Object> params) {
        // getCategoryMovies maps to getTagFavor and returns a list of CategoryMovieListModel.
        return movieApi.getTagFavor(params);
    }

    //热门分类
    public Observable<BaseResponseModel<List<MovieCategoryModel>>> getMovieListByTag(Map<String, Object> params) {
        // getMovieListByTag maps to getRecommendFavs.
        return movieApi.getRecommendFavs(params);
    }

    //全部标签
    public Observable<BaseResponseModel<MovieCategoryListModel>> getCategoryMoviesByPage(Map<String, Object> params) {
        // getCategoryMoviesByPage returns one MovieCategoryListModel from getMovieTags.
        return movieApi.getMovieTags(params);
    }

    //我的收藏
    public Observable<BaseResponseModel<ListPageModel<MovieListItemModel>>> getMovieHistory(Map<String, Object> params) {
        return movieApi.getMovieHistory(params);
    }

    //观看记录
    public Observable<BaseResponseModel<ListPageModel<WatchRecordModel>>> getWatchRecordList(Map<String, Object> params) {
        // Watch records come back paged, as a ListPageModel of WatchRecordModel, through
        // getWatchRecords.
        return movieApi.getWatchRecords(params);
    }

    //收藏的影片(想看片单)
    public Observable<BaseResponseModel<ListPageModel<MovieListItemModel>>> getCollectMovieList(Map<String, Object> params) {
        // getCollectMovieList pages through getFavMovieList.
        return movieApi.getFavMovieList(params);
    }

    //用户其他信息
    public Observable<BaseResponseModel<UserOtherInfoModel>> getUserDetail(Map<String, Object> params) {
        return movieApi.getUserDetail(params);
    }

    //补全用户其他信息
    public Observable<BaseResponseModel<StatusModel>> completeUserDetail(Map<String, Object> params) {
        // completeUserDetail sends to completeAccountDetail.
        return movieApi.completeAccountDetail(params);
    }

    //关于我们
    public Observable<BaseResponseModel<AboutUsConfig>> getAboutUs(Map<String, Object> params) {
        return movieApi.getAboutUs(params);
    }

    //所有收藏影片的id
    public Observable<BaseResponseModel<AllCollectMids>> getCollectMids(Map<String, Object> params) {
        // Returns the ids of all favourited movies in one AllCollectMids response.
        return movieApi.getAllCollectMids(params);
    }

    //创建收藏(只看是否成功)
    public Observable<BaseResponseModel<StatusModel>> createCollect(Map<String, Object> params) {
        // createCollect maps to createFavStatus.
        return movieApi.createFavStatus(params);
    }

    //所有自建歌单
    public Observable<BaseResponseModel<List<MineCollectListItem>>> getCollectList(Map<String, Object> params) {
        return movieApi.getFavList(params);
    }

    //批量添加影片到歌单
    public Observable<BaseResponseModel<StatusModel>> addCollect(Map<String, Object> params) {
        // addCollect shares addMovieToFav with the alias methods that follow it.
        return movieApi.addMovieToFav(params);
    }

    public Observable<BaseResponseModel<StatusModel>> addFavorite(Map<String, Object> params) {
        return movieApi.addMovieToFav(params);
    }

    public Observable<BaseResponseModel<StatusModel>> addToPlaylist(Map<String, Object> params) {
        return movieApi.addMovieToFav(params);
    }

    public Observable<BaseResponseModel<StatusModel>> checkFavoriteMovie(Map<String, Object> params) {
        return movieApi.addMovieToFav(params);
    }

    public Observable<BaseResponseModel<StatusModel>> collectMovie(Map<String, Object> params) {
        return movieApi.addMovieToFav(params);
    }

    public Observable<BaseResponseModel<StatusModel>> updateFavoriteMovie(Map<String, Object> params) {
        return movieApi.addMovieToFav(params);
    }

    //编辑歌单 废弃
    public Observable<BaseResponseModel<StatusModel>> deleteFavorite(Map<String, Object> params) {
        return movieApi.collectFav(params);
    }

    //批量删除影片
    public Observable<BaseResponseModel<StatusModel>> cancelCollect(Map<String, Object> params) {
        // cancelCollect and the remove-named methods below share removeMovieFromFav.
        return movieApi.removeMovieFromFav(params);
    }

    public Observable<BaseResponseModel<StatusModel>> checkHistoryMovie(Map<String, Object> params) {
        return movieApi.removeMovieFromFav(params);
    }

    public Observable<BaseResponseModel<StatusModel>> deleteCollectMovies(Map<String, Object> params) {
        return movieApi.removeMovieFromFav(params);
    }

    public Observable<BaseResponseModel<StatusModel>> removeCollect(Map<String, Object> params) {
        return movieApi.removeMovieFromFav(params);
    }

    public Observable<BaseResponseModel<StatusModel>> removeFavorite(Map<String, Object> params) {
        return movieApi.removeMovieFromFav(params);
    }

    public Observable<BaseResponseModel<StatusModel>> removeFromPlaylist(Map<String, Object> params) {
        return movieApi.removeMovieFromFav(params);
    }

    //修改自建收藏名称 废弃
    public Observable<BaseResponseModel<StatusModel>> updateCollectSubject(Map<String, Object> params) {
        return movieApi.modifyFavName(params);
    }

    //修改自建收藏封面 废弃
    public Observable<BaseResponseModel<StatusModel>> updateCollectCover(Map<String, Object> params) {
        return movieApi.modifyFavCover(params);
    }

    //根据主创获取影片
    public Observable<BaseResponseModel<List<StaffProductItemModel>>> getStaffProducts(Map<String, Object> params) {
        // getStaffProducts maps to getMoviesByStaff.
        return movieApi.getMoviesByStaff(params);
    }

    //获取影片歌单列表详情
    public Observable<BaseResponseModel<MovieListDetailModel>> getMovieListDetail(Map<String, Object> params) {
        // Uses getFavFileList; getCollectDetail further down uses getFavFileListV2 with a
        // different result model.
        return movieApi.getFavFileList(params);
    }

    //根据影片id获取专辑的标题
    public Observable<BaseResponseModel<MovieSetTitleModel>> getMovieSet(Map<String, Object> params) {
        // getMovieSet maps to getMovieSets.
        return movieApi.getMovieSets(params);
    }

    //收藏点赞
    public Observable<BaseResponseModel<StatusModel>> praise(Map<String, Object> params) {
        // praise and submitPraise make the same likeMovie call.
        return movieApi.likeMovie(params);
    }

    public Observable<BaseResponseModel<StatusModel>> submitPraise(Map<String, Object> params) {
        return movieApi.likeMovie(params);
    }

    //获取影片所属歌单
    public Observable<BaseResponseModel<List<MovieListItemModel>>> getFavoriteMovies(Map<String, Object> params) {
        // getFavoriteMovies maps to getFavInfo.
        return movieApi.getFavInfo(params);
    }

    //获取歌单内影片
    public Observable<BaseResponseModel<CollectListDetailModel>> getCollectDetail(Map<String, Object> params) {
        return movieApi.getFavFileListV2(params);
    }

    //获取影片歌单所有
    public Observable<BaseResponseModel<MovieListAllModel>> getMovieListAll(Map<String, Object> params) {
        // Goes through getMovielistAllV2.
        return movieApi.getMovielistAllV2(params);
    }

    //微聊大厅
    public Observable<BaseResponseModel<CommentAllModel>> getAllComments(Map<String, Object> params) {
        // getAllComments and getCommentHome differ: the first uses getAllHotCritics with
        // CommentAllModel, the second the V2 endpoint with CommentHomeModel.
        return movieApi.getAllHotCritics(params);
    }

    //微聊大厅
    public Observable<BaseResponseModel<CommentHomeModel>> getCommentHome(Map<String, Object> params) {
        return movieApi.getAllHotCriticsV2(params);
    }

    //影评详情接口
    public Observable<BaseResponseModel<CommentHotDetailModel>> getHotCommentDetail(Map<String, Object> params) {
        // getHotCommentDetail maps to getMovieCriticInfo.
        return movieApi.getMovieCriticInfo(params);
    }

    //影片评论列表 影片影评接口 旧版
    public Observable<BaseResponseModel<CommentAudienceModel>> getAudienceComments(Map<String, Object> params) {
        return movieApi.getTalkTogether(params);
    }

    //影片评论点赞 影片影评接口 旧版
    public Observable<BaseResponseModel<StatusModel>> toggleLike(Map<String, Object> params) {
        return movieApi.toggleMovieLike(params);
    }

    //影片影评接口
    public Observable<BaseResponseModel<List<CommentModel>>> getComments(Map<String, Object> params) {
        // getComments returns a bare list, while getMovieCriticList below returns a wrapped list
        // model from getMovieCriticInfoV2.
        return movieApi.getMovieCritics(params);
    }

    //影片影评接口V2
    public Observable<BaseResponseModel<MovieCommentListModel>> getMovieCriticList(Map<String, Object> params) {
        return movieApi.getMovieCriticInfoV2(params);
    }

    /**
     * getMovieStates forwards to getLikedMidGroups; the nested integer lists are returned without
     * reshaping.
     */
    public Observable<BaseResponseModel<List<List<Integer>>>> getMovieStates(Map<String, Object> params) {
        return movieApi.getLikedMidGroups(params);
    }

    //默认搜索词
    public Observable<BaseResponseModel<SearchDefaultWord>> getSearchDefaultWords(Map<String, Object> params) {
        // getSearchDefaultWords, getSearchRecommend and getSearchWords are three names for
        // getDefaultSearchWord.
        return movieApi.getDefaultSearchWord(params);
    }

    public Observable<BaseResponseModel<SearchDefaultWord>> getSearchRecommend(Map<String, Object> params) {
        return movieApi.getDefaultSearchWord(params);
    }

    public Observable<BaseResponseModel<SearchDefaultWord>> getSearchWords(Map<String, Object> params) {
        return movieApi.getDefaultSearchWord(params);
    }

    //更新影片搜索次数
    public Observable<BaseResponseModel<StatusModel>> submitSearchCondition(Map<String, Object> params) {
        // submitSearchCondition maps to updateUserSearch.
        return movieApi.updateUserSearch(params);
    }

    //热门搜索
    public Observable<BaseResponseModel<List<SearchResultModel>>> getHotSearch(Map<String, Object> params) {
        return movieApi.getHotSearchResults(params);
    }

    //添加影片到愿望单
    public Observable<BaseResponseModel<StatusModel>> submitMovieRequest(Map<String, Object> params) {
        // submitMovieRequest maps to markWannaSee.
        return movieApi.markWannaSee(params);
    }

    //按地址获取搜索关键词
    public Observable<BaseResponseModel<List<SearchKeyModel>>> getSearchSuggest(String url, Map<String, Object> params) {
        // The caller supplies the endpoint address in url along with the map; MovieApi's
        // annotations decide how that address is applied.
        return movieApi.getSearchKeysByUrl(url, params);
    }

    //分页热门搜索
    public Observable<BaseResponseModel<ListPageModel<SearchResultModel>>> request(String url, Map<String, Object> params) {
        // request, searchMovie and searchMovies all pass the caller's url and map to
        // getSearchResultsByUrl.
        return movieApi.getSearchResultsByUrl(url, params);
    }

    public Observable<BaseResponseModel<ListPageModel<SearchResultModel>>> searchMovie(String url, Map<String, Object> params) {
        return movieApi.getSearchResultsByUrl(url, params);
    }

    public Observable<BaseResponseModel<ListPageModel<SearchResultModel>>> searchMovies(String url, Map<String, Object> params) {
        return movieApi.getSearchResultsByUrl(url, params);
    }

    //获取个人中心活动
    public Observable<BaseResponseModel<List<UserCenterActivityModel>>> getUserCenterActivities(Map<String, Object> params) {
        return movieApi.getActivities(params);
    }

    //设置用户地址
    public Observable<BaseResponseModel<StatusModel>> saveAddress(Map<String, Object> params) {
        // saveAddress maps to bindAddress.
        return movieApi.bindAddress(params);
    }

    //获取详细地址
    public Observable<BaseResponseModel<UserAddressInfoModel>> getAddressList(Map<String, Object> params) {
        // Despite its name, getAddressList returns one UserAddressInfoModel, not a list.
        return movieApi.getAddressInfo(params);
    }

    //创建意见反馈
    public Observable<BaseResponseModel<StatusModel>> submitFeedback(Map<String, Object> params) {
        return movieApi.submitFeedBack(params);
    }

    //获取意见反馈处理记录
    public Observable<BaseResponseModel<List<FeedBackRecordModel>>> getFeedbackRecords(Map<String, Object> params) {
        // Feedback records and common problems use separate endpoints but return the same
        // FeedBackRecordModel list type.
        return movieApi.getFeedBackRecords(params);
    }

    //获取常见问题
    public Observable<BaseResponseModel<List<FeedBackRecordModel>>> getFeedbackHelp(Map<String, Object> params) {
        return movieApi.getCommonProblems(params);
    }

    //检查任务
    public Observable<BaseResponseModel<CheckMissionModel>> checkMission(Map<String, Object> params) {
        return movieApi.checkMission(params);
    }

    //绑定邮箱
    public Observable<BaseResponseModel<StatusModel>> verifyEmailCode(Map<String, Object> params) {
        // verifyEmailCode is backed by the bindEmail endpoint.
        return movieApi.bindEmail(params);
    }

    //验证邮箱是否绑定
    public Observable<BaseResponseModel<StatusModel>> submitAuthCode(Map<String, Object> params) {
        return movieApi.checkUserByEmail(params);
    }

    public Observable<BaseResponseModel<StatusModel>> verifyAccount(Map<String, Object> params) {
        return movieApi.checkUserByEmail(params);
    }

    //获取消息中心
    public Observable<BaseResponseModel<MsgCentModel>> getMessageCenter(Map<String, Object> params) {
        return movieApi.getMessageCenter(params);
    }

    //获取推荐消息
    public Observable<BaseResponseModel<ListPageModel<RecommendMsgModel>>> getRecommendMessages(Map<String, Object> params) {
        return movieApi.getRecommendMessages(params);
    }

    //标记消息为已读
    public Observable<BaseResponseModel<StatusModel>> clearMessages(Map<String, Object> params) {
        // clearMessages maps to markMessageRead.
        return movieApi.markMessageRead(params);
    }

    //发送邮件
    public Observable<BaseResponseModel<StatusModel>> sendEmailCode(Map<String, Object> params) {
        // sendEmailCode calls sendEmail and returns StatusModel, the type EmailCodeSentSubscriber
        // handles.
        return movieApi.sendEmail(params);
    }

    //用户注销
    public Observable<BaseResponseModel<StatusModel>> destroyAccount(Map<String, Object> params) {
        // destroyAccount maps to cancelUserAccount.
        return movieApi.cancelUserAccount(params);
    }

    //获取当前推送影片数
    public Observable<BaseResponseModel<PushMovieNumModel>> getPushMovieNum(Map<String, Object> params) {
        return movieApi.getPushMovieNum(params);
    }

    //获取缓存任务数
    public Observable<BaseResponseModel<CacheTaskNumModel>> getDownloadNum(Map<String, Object> params) {
        // getDownloadNum returns a CacheTaskNumModel from getDownloadNum.
        return movieApi.getDownloadNum(params);
    }

    //获取订单状态
    public Observable<BaseResponseModel<StatusModel>> queryOrderStatus(Map<String, Object> params) {
        return movieApi.getOrderStatus(params);
    }

    //获取验证码
    public Observable<BaseResponseModel<VerifyCodeModel>> getBindVerifyCode(Map<String, Object> params) {
        // getBindVerifyCode, getVerifyCode, requestVerifyCode, sendPhoneCode, sendSmsCode and
        // sendVerifyCode are six names for getAuthCode; SendCodeListener uses getVerifyCode, and
        // RegistCodeObserver reads the code from the VerifyCodeModel.
        return movieApi.getAuthCode(params);
    }

    public Observable<BaseResponseModel<VerifyCodeModel>> getVerifyCode(Map<String, Object> params) {
        return movieApi.getAuthCode(params);
    }

    public Observable<BaseResponseModel<VerifyCodeModel>> requestVerifyCode(Map<String, Object> params) {
        return movieApi.getAuthCode(params);
    }

    public Observable<BaseResponseModel<VerifyCodeModel>> sendPhoneCode(Map<String, Object> params) {
        return movieApi.getAuthCode(params);
    }

    public Observable<BaseResponseModel<VerifyCodeModel>> sendSmsCode(Map<String, Object> params) {
        return movieApi.getAuthCode(params);
    }

    public Observable<BaseResponseModel<VerifyCodeModel>> sendVerifyCode(Map<String, Object> params) {
        return movieApi.getAuthCode(params);
    }

    //注册
    public Observable<BaseResponseModel<LoginUserModel>> regist(Map<String, Object> params) {
        // regist and register both call register and return the LoginUserModel that RegistObserver
        // saves locally.
        return movieApi.register(params);
    }

    public Observable<BaseResponseModel<LoginUserModel>> register(Map<String, Object> params) {
        return movieApi.register(params);
    }

    //验证华为onlySign登陆
    public Observable<BaseResponseModel<LoginUserModel>> loginHuawei(Map<String, Object> params) {
        return movieApi.loginHuawei(params);
    }

    //注册华为用户
    public Observable<BaseResponseModel<LoginUserModel>> bindHuaweiAccount(Map<String, Object> params) {
        return movieApi.registerHuawei(params);
    }

    //移动联通登陆
    public Observable<BaseResponseModel<LoginUserModel>> oneKeyVerify(Map<String, Object> params) {
        // oneKeyVerify maps to oneClickSignIn.
        return movieApi.oneClickSignIn(params);
    }

    //手机号登陆
    public Observable<BaseResponseModel<LoginUserModel>> login(Map<String, Object> params) {
        return movieApi.login(params);
    }

    //网页二维码授权登陆
    public Observable<BaseResponseModel<StatusModel>> confirmScanLogin(Map<String, Object> params) {
        // confirmScanLogin maps to authWebQrcode.
        return movieApi.authWebQrcode(params);
    }

    //退出登陆
    public Observable<BaseResponseModel<StatusModel>> logout(Map<String, Object> params) {
        // This request leaves the local cache alone; clearSession is a separate call.
        return movieApi.logout(params);
    }

    //使用验证码重置手机号
    public Observable<BaseResponseModel<StatusModel>> changePhone(Map<String, Object> params) {
        // changePhone maps to rebindMobile.
        return movieApi.rebindMobile(params);
    }

    //修改用户昵称
    public Observable<BaseResponseModel<StatusModel>> updateNick(Map<String, Object> params) {
        // updateNick, updateNickname and updateUserInfo all post to updateNickname.
        return movieApi.updateNickname(params);
    }

    public Observable<BaseResponseModel<StatusModel>> updateNickname(Map<String, Object> params) {
        return movieApi.updateNickname(params);
    }

    public Observable<BaseResponseModel<StatusModel>> updateUserInfo(Map<String, Object> params) {
        return movieApi.updateNickname(params);
    }

    //修改用户头像
    public Observable<BaseResponseModel<StatusModel>> updateAvatar(Map<String, Object> params) {
        // updateAvatar and uploadPortrait share the updateAvatar endpoint.
        return movieApi.updateAvatar(params);
    }

    public Observable<BaseResponseModel<StatusModel>> uploadPortrait(Map<String, Object> params) {
        return movieApi.updateAvatar(params);
    }

    //登陆时更新用户手机号
    public Observable<BaseResponseModel<StatusModel>> bindPhone(Map<String, Object> params) {
        // bindPhone and verifyPhoneCode both call updateUserPhone.
        return movieApi.updateUserPhone(params);
    }

    public Observable<BaseResponseModel<StatusModel>> verifyPhoneCode(Map<String, Object> params) {
        return movieApi.updateUserPhone(params);
    }

    //修改用户语言偏好
    public Observable<BaseResponseModel<StatusModel>> saveMovieTypes(Map<String, Object> params) {
        // saveMovieTypes posts to updateUserTags and returns StatusModel, the type
        // MovieTypeSubmitObserver handles.
        return movieApi.updateUserTags(params);
    }

    //分享影片
    public Observable<BaseResponseModel<StatusModel>> postShareRecord(Map<String, Object> params) {
        // postShareRecord, recordShare, shareRecord and submitShareRecord are four names for
        // shareMovie.
        return movieApi.shareMovie(params);
    }

    public Observable<BaseResponseModel<StatusModel>> recordShare(Map<String, Object> params) {
        return movieApi.shareMovie(params);
    }

    public Observable<BaseResponseModel<StatusModel>> shareRecord(Map<String, Object> params) {
        return movieApi.shareMovie(params);
    }

    public Observable<BaseResponseModel<StatusModel>> submitShareRecord(Map<String, Object> params) {
        return movieApi.shareMovie(params);
    }

    //第三方注册
    public Observable<BaseResponseModel<LoginUserModel>> bindAccount(Map<String, Object> params) {
        // bindAccount maps to registerThirdPart and returns a LoginUserModel.
        return movieApi.registerThirdPart(params);
    }

    //第三方登陆
    public Observable<BaseResponseModel<LoginUserModel>> loginThirdParty(Map<String, Object> params) {
        return movieApi.loginThirdPart(params);
    }

    //改变第三方状态
    public Observable<BaseResponseModel<LoginUserModel>> bindThirdAccount(Map<String, Object> params) {
        // bindThirdAccount and bindThirdParty both call operateThirdPartBind.
        return movieApi.operateThirdPartBind(params);
    }

    public Observable<BaseResponseModel<LoginUserModel>> bindThirdParty(Map<String, Object> params) {
        return movieApi.operateThirdPartBind(params);
    }

    //获取个人授权信息
    public Observable<BaseResponseModel<List<DeviceInfoModel>>> getDeviceList(Map<String, Object> params) {
        // getDeviceList maps to getDevices.
        return movieApi.getDevices(params);
    }

    //验证是否设备拥有者
    public Observable<BaseResponseModel<StatusModel>> verifyCode(Map<String, Object> params) {
        // verifyCode maps to checkDeviceOwner, not to any verification-code endpoint above.
        return movieApi.checkDeviceOwner(params);
    }

    //删除设备
    public Observable<BaseResponseModel<StatusModel>> removeDevice(Map<String, Object> params) {
        return movieApi.deleteDevice(params);
    }

    //获取用户信息
    public Observable<BaseResponseModel<LoginUserModel>> getUserInfo(Map<String, Object> params) {
        return movieApi.getUserInfo(params);
    }

    public Observable<BaseResponseModel<LoginUserModel>> splashAd(Map<String, Object> params) {
        return movieApi.getUserInfo(params);
    }

    //获取共享信息
    public Observable<BaseResponseModel<ShareActionInfoModel>> getShareTemplates(Map<String, Object> params) {
        // getShareTemplates maps to getShareTemplate.
        return movieApi.getShareTemplate(params);
    }

    //获取影片相关视频
    public Observable<BaseResponseModel<List<RelationMovieModel>>> getRelations(Map<String, Object> params) {
        return movieApi.getMovieRecommendations(params);
    }

    //获取点券数
    public Observable<BaseResponseModel<List<CouponsModel>>> fetchCoupons(Map<String, Object> params) {
        // fetchCoupons and getCoupons make the same getCoupons call; getRentCoupons below uses
        // getMoreCoupons.
        return movieApi.getCoupons(params);
    }

    public Observable<BaseResponseModel<List<CouponsModel>>> getCoupons(Map<String, Object> params) {
        return movieApi.getCoupons(params);
    }

    //获取可用券码
    public Observable<BaseResponseModel<List<CouponsModel>>> getRentCoupons(Map<String, Object> params) {
        return movieApi.getMoreCoupons(params);
    }

    //获取可用券码价格
    public Observable<BaseResponseModel<RentCouponPriceModel>> getRentPrice(Map<String, Object> params) {
        // getRentPrice maps to getCouponPrice.
        return movieApi.getCouponPrice(params);
    }

    //获取点券兑换信息
    public Observable<BaseResponseModel<GiftCardExchangeModel>> exchangeGiftCard(Map<String, Object> params) {
        return movieApi.exchangeGiftCard(params);
    }

    //获取点券购买记录
    public Observable<BaseResponseModel<List<RentRecordModel>>> getRentRecords(Map<String, Object> params) {
        return movieApi.getRentRecords(params);
    }

    //获取点券购买列表
    public Observable<BaseResponseModel<RentListModel>> getRentList(Map<String, Object> params) {
        return movieApi.getRentList(params);
    }

    //获取点券续租列表
    public Observable<BaseResponseModel<RentModel>> getAutoPayInfo(Map<String, Object> params) {
        // getAutoPayInfo maps to getContinuePayManage.
        return movieApi.getContinuePayManage(params);
    }

    //创建订单
    public Observable<BaseResponseModel<PreOrderModel>> preOrder(Map<String, Object> params) {
        // preOrder returns the same PreOrderModel type as the second order-creation call further
        // down.
        return movieApi.createOrder(params);
    }

    //预创建华为订单
    public Observable<BaseResponseModel<PreOrderHuaweiModel>> preOrderHuawei(Map<String, Object> params) {
        return movieApi.createHuaweiOrder(params);
    }

    //获取华为续租签约信息
    public Observable<BaseResponseModel<PreOrderHuaweiModel>> preOrderHuaweiSign(Map<String, Object> params) {
        return movieApi.createHuaweiSign(params);
    }

    //取消华为续租签约信息
    public Observable<BaseResponseModel<StatusModel>> closeAutoPay(Map<String, Object> params) {
        // closeAutoPay and cancelAutoPay have similar names but reach different MovieApi cancel
        // endpoints, so they are not interchangeable.
        return movieApi.cancelHuaweiSign(params);
    }

    //获取京东续租签约信息
    public Observable<BaseResponseModel<JDSignModel>> jdSign(Map<String, Object> params) {
        return movieApi.createJdSign(params);
    }

    //取消京东续租签约信息
    public Observable<BaseResponseModel<StatusModel>> cancelAutoPay(Map<String, Object> params) {
        return movieApi.cancelJdSign(params);
    }

    //创建京东订单
    public Observable<BaseResponseModel<PreOrderModel>> preOrderJd(Map<String, Object> params) {
        return movieApi.createJdOrder(params);
    }

    //获取用户激活码
    public Observable<BaseResponseModel<IdModel>> activeDevice(Map<String, Object> params) {
        // activeDevice maps to activate and returns an IdModel.
        return movieApi.activate(params);
    }

    //获取影片下载链接
    public Observable<BaseResponseModel<List<DownloadUrlModel>>> requestEpisodeCacheUrls(Map<String, Object> params) {
        // requestEpisodeCacheUrls returns a list from getDownloadUrls, unlike the single-URL
        // getDownloadAddress calls above.
        return movieApi.getDownloadUrls(params);
    }

    //获取影片分享信息
    public Observable<BaseResponseModel<List<UserShareDataModel>>> fetchShareData(Map<String, Object> params) {
        // fetchShareData and getUserShareData make the same getUserShareData call.
        return movieApi.getUserShareData(params);
    }

    public Observable<BaseResponseModel<List<UserShareDataModel>>> getUserShareData(Map<String, Object> params) {
        return movieApi.getUserShareData(params);
    }

    //获取底部文章信息
    public Observable<BaseResponseModel<ArticleInfoModel>> getArticleInfo(Map<String, Object> params) {
        return movieApi.getArticleInfo(params);
    }

    //上传影片观看记录
    public Observable<BaseResponseModel<StatusModel>> saveWatchRecords(Map<String, Object> params) {
        // saveWatchRecords maps to uploadMovieHistory; deleteWatchRecords below maps to
        // removeMovieHistory.
        return movieApi.uploadMovieHistory(params);
    }

    //移除影片观看记录
    public Observable<BaseResponseModel<StatusModel>> deleteWatchRecords(Map<String, Object> params) {
        return movieApi.removeMovieHistory(params);
    }

    //检测影片播放位置
    public Observable<BaseResponseModel<VideoBaseInfoModel>> getPlayUrl(Map<String, Object> params) {
        // getPlayUrl and getVideoPlayInfo share getMovieAddress.
        return movieApi.getMovieAddress(params);
    }

    public Observable<BaseResponseModel<VideoBaseInfoModel>> getVideoPlayInfo(Map<String, Object> params) {
        return movieApi.getMovieAddress(params);
    }

    //添加邀请记录
    public Observable<BaseResponseModel<StatusModel>> submitInviter(Map<String, Object> params) {
        // submitInviter maps to addInviteRecord.
        return movieApi.addInviteRecord(params);
    }

    //上传文件
    public Observable<BaseResponseModel<FileUploadStatusModel>> upload(String url, Map<String, RequestBody> params, MultipartBody.Part file) {
        // upload, uploadFile and uploadImage pass the caller's url, the text parts as RequestBody
        // values and one file part to uploadMultipartFileStatus; the caller builds the
        // MultipartBody.Part.
        return movieApi.uploadMultipartFileStatus(url, params, file);
    }

    public Observable<BaseResponseModel<FileUploadStatusModel>> uploadFile(String url, Map<String, RequestBody> params, MultipartBody.Part file) {
        return movieApi.uploadMultipartFileStatus(url, params, file);
    }

    public Observable<BaseResponseModel<FileUploadStatusModel>> uploadImage(String url, Map<String, RequestBody> params, MultipartBody.Part file) {
        return movieApi.uploadMultipartFileStatus(url, params, file);
    }

    //获取主题皮肤
    public Observable<BaseResponseModel<List<SkinConfigModel>>> getTopicsSkin(Map<String, Object> params) {
        // getTopicsSkin maps to getTopicsSkins.
        return movieApi.getTopicsSkins(params);
    }

    //获取用户配置
    public Observable<BaseResponseModel<UserConfig>> getAppConfig(Map<String, Object> params) {
        // getAppConfig maps to getConfigure and returns UserConfig.
        return movieApi.getConfigure(params);
    }

    //领取任务奖励
    public Observable<BaseResponseModel<StatusModel>> claimMissionReward(Map<String, Object> params) {
        // claimMissionReward maps to receiveMission.
        return movieApi.receiveMission(params);
    }

    //使用优惠券兑换会员
    public Observable<BaseResponseModel<StatusModel>> exchangeRentByCoupon(Map<String, Object> params) {
        // exchangeRentByCoupon and payByCoupon make the same payByCoupon call.
        return movieApi.payByCoupon(params);
    }

    public Observable<BaseResponseModel<StatusModel>> payByCoupon(Map<String, Object> params) {
        return movieApi.payByCoupon(params);
    }

    //申请成为测试用户
    public Observable<BaseResponseModel<StatusModel>> applyTester(Map<String, Object> params) {
        // Returns StatusModel, the type ChooseTesterObserver handles.
        return movieApi.applyTester(params);
    }

    //上报开始缓存
    public Observable<BaseResponseModel<StatusModel>> reportDownload(Map<String, Object> params) {
        return movieApi.reportDownload(params);
    }

    //预告片详情(记录观看)
    public Observable<BaseResponseModel<StatusModel>> getPrevueDetail(Map<String, Object> params) {
        // Despite the get prefix, only a status comes back.
        return movieApi.getPrevueDetail(params);
    }

    //预告片点赞 typeid 0点赞 2取消
    public Observable<BaseResponseModel<StatusModel>> thumbUp(Map<String, Object> params) {
        return movieApi.thumbUp(params);
    }

    //影人详情 flag=1
    public Observable<BaseResponseModel<ActorDetailModel>> getActorDetail(Map<String, Object> params) {
        // getActorDetail maps to getStaffDetail; getPersonCommentDetail below maps to
        // getStaffComments.
        return movieApi.getStaffDetail(params);
    }

    //影人评论 flag=2 分页
    public Observable<BaseResponseModel<CommentPersonDetailModel>> getPersonCommentDetail(Map<String, Object> params) {
        return movieApi.getStaffComments(params);
    }

    //视频列表
    public Observable<BaseResponseModel<ArrayList<NetVideoModel>>> getVideoList() {
        // The only forwarding method that takes no params map; the list comes back as an
        // ArrayList.
        return movieApi.getVideoList();
    }

    //检查app更新
    public Observable<BaseResponseModel<AppInfoModel>> checkAppVersion(Map<String, Object> params) {
        return movieApi.checkAppVersion(params);
    }

    //按地址提交(统计上报)
    public Observable<BaseResponseModel<StatusModel>> postStatusByUrl(String url, Map<String, Object> params) {
        // Sends to a caller-chosen address and returns only a status.
        return movieApi.postStatusByUrl(url, params);
    }
}
