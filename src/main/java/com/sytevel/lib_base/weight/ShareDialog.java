/*
 * A dialog pinned to the bottom with a four-column platform grid above a cancel row. prepare must
 * be called to fill the grid. A platform tap builds one plain-text message from the item detail,
 * opens the system chooser titled with that platform's name, and dismisses. Callbacks run as
 * start, then success or failed, then end; cancel runs cancel and then end.
 */
package com.sytevel.lib_base.weight;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.sytevel.lib_base.R;
import com.sytevel.lib_base.adapter.RShareAdapter;
import com.sytevel.lib_base.model.ItemDetail;
import com.sytevel.lib_base.model.ShareData;

/**
 * 分享面板: 平台网格 + 取消. 选中平台后以系统分享发出标题、副标题和链接(summary).
 */
public class ShareDialog extends Dialog implements RShareAdapter.OnShareClickListener {
    /**
     * TITLES and ICONS are paired by index, and the grid's tap position indexes TITLES.
     */
    private static final String[] TITLES = {"微信", "朋友圈", "QQ", "微博"};
    private static final int[] ICONS = {R.drawable.share_wechat, R.drawable.share_moments, R.drawable.share_qq,
            R.drawable.share_weibo};

    /**
     * The context that starts the chooser, kept apart from the dialog's own context.
     */
    private Context activity;
    private ItemDetail itemDetail;
    private ShareCallback shareCallback;
    private DelegateAdapter delegateAdapter;

    /**
     * 分享回调
     */
    public interface ShareCallback {
        default void onShareStart() {
        }

        default void onShareSuccess() {
        }

        default void onShareFailed() {
        }

        default void onShareCancel() {
        }

        default void onShareEnd() {
        }
    }

    public ShareDialog(Context context, Context activity, int type, String platform) {
        super(context, R.style.CommonDialogStyle);
        this.activity = activity;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        RecyclerView grid = new RecyclerView(context);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        grid.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        grid.setAdapter(delegateAdapter);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        // The padding is in pixels, not dp, so the row's height depends on screen density.
        cancel.setPadding(0, 30, 0, 30);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before dismiss, so onShareCancel comes before onShareEnd.
                if (shareCallback != null) shareCallback.onShareCancel();
                dismiss();
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // getWindow may be null; when present the dialog sits at the bottom at full width and
        // content height.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Runs on every dismiss, whether from cancel, a share or a back press, so onShareEnd ends
        // every path.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (shareCallback != null) shareCallback.onShareEnd();
            }
        });
    }

    public void setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    public void setItemDetail(ItemDetail itemDetail) {
        this.itemDetail = itemDetail;
    }

    /**
     * 填充平台网格
     */
    public void prepare() {
        ShareData shareData = new ShareData();
        shareData.setTitles(TITLES);
        shareData.setIcons(ICONS);
        // Lays the four platforms out in one row of four columns.
        RShareAdapter adapter = new RShareAdapter(getContext(), new GridLayoutHelper(4), shareData);
        adapter.setClickListener(this);
        // Replaces any earlier adapters, so calling prepare again does not duplicate the grid.
        delegateAdapter.setAdapters(java.util.Collections.<DelegateAdapter.Adapter>singletonList(adapter));
    }

    @Override
    public void onShareClick(int position) {
        if (shareCallback != null) shareCallback.onShareStart();
        // Each present field is followed by a newline except summary, e.g. title "A", no subtitle
        // and summary "S" give "A\nS".
        StringBuilder text = new StringBuilder();
        if (itemDetail != null) {
            if (itemDetail.getTitle() != null) text.append(itemDetail.getTitle()).append('\n');
            if (itemDetail.getSubtitle() != null) text.append(itemDetail.getSubtitle()).append('\n');
            if (itemDetail.getSummary() != null) text.append(itemDetail.getSummary());
        }
        // The text is the same for every platform; position only changes the chooser title.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            activity.startActivity(Intent.createChooser(send, TITLES[position]));
            // Success here means the chooser started, not that the user finished sharing.
            if (shareCallback != null) shareCallback.onShareSuccess();
        } catch (ActivityNotFoundException e) {
            // Thrown when no activity can handle the intent; the dialog is still dismissed below.
            if (shareCallback != null) shareCallback.onShareFailed();
        }
        dismiss();
    }
}
