/*
 * Shows a full-width filter panel at the right edge, where the user enters a price range and picks
 * facet statistics, and passes the result to a FilterListener. The constructor builds the dialog,
 * inflates the layout, sends every button's clicks to this class's onClick and prepares the
 * RecyclerView with a vlayout DelegateAdapter. Every click first re-reads both price fields, so
 * minPrice and maxPrice always match the text at the moment of the click. Confirm reports the
 * selections and prices and closes. Reset clears selections, facet flags and prices. The outside
 * area and the close button only close.
 */
package com.sytevel.up.weight;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.sytevel.lib_commom.api.sytevel.goods.response.SearchGoodsResponse;
import com.sytevel.up.R;
import com.sytevel.up.filter.FilterListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FilterPopup implements View.OnClickListener {

    private Dialog dialog;
    private Context context;
    private ImageView closeButton;
    private TextView confirmButton;
    private FrameLayout boxLayout;
    private EditText maxPriceEdit;
    private EditText minPriceEdit;
    private TextView resetButton;
    private TextView countView;
    private View outsideView;
    private View view;
    private RecyclerView recyclerView;
    private DelegateAdapter delegateAdapter;
    /**
     * Facet groups that initStatistics walks when the filter is reset.
     */
    private List<SearchGoodsResponse.FacetResultsBean> facetResults = new ArrayList<>();
    private RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Passed as-is to onFilterChanged on confirm and emptied by reset.
     */
    private List<Object> selectedItems = new ArrayList<>();
    private List<DelegateAdapter.Adapter> adapters;
    private String minPrice, maxPrice;
    private FilterListener listener;

    public FilterPopup(Context context, FilterListener listener) {
        dialog = new Dialog(context, R.style.RightPopDialogStyle);

        this.listener = listener;
        initViews(context);
    }

    public void show() {
        dialog.show();
    }

    /**
     * 初始化标签
     */
    private void initStatistics() {
        // For every statistic of every facet, clears its selected flag and records the facet's
        // name as its parent. For example, a facet named Color with two statistics leaves both
        // unselected with parent Color. An empty facet list makes this do nothing.
        for (int i = 0; i < facetResults.size(); i++) {
            for (int j = 0; j < facetResults.get(i).getStatistics().size(); j++) {
                facetResults.get(i).getStatistics().get(j).setSelect(false);
                facetResults.get(i).getStatistics().get(j).setPraentName(facetResults.get(i).getName());
            }
        }
    }

    private void initViews(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.pop_window_goods_skuinfo_filter, null);
        confirmButton = (TextView) view.findViewById(R.id.cb_ok);
        closeButton = (ImageView) view.findViewById(R.id.tv_cancel);
        maxPriceEdit = (EditText) view.findViewById(R.id.edt_max_price);
        minPriceEdit = (EditText) view.findViewById(R.id.edt_min_price);
        boxLayout = (FrameLayout) view.findViewById(R.id.box);
        resetButton = (TextView) view.findViewById(R.id.cb_reset);
        countView = (TextView) view.findViewById(R.id.tv_count);
        recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        outsideView = view.findViewById(R.id.ar_out);

        outsideView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        boxLayout.setOnClickListener(this);
        resetButton.setOnClickListener(this);

        setupRecycler();
        setupWindow();
    }

    private void setupWindow() {
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        // Right gravity with MATCH_PARENT width makes the panel span the screen width.
        // Outside-touch cancel is off, so closing by tap goes through the ar_out view and the
        // close button in onClick.
        window.setGravity(Gravity.RIGHT);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    private void setupRecycler() {
        adapters = new LinkedList<>();

        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(context);

        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        recyclerView.setLayoutManager(virtualLayoutManager);
        recyclerView.setAdapter(delegateAdapter);
        recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        // Keeps up to 10 recycled views of view type 0 in this popup's own pool.
        recycledViewPool.setMaxRecycledViews(0, 10);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Read before branching so confirm sends the prices as typed. Reset reads them again after
        // clearing the fields.
        readPriceInputs();
        if (id == R.id.cb_ok) {
            // With no listener, the confirm button leaves the popup open and reports nothing.
            if (listener != null) {
                listener.onFilterChanged(selectedItems, minPrice, maxPrice);
                listener.onPopupClicked();
                dialog.dismiss();
            }
        } else if (id == R.id.cb_reset) {
            reset();
        } else if (id == R.id.ar_out || id == R.id.tv_cancel) {
            if (listener != null) {
                listener.onPopupClicked();
            }
            dialog.dismiss();
        } else if (id == R.id.box) {
            if (listener != null) {
                listener.onPopupClicked();
            }
        }
    }

    private void reset() {
        initStatistics();
        minPriceEdit.setText("");
        maxPriceEdit.setText("");
        // Re-read after clearing, so both stored prices become empty strings before any later
        // confirm.
        readPriceInputs();
        selectedItems.clear();
        if (delegateAdapter != null) {
            delegateAdapter.notifyDataSetChanged();
        }

    }

    private void readPriceInputs() {
        maxPrice = maxPriceEdit.getText().toString().trim();
        minPrice = minPriceEdit.getText().toString().trim();
    }

}
