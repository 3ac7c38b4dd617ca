// Stand-in for skin-support 4.x SkinCompatResources: colours come from the loaded skin's strategy
// where it has them, else from the app's own resources (the default skin).
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import skin.support.SkinCompatManager;

public class SkinCompatResources {
    private static final SkinCompatResources sInstance = new SkinCompatResources();
    private String mSkinName = "";
    private SkinCompatManager.SkinLoaderStrategy mStrategy;

    public static SkinCompatResources getInstance() {
        return sInstance;
    }

    public void reset() {
        mSkinName = "";
        mStrategy = null;
    }

    public void setupSkin(String skinName, SkinCompatManager.SkinLoaderStrategy strategy) {
        mSkinName = skinName;
        mStrategy = strategy;
    }

    public boolean isDefaultSkin() {
        return mStrategy == null;
    }

    public static int getColor(Context context, int resId) {
        ColorStateList skinned = sInstance.getSkinColor(context, resId);
        return skinned != null ? skinned.getDefaultColor() : ContextCompat.getColor(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        ColorStateList skinned = sInstance.getSkinColor(context, resId);
        return skinned != null ? skinned : ContextCompat.getColorStateList(context, resId);
    }

    private ColorStateList getSkinColor(Context context, int resId) {
        return mStrategy == null ? null : mStrategy.getColor(context, mSkinName, resId);
    }
}
