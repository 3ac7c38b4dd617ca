/*
 * Supplies the pages of a movie detail pager from a tab list. Each tab's tid picks one of five
 * fragment kinds, every fragment receives the same movie detail as a parcelable argument, and the
 * tab name becomes the page title. Created fragments are kept in fields, so one adapter builds
 * each kind at most once. Page ids are offset by pageIdBase so that pagers built with different
 * bases tag their fragments apart.
 */
package com.belvoro.player.adapter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.fragment.BaseFragment;
import com.belvoro.player.fragment.moviedetail.CommentFragment;
import com.belvoro.player.fragment.moviedetail.IntroductionFragment;
import com.belvoro.player.fragment.moviedetail.PrevueFragment;
import com.belvoro.player.fragment.moviedetail.RelationFragment;
import com.belvoro.player.fragment.moviedetail.SeasonFragment;
import com.belvoro.player.model.MovieDetailModel;

import java.util.List;

/**
 * fragment adapter
 */

public class MovieDetailFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Position order in this list is page order; a null list yields zero pages.
     */
    private List<MovieDetailModel.TablistModel> tablist;

    private MovieDetailModel movieDetail;

    private IntroductionFragment introductionFragment;
    private SeasonFragment seasonFragment;
    private PrevueFragment prevueFragment;
    private RelationFragment relationFragment;
    private CommentFragment commentFragment;
    private int pageIdBase;

    public MovieDetailFragmentAdapter(FragmentManager fm, List<MovieDetailModel.TablistModel> tablist, MovieDetailModel movieDetail, int pageIdBase) {
        super(fm);
        this.tablist = tablist;
        this.movieDetail = movieDetail;
        this.pageIdBase = pageIdBase;
    }


    @Override
    public int getCount() {
        return tablist == null ? 0 : tablist.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The tid, not the position, decides the fragment. Tids 1 to 5 map to the cached fields
        // below, and any other tid returns null. Two tabs with the same tid get the same instance.
        int tid = tablist.get(position).getTid();
        BaseFragment fragment = null;
        Bundle bundle = new Bundle();
        // The bundle is rebuilt on every call but only reaches a fragment the first time that kind
        // is created.
        bundle.putParcelable(App.getInstance().getString(R.string.intent_key_parcelable), movieDetail);

        switch (tid) {
            case 1:
                //简介
                if (introductionFragment == null) {
                    introductionFragment = new IntroductionFragment();
                    introductionFragment.setArguments(bundle);
                }
                fragment = introductionFragment;
                break;
            case 2:
                //剧集
                if (seasonFragment == null) {
                    seasonFragment = new SeasonFragment();
                    seasonFragment.setArguments(bundle);
                }
                fragment = seasonFragment;
                break;
            case 3:
                if (prevueFragment == null) {
                    prevueFragment = new PrevueFragment();
                    prevueFragment.setArguments(bundle);
                }
                fragment = prevueFragment;
                break;
            case 4:
                if (relationFragment == null) {
                    relationFragment = new RelationFragment();
                    relationFragment.setArguments(bundle);
                }
                fragment = relationFragment;
                break;
            case 5:
                if (commentFragment == null) {
                    commentFragment = new CommentFragment();
                    commentFragment.setArguments(bundle);
                }
                fragment = commentFragment;
                break;
            default:
                break;
        }
        return fragment;

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tablist.get(position).getTname();
    }

    @Override
    public long getItemId(int position) {
        // Example: pageIdBase 3 and position 2 give id 32. Ids from different bases stay apart
        // only while position is below 10: base 2 at position 10 gives 30, as does base 3 at
        // position 0.
        return pageIdBase * 10 + position;
    }
}
