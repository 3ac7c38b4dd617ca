/*
 * Form for choosing a province and a city, entering a street address and saving it to the server.
 * initData opens the bundled city database from R.raw.city and fills provinceList and the first
 * province's cityList. It shows their first entries as defaults and requests the existing address
 * list for BlankAddressSubscriber. The list fields are shared with the picker and submit listeners
 * created in initViews. submitAddress maps the displayed names back to ids, and the database is
 * closed in onDestroy.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.daogen.CityDao;
import com.belvoro.player.daogen.CityEntity;
import com.belvoro.player.daogen.ProvinceEntity;
import com.belvoro.player.daogen.RawDbHelper;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.widget.CountdownHelper;
import com.belvoro.player.widget.TitleView;

import java.util.List;

public class BlankAddressActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.txt_province)
    TextView txtProvince;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    private CountdownHelper loadingDialog;
    /**
     * Opened in initData and closed in onDestroy. The lists below are read from its database.
     */
    RawDbHelper cityDbHelper;
    List<ProvinceEntity> provinceList;
    /**
     * Holds the cities of one province only. submitAddress matches txtCity against this list, so
     * it must belong to the province shown.
     */
    List<CityEntity> cityList;
    com.bigkoo.pickerview.view.OptionsPickerView<ProvinceEntity> provincePicker;
    com.bigkoo.pickerview.view.OptionsPickerView<CityEntity> cityPicker;


    public static void start(Context context) {
        ActivityNavigator.navigate(context, BlankAddressActivity.class, new Bundle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_blank_address;
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg();
        txtProvince.setOnClickListener(new ProvincePickerClickListener(this));

        txtCity.setOnClickListener(new CityPickerClickListener(this));

        btnCommit.setOnClickListener(new AddressSubmitClickListener(this));
    }

    @Override
    protected void initData() {
        cityDbHelper=new RawDbHelper(activity, "city", R.raw.city);
        SQLiteDatabase database=cityDbHelper.getDatabase();
        provinceList= CityDao.loadProvinces(database);
        // Index 0 is taken without a check, so the raw database must hold at least one province,
        // and at least one city for it.
        txtProvince.setText(provinceList.get(0).getName());

        // The province id is passed as a string; for example, id 11 becomes "11".
        cityList=CityDao.loadCitiesByProvince(database, String.valueOf(provinceList.get(0).getId()));
        txtCity.setText(cityList.get(0).getName());

        loadAddressList();
    }


    @Override
    protected void onDestroy() {
        cityDbHelper.closeDatabase();
        super.onDestroy();
    }

    private void loadAddressList() {
        RequestModel requestModel = new RequestModel();
        ApiClient.getInstance().getAddressList(requestModel.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new BlankAddressSubscriber(this, this));
    }

    final boolean isFormValid() {
        // Hides the keyboard even when validation passes. Province is checked before city, and
        // only the first failure is shown.
        ViewUtils.hideKeyboard(activity);
        if (TextUtils.isEmpty(txtProvince.getText())) {
            showErrorMessage("请选择省份");
            return false;
        }
        if (TextUtils.isEmpty(txtCity.getText())) {
            showErrorMessage("请选择城市");
            return false;
        }
        return true;
    }

    final void showCountdownDialog() {
        if (loadingDialog == null) {
            // Built lazily once, so the dismiss listener is attached a single time.
            loadingDialog = new CountdownHelper(activity, 500);
            loadingDialog.setOnDismissListener(new BlankAddressDismissListener(this));
        }
        loadingDialog.show();
    }

    final void submitAddress() {
        RequestModel requestModel = new RequestModel();
        // Ids are found by a linear search on display name, and the first match wins. If no
        // province matches, no pid key is sent at all.
        if(!TextUtils.isEmpty(txtProvince.getText())){
            for(int i=0;i<provinceList.size();i++){
                if(provinceList.get(i).getName().equals(txtProvince.getText().toString())){
                    requestModel.put("pid",provinceList.get(i).getId());
                    break;
                }
            }
        }

        if(!TextUtils.isEmpty(txtCity.getText())){
            int i;
            // i is declared outside the loop so its final value shows whether a match broke out
            // early.
            for(i=0;i<cityList.size();i++){
                if(cityList.get(i).getName().equals(txtCity.getText().toString())){
                    requestModel.put("cid",cityList.get(i).getId());
                    break;
                }
            }
            // no matching city found
            if(i==cityList.size()){
                requestModel.put("cid",0);
            }
        }


        // The detail text is sent as typed, possibly empty, since isFormValid does not check it.
        requestModel.put("detail", editAddress.getText().toString());
        ApiClient.getInstance().saveAddress(requestModel.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new AddressStatusSubscriber(this, this));
    }

}
