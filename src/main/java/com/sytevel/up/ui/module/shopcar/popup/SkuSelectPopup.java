/*
 * Bottom dialog where the shopper picks one specification from each group of a product's price
 * entries, sets a quantity and submits. showSkus gives each specification the ids of the
 * specifications that appear with it in a price entry, then groups them by parent id.
 * rebuildAdapters then lays out a header and a grid for each group, followed by a cart-add
 * section. Taps on grid items come back through the anonymous OnCountChangeListener, which toggles
 * the selection within the group and updates selectedSpecs. It then recomputes highlights and
 * rebuilds the whole list. The cart-add adapter reports the count and the matched price entry
 * through onCountChanged, and submit passes them to the OnPriceSelectListener. showSkus must run
 * before any rebuild, since it creates specGroups and selectedSpecs.
 */
package com.sytevel.up.ui.module.shopcar.popup;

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
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_commom.api.sytevel.goods.response.CommonGoodsDetealResponse;
import com.sytevel.lib_utils.LogUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.adapter.SkuinfoAdapter;
import com.sytevel.up.ui.module.home.adapter.SkuinfoCartAddAdapter;
import com.sytevel.up.ui.module.home.adapter.SkuinfoDiviAdapter;
import com.sytevel.up.ui.module.home.listener.OnPriceSelectListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class SkuSelectPopup implements View.OnClickListener, SkuinfoCartAddAdapter.OnCountChangeListener {
    private Dialog dialog;
    private View rootView;
    /**
     * Reset to 1 by showSkus and overwritten by the count the cart-add adapter reports.
     */
    private int quantity = 1;
    /**
     * Never reassigned in this class, so submit always passes 1.
     */
    private int step = 1;
    private Activity activity;
    private RecyclerView recyclerView;
    private List<DelegateAdapter.Adapter> adapters;
    private DelegateAdapter delegateAdapter;
    private RecyclerView.RecycledViewPool recycledViewPool;
    private OnPriceSelectListener listener;
    /**
     * Set by the cart-add callback and cleared when a specification is deselected or when every
     * group has a pick during a rebuild; submit forwards only a non-null value.
     */
    private CommonGoodsDetealResponse.PriceListBean selectedPrice = null;
    private SkuinfoCartAddAdapter cartAddAdapter = null;
    /**
     * The chosen specification for each parent id; when its size equals the number of groups,
     * every group has a pick.
     */
    private Map<Integer, CommonGoodsDetealResponse.PriceListBean.SpecificationListBean> selectedSpecs;
    //规格id 规格列表
    private Map<Integer, List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean>> groupedSpecs = null;
    private List<CommonGoodsDetealResponse.PriceListBean> priceList = null;
    //规格列表
    private List<List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean>> specGroups;
    /**
     * Every specification of every price entry, repeats included, as produced by flattenSpecs.
     */
    private List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean> flatSpecs = null;
    private TextView submitButton;
    /**
     * Mode passed through unchanged to SkuinfoCartAddAdapter.
     */
    private int cartMode;

    public SkuSelectPopup(Activity activity, OnPriceSelectListener listener) {
        dialog = new Dialog(activity, R.style.BottomPopDialogStyle);
        this.listener = listener;
        initView(activity);
    }


    /**
     * The dialog is shown before its content is built. With null details, priceList becomes an
     * empty list, no rebuild runs, and the RecyclerView keeps its previous adapters.
     */
    public void showSkus(List<CommonGoodsDetealResponse.PriceListBean> details, int mode) {
        this.cartMode = mode;
        specGroups = new ArrayList<>();
        selectedSpecs = new HashMap<>();
        dialog.show();
        priceList = new ArrayList<>();
        if (details != null) {
            //进行集合判空
            if (!priceList.isEmpty())
                priceList.clear();
            // Keeps the caller's list itself rather than a copy.
            priceList = details;
            collectSpecGroups(priceList);
            quantity = 1;
        }
    }

    private void initView(Activity activity) {
        this.activity = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.pop_window_goods_select_skuinfo_free, null);
        recyclerView = rootView.findViewById(R.id.swipe_target);
        rootView.findViewById(R.id.ll_mCanner).setOnClickListener(this);
        submitButton = rootView.findViewById(R.id.tv_submit);
        submitButton.setOnClickListener(this);
        initRecycler();
        setupWindow(this.activity);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        adapters = new LinkedList<>();
        //创建一个VirtualLayoutManager对象，这是一个LayoutManager对象，RecyclerView凭借它来确定每个Item View如何显示
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        //设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        //设置适配器
        recyclerView.setAdapter(delegateAdapter);
        //创建一个RecycledViewPool对象
        recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        recycledViewPool.setMaxRecycledViews(0, 10);
    }

    /**
     * 构建规格列表
     *
     * @param priceList
     */
    private void collectSpecGroups(List<CommonGoodsDetealResponse.PriceListBean> priceList) {
        groupedSpecs = groupByParent(priceList);
        if (groupedSpecs != null && groupedSpecs.size() > 0) {
            for (Integer parentId : groupedSpecs.keySet()) {
                List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean> list = groupedSpecs.get(parentId);
                specGroups.add(list);
            }
            rebuildAdapters();
        }

    }

    /**
     * Clears both adapter lists, then adds a header and a grid for each non-empty group, skipping
     * null or empty groups, and ends with the cart-add section. Every header except the first gets
     * a top margin. When every group has a pick (including when there are no groups, since 0
     * equals 0), selectedPrice is cleared and updateSelection resolves the entry from the picks,
     * so only a fresh callback sets it again.
     */
    public void rebuildAdapters() {
        delegateAdapter.clear();
        adapters.clear();
        if (specGroups.size() > 0) {
            for (int i = 0; i < specGroups.size(); i++) {
                List<String> texts = new ArrayList<>();
                if (specGroups.get(i) != null && specGroups.get(i).size() > 0) {
                    // The header text is the parentName of the group's first item; all items in a
                    // group share one parent id.
                    texts.add("" + specGroups.get(i).get(0).getParentName());
                    SingleLayoutHelper dividerHelper = new SingleLayoutHelper();
                    if (!(i == 0)) {
                        dividerHelper.setMarginTop(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(30));
                    }
                    SkuinfoDiviAdapter skuinfoDiviAdapter = new SkuinfoDiviAdapter(activity, texts, dividerHelper, "shopcart", null);
                    adapters.add(skuinfoDiviAdapter);
                    // The group is non-empty at this point, which computeSpanCount relies on.
                    final int spanCount = computeSpanCount(specGroups.get(i));
                    com.alibaba.android.vlayout.layout.GridLayoutHelper gridLayoutHelper = new com.alibaba.android.vlayout.layout.GridLayoutHelper(spanCount);
                    gridLayoutHelper.setMarginTop(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(20));
                    gridLayoutHelper.setHGap(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(30));
                    gridLayoutHelper.setVGap(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(30));
                    gridLayoutHelper.setAutoExpand(false);
                    final SkuinfoAdapter skuinfoAdapter = new SkuinfoAdapter(activity, specGroups.get(i), specGroups, gridLayoutHelper, i, new com.sytevel.up.ui.module.home.listener.OnCountChangeListener() {
                        @SuppressLint("NewApi")
                        @Override
                        public void onCountChanged(int position, int mPosition) {
                            for (int j = 0; j < specGroups.get(mPosition).size(); j++) {
                                if (j == position) {
                                    if (specGroups.get(mPosition).get(position).isSelect()) {
                                        specGroups.get(mPosition).get(position).setSelect(false);
                                        selectedSpecs.remove(specGroups.get(mPosition).get(position).getParentId());
                                        selectedPrice = null;
                                    } else {
                                        for (int k = 0; k < specGroups.get(mPosition).size(); k++) {
                                            if (k == position) {
                                                specGroups.get(mPosition).get(k).setSelect(true);
                                                // Both branches do the same put, which replaces any
                                                // earlier pick for that parent id.
                                                if (selectedSpecs.containsKey(specGroups.get(mPosition).get(position).getParentId())) {
                                                    selectedSpecs.put(specGroups.get(mPosition).get(position).getParentId(), specGroups.get(mPosition).get(position));
                                                } else {
                                                    selectedSpecs.put(specGroups.get(mPosition).get(position).getParentId(), specGroups.get(mPosition).get(position));
                                                }
                                            } else {
                                                specGroups.get(mPosition).get(k).setSelect(false);
                                            }
                                        }
                                    }
                                }
                            }
                            // Runs for both selecting and deselecting, always with the tapped
                            // item, and ends in a full rebuild.
                            updateHighlight(specGroups.get(mPosition).get(position), mPosition);

                        }
                    });
                    adapters.add(skuinfoAdapter);
                }
            }
        }

        SingleLayoutHelper cartAddHelper = new SingleLayoutHelper();
        cartAddAdapter = new SkuinfoCartAddAdapter(activity, priceList, cartAddHelper, 1, cartMode);
        cartAddAdapter.setItemClickListener(this);
        if (selectedSpecs.size() == specGroups.size()){
            selectedPrice = null;
            cartAddAdapter.updateSelection(priceList, selectedSpecs);
        }
        cartAddHelper.setMarginTop(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(30));
        cartAddHelper.setMarginBottom(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(40));
        adapters.add(cartAddAdapter);
        LogUtils.logError("..................", "" + selectedSpecs.size());
        delegateAdapter.setAdapters(adapters);
    }

    /**
     * 更新高亮状态
     */
    public void updateHighlight(CommonGoodsDetealResponse.PriceListBean.SpecificationListBean specificationListBean, int position) {
        for (int i = 0; i < specGroups.size(); i++) {
            for (int j = 0; j < specGroups.get(i).size(); j++) {
                if (!(specificationListBean.getParentId() == specGroups.get(i).get(j).getParentId())) {
                    specGroups.get(i).get(j).setHight(false);
                    if (specificationListBean.getDatas().contains(specGroups.get(i).get(j).getId())) {
                        specGroups.get(i).get(j).setHight(true);
                    } else {
                        specGroups.get(i).get(j).setHight(false);
                    }
                } else {
                    for (int k = 0; k < specGroups.get(i).size(); k++) {
                        if (specificationListBean.getId() == specGroups.get(i).get(j).getId()) {
                            specGroups.get(i).get(j).setHight(true);
                        }
                    }
                }
            }
        }
        rebuildAdapters();
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Takes the longest name after sorting the lengths and returns 4 columns when it is at most
     * the threshold, otherwise 3. The threshold is 12 when hasMatchingChar is true and 16 when it
     * is false. For example, a longest name of 14 gives 3 with a match and 4 without. The
     * last-element lookup needs a non-empty list.
     */
    private int computeSpanCount(List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean> texts) {
        //规格名称长度集合
        List<Integer> lengthList = new ArrayList<>();
        for (int i = 0; i < texts.size(); i++) {
            lengthList.add(texts.get(i).getName().length());
        }
        //根据文本长度来排序
        Collections.sort(lengthList);
        return hasMatchingChar(texts) ? lengthList.get(lengthList.size() - 1) <= 12 ? 4 : 3 : lengthList.get(lengthList.size() - 1) <= 16 ? 4 : 3;
    }

    /**
     * 判断字符串中是否包含正则中定义的字符
     */
    public boolean hasMatchingChar(List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean> skuinfoDetials) {
        boolean match = false;
        for (int j = 0; j < skuinfoDetials.size(); j++) {
            for (int i = 0; i < skuinfoDetials.get(j).getName().length(); i++) {
                //指定的匹配内容
                String regex = "";
                //字符串中对应位置的字符
                String target = skuinfoDetials.get(j).getName().substring(i, i + 1);
                if (Pattern.matches(regex, target)) {
                    match = true;
                    break;
                }
            }
        }
        return match;
    }

    private void setupWindow(Context context) {
        dialog.setContentView(rootView);
        Window mWindow = dialog.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(layoutParams);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Cancel closes the dialog without calling the listener.
        if (id == R.id.ll_mCanner) {
            dialog.dismiss();
        } else if (id == R.id.tv_submit) {
            submit();
        }
    }

    /**
     * The dialog closes even when nothing is forwarded, either because no listener is set or
     * because no price entry has been chosen. Before forwarding, the chosen entry's num is
     * overwritten with quantity.
     */
    private void submit() {
        if (listener != null) {
            if (selectedPrice != null) {
                selectedPrice.setNum(quantity);
                listener.onPriceSelected(quantity, selectedPrice, step);
            }
        }
        dialog.dismiss();
    }


    /**
     * 展开规格的子规格
     */
    private List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean> flattenSpecs(List<CommonGoodsDetealResponse.PriceListBean> details) {
        List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean> items = new ArrayList<>();
        for (int i = 0; i < details.size(); i++) {
            List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean> specifications = details.get(i).getSpecificationList();
            if (specifications != null) {
                for (int j = 0; j < details.get(i).getSpecificationList().size(); j++) {
                    CommonGoodsDetealResponse.PriceListBean.SpecificationListBean entity = details.get(i).getSpecificationList().get(j);
                    //规格id集合
                    Set<Integer> mDatas = new HashSet<>();
                    for (int k = 0; k < details.get(i).getSpecificationList().size(); k++) {
                        if (!(entity.getId() == details.get(i).getSpecificationList().get(k).getId())) {
                            //Id 规格的Id
                            mDatas.add(details.get(i).getSpecificationList().get(k).getId());
                        }
                    }
                    entity.setDatas(mDatas);
                    items.add(entity);
                }
            }
        }
        return items;
    }

    /**
     * 根据父规格分组
     */
    private Map<Integer, List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean>> groupByParent(List<CommonGoodsDetealResponse.PriceListBean> details) {
        flatSpecs = flattenSpecs(details);
        //规格id 规格集合
        Map<Integer, List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean>> items = new HashMap<>();
        for (int i = 0; i < flatSpecs.size(); i++) {
            if (items.containsKey(flatSpecs.get(i).getParentId())) {
                //添加父规格id下的子规格
                boolean exixst = false;
                for (int j = 0; j < items.get(flatSpecs.get(i).getParentId()).size(); j++) {
                    // The parent id check always holds here, since the list was looked up by that
                    // same parent id.
                    if (items.get(flatSpecs.get(i).getParentId()).get(j).getId() == flatSpecs.get(i).getId() && items.get(flatSpecs.get(i).getParentId()).get(j).getParentId() == flatSpecs.get(i).getParentId()) {
                        exixst = true;
                        break;
                    }
                }
                if (!exixst) {
                    items.get(flatSpecs.get(i).getParentId()).add(flatSpecs.get(i));
                } else {
                    //追加数据
                    for (int k = 0; k < items.get(flatSpecs.get(i).getParentId()).size(); k++) {
                        if (items.get(flatSpecs.get(i).getParentId()).get(k).getId() == flatSpecs.get(i).getId()) {
                            items.get(flatSpecs.get(i).getParentId()).get(k).getDatas().addAll(flatSpecs.get(i).getDatas());
                        }
                    }
                }
            } else {
                List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean> entities = new ArrayList<>();
                entities.add(flatSpecs.get(i));
                items.put(flatSpecs.get(i).getParentId(), entities);
            }

        }
        return items;
    }

    /**
     * Called by the cart-add adapter with the count and matched entry, which may be null; both are
     * stored even when null. The button styling changes only for a non-null entry: the first
     * styling when the entry's num is 0 or less, the second otherwise.
     */
    @Override
    public void onCountChanged(int count, CommonGoodsDetealResponse.PriceListBean selectedSpec) {
        this.quantity = count;
        this.selectedPrice = selectedSpec;
       if (selectedSpec != null){
           if (selectedSpec.getNum() <= 0){
               submitButton.setText("");
               submitButton.setTextColor(activity.getResources().getColor(R.color.c_4B4B4B));
               submitButton.setBackgroundResource(R.drawable.via_btn_shape_18_d7d7d7);
           } else {
               submitButton.setText("");
               submitButton.setTextColor(activity.getResources().getColor(R.color.c_FFFFFF));
               submitButton.setBackgroundResource(R.drawable.shape_fb1b62_18);
           }
       }
    }
}
