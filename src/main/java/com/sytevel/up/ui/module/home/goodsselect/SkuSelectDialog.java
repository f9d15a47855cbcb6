/*
 * Shows a bottom-sheet dialog where the user picks one option per specification group and a
 * quantity for a goods item. bindResponse flattens the price list into groups keyed by parent id,
 * records each option's co-occurring option ids, and builds the list adapters. A tap on an option
 * updates the selection map and highlight flags, then rebuilds every adapter. When the quantity
 * adapter reports a price, the header and submit button follow it. Submit passes quantity, price
 * and the count given to show to the listener. bindResponse must run before show for the list to
 * have content.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.goods.response.CommonGoodsDetealResponse;
import com.sytevel.lib_utils.LogUtils;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.adapter.SkuinfoAdapter;
import com.sytevel.up.ui.module.home.adapter.SkuinfoAddAdapter;
import com.sytevel.up.ui.module.home.adapter.SkuinfoDiviAdapter;
import com.sytevel.up.ui.module.home.listener.OnPriceSelectListener;
import com.sytevel.up.ui.module.home.listener.OnCountChangeListener;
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

/**
 * Acts as the click handler for the cancel area and submit button, and as the callback that
 * receives the quantity and matched price from the quantity adapter.
 */
public class SkuSelectDialog implements View.OnClickListener, SkuinfoAddAdapter.OnCountChangeListener {
    private Dialog dialog;
    private Activity activity;
    private RecyclerView recyclerView;
    private RecyclerView.RecycledViewPool viewPool;
    private TextView submitView;//提交
    private ImageView headImage;
    private TextView storeText;
    private TextView priceText;
    private View contentView;
    private SkuinfoAddAdapter addAdapter = null;
    private List<CommonGoodsDetealResponse.PriceListBean> priceList = null;
    /**
     * Quantity last reported by the quantity adapter; reset to 1 on every bind.
     */
    private int quantity = 1;
    /**
     * Value from the last show call, passed back unchanged to the listener on submit.
     */
    private int initialCount = 1;
    /**
     * Price matched for the current selection; stays null until the quantity adapter reports one,
     * and is cleared whenever an option is deselected or the adapters are rebuilt with a full
     * selection.
     */
    private CommonGoodsDetealResponse.PriceListBean selectedPrice = null;

    //规格选择adapter
    private List<DelegateAdapter.Adapter> adapters;
    private DelegateAdapter delegateAdapter;
    //规格列表二维数组
    private Map<Integer, List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean>> specList = null;
    private List<List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean>> specLists = new ArrayList<>();
    //当前选择的每一组中的一个规格
    private Map<Integer, CommonGoodsDetealResponse.PriceListBean.SpecificationListBean> selectedRegulation = new HashMap<>();
    //商品规格
    private List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean> specificationList = null;
    private OnPriceSelectListener listener;


    /**
     * Builds the views and dialog window immediately, so the dialog can be shown before any data
     * is bound; the listener may be null, in which case submit only dismisses.
     */
    public SkuSelectDialog(Activity activity, OnPriceSelectListener listener) {
        this.dialog = new Dialog(activity, R.style.BottomPopDialogStyle);
        this.listener = listener;
        initView(activity);
    }

    /**
     * A null price list leaves all previous state in place. Otherwise the list must be non-empty,
     * because its first entry supplies the initial price and stock text and get(0) throws on an
     * empty list.
     */
    public void bindResponse(CommonGoodsDetealResponse goodsDetails) {
        if (goodsDetails.getPriceList() != null) {
            // Empties the previously bound list only when a different list instance arrives, so
            // rebinding the same response does not wipe its own data.
            if (priceList != null && priceList != goodsDetails.getPriceList() && !priceList.isEmpty()) {
                priceList.clear();
            }
            priceList = goodsDetails.getPriceList();
            // Selection state is reset before rebuilding, so options chosen for earlier data never
            // survive into the new groups.
            selectedPrice = null;
            specLists.clear();
            selectedRegulation.clear();
            buildSpecLists(goodsDetails.getPriceList());
            quantity = 1;
            CommonGoodsDetealResponse.PriceListBean firstPrice = goodsDetails.getPriceList().get(0);
            if (firstPrice != null) {
                // The sold price is divided by 100 before two-decimal formatting; the stock count
                // is shown as given.
                ViewUtils.setViewText(priceText, "" + FormatUtils.formatTwoDecimals(firstPrice.getSoldPrice() / 100));
                ViewUtils.setViewText(storeText, "" + firstPrice.getNum());
            }
            if (goodsDetails.getData() != null) {
                ImageLoader.loadCroppedImage(activity, goodsDetails.getData().getFront(), headImage, R.mipmap.icon_z_default1);
            }
        }
    }

