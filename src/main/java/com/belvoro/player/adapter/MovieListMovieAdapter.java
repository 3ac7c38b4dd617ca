package com.belvoro.player.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;

/**
 * The movies of a list as a section of three columns.
 */
public class MovieListMovieAdapter extends MovieListAdapter {

    public MovieListMovieAdapter(Context context) {
        super(context);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new GridLayoutHelper(3);
    }
}
