/*
 * One-movie page fragment: newInstance stores a parcelable movie item in the arguments, initViews
 * reads it back, loadData wires the cover, play button and fling-view drag to small listener
 * classes, and bindEvents loads the item's cover image. Cover clicks and drag starts open the
 * detail screen, while the play button starts the video player. Both paths pass the host's
 * structure type when the host is a multi-movie detail activity, otherwise 0.
 */
package com.belvoro.player.fragment.moviedetail;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.VideoPlayerActivity;
import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.activity.moviedetail.MultipleMovieDetailActivity;
import com.belvoro.player.config.App;
import com.belvoro.player.fragment.BaseFragment;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.belvoro.player.widget.MovieItemFlingView;

public class MovieItemFragment extends BaseFragment{

    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.txt_name_year)
    TextView txtNameYear;
    @BindView(R.id.frame_view)
    MovieItemFlingView frameView;
    /**
     * Null when the fragment was created without arguments; openMovieDetail, playMovie and
     * bindEvents each check it and then do nothing.
     */
    private MovieListItemModel movieItem;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_movie_item;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            movieItem = bundle.getParcelable(this.getString(R.string.intent_key_parcelable));
        }
    }

    @Override
    protected void loadData() {
        imgCover.setOnClickListener(new CoverClickListener(this));
        imgPlay.setOnClickListener(new PlayClickListener(this));
        frameView.setDragListener(new FlingDragListener(this));
    }

    final void openMovieDetail() {
        if (movieItem==null){
            return;
        }
        // Stays 0 unless the host activity reports its own type; playMovie applies the same rule.
        int struct_type = 0;
        if (getActivity() instanceof MultipleMovieDetailActivity) {
            struct_type = ((MultipleMovieDetailActivity) getActivity()).getType();
        }
        MovieDetailInfoActivity.start5(context, movieItem.getMid(), movieItem.getHcover(), struct_type, "0", imgCover);
    }


    final void playMovie() {
        if (movieItem==null){
            return;
        }
        int struct_type = 0;
        if (getActivity() instanceof MultipleMovieDetailActivity) {
            struct_type = ((MultipleMovieDetailActivity) getActivity()).getType();
        }
        VideoPlayerActivity.start(context, movieItem.getMid(),
                movieItem.getVid(),movieItem.getMname(),
                movieItem.getHcover(),struct_type,"0");
    }

    @Override
    protected void bindEvents() {
        if (movieItem!=null){
            ImageLoader2.loadImage(movieItem.getVcover(),imgCover,context);
        }
    }

    /**
     * The key comes from the application instance because the new fragment has no context yet;
     * initViews reads it back with the same string resource.
     */
    public static MovieItemFragment newInstance(MovieListItemModel model) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(App.getInstance().getString(R.string.intent_key_parcelable), model);
        MovieItemFragment fragment = new MovieItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private CharSequence formatText(String source) {
        return TimeUtils.formatTime(source);
    }
}
