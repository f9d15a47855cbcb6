/*
 * Plain RecyclerView adapter for open group-buy teams, with an optional header and footer view
 * around the data rows. getItemCount, getItemViewType and bindHolder all derive positions from
 * whether headerView and footerView are set, so data index is adapter position minus one when a
 * header exists. Each data row shows up to three avatars, a countdown to the team's end time, and
 * a label and colour chosen by whether the signed-in user owns the team. A tap on the join view
 * calls the GroupOpenListener with "group" or "share". When attached to a GridLayoutManager it
 * makes header and footer span the full width.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public class GroupAdapter extends RecyclerView.Adapter implements OnRetryListener {


    /**
     * Three distinct type codes (1000, 1001, 1002) let createHolder tell data rows, header and
     * footer apart.
     */
    private int itemViewType = 1000;
    private int headerViewType = itemViewType + 1;
    private int footerViewType = headerViewType + 1;

    /**
     * The caller's list is stored as is, so changes to it show up on the next count or bind.
     */
    private List<OpenGroupDataResponse.ListBean> dataList;

    /**
     * A null header or footer means that slot is absent; counting and position checks depend on
     * it.
     */
    private View headerView;
    private View footerView;
    private Context context;


    private GroupOpenListener clickListener;

    /**
     * Captured on attach so adjustSpanSize can reach the layout manager.
     */
    private RecyclerView recyclerView;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only ever returns MyHolder.
        bindHolder((MyHolder) holder, position);
    }

    public GroupAdapter(Context c, List<OpenGroupDataResponse.ListBean> dataList, GroupOpenListener clickListener) {
        this.context = c;
        this.dataList = dataList;
        this.clickListener = clickListener;
    }

    /**
     * Header and footer holders wrap the same View instance each time; any other type inflates a
     * fresh group row.
     */
    public MyHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == footerViewType) {
            return new MyHolder(footerView);
        } else if (viewType == headerViewType) {
            return new MyHolder(headerView);
        } else {
            return new MyHolder(inflateView(R.layout.item_group_view));
        }
    }

    /**
     * Header and footer rows have nothing to bind and return at once.
     */
    public void bindHolder(final MyHolder holder, int position) {

        if (isHeaderPosition(position) || isFooterPosition(position)) {
            return;
        }

        // Shifts from adapter position to data index, e.g. with a header, position 3 reads
        // dataList index 2.
        if (hasHeader()) {
            position = position - 1;
        }

        // The last data row hides its divider.
        if (position == dataList.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        }

        final OpenGroupDataResponse.ListBean bean = dataList.get(position);

        // A count above 2 shows all three avatars; below 3 hides avatar1, so exactly one of the
        // two checks applies to any count, e.g. 3 shows all and 2 hides avatar1.
        if (bean.getSuccessCount() > 2) {
            holder.avatar1.setVisibility(View.VISIBLE);
            holder.avatar3.setVisibility(View.VISIBLE);
            holder.avatar2.setVisibility(View.VISIBLE);
        }
        if (bean.getSuccessCount() < 3) {
            holder.avatar1.setVisibility(View.GONE);
            holder.avatar3.setVisibility(View.VISIBLE);
            holder.avatar2.setVisibility(View.VISIBLE);

        }

        //时间
        Calendar calendar = FormatUtils.parseCountdown(bean.getEnableEndTime());

        // No countdown is started when the end time cannot be parsed into a Calendar.
        if (calendar != null) {
            // Eight is subtracted from the hour and negatives are clamped to 0, e.g. hour 10 gives
            // 2 and hour 5 gives 0.
            int hour = calendar.get(Calendar.HOUR_OF_DAY) - 8;
            if (hour < 0) {
                hour = 0;
            }

            holder.countDownTimer.setTime(hour, calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
            // The adapter passes itself as the timer's finish listener.
            holder.countDownTimer.setTimeFinshLister(this);
            holder.countDownTimer.startTimer();
        }

        //判断是我开的团还是 去参团
        String sss = "";
        // Compares the stored user id with the team owner's id; the owner gets the highlighted
        // label and red count, others get the plain label, grey count and a suffix built from
        // successCount.
        if (SharedPreferencesUtils.getInstance(context).getUserIdInt() == bean.getUserId()) {
            sss = "";//我的团
            holder.joinLabel.setText("");
            holder.joinLabel.setBackgroundResource(R.drawable.shap_more_phone_bac_10_ffb1b62);
            holder.groupCountText.setTextColor(this.context.getResources().getColor(R.color.c_FB1B62));

        } else {
            sss = "(" + bean.getSuccessCount() + "";//还差多少个成团
            holder.joinLabel.setText("");
            holder.joinLabel.setBackgroundResource(R.drawable.shap_more_phone_bac);
            holder.groupCountText.setTextColor(this.context.getResources().getColor(R.color.c_A4A4A4));
        }

        // With one member, that member's avatar goes into avatar2; with two or more, the first
        // goes into avatar2 and the second into avatar1.
        if (bean.getGroupProductAccountList() != null && !bean.getGroupProductAccountList().isEmpty()) {
            //头像
            if (bean.getGroupProductAccountList().size() == 1) {

                ImageLoader.loadImage(this.context, bean.getGroupProductAccountList().get(0).getAccount().getAvatar(), holder.avatar2);

            }
            if (bean.getGroupProductAccountList().size() > 1) {

                ImageLoader.loadImage(this.context, bean.getGroupProductAccountList().get(0).getAccount().getAvatar(), holder.avatar2);

                ImageLoader.loadImage(this.context, bean.getGroupProductAccountList().get(1).getAccount().getAvatar(), holder.avatar1);
            }


        }

        // Shows successCount minus raiseCount followed by the suffix, e.g. 5 and 3 give 2 then the
        // suffix; the own-team suffix is empty.
        holder.groupCountText.setText("" + (bean.getSuccessCount() - bean.getRaiseCount()) + "" + sss);

        // The team owner's avatar always goes in avatar3, so the bean's account must be non-null.
        ImageLoader.loadImage(this.context, bean.getAccount().getAvatar(), holder.avatar3);

        //我要参加 or 我要分享
        holder.joinClickView.setOnClickListener(new View.OnClickListener() {
            // The choice is made from the label text at click time, so it follows whatever the
            // last bind set on this holder.
            @Override
            public void onClick(View view) {
                //拼团
                if (holder.joinLabel.getText().equals("")) {
                    clickListener.onGroupOpened(bean, "group");

                } else {
                    //分享
                    clickListener.onGroupOpened(bean, "share");
                }
            }
        });
    }


    /**
     * Data size plus one each for header and footer; a null list counts as 0, e.g. 4 items with a
     * header give 5.
     */
    @Override
    public int getItemCount() {
        int realItemCount = dataList == null ? 0 : dataList.size();
        if (hasFooter()) {
            realItemCount++;
        }
        if (hasHeader()) {
            realItemCount++;
        }
        return realItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return headerViewType;
        }
        if (isFooterPosition(position)) {
            return footerViewType;
        }
        return itemViewType;
    }

    /**
     * The condition reduces to the field being null, so only the first attached RecyclerView is
     * kept; any exception from span setup is printed and swallowed.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            if ((this.recyclerView == null) && this.recyclerView != recyclerView) {
                this.recyclerView = recyclerView;
            }
            adjustSpanSize();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View inflateView(int resId) {
        return LayoutInflater.from(context).inflate(resId, null);
    }


    /**
     * Only a GridLayoutManager is changed: header and footer take the full span count, every data
     * row takes one span.
     */
    private void adjustSpanSize() {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                ((GridLayoutManager) layoutManager).getSpanSizeLookup();
                ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        boolean isHeaderOrFooterPosition = isHeaderPosition(position) || isFooterPosition(position);
                        return isHeaderOrFooterPosition ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                    }
                });
            }
        }
    }

    private boolean hasHeader() {
        return headerView != null;
    }

    public boolean hasFooter() {
        return footerView != null;
    }

    private boolean isHeaderPosition(int position) {
        return hasHeader() && position == 0;
    }

    /**
     * The footer is always the last adapter position, derived from getItemCount.
     */
    private boolean isFooterPosition(int position) {
        return hasFooter() && position == getItemCount() - 1;
    }


    @Override
    public void onRetry() {


    }

    /**
     * Looks up all row views once per holder; in header or footer holders these lookups may find
     * nothing.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {

        public TextView joinClickView;
        public View divider;
        public TextView joinLabel;
        public TextView groupCountText;
        public CircleImageView avatar1;
        public CircleImageView avatar2;
        public CircleImageView avatar3;
        public SnapUpCountDownTimerViewWhiteBack countDownTimer;

        public MyHolder(View itemView) {
            super(itemView);

            // joinClickView and joinLabel are found by the same id, so they refer to one view.
            joinClickView = (TextView) itemView.findViewById(R.id.mGoJoinGroup);
            divider = itemView.findViewById(R.id.v);
            joinLabel = (TextView) itemView.findViewById(R.id.mGoJoinGroup);
            groupCountText = (TextView) itemView.findViewById(R.id.tv_group_count);
            avatar1 = (CircleImageView) itemView.findViewById(R.id.c_1);
            avatar2 = (CircleImageView) itemView.findViewById(R.id.c_2);
            avatar3 = (CircleImageView) itemView.findViewById(R.id.c_3);

            // The timer view is cast to the custom countdown type, so the layout's timer id must
            // be that view.
            countDownTimer = (SnapUpCountDownTimerViewWhiteBack) itemView.findViewById(R.id.timer);

        }
    }
}
