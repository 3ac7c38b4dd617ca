/*
 * Bottom dialog that lists a given set of episodes in a grid, with the current one highlighted and
 * scrolled into view. newInstance stores the cover url, selected vid, header text and episode list
 * as arguments, and initViews reads them back. initData attaches the item touch handler, and
 * afterViews fills the header, builds the adapter and scrolls. The close icon dismisses the
 * dialog.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.detail.EpisodeDialogAdapter;
import com.belvoro.player.config.App;
import com.belvoro.player.model.MovieSeasonModel;
import com.belvoro.player.utils.DensityUtils;

import java.util.ArrayList;

public class EpisodeListDialog extends DetailBottomBaseDialog {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.txt_episode_info)
    TextView txtEpisodeInfo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private String coverUrl;
    private String episodeInfo;
    private String vid;
    private ArrayList<MovieSeasonModel> episodes;
    EpisodeDialogAdapter adapter;

    OnEpisodeSelectedListener listener;

    /**
     * The header text travels under the intent_key_type key and the cover under intent_key_string,
     * and initViews reads them with the same keys.
     */
    public static EpisodeListDialog newInstance(String coverUrl, String vid, String episodeInfo, ArrayList<MovieSeasonModel> episodes) {
        Bundle bundle = new Bundle();
        bundle.putString(App.getInstance().getString(R.string.intent_key_string), coverUrl);
        bundle.putString(App.getInstance().getString(R.string.intent_key_data), vid);
        bundle.putString(App.getInstance().getString(R.string.intent_key_type), episodeInfo);
        bundle.putParcelableArrayList(App.getInstance().getString(R.string.intent_key_parcelable_array_list), episodes);
        EpisodeListDialog dialog = new EpisodeListDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            coverUrl = bundle.getString(getString(R.string.intent_key_string));
            vid = bundle.getString(getString(R.string.intent_key_data));
            episodeInfo = bundle.getString(getString(R.string.intent_key_type));
            episodes = bundle.getParcelableArrayList(getString(R.string.intent_key_parcelable_array_list));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_detail_episode_list;
    }

    @Override
    protected void initData() {
        recyclerView.addOnItemTouchListener(new EpisodeItemClickAdapter(this));
    }

    @Override
    protected void afterViews() {
        // A null or empty header text keeps whatever the layout already shows.
        if (!TextUtils.isEmpty(episodeInfo)){
            txtEpisodeInfo.setText(episodeInfo);
        }
        adapter = new EpisodeDialogAdapter(context, episodes);
        adapter.setDefaultCover(coverUrl);
        adapter.setSelectedVid(vid);
        recyclerView.addItemDecoration(new GridSpacingDecoration().setSpacing(DensityUtils.dp2px(context, 10)));
        recyclerView.setAdapter(adapter);
        // Index of the episode whose vid matches. It stays 0 when none does, so the grid opens at
        // the top.
        int defaultIndex = 0;
        // Requires an episode list in the arguments, because episodes is set only from there.
        for (int i = 0; i < episodes.size(); i++) {
            if (vid.equals(episodes.get(i).getVid())) {
                defaultIndex = i;
                break;
            }
        }
        recyclerView.scrollToPosition(defaultIndex);
    }

    public void setOnEpisodeSelectedListener(OnEpisodeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for a chosen episode id, set through setOnEpisodeSelectedListener.
     */
    public interface OnEpisodeSelectedListener {
        void onEpisodeSelected(String vid);
    }

    @OnClick(R.id.img_close)
    public void onImgCloseClicked() {
        // Allows dismissal even after the host state is saved, so a close tap at that point does
        // not throw.
        dismissAllowingStateLoss();
    }
}
