/*
 * Variant of MovieSetActivity that shows a movie list passed in by the caller instead of loading
 * one. start packs the id, title, type and list into a bundle and opens the activity. parseIntent
 * reads them back, and loadMovies shows the content state and hands the list to the adapter.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;

import com.belvoro.player.R;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class MovieSetWithDataActivity extends MovieSetActivity {
    private ArrayList<MovieListItemModel> models;

    public static void start(Context context, String id, String title, int type, List<MovieListItemModel> data) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_id), id);
        bundle.putString(context.getString(R.string.intent_key_title), title);
        bundle.putInt(context.getString(R.string.intent_key_type), type);
        // Copies the list into an ArrayList because putParcelableArrayList takes that type.
        bundle.putParcelableArrayList(context.getString(R.string.intent_key_data), new ArrayList<>(data));

        ActivityNavigator.start(context, MovieSetWithDataActivity.class, bundle);
    }

    @Override
    protected void parseIntent() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            this.id = bundle.getString(this.getString(R.string.intent_key_id));
            this.title = bundle.getString(this.getString(R.string.intent_key_title));
            this.type = bundle.getInt(this.getString(R.string.intent_key_type));
            // Read with the same key resource that start writes; the field stays null if the
            // bundle lacks that key.
            this.models = bundle.getParcelableArrayList(this.activity.getString(R.string.intent_key_data));
        }
    }

    @Override
    protected void loadMovies() {
        // No request is made, so the content state is shown right away.
        loadManager.showContent();
        adapter.setData(models);
    }
}