    /**
     * Does not rebuild anything; the adapters built by the last bind or click are shown as they
     * are.
     */
    public void show(int initialCount) {
        this.initialCount = initialCount;
        dialog.show();
    }


    private void initView(Activity activity) {
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_window_goods_select_skuinfo_free, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.swipe_target);
        headImage = (ImageView) contentView.findViewById(R.id.iv_head);
        storeText = (TextView) contentView.findViewById(R.id.tv_store);
        priceText = (TextView) contentView.findViewById(R.id.tv_price);
        // The cancel area and submit button share this object's onClick, which tells them apart by
        // view id.
        contentView.findViewById(R.id.ll_mCanner).setOnClickListener(this);
        submitView = (TextView) contentView.findViewById(R.id.tv_submit);
        submitView.setOnClickListener(this);
        initRecycler();
        setupDialog(activity);
    }

    private void initRecycler() {
        adapters = new LinkedList<>();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(delegateAdapter);

        viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Allows up to ten recycled views of view type 0 in the pool set on the list.
        viewPool.setMaxRecycledViews(0, 10);
    }

    //将数据转成二维数组
    private void buildSpecLists(List<CommonGoodsDetealResponse.PriceListBean> priceList) {
        //规格数据
        specList = flatteningData(priceList);
        // Group order comes from HashMap key iteration, not from the order of the price list, so
        // group positions can differ from the server order.
        if (specList != null && specList.size() > 0) {
            for (Integer key : specList.keySet()) {
                List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean> item = specList.get(key);
                specLists.add(item);
            }
        }
        //默认选中第一个规格
        if (specLists.size() == 1) {
            // With exactly one group, its first option is put into the selection map, so the size
            // check in refreshAdapters already finds a full selection on the first build.
            selectedRegulation.put(specLists.get(0).get(0).getParentId(), specLists.get(0).get(0));
        }
        refreshAdapters();
    }

    /**
     * Throws away all adapters and builds them again: for each non-empty group a header row with
     * the group's name and a grid of its options, then one quantity row. The header of every group
     * after the first gets extra top margin.
     */
    public void refreshAdapters() {
        delegateAdapter.clear();
        adapters.clear();

        //规格数据
        if (specLists.size() > 0) {
            for (int i = 0; i < specLists.size(); i++) {
                List<String> regulationsNames = new ArrayList<>();
                if (specLists.get(i) != null && specLists.get(i).size() > 0) {
                    regulationsNames.add(specLists.get(i).get(0).getParentName() + "");
                    SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
                    if (i != 0) {
                        layoutHelper.setMarginTop(AutoUtils.getPercentHeightSize(30));
                    }
                    SkuinfoDiviAdapter headAdapter = new SkuinfoDiviAdapter(activity, regulationsNames, layoutHelper, "shopcart", null);
                    adapters.add(headAdapter);
                    // Column count depends on the longest option name in the group (see
                    // computeSpanCount).
                    GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(computeSpanCount(specLists.get(i)));
                    gridLayoutHelper.setMarginTop(AutoUtils.getPercentHeightSize(20));
                    gridLayoutHelper.setHGap(AutoUtils.getPercentHeightSize(30));
                    gridLayoutHelper.setVGap(AutoUtils.getPercentHeightSize(30));
                    gridLayoutHelper.setAutoExpand(false);
                    // Option tap handler. Tapping a selected option deselects it and drops its
                    // group from the map. Tapping an unselected option selects it, clears its
                    // siblings, and replaces the group's entry in the map.
                    SkuinfoAdapter reguAdapter = new SkuinfoAdapter(activity, specLists.get(i), specLists, gridLayoutHelper, i, new OnCountChangeListener() {//规格项点击事件监听
                        @Override
                        @SuppressLint("NewApi")
                        public void onCountChanged(int position, int groupPosition) {
                            for (int k = 0; k < specLists.get(groupPosition).size(); k++) {
                                if (k == position) {
                                    if (specLists.get(groupPosition).get(position).isSelect()) {//表示当前点击的item选中
                                        specLists.get(groupPosition).get(position).setSelect(false);
                                        selectedRegulation.remove(specLists.get(groupPosition).get(position).getParentId());
                                        selectedPrice = null;
                                    } else {
                                        for (int j = 0; j < specLists.get(groupPosition).size(); j++) {
                                            if (j == position) {
                                                specLists.get(groupPosition).get(j).setSelect(true);
                                                if (selectedRegulation.containsKey(specLists.get(groupPosition).get(position).getParentId())) {
                                                    selectedRegulation.put(specLists.get(groupPosition).get(position).getParentId(), specLists.get(groupPosition).get(position));
                                                } else {
                                                    selectedRegulation.put(specLists.get(groupPosition).get(position).getParentId(), specLists.get(groupPosition).get(position));
                                                }
                                            } else {
                                                specLists.get(groupPosition).get(j).setSelect(false);
                                            }
                                        }
                                    }
                                }
                            }
                            // Runs after both the select and the deselect branch, so highlights
                            // are always recomputed from the tapped option; this in turn rebuilds
                            // all adapters.
                            refreshHighlight(specLists.get(groupPosition).get(position), groupPosition);
                        }
                    });
                    adapters.add(reguAdapter);
                }
            }
        }

        //加减按钮
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        // A fresh quantity adapter is made on every rebuild, so the count it shows starts again
        // from its own initial value.
        addAdapter = new SkuinfoAddAdapter(activity, priceList, layoutHelper, 1);
        addAdapter.setItemClickListener(this);
        // Only a complete selection is handed to the quantity adapter to match a price. When there
        // are no groups at all, 0 equals 0 and the empty map is passed.
        if (selectedRegulation.size() == specLists.size()) {
            selectedPrice = null;
            addAdapter.updateSelection(priceList, selectedRegulation);
        }

        layoutHelper.setMarginTop(AutoUtils.getPercentHeightSize(30));
        layoutHelper.setMarginBottom(AutoUtils.getPercentHeightSize(40));
        adapters.add(addAdapter);
        LogUtils.logError("..................", "" + selectedRegulation.size());

        delegateAdapter.setAdapters(adapters);
    }

    /**
     * Recomputes highlight flags from the tapped option. An option in another group is highlighted
     * only if its id is in the tapped option's datas set, that is, it appeared with the tapped
     * option in some price entry. In the tapped option's own group, only the tapped option is set;
     * its siblings keep their earlier flag.
     */
    public void refreshHighlight(CommonGoodsDetealResponse.PriceListBean.SpecificationListBean clickSpec, int groupPosition) {
        for (int i = 0; i < specLists.size(); i++) {//行
            for (int j = 0; j < specLists.get(i).size(); j++) {//列
                if (clickSpec.getParentId() != specLists.get(i).get(j).getParentId()) {
                    specLists.get(i).get(j).setHight(false);
                    if (clickSpec.getDatas().contains(specLists.get(i).get(j).getId())) {
                        specLists.get(i).get(j).setHight(true);
                    } else {
                        specLists.get(i).get(j).setHight(false);
                    }
                } else {
                    for (int k = 0; k < specLists.get(i).size(); k++) {
                        if (clickSpec.getId() == specLists.get(i).get(j).getId()) {
                            specLists.get(i).get(j).setHight(true);
                        }
                    }
                }
            }
        }
        refreshAdapters();
        // Notifies the delegate adapter after refreshAdapters has already swapped in the new
        // adapters.
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Sorts name lengths so the last element is the longest; callers pass only non-empty groups,
     * since an empty list would make get(-1) throw. Example: names of length 5 and 14 give 3
     * columns when containsMatchingChar is true (14 > 12), and 4 columns otherwise (14 <= 16).
     */
    private int computeSpanCount(List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean> specBeans) {
        //所有规格的字数
        List<Integer> charts = new ArrayList<>();
        for (int i = 0; i < specBeans.size(); i++) {
            charts.add(specBeans.get(i).getName().length());
        }

        Collections.sort(charts);

        if (containsMatchingChar(specBeans)) {
            if (charts.get(charts.size() - 1) <= 12) {//字数不超过12个字
                return 4;
            } else {
                return 3;
            }
        } else {
            if (charts.get(charts.size() - 1) <= 16) {//字数不超过16个字
                return 4;
            } else {
                return 3;
            }
        }
    }

    /**
     * Tests each character of every option name on its own against the pattern. A match sets the
     * result and breaks only the inner loop, so scanning moves on to the next name instead of
     * returning at once.
     */
    public  boolean containsMatchingChar(List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean> specBeans) {
        boolean findChar = false;
        //正则表达式
        String regexStr = "";

        //将长字符串转换为一个个单独的字符
        for (int i = 0; i < specBeans.size(); i++) {
            for (int j = 0; j < specBeans.get(i).getName().length(); j++) {
                String singleChar = specBeans.get(i).getName().substring(j, j + 1);
                //使用java正则表达式检查这个字符,如果匹配，立即跳出循环
                if (Pattern.matches(regexStr, singleChar)) {
                    findChar = true;
                    break;
                }
            }
        }
        return findChar;
    }

    /**
     * Fills the dialog with the inflated view, anchors the window to the bottom and widens it to
     * full width.
     */
    private void setupDialog(Context context) {
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams new_lp = window.getAttributes();
        new_lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(new_lp);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_mCanner) {
            dialog.dismiss();
        } else if (id == R.id.tv_submit) {
            confirmSelection();
        }
    }

    /**
     * Without a matched price the listener is not called, yet the dialog is still dismissed.
     */
    private void confirmSelection() {
        if (listener != null && selectedPrice != null) {
            listener.onPriceSelected(quantity, selectedPrice, initialCount);
        }
        dialog.dismiss();
    }


    /**
     * Flattens every price entry's options into one list and gives each option a datas set holding
     * the ids of the other options in the same entry. Example: an entry with options 1 and 5 sets
     * datas {5} on option 1 and {1} on option 5. It mutates the beans of the response rather than
     * copying them.
     */
    private List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean> deepList(
            List<CommonGoodsDetealResponse.PriceListBean> priceList) {
        List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean> mSpecificationList = new ArrayList<>();
        if (priceList != null && priceList.size() > 0) {
            for (int i = 0; i < priceList.size(); i++) {
                if (priceList.get(i).getSpecificationList() != null && priceList.get(i).getSpecificationList().size() > 0) {
                    for (int j = 0; j < priceList.get(i).getSpecificationList().size(); j++) {
                        CommonGoodsDetealResponse.PriceListBean.SpecificationListBean specificationListBean = priceList.get(i).getSpecificationList().get(j);
                        Set<Integer> set = new HashSet<>();
                        for (int k = 0; k < priceList.get(i).getSpecificationList().size(); k++) {
                            if (specificationListBean.getId() != priceList.get(i).getSpecificationList().get(k).getId()) {
                                set.add(priceList.get(i).getSpecificationList().get(k).getId());
                            }
                        }
                        // setDatas replaces any earlier set, so each bean keeps only the ids from
                        // its own entry until flatteningData merges duplicates.
                        specificationListBean.setDatas(set);
                        mSpecificationList.add(specificationListBean);
                    }
                }
            }
        }
        return mSpecificationList;
    }

    /**
     * Groups the flattened options by parent id. An option whose id and parent id are already in
     * the group is not added again; instead its datas set is merged into the one already stored.
     * Example: entries (1,5) and (1,6) give option 1 a single list item with datas {5,6}.
     */
    private Map<Integer, List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean>> flatteningData(
            List<CommonGoodsDetealResponse.PriceListBean> priceList) {
        specificationList = deepList(priceList);
        Map<Integer, List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean>> map = new HashMap<>();

        for (int i = 0; i < specificationList.size(); i++) {
            if (map.containsKey(specificationList.get(i).getParentId())) {
                boolean flag = false;
                for (int j = 0; j < map.get(specificationList.get(i).getParentId()).size(); j++) {
                    if (map.get(specificationList.get(i).getParentId()).get(j).getId() == specificationList.get(i).getId() && map.get(specificationList.get(i).getParentId()).get(j).getParentId() == specificationList.get(i).getParentId()) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    map.get(specificationList.get(i).getParentId()).add(specificationList.get(i));
                } else {
                    for (int j = 0; j < map.get(specificationList.get(i).getParentId()).size(); j++) {
                        if (map.get(specificationList.get(i).getParentId()).get(j).getId() == specificationList.get(i).getId()) {
                            map.get(specificationList.get(i).getParentId()).get(j).getDatas().addAll(specificationList.get(i).getDatas());
                        }
                    }
                }
            } else {
                List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean> list = new ArrayList<>();
                list.add(specificationList.get(i));
                map.put(specificationList.get(i).getParentId(), list);
            }
        }
        return map;
    }

    /**
     * Called by the quantity adapter with the current count and matched price. The count and price
     * are stored even when the price is null, but the views change only for a non-null price.
     */
    @Override
    public void onCountChanged(int count, CommonGoodsDetealResponse.PriceListBean price) {
        quantity = count;
        selectedPrice = price;
        if (price != null) {
            ViewUtils.setViewText(priceText, "" + FormatUtils.formatTwoDecimals(price.getSoldPrice() / 100));
            ViewUtils.setViewText(storeText, "" + price.getNum());
            if (price.getData() != null) {
                ImageLoader.loadCroppedImage(activity, price.getData().getFront(), headImage, R.mipmap.icon_z_default1);
            }
            // A stock of zero or less switches the submit button to the grey style; any positive
            // stock restores the highlighted style.
            if (price.getNum() <= 0) {
                submitView.setText("");
                submitView.setTextColor(activity.getResources().getColor(R.color.c_4B4B4B));
                submitView.setBackgroundResource(R.drawable.via_btn_shape_18_d7d7d7);
            } else {
                submitView.setText("");
                submitView.setTextColor(activity.getResources().getColor(R.color.c_FFFFFF));
                submitView.setBackgroundResource(R.drawable.shape_fb1b62_18);
            }
        }
    }
}
