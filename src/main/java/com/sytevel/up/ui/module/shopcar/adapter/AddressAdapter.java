/*
 * Shows a list of addresses in a RecyclerView and turns taps into actions on the hosting screen.
 * setAddresses replaces the list and redraws, and bindHolder fills each row and wires four
 * gestures. A tap posts the chosen address on the event bus and closes the activity. A long press
 * asks for confirmation and then deletes through the AddressMangerActivity presenter. The edit
 * icon opens AddAddressActivity with the address, and the default label asks the presenter to make
 * that address the default.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytevel.lib_base.views.dialog.CommonDialog;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.DialogHelper;
import com.sytevel.lib_commom.api.newApi.request.AddressMangersRequest;
import com.sytevel.lib_commom.api.newApi.response.AddressMangerResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.up.model.AddressHolder;
import com.sytevel.up.ui.module.shopcar.activity.AddAddressActivity;
import com.sytevel.up.ui.module.shopcar.activity.AddressMangerActivity;

import java.util.List;

public class AddressAdapter extends BaseAdapter {
    private Context context;
    /**
     * Needed both to finish the screen after a pick and to reach the presenter by casting; context
     * is used for dialogs and launching.
     */
    private Activity activity;
    private List<AddressMangerResponse> addresses;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((AddressViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public AddressAdapter(Activity activity, Context context) {
        super(context);
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void setAddresses(List addresses) {
        this.addresses = addresses;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, for example before the first setAddresses call, yields an empty adapter
        // instead of a crash.
        return addresses == null ? 0 : addresses.size();
    }

    public AddressViewHolder createHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(getInflater().inflate(R.layout.item_menu_main, parent, false));
    }

    public void bindHolder(AddressViewHolder holder, int position) {
        // address is final so the listeners created below capture this row's item; listeners are
        // replaced on every bind, so a recycled row acts on its current address.
        final AddressMangerResponse address = addresses.get(position);
        ViewUtils.setViewText(holder.titleText,
                address.getName() + "" + address.getPhone());
        // String concatenation turns each missing part into the text null, which replace then
        // strips, so a null city name leaves only the other parts joined together.
        ViewUtils.setViewText(holder.detailText,
                "" + (address.getProvinceName() + address.getCityName() + address.getCountryName() + address.getDetail() + address.getTownName()).replace("null", ""));
        // Both branches clear the label text; only the background drawable tells a default address
        // from the others.
        if (address.isDefaultAddress()) {
            holder.defaultText.setText("");
            holder.defaultText.setBackgroundResource(R.drawable.via_btn_shape_33_101010);
        } else {
            holder.defaultText.setText("");
            holder.defaultText.setBackgroundResource(R.drawable.via_btn_shape_33_ffac2e);

        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选中地址: 订单确认页等订阅 AddressHolder
                AddressHolder addressHolder = new AddressHolder();
                addressHolder.setAddress(address);
                EventBusManager.getInstance().post(addressHolder);
                activity.finish();
            }
        });
        holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The delete request carries only the id, and it is sent to the presenter only
                // from the dialog's confirm callback.
                DialogHelper.showNonCancelableDialog(context, new CommonDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        AddressMangersRequest pa = new AddressMangersRequest();
                        pa.setId(address.getId());
                        ((AddressMangerActivity) activity).getPresenter().deleteAddress(pa);
                    }
                }, "确认删除地址？", "取消", "确定");
                // Returning true consumes the long press, so the plain click handler, which would
                // select the address and finish the screen, does not also run.
                return true;
            }
        });
        holder.editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startWithData(context, AddAddressActivity.class, address);
            }
        });
        holder.defaultText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instanceof guard means this label does nothing when the adapter is hosted by
                // any other activity.
                if (activity instanceof AddressMangerActivity) {
                    AddressMangersRequest pa = new AddressMangersRequest();

                    pa.setId(address.getId());
                    pa.setUserId(address.getUserId());
                    pa.setName(address.getName());
                    pa.setPhone(address.getPhone());
                    pa.setDetail(address.getDetail());
                    pa.setCityId(address.getCityId());
                    pa.setProvinceName(address.getProvinceName());
                    pa.setCityName(address.getCityName());
                    pa.setCountryName(address.getCountryName());
                    pa.setProvinceId(address.getProvinceId());
                    pa.setCountryId(address.getCountryId());
                    // The request is a copy of the row's fields with the default flag forced to
                    // true; the row's own flag is not changed here.
                    pa.setDefaultAddress(true);

                    ((AddressMangerActivity) activity).getPresenter().setDefaultAddress(pa);
                }
            }
        });
    }

    /**
     * Caches the row's subviews once per inflated item_menu_main row so binding does not search
     * the view tree again.
     */
    static class AddressViewHolder extends RecyclerView.ViewHolder {
        TextView detailText;
        TextView titleText;
        TextView defaultText;
        LinearLayout layout;
        ImageView editIcon;


        public AddressViewHolder(View itemView) {
            super(itemView);
            detailText = (TextView) itemView.findViewById(R.id.tv_address_detail);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            defaultText = (TextView) itemView.findViewById(R.id.tv_default);
            layout = (LinearLayout) itemView.findViewById(R.id.ll);
            editIcon = (ImageView) itemView.findViewById(R.id.iv_edit);//图标
        }
    }
}
