// Stand-in for skin-support 4.x SkinCompatManager: the default skin is the app's own resources;
// the loader strategies (by type) and view inflaters the app registers are kept.
package skin.support;

import android.app.Application;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import skin.support.app.SkinLayoutInflater;

public class SkinCompatManager {
    private static volatile SkinCompatManager sInstance;
    private final SparseArray<SkinLoaderStrategy> mStrategyMap = new SparseArray<>();
    private final List<SkinLayoutInflater> mInflaters = new ArrayList<>();

    public interface SkinLoaderStrategy {
        int getType();
    }

    public static SkinCompatManager withoutActivity(Application application) {
        sInstance = new SkinCompatManager();
        return sInstance;
    }

    public SkinCompatManager addStrategy(SkinLoaderStrategy strategy) {
        mStrategyMap.put(strategy.getType(), strategy);
        return this;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        mInflaters.add(inflater);
        return this;
    }

    /**
     * Loads the skin last chosen; none is kept yet, so the default skin stays.
     */
    public void loadSkin() {
    }
}
