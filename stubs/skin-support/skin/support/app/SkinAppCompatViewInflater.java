// Stand-in for skin-support 4.x SkinAppCompatViewInflater (skin-support-appcompat): with the default skin
// the AppCompat widgets inflate as they are.
package skin.support.app;

public class SkinAppCompatViewInflater implements SkinLayoutInflater {
}
