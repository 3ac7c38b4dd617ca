// Stand-in for MagicIndicator's BadgeAnchor: where a badge is placed relative to its title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    CONTENT_RIGHT,
    TOP
}
