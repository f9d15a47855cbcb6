/*
 * Runs a bottom sheet where the user picks one spec per group of a group-buy product, plus a
 * quantity, and then reports the matching price entry. setGoodsData() flattens the price entries
 * into groups keyed by parent id and links each spec to the spec ids it is sold with.
 * initMultipleGroups() then builds a header and a grid adapter per group, plus a bottom adapter
 * fed with the price list. A tap on a grid item updates the selection flags and beanMap,
 * highlights compatible specs in other groups and rebuilds every adapter. Once each group has a
 * choice, the bottom adapter receives beanMap and reports back through onSkuChanged(), and
 * affirm() forwards the count, the price entry and the level given to showDialog().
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
import com.sytevel.lib_commom.api.newApi.response.GroupBuyGoodsResponse;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_utils.LogUtils;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.adapter.GroupSkuinfoAddTwoAdapter;
import com.sytevel.up.ui.module.home.adapter.GroupSkuinfoTwoAdapter;
import com.sytevel.up.ui.module.home.adapter.SkuinfoDiviAdapter;
import com.sytevel.up.ui.module.home.listener.OnCountChangeListener;
import com.sytevel.up.ui.module.home.listener.OnGroupBuyPriceListener;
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

public class SkuSelectDialog2 implements View.OnClickListener, GroupSkuinfoAddTwoAdapter.OnSkuChangeListener {

    /**
     * Quantity forwarded by affirm(); replaced by onSkuChanged() and reset to 1 on each
     * setGoodsData().
     */
    private int sku_num = 1;//默认值数量为1
    private Dialog dialog;
    private TextView mStore, mPrice;
    private ImageView mImg;
    private RecyclerView recyclerView;
    private DelegateAdapter delegateAdapter;

    private List<DelegateAdapter.Adapter> adapters;
    private View contentView;
    private TextView affirm;

    /**
     * Price entry resolved for the current selection. Only onSkuChanged() makes it non-null, and
     * it is cleared when the groups are rebuilt, when a spec is taken back, or before beanMap goes
     * to the bottom adapter, so affirm() sends nothing until the adapter reports again.
     */
    private GroupBuyGoodsResponse.PriceListBeanX price_item = null;
    private OnGroupBuyPriceListener listener;
    private Activity activity;
    private RecyclerView.RecycledViewPool recycledViewPool;

    /**
     * Level passed to showDialog() and echoed back to the listener in affirm().
     */
    private int index = 1;
    private GroupSkuinfoAddTwoAdapter addTwoAdapter = null;
    /**
     * Specs grouped by parent id; list_twoSpec holds the same inner lists in the map's key
     * iteration order, which sets the order of groups on screen.
     */
    private Map<Integer, List<GroupBuyGoodsResponse.PriceListBeanX.SpecificationListBeanX>> map_spec = null;
    private List<List<GroupBuyGoodsResponse.PriceListBeanX.SpecificationListBeanX>> list_twoSpec = new ArrayList<>();
    private String mImgKey;
    /**
     * Chosen spec per parent id; when its size equals the group count, every group has a choice.
     */
    private Map<Integer, GroupBuyGoodsResponse.PriceListBeanX.SpecificationListBeanX> beanMap = new HashMap<>();
    private List<GroupBuyGoodsResponse.PriceListBeanX> priceList = null;
    private List<GroupBuyGoodsResponse.PriceListBeanX.SpecificationListBeanX> specificationsList = null;
    private List<Integer> selectList = new ArrayList<>();


    public SkuSelectDialog2(Activity activity, OnGroupBuyPriceListener listener) {
        dialog = new Dialog(activity, R.style.BottomPopDialogStyle);
        this.listener = listener;
        initView(activity);
    }

    /**
     * A null list leaves the dialog as it was. Otherwise the previously held price list is emptied
     * in place when a different list object is passed, and the header shows the group sold price
     * divided by 100 with two decimals (12900 shows as 129.00) and the group product's view count.
     * All group and selection state is then rebuilt.
     */
    public void setGoodsData(List<GroupBuyGoodsResponse.PriceListBeanX> priceList, GroupBuyGoodsResponse groupResponse, String mImgKey) {
        if (priceList != null) {

            if (this.priceList != null && this.priceList != priceList) {
                if (!this.priceList.isEmpty())
                    this.priceList.clear();
            }

            mPrice.setText("￥：" + FormatUtils.formatTwoDecimals(groupResponse.getSoldPrice() / 100.0));
            mStore.setText("库存：" + groupResponse.getGroupProduct().getViewNum() + "");
            this.mImgKey = mImgKey;


            this.priceList = priceList;
            initGroupSpec(priceList);

            sku_num = 1;
        }
    }


    /**
     * Clears the groups, the choices and the resolved entry before regrouping, then rebuilds the
     * adapters from the new groups.
     */
    private void initGroupSpec(List<GroupBuyGoodsResponse.PriceListBeanX> priceList) {
        list_twoSpec.clear();
        beanMap.clear();
        price_item = null;
        map_spec = flatten2Collections(priceList);
        if (map_spec != null) {
            if (map_spec.size() > 0) {
                for (Integer id : map_spec.keySet()
                        ) {
                    List<GroupBuyGoodsResponse.PriceListBeanX.SpecificationListBeanX> specs = map_spec.get(id);
                    list_twoSpec.add(specs);
                }
            }
        }
        // With a single group, its first spec goes into beanMap, so the bottom section can resolve
        // a price item without a tap; a spec the user takes back stays out. Inner lists from
        // map_spec always hold at least one spec.
        if (list_twoSpec.size() == 1) {
            beanMap.put(list_twoSpec.get(0).get(0).getParentId(), list_twoSpec.get(0).get(0));
        }
        initMultipleGroups();
    }

    /**
     * 展平规格集合，并为每个规格记录同一价格项中其他规格的id
     */
    private List<GroupBuyGoodsResponse.PriceListBeanX.SpecificationListBeanX> get2Collections(List<GroupBuyGoodsResponse.PriceListBeanX> priceList) {
        List<GroupBuyGoodsResponse.PriceListBeanX.SpecificationListBeanX> specificationsList = new ArrayList<>();

        if (priceList != null && priceList.size() > 0) {
            for (int i = 0; i < priceList.size(); i++) {
                if (priceList.get(i).getSpecificationList() != null) {
                    if (priceList.get(i).getSpecificationList().size() > 0) {
                        for (int j = 0; j < priceList.get(i).getSpecificationList().size(); j++) {
                            // Example: an entry with specs red (id 1) and L (id 5) gives red the
                            // set {5} and L the set {1}; the set is stored on the spec bean
                            // itself.
                            GroupBuyGoodsResponse.PriceListBeanX.SpecificationListBeanX bean = priceList.get(i).getSpecificationList().get(j);
                            Set<Integer> data = new HashSet<>();
                            for (int h = 0; h < priceList.get(i).getSpecificationList().size(); h++) {
                                if (bean.getId() != priceList.get(i).getSpecificationList().get(h).getId()) {
                                    data.add(priceList.get(i).getSpecificationList().get(h).getId());
                                }
                            }
                            bean.setDatas(data);
                            specificationsList.add(bean);
                        }
                    }
                }
            }
        }

        return specificationsList;
    }

    /**
     * 按parentId归类规格并去重，重复规格的关联id合并到已有规格中
     */
    private Map<Integer, List<GroupBuyGoodsResponse.PriceListBeanX.SpecificationListBeanX>> flatten2Collections(List<GroupBuyGoodsResponse.PriceListBeanX> priceList) {
        specificationsList = get2Collections(priceList);

        Map<Integer, List<GroupBuyGoodsResponse.PriceListBeanX.SpecificationListBeanX>> map = new HashMap<>();
        List<GroupBuyGoodsResponse.PriceListBeanX.SpecificationListBeanX> list = null;

        for (int j = 0; j < specificationsList.size(); j++) {
            if (map.containsKey(specificationsList.get(j).getParentId())) {
                //当前遍历的parentid集合中已经包含在map对象中键值
                boolean isContain = false;//判断map的键值集合中是否有与当前集合有
                // A spec counts as already present when both its id and its parent id match an
                // entry in its group.
                for (int m = 0; m < map.get(specificationsList.get(j).getParentId()).size(); m++) {
                    //判断子项的集合中是否有与当前item的id相同
                    if (map.get(specificationsList.get(j).getParentId()).get(m).getId() == specificationsList.get(j).getId()) {
                        if (map.get(specificationsList.get(j).getParentId()).get(m).getParentId() == specificationsList.get(j).getParentId()) {
                            isContain = true;//若有则改变对象的存在状态
                            break;
                        }
                    }
                }

                if (!isContain) {
                    //没有改id的子项
                    map.get(specificationsList.get(j).getParentId()).add(specificationsList.get(j));
                } else {
                    // Merging makes a kept spec's set the union over every price entry it appears
                    // in. Example: entries (red, L) and (red, M) keep the first red and give it
                    // {L, M}, so highLightSpec() lights both sizes when red is tapped.
                    int index = -1;
                    for (int m = 0; m < map.get(specificationsList.get(j).getParentId()).size(); m++) {
                        if (map.get(specificationsList.get(j).getParentId()).get(m).getId() == specificationsList.get(j).getId()) {
                            index = m;
                        }
                    }
                    if (index != -1) {
                        map.get(specificationsList.get(j).getParentId()).get(index).getDatas().addAll(specificationsList.get(j).getDatas());
                    }
                }
            } else {
                //不存在，需要在map中新建键值对
                list = new ArrayList<>();
                list.add(specificationsList.get(j));
                map.put(specificationsList.get(j).getParentId(), list);
            }

        }

        return map;
    }


    /**
     * Loads the image with the key stored by setGoodsData(); level is kept for affirm().
     */
    public void showDialog(int level) {
        index = level;
        ImageLoader.loadImage(activity, mImgKey, mImg);
        dialog.show();
    }

    private void initView(Activity activity) {
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_window_goods_select_skuinfo_group, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.swipe_target);
        mStore = (TextView) contentView.findViewById(R.id.tv_store);
        mPrice = (TextView) contentView.findViewById(R.id.tv_price);
        mImg = (ImageView) contentView.findViewById(R.id.iv_head);

        contentView.findViewById(R.id.ll_mCanner).setOnClickListener(this);
        affirm = (TextView) contentView.findViewById(R.id.tv_submit);

        affirm.setOnClickListener(this);

        initRecyclerView();

        setupWindow(this.activity);
    }

    private void initRecyclerView() {
        // Spacing values in this class go through AutoUtils.getPercentHeightSize().
        adapters = new LinkedList<>();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        //优化内存
        recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        // Caps recycled views of view type 0 at 10; other view types keep the pool's default
        // limit.
        recycledViewPool.setMaxRecycledViews(0, 10);
    }

    /**
     * Rebuilds every sub-adapter from scratch on each call; selection and highlight state survive
     * only because they live on the shared spec beans. Each non-empty group gets a title row, with
     * a top gap except for the first group, and a grid of its specs.
     */
    private void initMultipleGroups() {
        delegateAdapter.clear();
        adapters.clear();

        if (list_twoSpec.size() > 0) {
            for (int i = 0; i < list_twoSpec.size(); i++) {
                List<String> stringList = new ArrayList<>();

                if (list_twoSpec.get(i) != null && list_twoSpec.get(i).size() > 0) {
                    stringList.add("规格选择: " + list_twoSpec.get(i).get(0).getParentName());

                    SingleLayoutHelper headLayoutHelper = new SingleLayoutHelper();
                    if (i != 0)
                        headLayoutHelper.setMarginTop(AutoUtils.getPercentHeightSize(30));
                    SkuinfoDiviAdapter skuinfoDiviAdapter = new SkuinfoDiviAdapter(activity, stringList, headLayoutHelper, "shopcart", null);
                    adapters.add(skuinfoDiviAdapter);


                    // The column count comes from the longest spec name in this group; the group
                    // is non-empty here, which calcSpanCount() requires.
                    GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(calcSpanCount(list_twoSpec.get(i)));
                    gridLayoutHelper.setMarginTop(AutoUtils.getPercentHeightSize(20));
                    gridLayoutHelper.setHGap(AutoUtils.getPercentHeightSize(30));
                    gridLayoutHelper.setVGap(AutoUtils.getPercentHeightSize(30));
                    gridLayoutHelper.setAutoExpand(false);
                    GroupSkuinfoTwoAdapter skuinfoTwoAdapter = new GroupSkuinfoTwoAdapter(activity, list_twoSpec.get(i), list_twoSpec, gridLayoutHelper, i, new OnCountChangeListener() {
                        @SuppressLint("NewApi")
                        @Override
                        public void onCountChanged(int pos, int parent_pos) {
                            // pos is the tapped spec and parent_pos its group. Tapping a selected
                            // spec clears it, drops its group from beanMap and forgets the
                            // resolved entry. Tapping any other spec selects it, clears its
                            // siblings and records it in beanMap, replacing the group's earlier
                            // choice.
                            for (int j = 0; j < list_twoSpec.get(parent_pos).size(); j++) {
                                if (j == pos) {
                                    if (list_twoSpec.get(parent_pos).get(pos).isSelect()) {
                                        list_twoSpec.get(parent_pos).get(pos).setSelect(false);
                                        beanMap.remove(list_twoSpec.get(parent_pos).get(pos).getParentId());
                                        price_item = null;
                                    } else {
                                        for (int h = 0; h < list_twoSpec.get(parent_pos).size(); h++) {
                                            if (h == pos) {
                                                list_twoSpec.get(parent_pos).get(h).setSelect(true);
                                                if (beanMap.containsKey(list_twoSpec.get(parent_pos).get(pos).getParentId())) {
                                                    beanMap.put(list_twoSpec.get(parent_pos).get(pos).getParentId(), list_twoSpec.get(parent_pos).get(pos));
                                                } else {
                                                    beanMap.put(list_twoSpec.get(parent_pos).get(pos).getParentId(), list_twoSpec.get(parent_pos).get(pos));
                                                }
                                            } else {
                                                list_twoSpec.get(parent_pos).get(h).setSelect(false);
                                            }
                                        }
                                    }
                                }
                            }

                            // Runs whether the tap selected or cleared the spec, and its adapter
                            // rebuild is what puts the new flags on screen.
                            highLightSpec(list_twoSpec.get(parent_pos).get(pos), parent_pos);
                        }

                    });
                    adapters.add(skuinfoTwoAdapter);
                }

            }
        }

        // The bottom adapter gets the full price list and reports back to this dialog through
        // onSkuChanged().
        SingleLayoutHelper headLayoutHelperbottom = new SingleLayoutHelper();
        addTwoAdapter = new GroupSkuinfoAddTwoAdapter(activity, priceList, headLayoutHelperbottom, 1);
        addTwoAdapter.setItemClickListener(this);

        // beanMap goes to the bottom adapter only when every group has a choice, after price_item
        // is cleared; with no groups at all both sizes are 0, so the call also happens.
        if (beanMap.size() == list_twoSpec.size()) {
            price_item = null;
            addTwoAdapter.updateSkuSelection(priceList, beanMap);
        }

        headLayoutHelperbottom.setMarginTop(AutoUtils.getPercentHeightSize(30));
        headLayoutHelperbottom.setMarginBottom(AutoUtils.getPercentHeightSize(40));
        adapters.add(addTwoAdapter);

        LogUtils.logError("..................", beanMap.size() + "");

        delegateAdapter.setAdapters(adapters);
    }

    /**
     * For specs in other groups, the highlight flag is set exactly when their id is in the tapped
     * spec's linked-id set, that is, when they share some price entry with it. In the tapped
     * spec's own group only the tapped spec is set highlighted, and its siblings keep their
     * earlier flag.
     */
    public void highLightSpec(GroupBuyGoodsResponse.PriceListBeanX.SpecificationListBeanX standard_old, int parent_pos) {
        for (int h = 0; h < list_twoSpec.size(); h++) {
            for (int j = 0; j < list_twoSpec.get(h).size(); j++) {
                if (standard_old.getParentId() != list_twoSpec.get(h).get(j).getParentId()) {
                    list_twoSpec.get(h).get(j).setHight(false);
                    if (standard_old.getDatas().contains(list_twoSpec.get(h).get(j).getId())) {
                        list_twoSpec.get(h).get(j).setHight(true);
                    } else {
                        list_twoSpec.get(h).get(j).setHight(false);
                    }
                } else {
                    for (int m = 0; m < list_twoSpec.get(h).size(); m++) {
                        if (standard_old.getId() == list_twoSpec.get(h).get(j).getId()) {
                            list_twoSpec.get(h).get(j).setHight(true);
                        }
                    }
                }
            }
        }


        initMultipleGroups();
        delegateAdapter.notifyDataSetChanged();
    }


    /**
     * Example: a longest name of 13 characters gives 3 columns if any name in the group has a CJK
     * character, but 4 if none does, because the non-CJK threshold is 16.
     */
    private int calcSpanCount(List<GroupBuyGoodsResponse.PriceListBeanX.SpecificationListBeanX> list) {
        List<Integer> integers = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            int length = list.get(i).getName().length();
            integers.add(length);
        }
        Collections.sort(integers);

        if (containsChinese(list)) {
            return integers.get(integers.size() - 1) > 12 ? 3 : 4;
        } else {
            return integers.get(integers.size() - 1) > 16 ? 3 : 4;
        }
    }

    /**
     * Checks one UTF-16 unit at a time against the CJK Unified Ideographs range U+4E00 to U+9FA5
     * and stops at the first hit; an empty list or empty names give false.
     */
    public boolean containsChinese(List<GroupBuyGoodsResponse.PriceListBeanX.SpecificationListBeanX> list) {
        boolean result = false;
        for (int i = 0; i < list.size(); i++) {
            for (
                    int j = 0; j < list.get(i).getName().length(); j++) {
                String chartstr = list.get(i).getName().substring(j, j + 1);// 获取一个字符
                boolean ismatch = Pattern.matches("[\u4e00-\u9fa5]", chartstr);// 判断是否是汉字
                if (ismatch) {
                    return true;
                }
            }
        }
        return result;
    }

    /**
     * Needs contentView already inflated; anchors the window to the bottom edge at full screen
     * width.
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
                affirm();
                break;
            default:
                break;
        }
    }


    /**
     * Forwards only when a price entry has been resolved; the sheet closes either way, so
     * confirming an incomplete selection just dismisses it.
     */
    private void affirm() {
        if (listener != null && price_item != null) {
            listener.onGroupPriceSelected(sku_num, price_item, index);
        }
        dialog.dismiss();
    }

    /**
     * Called by the bottom adapter. It overwrites the quantity and the resolved entry, then shows
     * that entry's price, divided by 100 with two decimals, and that entry's own stock instead of
     * the group totals.
     */
    @Override
    public void onSkuChanged(int skuNum, GroupBuyGoodsResponse.PriceListBeanX priceList) {
        sku_num = skuNum;
        price_item = priceList;
        mPrice.setText("￥：" + FormatUtils.formatTwoDecimals(priceList.getSoldPrice() / 100.0));
        mStore.setText("库存：" + priceList.getNum() + "");

        if (priceList != null) {
            // With stock 0 or below the button reads 暂无库存 (no stock) in grey styling; otherwise it
            // reads 确定 (confirm) with the other style. Only the look changes, and the click still
            // goes to affirm().
            if (priceList.getNum() <= 0) {
                affirm.setText("暂无库存");
                affirm.setTextColor(activity.getResources().getColor(R.color.c_4B4B4B));
                affirm.setBackgroundResource(R.drawable.via_btn_shape_18_d7d7d7);
            } else {
                affirm.setText("确定");
                affirm.setTextColor(activity.getResources().getColor(R.color.c_FFFFFF));
                affirm.setBackgroundResource(R.drawable.shape_fb1b62_18);
            }
        }

    }
}
