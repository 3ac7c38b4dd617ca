// Stand-in for skin-support 4.x SkinLayoutInflater: a view inflater the manager is given.
package skin.support.app;

public interface SkinLayoutInflater {
}
