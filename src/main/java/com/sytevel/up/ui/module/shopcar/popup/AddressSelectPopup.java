/*
 * Shows a bottom dialog where the user picks an address one level at a time, levels 1 to 4, with a
 * tab per level and one RecyclerView list. The caller feeds each level's entries through
 * showProvinceList, showCities, showCounties and showStreets, which stamp the level on the entries
 * and swap in a fresh list adapter. A pick comes back through onProvinceSelected, which updates
 * the tabs and the stored names and ids, reports the address so far, and for levels 1 to 3 asks
 * the listener for the next level. The close button only dismisses once selectionComplete is set.
 */
package com.sytevel.up.ui.module.shopcar.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.sytevel.lib_commom.api.newApi.response.ProvinceResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.adapter.AddressSelectWindAdapter;
import com.sytevel.up.ui.module.shopcar.listener.AddressSelectListener;
import com.sytevel.up.ui.module.shopcar.listener.ProvinceSelectListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AddressSelectPopup implements View.OnClickListener, ProvinceSelectListener {

    /**
     * Each level has a label, an indicator view shown only under the active tab, and a clickable
     * container; the County fields form the second tab, holding the level-2 choice, and the City
     * fields the third, holding the level-3 choice.
     */
    TextView tvProvince;
    View viewProvince;
    RelativeLayout layoutProvince;
    TextView tvCounty;
    View viewCounty;
    RelativeLayout layoutCounty;
    TextView tvCity;
    View viewCity;
    RelativeLayout layoutCity;
    TextView tvStreet;
    View viewStreet;
    RelativeLayout layoutStreet;
    private Dialog dialog;
    private Activity activity;
    private RecyclerView recyclerView;
    private List<DelegateAdapter.Adapter> adapterList;
    private DelegateAdapter delegateAdapter;

    private View popupView;

    /**
     * Gates the close button: set true by a level-4 pick or by showStreets receiving an empty
     * list, and reset to false by any pick at levels 1 to 3.
     */
    private boolean selectionComplete = false;

    private boolean noStreets = false;

    /**
     * One list per level; tab clicks redisplay them, and showCities, showCounties and showStreets
     * clear and refill theirs.
     */
    private List<ProvinceResponse.ListBean> provinces = new ArrayList<>();
    private List<ProvinceResponse.ListBean> cities = new ArrayList<>();
    private List<ProvinceResponse.ListBean> counties = new ArrayList<>();
    private List<ProvinceResponse.ListBean> streets = new ArrayList<>();

    /**
     * Ids of the chosen entry per level; 0 means not chosen, and a pick resets every deeper id to
     * 0.
     */
    private int selectedProvinceId,selectedCityId,selectedCountyId,selectedStreetId;


    /**
     * May be null, in which case picks only update the dialog.
     */
    private AddressSelectListener selectListener;

    public AddressSelectPopup(Activity activity, AddressSelectListener addressSelectListener) {
        dialog = new Dialog(activity, R.style.BottomPopDialogStyle);
        this.selectListener = addressSelectListener;
        initView(activity);
    }


    /**
     * Only the first call takes the level-1 entries, keeping the response's list itself, and
     * clears the label; later calls ignore the response's list and restore the stored province
     * name. Either way the provinces are restamped with index, deeper tabs are hidden and the
     * province tab is highlighted before the dialog opens.
     */
    public void showProvinceList(ProvinceResponse response, int index) {
        if (provinces.isEmpty()) {
            provinces = response.getList();
            tvProvince.setText("");
        } else {
            tvProvince.setText(provinceName);
        }
        refreshLevel(index);
        viewProvince.setVisibility(View.VISIBLE);
        layoutCounty.setVisibility(View.GONE);
        layoutCity.setVisibility(View.GONE);
        layoutStreet.setVisibility(View.GONE);

        tvProvince.setTextColor(activity.getResources().getColor(R.color.c_FB1B62));
        dialog.show();
    }

    /**
     * Must run before any show method, since it looks up every tab view and builds the list and
     * window they use.
     */
    private void initView(Activity activity) {
        this.activity = activity;
        popupView = LayoutInflater.from(activity).inflate(R.layout.pop_window_address_select_, null);
        recyclerView = popupView.findViewById(R.id.swipe_target);
        popupView.findViewById(R.id.ll_mCanner).setOnClickListener(this);
        tvProvince = popupView.findViewById(R.id.tv_province);
        viewProvince = popupView.findViewById(R.id.v_province);
        layoutProvince = popupView.findViewById(R.id.ll_province);
        tvCounty = popupView.findViewById(R.id.tv_counity);
        viewCounty = popupView.findViewById(R.id.v_counity);
        layoutCounty = popupView.findViewById(R.id.ll_counity);
        tvCity = popupView.findViewById(R.id.tv_city);
        viewCity = popupView.findViewById(R.id.v_city);
        layoutCity = popupView.findViewById(R.id.ll_city);
        tvStreet = popupView.findViewById(R.id.tv_street);
        viewStreet = popupView.findViewById(R.id.v_street);
        layoutStreet = popupView.findViewById(R.id.ll_street);

        layoutCity.setOnClickListener(this);
        layoutCounty.setOnClickListener(this);
        layoutProvince.setOnClickListener(this);
        layoutStreet.setOnClickListener(this);

        initAdapterList();
        initRecycler();
        configureWindow(this.activity);
    }

    private void initAdapterList() {
        adapterList = new LinkedList<>();
    }

    /**
     * The shared pool keeps up to 10 recycled views of view type 0, and refreshAdapter later
     * replaces the DelegateAdapter's sub-adapters.
     */
    private void initRecycler() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(activity);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.setLayoutManager(virtualLayoutManager);
    }

    private void refreshLevel(int index) {
        assignLevel(provinces, index);
        refreshAdapter(provinces, index);
    }

    /**
     * Copies list rather than keeping the caller's list; tabs are not touched here, since
     * applySelection sets them when the level above is picked.
     */
    public void showCities(List<ProvinceResponse.ListBean> list, int index) {
        if (!cities.isEmpty()) {
            cities.clear();
        }
        cities.addAll(list);
        assignLevel(cities, index);
        refreshAdapter(cities, index);
    }

    public void showCounties(List<ProvinceResponse.ListBean> list, int index) {
        if (!counties.isEmpty()) {
            counties.clear();
        }
        counties.addAll(list);
        assignLevel(counties, index);
        refreshAdapter(counties, index);
    }

    /**
     * An empty list means the level-3 pick has no streets, so the address counts as complete and
     * nothing is shown. Otherwise the street tab becomes active with a cleared label, and the
     * entries are copied and shown.
     */
    public void showStreets(List<ProvinceResponse.ListBean> list, int index) {
        if (!list.isEmpty()) {
            if (!streets.isEmpty()) {
                streets.clear();
            }
            viewCity.setVisibility(View.GONE);
            layoutStreet.setVisibility(View.VISIBLE);
            viewStreet.setVisibility(View.VISIBLE);
            tvCity.setTextColor(activity.getResources().getColor(R.color.c_101010));
            tvStreet.setTextColor(activity.getResources().getColor(R.color.c_FB1B62));
            tvStreet.setText("");
            streets.addAll(list);
            // With any other index the flag keeps its value, which applySelection already cleared
            // for a level-3 pick.
            if (index == 1 || index == 2) {
                selectionComplete = false;
            }
            assignLevel(streets, index);
            refreshAdapter(streets, index);
            noStreets = false;
        } else {
            noStreets = true;
            selectionComplete = true;
        }
    }

    /**
     * The stamped type is what applySelection switches on and what the tab handlers read back from
     * the first entry.
     */
    private void assignLevel(List<ProvinceResponse.ListBean> list, int index) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setType(index);
        }
    }

    /**
     * adapterList never holds more than one adapter, so the list shows one level at a time.
     */
    private void refreshAdapter(List<ProvinceResponse.ListBean> list, int index) {
        if (adapterList.size() > 0) {
            adapterList.clear();
        }
        LinearLayoutHelper helper = new LinearLayoutHelper();
        AddressSelectWindAdapter adapter = new AddressSelectWindAdapter(activity, list, helper, this, index);
        adapterList.add(adapter);
        delegateAdapter.setAdapters(adapterList);
        delegateAdapter.notifyDataSetChanged();
    }

    private void configureWindow(Context context) {
        dialog.setContentView(popupView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // While the address is incomplete a toast is shown and the dialog stays open.
            case R.id.ll_mCanner:
                if (selectionComplete) {
                    dialog.dismiss();
                } else {
                    ToastUtils.showToast(activity, "\u8bf7\u9009\u62e9\u5b8c\u6574\u7684\u5730\u5740\uff01\uff01");
                }
                break;
            // Each tab click redisplays that tab's list at the level stored in its first entry,
            // then moves the highlight and indicator to the tab; deeper choices stay, and an empty
            // list leaves the current adapter in place.
            case R.id.ll_province:
                if (!provinces.isEmpty()) {
                    refreshAdapter(provinces, provinces.get(0).getType());
                }
                tvProvince.setTextColor(activity.getResources().getColor(R.color.c_FB1B62));
                tvCounty.setTextColor(activity.getResources().getColor(R.color.c_101010));
                tvCity.setTextColor(activity.getResources().getColor(R.color.c_101010));
                tvStreet.setTextColor(activity.getResources().getColor(R.color.c_101010));

                viewProvince.setVisibility(View.VISIBLE);
                viewCounty.setVisibility(View.GONE);
                viewCity.setVisibility(View.GONE);
                viewStreet.setVisibility(View.GONE);
                break;
            case R.id.ll_counity:
                if (!cities.isEmpty()) {
                    refreshAdapter(cities, cities.get(0).getType());
                }
                tvProvince.setTextColor(activity.getResources().getColor(R.color.c_101010));
                tvCounty.setTextColor(activity.getResources().getColor(R.color.c_FB1B62));
                tvCity.setTextColor(activity.getResources().getColor(R.color.c_101010));
                tvStreet.setTextColor(activity.getResources().getColor(R.color.c_101010));

                viewProvince.setVisibility(View.GONE);
                viewCounty.setVisibility(View.VISIBLE);
                viewCity.setVisibility(View.GONE);
                viewStreet.setVisibility(View.GONE);
                break;
            case R.id.ll_city:
                if (!counties.isEmpty()) {
                    refreshAdapter(counties, counties.get(0).getType());

                }
                tvProvince.setTextColor(activity.getResources().getColor(R.color.c_101010));
                tvCounty.setTextColor(activity.getResources().getColor(R.color.c_101010));
                tvCity.setTextColor(activity.getResources().getColor(R.color.c_FB1B62));
                tvStreet.setTextColor(activity.getResources().getColor(R.color.c_101010));

                viewProvince.setVisibility(View.GONE);
                viewCounty.setVisibility(View.GONE);
                viewCity.setVisibility(View.VISIBLE);
                viewStreet.setVisibility(View.GONE);
                break;
            case R.id.ll_street:
                if (!streets.isEmpty()) {
                    refreshAdapter(streets, streets.get(0).getType());
                }
                tvProvince.setTextColor(activity.getResources().getColor(R.color.c_101010));
                tvCounty.setTextColor(activity.getResources().getColor(R.color.c_101010));
                tvCity.setTextColor(activity.getResources().getColor(R.color.c_101010));
                tvStreet.setTextColor(activity.getResources().getColor(R.color.c_FB1B62));

                viewProvince.setVisibility(View.GONE);
                viewCounty.setVisibility(View.GONE);
                viewCity.setVisibility(View.GONE);
                viewStreet.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Reported with the ids; a deeper name becomes an empty string when a higher level is picked.
     */
    private String provinceName = "";
    private String cityName = "";
    private String countyName = "";
    private String streetName = "";

    /**
     * Reports the address first, then for levels 1 to 3 requests the next level: a level-2 entry
     * with id 7 sends onRegionChanged(7, 3).
     */
    @Override
    public void onProvinceSelected(ProvinceResponse.ListBean responseBean) {
        applySelection(responseBean);
        if (responseBean.getType() == 4) {
            return;
        }
        if (selectListener != null) {
            selectListener.onRegionChanged(responseBean.getId(), responseBean.getType() + 1);
        }
    }

    /**
     * Picking stores that level's name and id and clears every deeper one; choosing a level-1
     * entry with id 11 after a full address reports the new province name, three empty names and
     * ids 11, 0, 0, 0.
     */
    private void applySelection(ProvinceResponse.ListBean responseBean) {
        String fullName = responseBean.getFullName();
        switch (responseBean.getType()) {
            // The second tab becomes active with an empty label; the third and fourth tabs are
            // hidden.
            case 1:
                provinceName = fullName;
                tvProvince.setText(fullName);
                layoutCounty.setVisibility(View.VISIBLE);
                viewProvince.setVisibility(View.GONE);
                layoutCity.setVisibility(View.GONE);
                layoutStreet.setVisibility(View.GONE);
                tvProvince.setTextColor(activity.getResources().getColor(R.color.c_101010));
                tvCounty.setTextColor(activity.getResources().getColor(R.color.c_FB1B62));
                tvCounty.setText("");
                streetName = "";
                countyName = "";
                cityName = "";
                selectedStreetId = 0;
                selectedCountyId = 0;
                selectedCityId = 0;
                selectedProvinceId = responseBean.getId();
                selectionComplete = false;
                break;
            // The third tab becomes active; the fourth stays hidden until showStreets receives
            // entries.
            case 2:
                cityName = fullName;
                tvCounty.setText(fullName);
                viewCounty.setVisibility(View.GONE);
                viewCity.setVisibility(View.VISIBLE);
                layoutStreet.setVisibility(View.GONE);
                layoutCity.setVisibility(View.VISIBLE);
                tvCounty.setTextColor(activity.getResources().getColor(R.color.c_101010));
                tvCity.setTextColor(activity.getResources().getColor(R.color.c_FB1B62));
                tvCity.setText("");
                streetName = "";
                countyName = "";
                selectedStreetId = 0;
                selectedCountyId = 0;
                selectedCityId = responseBean.getId();
                selectionComplete = false;
                break;
            // Only the label, name and id change here; tab layout is left to showStreets.
            case 3:
                tvCity.setText(fullName);
                countyName = fullName;
                streetName = "";
                selectedStreetId = 0;
                selectedCountyId = responseBean.getId();
                // Its street list loads after this; showStreets completes a county without streets.
                selectionComplete = false;
                break;
            // Completes the address, so the close button will dismiss.
            case 4:
                streetName = fullName;
                tvStreet.setText(fullName);
                layoutStreet.setVisibility(View.VISIBLE);
                viewStreet.setVisibility(View.VISIBLE);
                selectedStreetId = responseBean.getId();
                selectionComplete = true;
                break;
        }
        // Runs after every pick, so partial addresses arrive with empty names and zero ids for
        // unchosen levels.
        if (selectListener != null) {
            selectListener.onAddressSubmitted(
                    provinceName,
                    cityName,
                    countyName,
                    streetName,
                    selectedProvinceId,
                    selectedCityId,
                    selectedCountyId,
                    selectedStreetId);
        }
    }

}
