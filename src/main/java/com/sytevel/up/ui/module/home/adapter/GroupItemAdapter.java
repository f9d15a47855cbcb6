/*
 * Binds open group-buy teams into rows of a vlayout-based adapter, as a delegate-adapter form of
 * the same row layout GroupAdapter uses. For each team it sets avatar visibility and images,
 * starts a countdown to the end time, and picks the label and count colour by whether the
 * signed-in user owns the team. A tap on the row background reports the team to the
 * GroupOpenListener as "group" or "share", chosen from the label text.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.newApi.response.OpenGroupDataResponse;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.listener.OnRetryListener;
import com.sytevel.up.ui.module.shopcar.listener.GroupOpenListener;
import com.sytevel.up.weight.time.SnapUpCountDownTimerViewWhiteBack;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.List;

public class GroupItemAdapter extends BaseDelegateAdapter<OpenGroupDataResponse.ListBean> implements OnRetryListener {

    /**
     * Set once in the constructor and called on every row tap without a null check, so it must be
     * non-null.
     */
    private GroupOpenListener listener;

    public GroupItemAdapter(Activity activity, List<OpenGroupDataResponse.ListBean> dataList, com.alibaba.android.vlayout.LayoutHelper layoutHelper, int itemCount, GroupOpenListener listener) {
        super(activity, dataList, layoutHelper, itemCount);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_group_view;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, OpenGroupDataResponse.ListBean bean) {
        CircleImageView avatar1 = holder.getCircleImageView(R.id.c_1);
        CircleImageView avatar2 = holder.getCircleImageView(R.id.c_2);
        CircleImageView avatar3 = holder.getCircleImageView(R.id.c_3);
        TextView joinLabel = holder.getTextView(R.id.mGoJoinGroup);

        // Even positions (0, 2, 4...) get the light background colour.
        if (position % 2 == 0) {
            holder.getView(R.id.ll_back).setBackgroundColor(context.getResources().getColor(R.color.c_F8F8F8));
        }

        // The three checks run in order and each later match overrides the earlier ones, so a
        // count below 4 ends with all three avatars visible; at 4 or more none of them runs.
        if (bean.getSuccessCount() < 2) {
            avatar1.setVisibility(View.GONE);
            avatar3.setVisibility(View.VISIBLE);
            avatar2.setVisibility(View.GONE);

        }
        if (bean.getSuccessCount() < 3) {
            avatar1.setVisibility(View.GONE);
            avatar3.setVisibility(View.VISIBLE);
            avatar2.setVisibility(View.VISIBLE);
        }
        if (bean.getSuccessCount() < 4) {
            avatar1.setVisibility(View.VISIBLE);
            avatar3.setVisibility(View.VISIBLE);
            avatar2.setVisibility(View.VISIBLE);
        }

        // With one member, that member's avatar goes into avatar2; with two or more, the first
        // goes into avatar2 and the second into avatar1.
        if (bean.getGroupProductAccountList() != null && !bean.getGroupProductAccountList().isEmpty()) {

            if (bean.getGroupProductAccountList().size() == 1) {
                ImageLoader.loadImage(context, bean.getGroupProductAccountList().get(0).getAccount().getAvatar(), avatar2);
            }
            if (bean.getGroupProductAccountList().size() > 1) {
                ImageLoader.loadImage(context, bean.getGroupProductAccountList().get(0).getAccount().getAvatar(), avatar2);
                ImageLoader.loadImage(context, bean.getGroupProductAccountList().get(1).getAccount().getAvatar(), avatar1);
            }
        }

        //时间
        Calendar calendar = FormatUtils.parseCountdown(bean.getEnableEndTime());

        // No countdown is started when the end time cannot be parsed.
        if (calendar != null) {
            // Eight is subtracted from the hour and negatives are clamped to 0, e.g. hour 9 gives
            // 1.
            int hour = calendar.get(Calendar.HOUR_OF_DAY) - 8;
            if (hour < 0) {
                hour = 0;
            }
            // The timer is looked up on each bind and cast to the custom countdown type, with the
            // adapter as its finish listener.
            SnapUpCountDownTimerViewWhiteBack countDownTimer = (SnapUpCountDownTimerViewWhiteBack) holder.getView(R.id.timer);
            countDownTimer.setTime(hour, calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
            countDownTimer.setTimeFinshLister(this);
            countDownTimer.startTimer();
        }

        //判断是我开的团还是 去参团
        String sss = "";
        // The owner gets the highlighted label and red count, others the plain label, grey count
        // and a suffix starting with successCount.
        if (SharedPreferencesUtils.getInstance(context).getUserIdInt() == bean.getUserId()) {
            sss = "";
            joinLabel.setText("");
            joinLabel.setBackgroundResource(R.drawable.shap_more_phone_bac_10_ffb1b62);
            holder.getTextView(R.id.tv_group_count).setTextColor(context.getResources().getColor(R.color.c_FB1B62));

        } else {
            sss = "(" + bean.getSuccessCount() + "";//还差多少个成团
            joinLabel.setText("");
            joinLabel.setBackgroundResource(R.drawable.shap_more_phone_bac);
            holder.getTextView(R.id.tv_group_count).setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
        }
        // Shows successCount minus raiseCount followed by the suffix, e.g. 4 and 1 give 3 then the
        // suffix.
        holder.getTextView(R.id.tv_group_count).setText("" + (bean.getSuccessCount() - bean.getRaiseCount()) + "" + sss);
        // The owner's avatar always goes in avatar3, so the bean's account must be non-null.
        ImageLoader.loadImage(context, bean.getAccount().getAvatar(), avatar3);

        // The label's text is read at click time, so the reported action follows the latest bind
        // of this row.
        holder.getView(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //拼团
                if (joinLabel.getText().toString().equals("")) {
                    listener.onGroupOpened(bean, "group");

                } else {
                    //分享
                    listener.onGroupOpened(bean, "share");
                }
            }
        });

    }

    @Override
    public void onRetry() {

    }
}
