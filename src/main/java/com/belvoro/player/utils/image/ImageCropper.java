package com.belvoro.player.utils.image;

import com.bilibili.boxing.loader.IBoxingCrop;

/**
 * Cropper that App hands to the Boxing picker.
 */
public class ImageCropper implements IBoxingCrop {
}
