/*
 * Shows a bottom dialog where the user picks a group-buy SKU, then hands the chosen price item,
 * quantity and options to a listener. bindGoods takes the price list, flattens each price item's
 * specifications, groups them by parent ID (merging duplicates) into listTemp, and builds the
 * list. refreshAdapters rebuilds the whole vlayout adapter chain from the shared state: one title
 * and one grid per group, then the quantity/SKU adapter, then an optional hide row. A tap on a
 * spec changes selectSpecs and the spec's select flag, and highlightSpecs marks which specs go
 * with it. When every group has a choice, the add adapter resolves a SKU; onSkuChanged stores it,
 * and submit passes it on.
 */
package com.sytevel.up.ui.module.home.goodsselect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.newApi.response.GroupBuyGoodsResponse;
import com.sytevel.lib_utils.LogUtils;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.adapter.GroupSkuinfoAdapter;
import com.sytevel.up.ui.module.home.adapter.GroupSkuinfoAddAdapter;
import com.sytevel.up.ui.module.home.adapter.SkuinfoDiviAdapter;
import com.sytevel.up.ui.module.home.listener.OnCheckChangeListener;
import com.sytevel.up.ui.module.home.listener.OnCountChangeListener;
import com.sytevel.up.ui.module.home.listener.OnGroupBuyPriceListener;
import com.sytevel.up.ui.module.shopcar.adapter.GroupHideAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class GroupSkuDialog implements View.OnClickListener, GroupSkuinfoAddAdapter.OnSkuChangeListener, OnCheckChangeListener {

    /**
     * Set only by onSkuChanged. It is reset to null on rebind, on deselect, and before each
     * re-resolve, so submit does nothing until a SKU has been reported.
     */
    private GroupBuyGoodsResponse.GroupProductBean.PriceListBean selectedPrice = null;//当前选中的sku
    private Dialog dialog;
    private Activity activity;
    private View contentView;
    private RecyclerView recyclerView;
    private TextView submit;
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> adapters;
    private RecyclerView.RecycledViewPool recycledViewPool;
    //用于售价和库存的显示,还有商品首图
    private TextView price, store;
    private ImageView head;

    private OnGroupBuyPriceListener listener;
    private GroupSkuinfoAddAdapter addAdapter = null;
    /**
     * Rebuilt by groupByParent on each bind. listTemp takes its values in HashMap key order, so a
     * group's index follows that order and not the response order.
     */
    private Map<Integer, List<GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean>> maps = null;
    /**
     * One list per spec group. The position here is the nType that GroupSkuinfoAdapter's callback
     * passes back.
     */
    private List<List<GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean>> listTemp = new ArrayList<List<GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean>>();
    /**
     * Holds at most one selected spec per parent ID. When its size equals listTemp's size, every
     * group has a choice.
     */
    private Map<Integer, GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean> selectSpecs = new HashMap<Integer, GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean>();
    private List<GroupBuyGoodsResponse.GroupProductBean.PriceListBean> dataPriceList = null;
    private List<GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean> dataSpecList = null;
    /**
     * highlightSpecs appends each tapped spec's ID here in click order.
     */
    private List<Integer> ids = new ArrayList<>();//规格ID,为了记录点击的是哪个规格

    /**
     * Quantity reported by the add adapter; bindGoods resets it to 1.
     */
    private int quantity = 1;

    /**
     * Comes in through show and goes unchanged to the listener on submit.
     */
    private int groupCount = 1;
    /**
     * Set by show. A value of -1 adds the GroupHideAdapter row, and the value is also forwarded on
     * submit.
     */
    private int mode;
    private String imageUrl;

    /**
     * The dialog must exist before initView, because configureWindow sets contentView on it.
     */
    public GroupSkuDialog(Activity activity, OnGroupBuyPriceListener listener) {
        dialog = new Dialog(activity, R.style.BottomPopDialogStyle);
        this.listener = listener;
        initView(activity);
    }

    /**
     * Until a SKU is resolved, the header shows the product-level price in cents divided by 100
     * (1999 becomes 19.99) and the product's view number. If a different, non-empty list was bound
     * before, that old list is emptied in place. Rebinding the same list keeps it intact.
     * Selection state is then wiped and the groups are rebuilt.
     */
    public void bindGoods(List<GroupBuyGoodsResponse.GroupProductBean.PriceListBean> goods, GroupBuyGoodsResponse product, String imageUrl) {

        if (goods != null) {
            if (dataPriceList != null && dataPriceList != goods && !dataPriceList.isEmpty()) {
                dataPriceList.clear();
            }
            price.setText("￥：" + FormatUtils.formatTwoDecimals(product.getGroupProduct().getSoldPrice() / 100.0));
            store.setText("库存：" + product.getGroupProduct().getViewNum());
            this.imageUrl = imageUrl;
            dataPriceList = goods;
            selectedPrice = null;
            listTemp.clear();
            selectSpecs.clear();
            build(goods);
            quantity = 1;
        }
    }

    /**
     * count and ver are stored before refreshAdapters so the mode check sees the new value. The
     * image and the adapters come from the state that bindGoods stored.
     */
    public void show(int count, int ver) {
        this.groupCount = count;
        mode = ver;
        ImageLoader.loadImage(activity, imageUrl, head);
        refreshAdapters();
        dialog.show();
    }


    /**
     * The close area and the submit button both route to onClick.
     */
    private void initView(Activity activity) {
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_window_goods_select_skuinfo_group, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.swipe_target);
        price = (TextView) contentView.findViewById(R.id.tv_price);
        store = (TextView) contentView.findViewById(R.id.tv_store);
        head = (ImageView) contentView.findViewById(R.id.iv_head);
        View close = contentView.findViewById(R.id.ll_mCanner);
        close.setOnClickListener(this);
        submit = (TextView) contentView.findViewById(R.id.tv_submit);
        submit.setOnClickListener(this);
        setupRecycler();
        configureWindow(this.activity);
    }

    /**
     * A single DelegateAdapter hosts every sub-adapter that refreshAdapters creates. The shared
     * pool keeps at most 10 recycled views of view type 0.
     */
    private void setupRecycler() {
        adapters = new LinkedList<>();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        recycledViewPool = new RecyclerView.RecycledViewPool();//设置缓存池大小
        recyclerView.setRecycledViewPool(recycledViewPool);
        recycledViewPool.setMaxRecycledViews(0, 10);
    }

    /**
     * With colour and size specs, listTemp ends with two lists. With only one group, its first
     * spec is preselected, so selectSpecs already covers every group and the first refresh asks
     * the add adapter for a SKU. Groups are never empty, because groupByParent starts each one
     * with a spec.
     */
    private void build(List<GroupBuyGoodsResponse.GroupProductBean.PriceListBean> data) {
        //按父类分组并去重
        maps = groupByParent(data);
        if (maps != null && maps.size() > 0) {
            for (Integer key : maps.keySet()) {
                List<GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean> list = maps.get(key);
                listTemp.add(list);
            }
        }
        if (listTemp.size() == 1) {
            selectSpecs.put(listTemp.get(0).get(0).getParentId(), listTemp.get(0).get(0));//规格只有一组的时候默认选中第一项
        }
        refreshAdapters();
    }

    /**
     * Every sub-adapter is created anew on each call. Selection lives in the specs' select and
     * hight flags and in selectSpecs, so the rebuilt adapters show the latest taps.
     */
    public void refreshAdapters() {
        delegateAdapter.clear();
        adapters.clear();
        int spanCount = 0;

        if (listTemp.size() > 0) {
            for (int i = 0; i < listTemp.size(); i++) {
                // An empty or null group is skipped, and getSpanCount is therefore never called on
                // an empty list.
                if (listTemp.get(i) != null && listTemp.get(i).size() > 0) {
                    String title = "规格选择: " + listTemp.get(i).get(0).getParentName();
                    List<String> typeStringList = new ArrayList<>();
                    typeStringList.add(title);
                    spanCount = getSpanCount(listTemp.get(i));
                    SingleLayoutHelper titleHelper = new SingleLayoutHelper();
                    // Only titles after the first group get extra top spacing.
                    if (i != 0) {
                        titleHelper.setMarginTop(AutoUtils.getPercentHeightSize(30));
                    }
                    SkuinfoDiviAdapter searchHeadAdapter = new SkuinfoDiviAdapter(activity, typeStringList, titleHelper, "shopcart", null);
                    adapters.add(searchHeadAdapter);
                    GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(spanCount);
                    gridLayoutHelper.setMarginTop(AutoUtils.getPercentHeightSize(20));
                    gridLayoutHelper.setHGap(AutoUtils.getPercentHeightSize(30));
                    gridLayoutHelper.setVGap(AutoUtils.getPercentHeightSize(30));
                    gridLayoutHelper.setAutoExpand(false);
                    // In the callback, index is the tapped position within the group and nType is
                    // the group's index in listTemp.
                    GroupSkuinfoAdapter skuinfoAdapter = new GroupSkuinfoAdapter(activity, listTemp.get(i), listTemp, gridLayoutHelper, i, new OnCountChangeListener() {
                        @Override
                        @SuppressLint("NewApi")
                        public void onCountChanged(int index, int nType) {
                            for (int ii = 0; ii < listTemp.get(nType).size(); ii++) {
                                if (ii == index) {
                                    // Tapping a spec that is already selected deselects it,
                                    // removes its group from selectSpecs and drops the resolved
                                    // SKU.
                                    if (listTemp.get(nType).get(index).isSelect()) {//判断是否选择过 true 选择过
                                        listTemp.get(nType).get(index).setSelect(false);
                                        selectSpecs.remove(listTemp.get(nType).get(index).getParentId());
                                        selectedPrice = null;
                                    } else {
                                        // Otherwise the tapped spec is selected and every other
                                        // spec in its group is cleared, which keeps one choice per
                                        // group.
                                        for (int jj = 0; jj < listTemp.get(nType).size(); jj++) {
                                            if (jj == index) {
                                                listTemp.get(nType).get(jj).setSelect(true);
                                                if (selectSpecs.containsKey(listTemp.get(nType).get(index).getParentId())) {
                                                    selectSpecs.put(listTemp.get(nType).get(index).getParentId(), listTemp.get(nType).get(index));
                                                } else {
                                                    selectSpecs.put(listTemp.get(nType).get(index).getParentId(), listTemp.get(nType).get(index));
                                                }
                                            } else {
                                                listTemp.get(nType).get(jj).setSelect(false);
                                            }
                                        }
                                    }
                                }
                            }
                            // Runs for both select and deselect, and it also rebuilds the
                            // adapters.
                            highlightSpecs(listTemp.get(nType).get(index), nType);
                        }
                    });
                    adapters.add(skuinfoAdapter);
                }
            }
        }

        SingleLayoutHelper specHelper = new SingleLayoutHelper();
        addAdapter = new GroupSkuinfoAddAdapter(activity, this.dataPriceList, specHelper, 1);
        addAdapter.setItemClickListener(this);
        // Asks the add adapter to match selectSpecs against dataPriceList. selectedPrice is set
        // again only through onSkuChanged.
        if (selectSpecs.size() == listTemp.size()) {//每组规格都已选择
            selectedPrice = null;
            addAdapter.updateSkuSelection(this.dataPriceList, selectSpecs);//更新选中的sku
        }

        specHelper.setMarginTop(AutoUtils.getPercentHeightSize(30));
        specHelper.setMarginBottom(AutoUtils.getPercentHeightSize(40));
        adapters.add(addAdapter);

        LogUtils.logError("..................", "" + selectSpecs.size());
        // mode -1 appends the check row, which reports back through onCheckChanged.
        if (mode == -1) {
            GroupHideAdapter hideAdapter = new GroupHideAdapter(activity, new SingleLayoutHelper(), this);
            adapters.add(hideAdapter);
        }
        // The sub-adapters are handed over only after the full list is built, in display order.
        delegateAdapter.setAdapters(adapters);
    }

    /**
     * 规格联动
     *
     * @param child    点击的那条规格
     * @param groupPos 当前的组位置
     */
    public void highlightSpecs(GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean child, int groupPos) {

        ids.add(child.getId());

        for (int i = 0; i < listTemp.size(); i++) {
            for (int j = 0; j < listTemp.get(i).size(); j++) {// i 指父类集合, j 指子类集合
                if (child.getParentId() != listTemp.get(i).get(j).getParentId()) { //点击规格的父类ID与当前规格的父类ID不同
                    listTemp.get(i).get(j).setHight(false);
                    if (child.getDatas().contains(listTemp.get(i).get(j).getId())) { // 判断点击规格的关联集合是否包含当前规格的ID
                        listTemp.get(i).get(j).setHight(true);
                    } else {
                        listTemp.get(i).get(j).setHight(false);
                    }
                } else {//同一父类下,与点击的规格ID相同的处于高亮态
                    for (int k = 0; k < listTemp.get(i).size(); k++) {
                        if (child.getId() == listTemp.get(i).get(j).getId()) {
                            listTemp.get(i).get(j).setHight(true);
                        }
                    }
                }
            }
        }
        refreshAdapters();
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * 根据子分类长短选择GridLayoutHelper的SpanCount
     */
    private int getSpanCount(List<GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean> child) {
        int spanCount;
        List<Integer> cList = new ArrayList<>();
        for (int i = 0; i < child.size(); i++) {
            int length = child.get(i).getName().length();
            cList.add(length);
        }
        Collections.sort(cList);
        boolean b = hasChinese(child);
        if (b) {
            spanCount = cList.get(cList.size() - 1) <= 12 ? 4 : 3;//根据最大值和中英文
        } else {
            spanCount = cList.get(cList.size() - 1) <= 16 ? 4 : 3;//根据最大值和中英文
        }
        return spanCount;
    }

    /**
     * 检测是否包含中文字符
     */
    public boolean hasChinese(List<GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean> list) {
        boolean is = false;
        int length = 0;
        for (int i = 0; i < list.size(); i++) {
            String a = list.get(i).getName();
            length = a.length();
            for (int j = 0; j < length; j++) {
                String temp = a.substring(j, j + 1);
                if (Pattern.matches("[\u4E00-\u9FA5]", temp)) {
                    is = true;
                    return is;
                }
            }
        }
        return is;
    }

    /**
     * The window is anchored to the bottom of the screen at full width, with contentView as its
     * content.
     */
    private void configureWindow(Context context) {
        dialog.setContentView(contentView);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_mCanner:
                dialog.dismiss();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * 提交选中的sku
     */
    private void submit() {
        if (listener != null && selectedPrice != null) {
            listener.onGroupProductPriceSelected(quantity, selectedPrice, groupCount, mode, selected);
        }
        dialog.dismiss();
    }

    /**
     * 收集所有价格项下的规格,并为每个规格记录同一价格项中其他规格的ID
     */
    private List<GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean> buildSpecList(List<GroupBuyGoodsResponse.GroupProductBean.PriceListBean> list) {
        // 规格集合
        List<GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean> specifications = new ArrayList<>();

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSpecificationList() != null && list.get(i).getSpecificationList().size() > 0) {
                    for (int j = 0; j < list.get(i).getSpecificationList().size(); j++) {
                        GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean sp = list.get(i).getSpecificationList().get(j);
                        Set<Integer> integers = new HashSet<>();
                        for (int i1 = 0; i1 < list.get(i).getSpecificationList().size(); i1++) {
                            if (sp.getId() != list.get(i).getSpecificationList().get(i1).getId()) {
                                integers.add(list.get(i).getSpecificationList().get(i1).getId());
                            }
                        }
                        sp.setDatas(integers);
                        specifications.add(sp);
                    }
                }
            }
        }
        return specifications;
    }


    /**
     * 按父类ID分组规格,重复的规格合并其关联的规格ID
     */
    private Map<Integer, List<GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean>> groupByParent(List<GroupBuyGoodsResponse.GroupProductBean.PriceListBean> list) {
        dataSpecList = buildSpecList(list);
        HashMap<Integer, List<GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean>> mMap = new HashMap<>();

        boolean b;
        for (int i = 0; i < dataSpecList.size(); i++) {
            if (mMap.containsKey(dataSpecList.get(i).getParentId())) {
                b = true;
                for (int i1 = 0; i1 < mMap.get(dataSpecList.get(i).getParentId()).size(); i1++) {
                    if (mMap.get(dataSpecList.get(i).getParentId()).get(i1).getId()
                            == dataSpecList.get(i).getId() && mMap.get(dataSpecList.get(i).getParentId()).get(i1).getParentId()
                            == dataSpecList.get(i).getParentId()) {
                        b = false;
                        break;
                    }
                }
                if (b) {
                    mMap.get(dataSpecList.get(i).getParentId()).add(dataSpecList.get(i));
                } else {
                    for (int j = 0; j < mMap.get(dataSpecList.get(i).getParentId()).size(); j++) {
                        if (mMap.get(dataSpecList.get(i).getParentId()).get(j).getId() == dataSpecList.get(i).getId()) {
                            mMap.get(dataSpecList.get(i).getParentId()).get(j).getDatas().addAll(dataSpecList.get(i).getDatas());
                        }
                    }
                }
            } else {
                List<GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean> volist = new ArrayList<>();
                volist.add(dataSpecList.get(i));
                mMap.put(dataSpecList.get(i).getParentId(), volist);
            }
        }
        return mMap;
    }

    @Override
    public void onSkuChanged(int quantity, GroupBuyGoodsResponse.GroupProductBean.PriceListBean bean) {
        this.quantity = quantity;
        selectedPrice = bean;
        price.setText("￥：" + FormatUtils.formatTwoDecimals(bean.getSoldPrice() / 100.0));
        store.setText("库存：" + bean.getNum());

        if (bean != null) {
            if (bean.getNum() <= 0) {
                submit.setText("暂无库存");
                submit.setTextColor(activity.getResources().getColor(R.color.c_4B4B4B));
                submit.setBackgroundResource(R.drawable.via_btn_shape_18_d7d7d7);
            } else {
                submit.setText("确定");
                submit.setTextColor(activity.getResources().getColor(R.color.c_FFFFFF));
                submit.setBackgroundResource(R.drawable.shape_fb1b62_18);
            }
        }
    }

    /**
     * Defaults to true. It is updated only by GroupHideAdapter through onCheckChanged and is
     * forwarded on submit.
     */
    private boolean selected = true;

    @Override
    public void onCheckChanged(boolean select) {
        selected = select;
    }
}
