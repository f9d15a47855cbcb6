/*
 * Callbacks for taps on an item of the found list; each passes the item's ContentBean, and the
 * like callback also passes the tapped ImageView and the item's list position.
 */
package com.sytevel.up.filter;

import android.widget.ImageView;

import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListResponse;

/**
 * 发现列表条目上的点击: 详情(分享), 评论, 点赞
 */
public interface FoundActionListener {
    void onDetailClick(FoundListResponse.ContentBean content, FoundListResponse.ContentBean.DataListBean imageBean,
                       FoundListResponse.ContentBean.DataListBean textBean);

    void onCommentClick(FoundListResponse.ContentBean content);

    void onLikeClick(ImageView ivLike, FoundListResponse.ContentBean content, int position);
}
