// Stand-in for skin-support 4.x SkinCompatManager: the default skin is the app's own resources;
// the loader strategies (by type) and view inflaters the app registers are kept.
package skin.support;

import android.app.Application;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import skin.support.app.SkinLayoutInflater;
import skin.support.utils.SkinPreference;

public class SkinCompatManager {
    private static volatile SkinCompatManager sInstance;
    private final SparseArray<SkinLoaderStrategy> mStrategyMap = new SparseArray<>();
    private final List<SkinLayoutInflater> mInflaters = new ArrayList<>();

    public interface SkinLoaderStrategy {
        int getType();
    }

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    public static SkinCompatManager withoutActivity(Application application) {
        SkinPreference.init(application);
        sInstance = new SkinCompatManager();
        return sInstance;
    }

    public static SkinCompatManager getInstance() {
        return sInstance;
    }

    /**
     * Makes the named skin the current one and keeps it for the next start; an empty name is the
     * default skin. A strategy type that was never added fails.
     */
    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (listener != null) {
            listener.onStart();
        }
        if (!TextUtils.isEmpty(skinName) && mStrategyMap.get(strategy) == null) {
            if (listener != null) {
                listener.onFailed("skin loader strategy " + strategy + " not added");
            }
            return;
        }
        SkinPreference.getInstance().setSkinName(TextUtils.isEmpty(skinName) ? "" : skinName)
                .setSkinStrategy(TextUtils.isEmpty(skinName) ? -1 : strategy)
                .commitEditor();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public void restoreDefaultTheme() {
        loadSkin("", null, -1);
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
