/*
 * Adapter for a feed of content entries that shows every row with one layout and
 * RecyclerItemNormalHolder. For each position it scans the entry's data list for its TEXT, IMAGE
 * and VIDEO pieces. These build the VideoItem passed to the holder's player, and the same entry
 * fills the text, like icon, counts, shop, time and product views. Click handlers forward to the
 * optional FoundActionListener or open the shop or product screen.
 */
package com.sytevel.up.video;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.AreaStatistics;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.filter.FoundActionListener;
import com.sytevel.up.ui.module.home.activity.CommonGoodsDetealActivity;
import com.sytevel.up.ui.module.shopcar.activity.ShopActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecyclerNormalAdapter extends RecyclerView.Adapter {
	private List<FoundListResponse.ContentBean> contentList = null;
	private Activity activity = null;
	private FoundActionListener listener = null;
	/**
	 * Scratch values overwritten by each onBindViewHolder, so they hold only the most recently
	 * bound row; click listeners use the final copies made during bind instead.
	 */
	private FoundListResponse.ContentBean.DataListBean imageItem = null;
	private FoundListResponse.ContentBean.DataListBean textItem = null;
	private FoundListResponse.ContentBean.DataListBean videoItem = null;
	private VideoItem data = null;
	
	/**
	 * The given list is stored, not copied, so getItemCount and binds always read its current
	 * contents.
	 */
	public RecyclerNormalAdapter(Activity activity, List<FoundListResponse.ContentBean> fruitList) {
		this.contentList = fruitList;
		this.activity = activity;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View normalView = LayoutInflater.from(activity).inflate(R.layout.item_found_two, parent, false);
		return new RecyclerItemNormalHolder(activity, normalView);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		RecyclerItemNormalHolder itemNormalHolder = (RecyclerItemNormalHolder) holder;
		// Set again on every bind, so the holder always refers to this adapter.
		itemNormalHolder.setAdapter(RecyclerNormalAdapter.this);

		final LinearLayout btn1 = holder.itemView.findViewById(R.id.btn1);
		final LinearLayout btn2 = holder.itemView.findViewById(R.id.btn2);
		final LinearLayout btn3 = holder.itemView.findViewById(R.id.btn3);
		RelativeLayout div1 = holder.itemView.findViewById(R.id.div1);
		// Forced visible on every bind, so a recycled row never keeps div1 hidden.
		ViewUtils.setViewVisibility(div1, View.VISIBLE);

		final CircleImageView mHeadIv = holder.itemView.findViewById(R.id.mHeadIv);
		final TextView mNameTv = holder.itemView.findViewById(R.id.mNameTv);
		final TextView mTimeTv = holder.itemView.findViewById(R.id.mTimeTv);
		final TextView mDeleteTv = holder.itemView.findViewById(R.id.mDeleteTv);
		final TextView mEnterShop = holder.itemView.findViewById(R.id.mEnterShop);
		final TextView mCoutent = holder.itemView.findViewById(R.id.mCoutent);
		final TextView mShareTv = holder.itemView.findViewById(R.id.mShareTv);
		final TextView mMessageTv = holder.itemView.findViewById(R.id.mMessageTv);
		final ImageView mLoveCheck = holder.itemView.findViewById(R.id.mLoveCheck);
		final TextView mLoveTv = holder.itemView.findViewById(R.id.mLoveTv);
		final LinearLayout mRecommend = holder.itemView.findViewById(R.id.mRecommend);
		final ImageView mHeadView = holder.itemView.findViewById(R.id.mHeadView);
		final TextView mName = holder.itemView.findViewById(R.id.mName);
		final TextView mSubjectTv = holder.itemView.findViewById(R.id.mSubjectTv);

		//遍历【或取】type
		int index = 0;
		// Reset before the scan so a row with no VIDEO piece does not reuse the previous row's
		// item.
		textItem = null;
		imageItem = null;
		videoItem = null;
		// Pieces of other types are skipped, and a later piece of a type replaces an earlier one;
		// [TEXT a, IMAGE b, TEXT c] gives textItem c, imageItem b and videoItem null.
		while (index < contentList.get(position).getDataList().size()) {
			switch (contentList.get(position).getDataList().get(index).getType()) {
				case "TEXT":
					textItem = contentList.get(position).getDataList().get(index);
					break;
				case "IMAGE":
					imageItem = contentList.get(position).getDataList().get(index);
					break;
				case "VIDEO":
					videoItem = contentList.get(position).getDataList().get(index);
					break;
			}
			index++;
		}

		// keep this position's items for its click listener
		final FoundListResponse.ContentBean.DataListBean boundImageItem = imageItem;
		final FoundListResponse.ContentBean.DataListBean boundTextItem = textItem;

		// A missing text or image piece becomes null, but a missing video becomes "", because the
		// holder calls startsWith on the video URL.
		data = new VideoItem(textItem == null ? null : textItem.getContent(), imageItem == null ? null : imageItem.getContent(), videoItem == null ? "" : videoItem.getContent());
		itemNormalHolder.bind(position, data);

		// 文字
		ViewUtils.setViewText(mCoutent, textItem == null ? "" : textItem.getContent());

		//是否已喜欢
		if (contentList.get(position).isLike()) {
			mLoveCheck.setImageResource(R.mipmap.ic_self_love);
		} else {
			mLoveCheck.setImageResource(R.mipmap.ic_self_unlove);
		}

		//喜欢数量
		ViewUtils.setViewText(mLoveTv, contentList.get(position).getLikeCount() + "");
		ViewUtils.setViewText(mShareTv, contentList.get(position).getShareCount() + "");
		ViewUtils.setViewText(mMessageTv, contentList.get(position).getCommentCount() + "");

		//店铺名称
		if (contentList.get(position).getShop() != null) {
			if (contentList.get(position).getShop() != null) {
				// 店铺名称 + logo
				ViewUtils.setViewText(mNameTv, contentList.get(position).getShop().getName());
				ImageLoader.loadCroppedImage(activity, contentList.get(position).getShop().getLogo(), mHeadIv, R.mipmap.icon_z_default1);

			}
		} else {
			// Cleared explicitly so a recycled row does not keep another shop's name or logo.
			ViewUtils.setViewText(mNameTv, "");
			mHeadIv.setImageResource(R.mipmap.icon_z_default1);
		}
		//发布时间
		ViewUtils.setViewText(mTimeTv, contentList.get(position).getCreateTime());

		//商品信息
		if (contentList.get(position).getProduct() != null) {
			ViewUtils.setViewVisibility(mRecommend, View.VISIBLE);
			// Product data can be absent even when a product exists, in which case the default
			// picture is shown.
			if (contentList.get(position).getProduct().getData() != null) {
				ImageLoader.loadFitImage(activity, contentList.get(position).getProduct().getData().getFront(), mHeadView, R.mipmap.icon_z_default2);
			} else {
				mHeadView.setImageResource(R.mipmap.icon_z_default2);
			}
			ViewUtils.setViewText(mSubjectTv, contentList.get(position).getProduct().getName());
		} else {
			// Hiding the product block also stops it from receiving clicks, so its listener only
			// runs for rows that have a product.
			ViewUtils.setViewVisibility(mRecommend, View.GONE);
		}

		//跳转至详情页面
		btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onDetailClick(contentList.get(position), boundImageItem, boundTextItem);
				}
			}
		});
		//评论
		btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onCommentClick(contentList.get(position));
				}
			}
		});
		//喜欢或不喜欢
		mLoveCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// Passes the like icon view and the position along with the entry.
					listener.onLikeClick(mLoveCheck, contentList.get(position), position);
				}
			}
		});
		//进入店铺
		mEnterShop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only acts when the row has a shop; it opens the shop screen with its id and logs
				// "find_11".
				if (contentList.get(position).getShop() != null) {
					ActivityLauncher.start(activity, ShopActivity.class, contentList.get(position).getShop().getId());
					AreaStatistics.onEvent(activity, "find_11");
				}
			}
		});
		//跳转至商品详情
		mRecommend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityLauncher.start(activity, CommonGoodsDetealActivity.class, contentList.get(position).getProduct().getId());
			}
		});
	}

	@Override
	public int getItemCount() {
		return contentList.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Only one view type exists, so every row is created by onCreateViewHolder with the same
		// layout.
		return 1;
	}

	/**
	 * May be left null; the detail, comment and like clicks each check for it and do nothing
	 * without it.
	 */
	public void setListener(FoundActionListener listener) {
		this.listener = listener;
	}
}
