// Stand-in for skin-support 4.x SkinCardViewInflater (skin-support-cardview): with the default skin
// CardViews inflate as they are.
package skin.support.app;

public class SkinCardViewInflater implements SkinLayoutInflater {
}
