/*
 * Parcelable.Creator that rebuilds ImageCompress.CompressResult objects from a Parcel through that
 * class's Parcel constructor, and creates typed arrays of it on request.
 */
package com.belvoro.player.utils;

import android.os.Parcel;
import android.os.Parcelable;

final class CompressResultCreator implements Parcelable.Creator<ImageCompress.CompressResult> {

    @Override
    public ImageCompress.CompressResult createFromParcel(Parcel source) {
        return new ImageCompress.CompressResult(source);
    }

    @Override
    public ImageCompress.CompressResult[] newArray(int size) {
        return new ImageCompress.CompressResult[size];
    }
}
