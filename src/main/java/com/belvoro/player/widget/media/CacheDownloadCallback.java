/*
 * Handles the reply to a download-URL request for the episode being cached. It reads the density
 * at the stored index from the player group's density list and takes the matching URL from the
 * reply. It then passes that URL, the group's movie and video ids, and the movie's detail fields
 * to VideoDownloadManager to create a cache task. The group supplies the density list, ids,
 * context and toast, so that state must be filled before the reply arrives.
 */
package com.belvoro.player.widget.media;

import android.text.TextUtils;

import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.DensityListModel;
import com.belvoro.player.model.DownloadUrlSingleModel;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.VideoUrlModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.TimeUtils;

class CacheDownloadCallback extends BaseObserver<DownloadUrlSingleModel> {
    final PlayerWithCastGroup playerGroup;
    /**
     * Index into playerGroup.densityList fixed when the callback is built; a negative or too-large
     * value makes handleResult do nothing at all, with no toast.
     */
    final int index;
    final MovieDetailModel movieDetail;

    CacheDownloadCallback(PlayerWithCastGroup group, LoadingListener loadingListener, int i, MovieDetailModel model) {
        super(loadingListener);
        this.playerGroup = group;
        this.index = i;
        this.movieDetail = model;
    }

    @Override
    protected void onStart() {
        // Clears the inherited showLoading flag when the request starts, so this request runs with
        // it false.
        this.showLoading = false;
    }

    @Override
    protected void handleResult(DownloadUrlSingleModel info) {
        // A null or empty density list ends the call silently, like an out-of-range index.
        if (!ListUtils.isEmpty(this.playerGroup.densityList)) {
            if (this.index >= 0 && this.index < this.playerGroup.densityList.size()) {
                DensityListModel density = this.playerGroup.densityList.get(this.index);
                // Pick the download url that matches the selected density
                String url = "";
                // Each of the types 1 to 6 reads one URL getter; for example type 3 reads getHd().
                // Any other type leaves url empty, and the check below then shows the failure
                // toast.
                switch (density.getType()) {
                    case 1:
                        url = info.getFlu();
                        break;
                    case 2:
                        url = info.getSd();
                        break;
                    case 3:
                        url = info.getHd();
                        break;
                    case 4:
                        url = info.getFhd();
                        break;
                    case 5:
                        url = info.getTk();
                        break;
                    case 6:
                        url = info.getFk();
                        break;
                }

                // Catches both an unmatched type and a reply whose field for that type is null or
                // empty.
                if (TextUtils.isEmpty(url)) {
                    playerGroup.showToast("获取地址失败");
                    return;
                }

                // The language count is the langSource size, or 1 when that list is null or empty,
                // and the horizontal cover is passed twice. The duration string goes through
                // TimeUtils.toSeconds. The context is cast to MovieDetailActivity, so the group
                // must sit inside that activity, and the language is read from the first play
                // entry of videoInfo.
                boolean createSuccess = VideoDownloadManager.createCacheTask(this.playerGroup.movieId,
                        this.playerGroup.videoId, url, this.movieDetail.getMname(), this.movieDetail.getVcover(),
                        this.movieDetail.getHcover(), this.movieDetail.getHcover(), this.movieDetail.getTypeid(),
                        ListUtils.isNotEmpty(this.movieDetail.getLangSource()) ? this.movieDetail.getLangSource().size() : 1,
                        0, density.getType(), TimeUtils.toSeconds(this.movieDetail.getSec()),
                        ((MovieDetailActivity) this.playerGroup.getContext()).getDownloadListener(),
                        ((VideoUrlModel) this.playerGroup.videoInfo.getPlay().get(0)).getLan());

                // The success toast is skipped when checkWifiOnlyCache() returns true.
                if (createSuccess && !playerGroup.checkWifiOnlyCache()) {
                    playerGroup.showToast("缓存添加成功");
                }
            }
        }
    }
}
