/*
 * Collects a shipping address and passes it to the presenter for saving, either as a new address
 * or as an edit. One AddressMangersRequest gathers ids and names for the activity's whole life.
 * initView prefills it from an address passed under EXTRA_DATA, and the region popup fills
 * province, city and county through onAddressSubmitted. The save button then adds user, name,
 * phone and detail before calling saveAddress. Region lists are requested from the presenter
 * (loadProvinces on a region tap, loadAddressList from onRegionChanged), and showProvinces uses
 * its level to pick which popup list to fill. onAddressSaved closes the screen.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.api.newApi.request.AddressListRequest;
import com.sytevel.lib_commom.api.newApi.request.AddressMangersRequest;
import com.sytevel.lib_commom.api.newApi.response.AddressMangerResponse;
import com.sytevel.lib_commom.api.newApi.response.ProvinceResponse;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.listener.AddressSelectListener;
import com.sytevel.up.ui.module.shopcar.model.RegionApi;
import com.sytevel.up.ui.module.shopcar.popup.AddressSelectPopup;
import com.sytevel.up.ui.module.shopcar.presenter.AddressPresenter;
import com.sytevel.up.ui.module.shopcar.view.ProvinceView;

/**
 * 新增/编辑收货地址 (编辑时 EXTRA_DATA 带 AddressMangerResponse)
 */
public class AddAddressActivity extends BaseActivity<AddressPresenter, RegionApi> implements ProvinceView, AddressSelectListener {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    /**
     * Created in initView with this activity as both context and AddressSelectListener, so the
     * popup's choices arrive in onAddressSubmitted and onRegionChanged.
     */
    private AddressSelectPopup addressSelectPopup;
    /**
     * Built once and reused for every save. Values set earlier, such as the id in edit mode or the
     * chosen region, stay in it across attempts.
     */
    private AddressMangersRequest request = new AddressMangersRequest();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initModel() {
        model = new RegionApi();
    }

    @Override
    public void initView() {
        setTitleText("收货地址");
        addressSelectPopup = new AddressSelectPopup(this, this);
        // Non-null only in edit mode. Its id, region ids and names, and default flag are copied
        // into the request, so a save keeps them even if the user changes nothing.
        AddressMangerResponse address = (AddressMangerResponse) getIntent().getSerializableExtra(ActivityLauncher.EXTRA_DATA);
        if (address != null) {
            request.setId(address.getId());
            request.setProvinceId(address.getProvinceId());
            request.setProvinceName(address.getProvinceName());
            request.setCityId(address.getCityId());
            request.setCityName(address.getCityName());
            request.setCountryId(address.getCountryId());
            request.setCountryName(address.getCountryName());
            request.setDefaultAddress(address.isDefaultAddress());
            etName.setText(address.getName());
            etPhone.setText(address.getPhone());
            etDetail.setText(address.getDetail());
            // Names are joined with no separator: a province, city and county of A, B and C show
            // as ABC. A non-empty label later counts as a chosen region in the save check.
            tvRegion.setText(address.getProvinceName() + address.getCityName() + address.getCountryName());
        }
    }

    @Override
    public void initPresenter() {
        presenter = new AddressPresenter(this.getClass().getName(), context, model, this);
    }

    @Override
    public void initListener() {
        tvRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the region chain at level 1, the province list.
                presenter.loadProvinces(1);
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name, phone and region are required, but detail may be empty. The region check
                // reads the label text, so a prefilled address passes without reopening the popup.
                if (etName.getText().length() == 0 || etPhone.getText().length() == 0 || tvRegion.getText().length() == 0) {
                    ToastUtils.showToast(context, "请填写完整的地址！");
                    return;
                }
                // The user id is read from shared preferences at save time, not when the screen
                // opens.
                request.setUserId(SharedPreferencesUtils.getInstance(context).getUserIdInt());
                request.setName(etName.getText().toString());
                request.setPhone(etPhone.getText().toString());
                request.setDetail(etDetail.getText().toString());
                presenter.saveAddress(request);
            }
        });
    }

    @Override
    public void showProvinces(ProvinceResponse response, int level) {
        // Levels 1, 2 and 3 pick the province, city and county lists, and any other level is shown
        // as streets. Only level 1 hands over the whole response; the others pass just its list.
        if (level == 1) {
            addressSelectPopup.showProvinceList(response, level);
        } else if (level == 2) {
            addressSelectPopup.showCities(response.getList(), level);
        } else if (level == 3) {
            addressSelectPopup.showCounties(response.getList(), level);
        } else {
            addressSelectPopup.showStreets(response.getList(), level);
        }
    }

    /**
     * 保存成功
     */
    @Override
    public void onAddressSaved() {
        // Closing the screen is the only reaction to a successful save, and no result is set for
        // the caller.
        finish();
    }

    @Override
    public void onAddressSubmitted(String provinceName, String cityName, String countyName, String streetName, int provinceId, int cityId, int countyId, int streetId) {
        // Street name and id are not stored: the request keeps province, city and county, while
        // the street appears only in the label.
        request.setProvinceName(provinceName);
        request.setProvinceId(provinceId);
        request.setCityName(cityName);
        request.setCityId(cityId);
        request.setCountryName(countyName);
        request.setCountryId(countyId);
        tvRegion.setText(provinceName + cityName + countyName + streetName);
    }

    @Override
    public void onRegionChanged(int regionId, int nextLevel) {
        // Requests the regions whose parent is regionId. nextLevel is passed along with the call,
        // matching the level argument showProvinces switches on.
        AddressListRequest listRequest = new AddressListRequest();
        listRequest.setParentId(regionId);
        presenter.loadAddressList(listRequest, nextLevel);
    }
}
