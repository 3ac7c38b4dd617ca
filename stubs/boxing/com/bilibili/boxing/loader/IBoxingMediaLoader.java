// Stand-in for Boxing IBoxingMediaLoader: the app's image loader for the picker.
package com.bilibili.boxing.loader;

public interface IBoxingMediaLoader {
}
