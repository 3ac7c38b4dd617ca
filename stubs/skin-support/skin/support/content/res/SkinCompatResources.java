// Stand-in for skin-support 4.x SkinCompatResources: colours come from the app's own resources
// (the default skin).
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

public class SkinCompatResources {

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }
}
