/*
 * Writes the chosen city into the address form. When no city list is loaded, the city field falls
 * back to the province text.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.belvoro.player.utils.ListUtils;

class CitySelectListener implements OnOptionsSelectListener {
    final CityPickerClickListener owner;

    CitySelectListener(CityPickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // options1 indexes cityList. With an empty list the province name stands in for the city,
        // as ProvinceSelectListener also does.
        if (ListUtils.isNotEmpty(owner.activity.cityList)) {
            owner.activity.txtCity.setText(owner.activity.cityList.get(options1).getName());
        } else {
            owner.activity.txtCity.setText(owner.activity.txtProvince.getText());
        }
    }
}
