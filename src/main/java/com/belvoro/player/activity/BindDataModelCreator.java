/*
 * Parcelable creator that rebuilds FindAccountActivity.BindDataModel objects through its Parcel
 * constructor and allocates typed arrays of the requested size.
 */
package com.belvoro.player.activity;

import android.os.Parcel;
import android.os.Parcelable;

final class BindDataModelCreator implements Parcelable.Creator<FindAccountActivity.BindDataModel> {

    @Override
    public FindAccountActivity.BindDataModel createFromParcel(Parcel in) {
        return new FindAccountActivity.BindDataModel(in);
    }

    @Override
    public FindAccountActivity.BindDataModel[] newArray(int size) {
        return new FindAccountActivity.BindDataModel[size];
    }
}
