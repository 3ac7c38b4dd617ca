// Stand-in for Boxing IBoxingCrop: the app's image cropper for the picker.
package com.bilibili.boxing.loader;

public interface IBoxingCrop {
}
