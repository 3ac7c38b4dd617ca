package com.belvoro.player.utils.push;

import skin.support.SkinCompatManager;

/**
 * Loader strategy for the skins downloaded from the server. SkinInfoActivity applies them with this
 * type.
 */
public class SkinAdapter implements SkinCompatManager.SkinLoaderStrategy {
    public static final int TYPE = Integer.MAX_VALUE;

    @Override
    public int getType() {
        return TYPE;
    }
}
