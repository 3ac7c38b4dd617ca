/*
 * Builds a list of density choices, each a display name paired with an int type, from the size
 * fields of a movie detail or a video URL model. Names come from the density string array in app
 * resources, indexed by the type. An entry is added for each non-empty size field, from type 6
 * down to type 1, so the list keeps that descending order.
 */
package com.belvoro.player.model;

import android.text.TextUtils;

import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class DensityListModel {
    private String name;
    private int type;

    public DensityListModel(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns null for a null movie and an empty list when no size is set; for example, only hd
     * and sd sizes give [(densityNames[3], 3), (densityNames[2], 2)].
     */
    public static List<DensityListModel> generateDensityFromMovieDetail(MovieDetailModel movieModel) {
        if (movieModel == null) {
            return null;
        }
        List<DensityListModel> result = new ArrayList<>();
        // The density array must hold at least seven entries, because index 6 is read whenever the
        // fk size is set.
        String[] densityNames = App.getInstance().getResources().getStringArray(R.array.density);
        if (!TextUtils.isEmpty(movieModel.getFkSize())) {
            result.add(new DensityListModel(densityNames[6], 6));
        }
        if (!TextUtils.isEmpty(movieModel.getTkSize())) {
            result.add(new DensityListModel(densityNames[5], 5));
        }
        if (!TextUtils.isEmpty(movieModel.getFhdSize())) {
            result.add(new DensityListModel(densityNames[4], 4));
        }
        if (!TextUtils.isEmpty(movieModel.getHdSize())) {
            result.add(new DensityListModel(densityNames[3], 3));
        }
        if (!TextUtils.isEmpty(movieModel.getSdSize())) {
            result.add(new DensityListModel(densityNames[2], 2));
        }
        if (!TextUtils.isEmpty(movieModel.getFluSize())) {
            result.add(new DensityListModel(densityNames[1], 1));
        }
        return result;
    }

    /**
     * Uses the same order and rules as the movie version, plus a fallback when every size is
     * empty.
     */
    public static List<DensityListModel> generateDensityFromUrlModel(VideoUrlModel urlModel) {
        if (urlModel == null) return null;
        List<DensityListModel> result = new ArrayList<>();

        String[] densityNames = App.getInstance().getResources().getStringArray(R.array.density);
        if (!TextUtils.isEmpty(urlModel.getFkSize())) {
            result.add(new DensityListModel(densityNames[6], 6));
        }
        if (!TextUtils.isEmpty(urlModel.getTkSize())) {
            result.add(new DensityListModel(densityNames[5], 5));
        }
        if (!TextUtils.isEmpty(urlModel.getFhdSize())) {
            result.add(new DensityListModel(densityNames[4], 4));
        }
        if (!TextUtils.isEmpty(urlModel.getHdSize())) {
            result.add(new DensityListModel(densityNames[3], 3));
        }
        if (!TextUtils.isEmpty(urlModel.getSdSize())) {
            result.add(new DensityListModel(densityNames[2], 2));
        }
        if (!TextUtils.isEmpty(urlModel.getFluSize())) {
            result.add(new DensityListModel(densityNames[1], 1));
        }
        // Fall back to the cached density when no size is known
        if (ListUtils.isEmpty(result) && urlModel.getCacheDensityType() > 0) {
            // Reached only when no size is set and the cache type is above 0; for example, a cache
            // type of 3 gives the single entry (densityNames[3], 3).
            int cacheDensityType = urlModel.getCacheDensityType();
            result.add(new DensityListModel(densityNames[cacheDensityType], cacheDensityType));
        }
        return result;
    }
}
