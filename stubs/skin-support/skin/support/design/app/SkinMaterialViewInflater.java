// Stand-in for skin-support 4.x SkinMaterialViewInflater (skin-support-design): with the default skin
// the Material Design widgets inflate as they are.
package skin.support.design.app;

import skin.support.app.SkinLayoutInflater;

public class SkinMaterialViewInflater implements SkinLayoutInflater {
}
