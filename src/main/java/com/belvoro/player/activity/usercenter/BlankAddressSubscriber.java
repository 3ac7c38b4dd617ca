/*
 * Fills the address form of BlankAddressActivity from a fetched UserAddressInfoModel. It finds the
 * province whose id matches and shows its name, then loads that province's cities from the local
 * database and shows the matching city. Last, it puts the street address in the edit field with
 * the cursor at the end.
 */
package com.belvoro.player.activity.usercenter;

import android.database.sqlite.SQLiteDatabase;

import com.belvoro.player.daogen.CityDao;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.UserAddressInfoModel;
import com.belvoro.player.utils.ListUtils;

class BlankAddressSubscriber extends BaseObserver<UserAddressInfoModel> {
    final BlankAddressActivity activity;

    BlankAddressSubscriber(BlankAddressActivity activity, LoadingListener l) {
        super(l);
        this.activity = activity;
    }

    @Override
    protected void handleResult(UserAddressInfoModel listModel) {
        // With no province list loaded, the province and city texts are left as they are and only
        // the street address is filled.
        if (ListUtils.isNotEmpty(activity.provinceList)) {
            int len = activity.provinceList.size();
            for (int i = 0; i < len; i++) {
                if (activity.provinceList.get(i).getProvinceId().equals(listModel.getProvinceid())) {
                    activity.txtProvince.setText(activity.provinceList.get(i).getProvinceName());
                    SQLiteDatabase db = activity.cityDbHelper.getDatabase();
                    // Replaces the activity's cityList, so later city picks on the screen use this
                    // province's cities.
                    activity.cityList = CityDao.loadCitiesByProvince(db, listModel.getProvinceid());
                    if (ListUtils.isNotEmpty(activity.cityList)) {
                        int size = activity.cityList.size();
                        for (int j = 0; j < size; j++) {
                            // When no city id matches, txtCity keeps its previous text.
                            if (activity.cityList.get(j).getCityId().equals(listModel.getCityid())) {
                                activity.txtCity.setText(activity.cityList.get(j).getCityName());
                                break;
                            }
                        }
                    } else {
                        //城市数据不存在 使用省数据填充
                        activity.txtCity.setText(activity.txtProvince.getText());
                    }
                    // Stops at the first province whose id matches, so a duplicate id later in the
                    // list is never used.
                    break;
                }
            }

        }
        activity.editAddress.setText(listModel.getAddress());
        // Puts the cursor after the last character so typing continues the loaded address.
        activity.editAddress.setSelection(activity.editAddress.length());
    }
}
