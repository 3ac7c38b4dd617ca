// Stand-in for skin-support 4.x SkinCompatHelper: base of the helpers that re-apply a view's
// skinned attributes.
package skin.support.widget;

public abstract class SkinCompatHelper {
    public static final int INVALID_ID = 0;

    /**
     * Framework resources (package 0x01) are never skinned, so they count as no resource.
     */
    public static int checkResourceId(int resId) {
        if ((resId >>> 24) == 0x01) {
            return INVALID_ID;
        }
        return resId;
    }

    public abstract void applySkin();
}
