// Stand-in for skin-support 4.x SkinCompatManager: the default skin is the app's own resources;
// the loader strategies (by type) and view inflaters the app registers are kept, and a named skin
// is prepared by its strategy, which then gives its colours.
package skin.support;

import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import skin.support.app.SkinLayoutInflater;
import skin.support.content.res.SkinCompatResources;
import skin.support.utils.SkinPreference;

public class SkinCompatManager {
    private static volatile SkinCompatManager sInstance;
    private final SparseArray<SkinLoaderStrategy> mStrategyMap = new SparseArray<>();
    private final List<SkinLayoutInflater> mInflaters = new ArrayList<>();
    private final Context mAppContext;

    public interface SkinLoaderStrategy {
        /** Prepares the named skin; null when it can't be had. */
        String loadSkinInBackground(Context context, String skinName);

        /** The skin's colour for one of the app's colour resources, or null to keep the app's own. */
        ColorStateList getColor(Context context, String skinName, int resId);

        int getType();
    }

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    public static SkinCompatManager withoutActivity(Application application) {
        SkinPreference.init(application);
        SkinCompatResources.getInstance().reset();
        sInstance = new SkinCompatManager(application);
        return sInstance;
    }

    private SkinCompatManager(Context context) {
        mAppContext = context.getApplicationContext();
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
        if (TextUtils.isEmpty(skinName)) {
            SkinCompatResources.getInstance().reset();
        } else if (mStrategyMap.get(strategy).loadSkinInBackground(mAppContext, skinName) == null) {
            if (listener != null) {
                listener.onFailed("皮肤资源获取失败");
            }
            return;
        } else {
            SkinCompatResources.getInstance().setupSkin(skinName, mStrategyMap.get(strategy));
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
     * Loads the skin last chosen, kept in SkinPreference; with none the default skin stays.
     */
    public void loadSkin() {
        String skinName = SkinPreference.getInstance().getSkinName();
        int strategy = SkinPreference.getInstance().getSkinStrategy();
        if (!TextUtils.isEmpty(skinName) && strategy != -1) {
            loadSkin(skinName, null, strategy);
        }
    }
}
