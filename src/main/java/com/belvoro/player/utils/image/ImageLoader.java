package com.belvoro.player.utils.image;

import com.bilibili.boxing.loader.IBoxingMediaLoader;

/**
 * Image loader that App hands to the Boxing picker.
 */
public class ImageLoader implements IBoxingMediaLoader {
}
