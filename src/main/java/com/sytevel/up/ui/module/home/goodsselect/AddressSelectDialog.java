/*
 * Shows a bottom-anchored, full-width dialog with one delivery address and a product spec line,
 * and hands the chosen address and product to an AddressSelectListener on confirm. show() stores
 * the address list, product and load view, then refresh() picks an address and fills the views
 * before the dialog appears. selectAddress() swaps the shown address later without repicking. The
 * selected address sits in a field shared by refresh, selectAddress and confirm. The views are
 * inflated in the constructor, so they exist before any of these run.
 */
package com.sytevel.up.ui.module.home.goodsselect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytevel.lib_commom.api.newApi.response.AddressMangerResponse;
import com.sytevel.lib_commom.api.newApi.response.ZezoBuyCurrentityResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.contract.ZezoBuyView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for its own cancel area, submit button and address row.
 */
public class AddressSelectDialog implements View.OnClickListener {

    private Dialog dialog;
    private Activity activity;
    private View contentView;
    private TextView submitButton;
    RelativeLayout addressButton;

    private List<AddressMangerResponse> addresses = new ArrayList<>();
    private ZezoBuyCurrentityResponse.ZeroProductListBean zeroProduct = null;
    /**
     * Kept across show() calls; refresh() replaces it only when the new list flags a default
     * address, or when nothing is selected yet.
     */
    private AddressMangerResponse selectedAddress = null;

    TextView addressDetailText;
    TextView phoneText;
    TextView consigneeText;
    private ZezoBuyView loadListener = null;
    private AddressSelectListener selectListener = null;
    private TextView infoText;
    private TextView infoNameText;
    LinearLayout addressLayout;
    RelativeLayout emptyAddressLayout;

    public AddressSelectDialog(Activity activity, AddressSelectListener listener) {
        this.selectListener = listener;
        dialog = new Dialog(activity, R.style.BottomPopDialogStyle);
        initView(activity);
    }

    /**
     * loadListener must be non-null, because showContent() is called on it without a check after
     * the views are refreshed.
     */
    public void show(List<AddressMangerResponse> addresses, ZezoBuyCurrentityResponse.ZeroProductListBean zeroProduct, ZezoBuyView loadListener) {
        this.addresses = addresses;
        this.zeroProduct = zeroProduct;
        this.loadListener = loadListener;
        refresh();
        this.loadListener.showContent();
        dialog.show();
    }

    /**
     * Sets the address directly and redraws without looking at the list's default flag, so a later
     * refresh() replaces this choice if the list flags a default.
     */
    public void selectAddress(AddressMangerResponse address) {
        this.selectedAddress = address;
        updateAddressView();
    }

    private void initView(Activity activity) {
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.zezo_pop_window_layout, null);

        contentView.findViewById(R.id.ll_mCanner).setOnClickListener(this);

        addressDetailText = (TextView) contentView.findViewById(R.id.m_tv_address_datail);
        phoneText = (TextView) contentView.findViewById(R.id.m_tv_phone);
        consigneeText = (TextView) contentView.findViewById(R.id.m_tv_consignee);
        addressButton = (RelativeLayout) contentView.findViewById(R.id.mAddressBtn);
        infoText = (TextView) contentView.findViewById(R.id.tv_info);
        infoNameText = (TextView) contentView.findViewById(R.id.tv_info_name);

        emptyAddressLayout = (RelativeLayout) contentView.findViewById(R.id.m_rl_address_empty);
        addressLayout = (LinearLayout) contentView.findViewById(R.id.m_ll_have_address);
        submitButton = (TextView) contentView.findViewById(R.id.tv_submit);
        submitButton.setOnClickListener(this);
        addressButton.setOnClickListener(this);

        setupWindow(this.activity);
    }

    /**
     * Shows only the first price entry's specification; with no product or an empty price list the
     * spec text keeps what it held before.
     */
    public void refresh() {
        if (this.zeroProduct != null && this.zeroProduct.getPriceList() != null && this.zeroProduct.getPriceList().size() > 0) {
            ViewUtils.setViewText(infoText, this.zeroProduct.getPriceList().get(0).getSpecification());
        }
        chooseDefaultAddress();
        updateAddressView();
    }

    /**
     * The loop has no break, so when several entries are flagged default the last one wins; for
     * example, defaults at positions 1 and 3 select position 3. The first entry is used only when
     * no address was selected before, and a null or empty list leaves the selection unchanged.
     */
    private void chooseDefaultAddress() {
        if (addresses != null && addresses.size() > 0) {
            for (int i = 0; i < addresses.size(); i++) {
                if (addresses.get(i).isDefaultAddress()) {
                    selectedAddress = addresses.get(i);
                }
            }
            if (selectedAddress == null) {
                selectedAddress = addresses.get(0);
            }
        }
    }

    /**
     * Toggles between the filled address block and the empty placeholder. The detail line joins
     * province, city, county name, optional town and street detail with no separators, and the
     * town is skipped when getTownName() is null.
     */
    private void updateAddressView() {
        if (selectedAddress != null) {
            ViewUtils.setViewVisibility(addressLayout, View.VISIBLE);
            ViewUtils.setViewVisibility(emptyAddressLayout, View.GONE);
            ViewUtils.setViewText(consigneeText, selectedAddress.getName());
            ViewUtils.setViewText(phoneText, selectedAddress.getPhone());
            String addressDetail = "";
            if (selectedAddress.getTownName() != null) {
                addressDetail = selectedAddress.getProvinceName() + selectedAddress.getCityName() + selectedAddress.getCountryName() + selectedAddress.getTownName() + selectedAddress.getDetail();
            } else {
                addressDetail = selectedAddress.getProvinceName() + selectedAddress.getCityName() + selectedAddress.getCountryName() + selectedAddress.getDetail();
            }
            ViewUtils.setViewText(addressDetailText, addressDetail);
        } else {
            ViewUtils.setViewVisibility(addressLayout, View.GONE);
            ViewUtils.setViewVisibility(emptyAddressLayout, View.VISIBLE);
        }
    }

    /**
     * Needs contentView already inflated; pins the window to the bottom edge and stretches it to
     * full screen width.
     */
    private void setupWindow(Context context) {
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_mCanner:
                dialog.dismiss();
                break;
            case R.id.tv_submit:
                confirm();
                break;
            case R.id.mAddressBtn:
                if (selectListener != null)
                    selectListener.onAddressClick();
                break;
            default:
                break;
        }
    }

    /**
     * The listener is called only when both an address and a product are present; the dialog
     * closes either way, so confirming with no address just dismisses it.
     */
    private void confirm() {
        if (selectListener != null && zeroProduct != null && selectedAddress != null) {
            selectListener.onAddressConfirm(selectedAddress, zeroProduct);
        }
        dialog.dismiss();
    }

    public interface AddressSelectListener{
        void onAddressConfirm(AddressMangerResponse address, ZezoBuyCurrentityResponse.ZeroProductListBean zeroProduct);
        void onAddressClick();
    }

}
