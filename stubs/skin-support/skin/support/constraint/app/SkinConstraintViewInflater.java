// Stand-in for skin-support 4.x SkinConstraintViewInflater (skin-support-constraint-layout): with the default skin
// ConstraintLayouts inflate as they are.
package skin.support.constraint.app;

import skin.support.app.SkinLayoutInflater;

public class SkinConstraintViewInflater implements SkinLayoutInflater {
}
