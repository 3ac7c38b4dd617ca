/*
 * Applies a province choice to the address form. It writes the province name, loads that
 * province's cities from the local city database into the activity's cityList, and preselects a
 * city.
 */
package com.belvoro.player.activity.usercenter;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.belvoro.player.daogen.CityDao;
import com.belvoro.player.utils.ListUtils;

class ProvinceSelectListener implements OnOptionsSelectListener {
    final ProvincePickerClickListener owner;

    ProvinceSelectListener(ProvincePickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        owner.activity.txtProvince.setText(owner.activity.provinceList.get(options1).getName());
        // Queries by the selected province's id as a string. Replacing cityList here is what the
        // next city picker build shows.
        SQLiteDatabase db = owner.activity.cityDbHelper.getReadableDatabase();
        owner.activity.cityList = CityDao.loadCitiesByProvince(db, String.valueOf(owner.activity.provinceList.get(options1).getId()));
        // Defaults to the first city of the new list. A province with no cities copies its own
        // name into the city field.
        if (ListUtils.isNotEmpty(owner.activity.cityList)) {
            owner.activity.txtCity.setText(owner.activity.cityList.get(0).getName());
        } else {
            owner.activity.txtCity.setText(owner.activity.txtProvince.getText());
        }
    }
}
