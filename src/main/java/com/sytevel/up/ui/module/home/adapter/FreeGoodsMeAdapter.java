/*
 * Shows the current user's free (crowd-raised) goods as list rows and passes row taps and "look"
 * button taps to an ActionListener set from outside. bindItem fills the image, name and brief for
 * each row, wires both click handlers, and then hands the row's raise condition to
 * bindRaiseStatus. bindRaiseStatus picks which price views to show by that condition and, for an
 * ongoing raise, fills in the raised amount and the amount still open.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.newApi.response.MeZezoResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

import java.util.List;

/**
 * 我的免费商品列表适配器
 */
public class FreeGoodsMeAdapter extends BaseDelegateAdapter<MeZezoResponse.ListBean> {

    /**
     * Stays null until setItemClickListener is called; both click handlers check it and do nothing
     * while it is null.
     */
    private ActionListener listener = null;
    private Activity activity;

    public FreeGoodsMeAdapter(Activity context, List<MeZezoResponse.ListBean> dataList, com.alibaba.android.vlayout.LayoutHelper layoutHelper, int itemCount) {
        super(context, dataList, layoutHelper, itemCount);
        activity = context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_free_me_layout;
    }

    /**
     * Runs for each bound row; the bean is captured by both click handlers, so a tap reports the
     * item that row was bound with.
     */
    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, MeZezoResponse.ListBean bean) {
        ImageView imageView = holder.getImageView(R.id.mImage);

        TextView mGoodsName = holder.getTextView(R.id.mGoodsName);
        TextView mCollectNum = holder.getTextView(R.id.mCollectNum);
        TextView mPrice = holder.getTextView(R.id.mPrice);
        TextView mSecondPrice = holder.getTextView(R.id.mSecondPrice);
        TextView mLookBtn = holder.getTextView(R.id.mLookBtn);

        // The image load is skipped when the bean has no data object.
        if (bean.getData() != null) {
            ImageLoader.loadFitImage(activity, bean.getData().getFront(), imageView, R.mipmap.icon_z_default1);
        }
        ViewUtils.setViewText(mGoodsName, bean.getName());
        ViewUtils.setViewText(mCollectNum, bean.getBrief());

        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, so a listener set after the rows were bound
                // still receives the clicks.
                if (listener != null) {
                    listener.onItemClick(bean);
                }
            }
        });

        //查看
        if (mLookBtn != null) {
            // The look button may be absent from the layout, so its handler is only attached when
            // the view exists.
            mLookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onLookClick(bean);
                    }
                }
            });
        }

        //设置状态
        if (bean.getZeroConcret() != null && bean.getZeroConcret().getRaiseCondition() != null) {
            // The status step runs only when both the zero-price detail and its raise condition
            // are present, which also keeps the switch below from getting a null string.
            bindRaiseStatus(mLookBtn, mPrice, mSecondPrice, bean.getZeroConcret().getRaiseCondition(), bean);
        }
    }

    /**
     * 设置按钮状态
     */
    private void bindRaiseStatus(TextView tv_btn, TextView tv_info, TextView tv_info2, String status, MeZezoResponse.ListBean bean) {
        // A condition other than the three listed cases leaves the button and price views as they
        // were.
        switch (status) {

            case "DOING":
                ViewUtils.setViewText(tv_btn, "");
                ViewUtils.setViewVisibility(tv_info, View.VISIBLE);
                ViewUtils.setViewVisibility(tv_info2, View.VISIBLE);

                if (bean.getZeroConcret() != null) {
                    if (tv_info != null) {
                        // The raised total is divided by 100.0 to show it with decimals, e.g. 1250
                        // becomes "12.5".
                        ViewUtils.setViewText(tv_info, "" + bean.getZeroConcret().getRaiseTotal() / 100.0 + "");
                    }
                    if (tv_info2 != null) {
                        // The remaining amount is sold price minus raised total, scaled the same
                        // way, e.g. 5000 and 1250 give "37.5".
                        ViewUtils.setViewText(tv_info2, "" + (bean.getSoldPrice() - bean.getZeroConcret().getRaiseTotal()) / 100.0 + "");
                    }
                }

                break;
            case "SUCCESS":
                ViewUtils.setViewText(tv_btn, "");

                ViewUtils.setViewVisibility(tv_info, View.VISIBLE);
                ViewUtils.setViewText(tv_info, "");
                break;
            case "FAIL":

                ViewUtils.setViewText(tv_btn, "");
                ViewUtils.setViewVisibility(tv_info, View.VISIBLE);
                ViewUtils.setViewText(tv_info, "");
                break;
        }


    }

    /**
     * Replaces any earlier listener; passing null turns off click reporting.
     */
    public void setItemClickListener(ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {
        void onLookClick(MeZezoResponse.ListBean bean);
        void onItemClick(MeZezoResponse.ListBean bean);
    }
}
