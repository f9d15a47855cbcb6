/*
 * Shows one volunteer activity: an image banner, title and description, a quantity stepper, a
 * detail web view and a paged comment list with replies, driven by VolunteerDetailPresenter
 * through the VolunteerDetailView callbacks. initView reads the id from the launch intent, and
 * initPresenter requests the detail with that id. showDetail fills the header and then asks for
 * the first comment page and the user heads. showComments replaces or appends pages according to
 * the page field. The comment bar has two modes: new comment and reply to a clicked row. Sending
 * either goes to submitComment or to addRevert, and a reply result is inserted at the front of its
 * parent comment's replies.
 */
package com.sytevel.up.ui.module.nostalgia.activity;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.holder.Holder;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.base.BaseRecyclerAdapter;
import com.sytevel.lib_base.model.ItemDetail;
import com.sytevel.lib_base.views.x5webview.view.X5WebView;
import com.sytevel.lib_base.weight.ShareDialog;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.goods.request.VolunteerAddRevertRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunCommentListResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunteerAddRevertResultResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunteerDetailResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunteerUserHeadsResponse;
import com.sytevel.lib_commom.api.sytevel.order.request.WelfareSubmitOrderRequest;
import com.sytevel.lib_commom.api.sytevel.order.response.WefareBuildOrderReponse;
import com.sytevel.lib_commom.widget.ListenerScroView;
import com.sytevel.lib_utils.DividerItemDecoration;
import com.sytevel.lib_utils.KeyboardHeightWatcher;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.adapter.BannerImageHolderView;
import com.sytevel.up.ui.module.nostalgia.adapter.VolunteerCommentListAdapter;
import com.sytevel.up.ui.module.nostalgia.presenter.VolunteerDetailPresenter;
import com.sytevel.up.ui.module.nostalgia.view.VolunteerDetailView;
import com.sytevel.up.ui.module.nostalgia.volunteer.VolunteerApi;
import com.sytevel.up.weight.VolunteerButtonView;
import com.sytevel.up.weight.VolunteerTabView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles its own banner item clicks, bottom button bar clicks and tab changes, and also serves as
 * the presenter's view.
 */
public class VolunteerActiveDetailActivity extends BaseActivity<VolunteerDetailPresenter, VolunteerApi> implements OnItemClickListener, VolunteerDetailView, VolunteerButtonView.ButtonItemClickListener, VolunteerTabView.TabChangeListener {

    @BindView(R.id.vp_item_goods_img)
    ConvenientBanner mBanner;
    @BindView(R.id.ll_good_some_info)
    LinearLayout ll_good_some_info;
    @BindView(R.id.mScorView)
    ListenerScroView mScorView;
    @BindView(R.id.top_tab)
    VolunteerTabView top_tab;
    @BindView(R.id.volunteer_tab)
    VolunteerTabView volunteer_tab;
    @BindView(R.id.wv_detail)
    X5WebView wv_detail;
    @BindView(R.id.tv_goods_num)
    TextView tv_goods_num;
    @BindView(R.id.tv_goods_title)
    TextView tv_goods_title;
    @BindView(R.id.tv_goods_desc)
    TextView tv_goods_desc;
    @BindView(R.id.tv_support_num)
    TextView tv_support_num;
    @BindView(R.id.mVolunteerButtonView)
    VolunteerButtonView mVolunteerButtonView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mCommentRecyclerView)
    RecyclerView mCommentRecyclerView;
    @BindView(R.id.ll_comment_info)
    LinearLayout ll_comment_info;
    @BindView(R.id.ll_comment_input)
    LinearLayout ll_comment_input;
    @BindView(R.id.edt_comment_content)
    EditText edt_comment_content;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.tv_comment_or_reply)
    TextView tv_comment_or_reply;


    /**
     * Taken from the intent extra ActivityLauncher.KEY_ID, defaulting to 0, and used for the
     * detail request.
     */
    private int volunteerId;
    //商品详情高度
    private int goodsInfoHeight;
    //商品已选数量
    private int quantity;
    /**
     * Row index of the top-level comment being replied to, set when a comment row is clicked.
     */
    private int commentPosition;
    //商品总库存
    private int stock;
    /**
     * String form of volunteerId, sent with the share, comment and user-head requests.
     */
    private String activeId;
    /**
     * Page sent in the next comment request. Refresh and posting reset it to 1, and load-more
     * increments it before requesting.
     */
    private int page = 1; // 页数
    private int pageSize = 10; // 条数
    //二级评论品论父位置
    private int groupPosition;
    //二级评论请求参数
    private int replyType = 1;
    //二级评论子评论位置
    private int itemPosition;
    //二级评论相关
    private VolunteerCommentListAdapter commentAdapter;
    /**
     * Comments loaded so far across pages, cleared when page 1 arrives; reply targets are looked
     * up here by position.
     */
    List<VolunCommentListResponse.ContentBean> comments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_volunteer_active_detail;
    }

    @Override
    public void initModel() {
        model = new VolunteerApi();
    }

    @Override
    protected void initTag() {
        super.initTag();
        tag = "VolunteerActiveDetailActivity";
    }

    @Override
    public void initPresenter() {
        presenter = new VolunteerDetailPresenter(getClass().getName(), this, model, this);
        // loadDetail needs volunteerId, which initView reads from the intent, so initView has to
        // run first or the request carries 0.
        presenter.loadDetail(true, volunteerId);
    }

    @Override
    protected void onReload() {
        super.onReload();
        // A reload builds a new presenter and requests the detail again from scratch.
        initPresenter();
    }

    @Override
    public void initView() {
        setTitleText("");

        // Load-more starts off and is turned on only while the comment tab (index 2) is selected.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) this);
        mRefreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) this);
        // Lets a short first page still trigger load-more without the list needing to fill the
        // screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);

        volunteerId = getIntent().getIntExtra(ActivityLauncher.KEY_ID, 0);
        activeId = String.valueOf(volunteerId);

        mVolunteerButtonView.setButtonItemClickListener(this);
        top_tab.setOnTextColorChangeCallback(this);
        volunteer_tab.setOnTextColorChangeCallback(this);
        initCommentList();

        if (ll_good_some_info != null) {
            // The info block's height is known only after layout, so a one-shot global layout
            // listener captures it.
            ll_good_some_info.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Before API 16 only the older removeGlobalOnLayoutListener name exists, so
                    // the call is chosen by SDK level.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ll_good_some_info.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        ll_good_some_info.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    // Until this runs goodsInfoHeight stays 0, and the scroll handler keeps the
                    // floating tab hidden.
                    goodsInfoHeight = ll_good_some_info.getMeasuredHeight();
                }
            });
        }
        mScorView.setOnScrollChanged(new ListenerScroView.OnScrollChangedListener() {
            @Override
            public void onScrolled(int l, int t, int oldl, int oldt) {
                // The floating top tab appears once the scroll offset passes the info block. For
                // example, with height 600 an offset of 650 gives alpha 1 and an offset of 300
                // gives 0.
                if (goodsInfoHeight != 0 && t >= goodsInfoHeight) {
                    top_tab.setAlpha(1);
                } else {
                    top_tab.setAlpha(0);
                }
            }
        });
        // Only the hide event matters: when the keyboard closes, the bottom button bar returns and
        // the comment input is hidden again.
        KeyboardHeightWatcher.register(this, new KeyboardHeightWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                if (mVolunteerButtonView != null) {
                    mVolunteerButtonView.setVisibility(View.VISIBLE);
                }
                if (ll_comment_input != null) {
                    ll_comment_input.setVisibility(View.GONE);
                }
            }
        });

    }

    private void initCommentList() {
        // Vertical scrolling is disabled so the list does not scroll on its own inside the outer
        // scroll view.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Auto-measure lets the list take the full height of its rows.
        manager.setAutoMeasureEnabled(true);
        mCommentRecyclerView.setLayoutManager(manager);
        mCommentRecyclerView.addItemDecoration(new DividerItemDecoration(context, 1, 1f));
        commentAdapter = new VolunteerCommentListAdapter(this);
        mCommentRecyclerView.setAdapter(commentAdapter);
        // Tapping a comment row opens the input in reply mode aimed at that row.
        commentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int layoutPosition) {
                showCommentInput(false);
                // Type 1 means a reply to a top-level comment, so the send handler and
                // showRevertResult use commentPosition.
                replyType = 1;
                commentPosition = layoutPosition;
                if (edt_comment_content != null) {
                    edt_comment_content.setHint(R.string.lab_comment_hint);
                }
            }
        });

    }

    /**
     * Both tab views are kept on the same index so the floating and in-page tabs agree. Index 1
     * shows the web view and index 2 shows the comment block.
     */
    private void switchTab(int selectedIndex) {
        if (top_tab != null) {
            top_tab.selectedIndex = selectedIndex;
            top_tab.updateTabState();
        }
        if (volunteer_tab != null) {
            volunteer_tab.selectedIndex = selectedIndex;
            volunteer_tab.updateTabState();
        }
        if (wv_detail != null) {
            wv_detail.setVisibility(selectedIndex == 1 ? View.VISIBLE : View.GONE);
        }
        if (ll_comment_info != null) {
            ll_comment_info.setVisibility(selectedIndex == 2 ? View.VISIBLE : View.GONE);
        }
        // Paging applies only to comments, so load-more is on just for index 2.
        mRefreshLayout.setEnableLoadMore(selectedIndex == 2 ? true : false);
    }

    /**
     * op 1 adds one up to stock and op 2 removes one down to a floor of 1. For example, quantity 3
     * with stock 3 only shows the stock toast. Any other op, such as the 3 passed from showDetail,
     * just redraws the current number.
     */
    private void changeQuantity(int op) {
        if (op == 1) {
            if (quantity < stock) {
                quantity++;
            } else {
                ToastUtils.showToast(context, "库存数量不足");
            }
        } else if (op == 2) {
            if (quantity > 1) {
                quantity--;
            } else {
                ToastUtils.showToast(context, "数量不能再减了");
            }
        }
        // The label is redrawn after every call, including rejected steps.
        if (tv_goods_num != null) {
            tv_goods_num.setText(String.valueOf(quantity));
        }
    }


    /**
     * Share type 2 only fetches the detail URL ahead of time; type 1 fetches it and then opens the
     * dialog in showTip.
     */
    public void onPrepareShare() {
        presenter.share(activeId, 2);
    }

    @Override
    public void onShareClick() {
        presenter.share(activeId, 1);
    }

    @Override
    public void showTip(String detailUrl, int shareType) {
        this.detailUrl = detailUrl;
        // The URL is stored for either type, but the dialog opens only for type 1.
        if (shareType == 1) {
            showShareDialog();
        }
    }

    private double price;
    private String skuId;

    /**
     * Does nothing until showDetail has stored a response.
     */
    public void showShareDialog() {
        if (detail != null) {
            ShareDialog shareDialog = new ShareDialog(this, this, 2, "");
            shareDialog.setShareCallback(new ShareDialog.ShareCallback() {
                @Override
                public void onShareCancel() {
                    ToastUtils.showToast(context, "");
                }

                @Override
                public void onShareSuccess() {
                    ToastUtils.showToast(context, "");
                }

                @Override
                public void onShareFailed() {
                    ToastUtils.showToast(context, "");
                }

                @Override
                public void onShareStart() {
                }
            });
            ItemDetail itemDetail = new ItemDetail();
            // An empty detail URL falls back to a fixed summary address.
            itemDetail.setSummary(detailUrl.equals("") ? "http://wap.shop.example" : detailUrl);
            shareDialog.setItemDetail(itemDetail);
            shareDialog.prepare();
            shareDialog.show();
        }
    }

    private double extraFee = 0;

    private void buildOrder() {

        WelfareSubmitOrderRequest mRequest = new WelfareSubmitOrderRequest();
        // The total is the unit price times quantity plus extraFee, passed through
        // formatTwoDecimals. For example, price 12.5, quantity 3 and fee 0 gives 37.5 before
        // formatting.
        mRequest.setPrice(FormatUtils.formatTwoDecimals(price * quantity + extraFee));
        mRequest.setQuantity(quantity);
        mRequest.setSkuId(skuId);
        presenter.buildOrder(mRequest);
    }

    @Override
    public void onCustomerClick() {
        RongIM.getInstance().startCustomerServiceChat(this, "service", "在线客服", null);
    }

    @Override
    public void onSupportClick() {
        // With no quantity chosen, only a toast is shown.
        if (quantity <= 0) {
            ToastUtils.showToast(this, "");
        }
    }

    @Override
    public void onTabChanged(int selectedIndex) {
        switchTab(selectedIndex);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ends both the refresh and load-more animations, so any finished request stops the
        // spinner whichever gesture started it.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * The minus and plus buttons map to changeQuantity ops 2 and 1, the comment strip opens
     * new-comment input, and the send label submits.
     */
    @OnClick({R.id.tv_reduce, R.id.tv_add, R.id.ll_comment, R.id.tv_comment_or_reply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //减
            case R.id.tv_reduce:
                changeQuantity(2);
                break;
            //加
            case R.id.tv_add:
                changeQuantity(1);
                break;
            case R.id.ll_comment:
                showCommentInput(true);
                break;
            case R.id.tv_comment_or_reply:
                if (edt_comment_content != null) {
                    // Trimmed, so input made only of spaces counts as empty.
                    String content = edt_comment_content.getEditableText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        String s = tv_comment_or_reply.getText().toString().equals("") ? "" : "回复内容不能为空";
                        ToastUtils.showToast(context, s);
                    } else {
                        // An empty send label routes to a new top-level comment; any other label
                        // text builds a reply request.
                        if (tv_comment_or_reply != null && tv_comment_or_reply.getText().equals("")) {
                            presenter.submitComment(content, activeId);
                        } else {
                            VolunteerAddRevertRequest revertRequest = new VolunteerAddRevertRequest();
                            // Type 1 targets the comment at commentPosition with an empty revert
                            // id. Other types target the child reply at itemPosition under
                            // groupPosition and carry that reply's revert id.
                            if (replyType == 1) {
                                revertRequest.setCommentId(comments.get(commentPosition).getId());
                                revertRequest.setReplyContent(content);
                                revertRequest.setReverId("");
                                revertRequest.setReplyNickName(comments.get(commentPosition).getNickName());
                                revertRequest.setReplyUserId(comments.get(commentPosition).getUserId());

                            } else {
                                revertRequest.setCommentId(comments.get(groupPosition).getItems().get(itemPosition).getCommentId());
                                revertRequest.setReplyContent(content);
                                revertRequest.setReverId(comments.get(groupPosition).getItems().get(itemPosition).getRevertId());

                                revertRequest.setReplyNickName(comments.get(groupPosition)
                                        .getItems().get(itemPosition).getReplyNickName());

                                revertRequest.setReplyUserId(comments.get(groupPosition)
                                        .getItems().get(itemPosition).getReplyUserId());
                            }
                            // Only the request goes out here; the list is updated later in
                            // showRevertResult.
                            presenter.addRevert(revertRequest);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 展示评论 输入框
     *
     * @param isAddComment true 展示新增评论布局  false 展示新增回复布局
     */
    private void showCommentInput(boolean isAddComment) {
        // The send label is set before the input is shown, in either mode.
        if (isAddComment) {
            ViewUtils.setViewText(tv_comment_or_reply, "");
        } else {
            ViewUtils.setViewText(tv_comment_or_reply, "");
        }
        if (edt_comment_content != null) {
            // Enables the send label only while the field holds text, and disables it again when
            // the field is cleared.
            edt_comment_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.toString().length() > 0) {
                        if (tv_comment_or_reply != null) {
                            tv_comment_or_reply.setClickable(true);
                            tv_comment_or_reply.setFocusable(true);
                        }
                    } else {
                        if (tv_comment_or_reply != null) {
                            tv_comment_or_reply.setClickable(false);
                            tv_comment_or_reply.setFocusable(false);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        // The bottom button bar and the comment input take the same place, so one is hidden
        // whenever the other is shown.
        if (mVolunteerButtonView != null) {
            mVolunteerButtonView.setVisibility(View.GONE);
        }
        if (ll_comment_input != null) {
            ll_comment_input.setVisibility(View.VISIBLE);
        }
        if (edt_comment_content != null) {
            edt_comment_content.requestFocus();
            // Focus is requested first so the soft keyboard attaches to the comment field.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(edt_comment_content, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onBackPressed() {
        // Restores the button bar and hides the input before the default back handling runs.
        if (mVolunteerButtonView != null) {
            mVolunteerButtonView.setVisibility(View.VISIBLE);

        }
        if (ll_comment_input != null) {
            ll_comment_input.setVisibility(View.GONE);
        }
        super.onBackPressed();
    }

    private void initBanner(List<String> images) {
        // Each page is built with BannerImageHolderView on the item_image layout, and two
        // drawables serve as the indicator.
        mBanner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new BannerImageHolderView(VolunteerActiveDetailActivity.this, itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_image;
            }

        }, images).setPageIndicator(new int[]{R.drawable.shape_item_index_101010, R.drawable.shape_item_index_fffff});
        // Auto-turning every 5000 ms starts only if it is not already running, so a repeated
        // showDetail does not restart it.
        if (!mBanner.isTurning()) {
            mBanner.startTurning(5000L);
        }
        mBanner.setOnItemClickListener(this);
    }

    private String detailUrl = "";
    private VolunteerDetailResponse detail;

    @Override
    public void showDetail(VolunteerDetailResponse response) {
        // Kept so showShareDialog can check that the detail has loaded.
        detail = response;
        if (mBanner != null) {
            if (response.getData().getBanner() != null && response.getData().getBanner().size() > 0) {
                List<String> mBannerUrl = new ArrayList<>();
                // Each banner entry's uri is prefixed with the image host. An empty or null banner
                // list leaves the banner unset.
                for (int i = 0; i < response.getData().getBanner().size(); i++) {
                    mBannerUrl.add("http://img.shop.example/" + response.getData().getBanner().get(i).getUri());
                }
                initBanner(mBannerUrl);
            }
        }

        ViewUtils.setViewText(tv_goods_title, response.getName());
        ViewUtils.setViewText(tv_goods_desc, response.getAdvertisement());
        ViewUtils.setViewText(tv_support_num, response.getUnit() + "");
        // op 3 matches neither step, so this only shows the current quantity.
        changeQuantity(3);

        // The comment list and user heads are requested only after the detail has arrived.
        presenter.loadComments(page, pageSize, activeId);
        presenter.loadUserHeads(activeId);
    }


    @Override
    public void showComments(VolunCommentListResponse response) {
        // A null response or content is ignored, so the loading state is not cleared on that path.
        if (response != null && response.getContent() != null) {
            hideLoading();
            // Page 1 replaces the list, and later pages append to it.
            if (page == 1) {
                comments.clear();
            }
            comments.addAll(response.getContent());
            // A page shorter than pageSize is treated as the last one. For example, 7 rows with a
            // pageSize of 10 turns load-more off.
            if (response.getContent() == null || response.getContent().size() < pageSize) {
                mRefreshLayout.setEnableLoadMore(false);
            }
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showUserHeads(VolunteerUserHeadsResponse response) {
    }

    @Override
    public void showNotice(String order, String titile) {
        ToastUtils.showToast(context, "");
        hideSoftInput();
        if (edt_comment_content != null) {
            edt_comment_content.setText("");
        }
        // Clears the input and reloads from page 1 so the list matches the server.
        page = 1;
        presenter.loadComments(page, pageSize, activeId);
    }

    @Override
    public void showBuildOrder(WefareBuildOrderReponse response) {
        // A null response goes to hideDialog, which swaps in the no-data layout.
        if (response != null) {
            WelfareSubmitOrderRequest mRequest = new WelfareSubmitOrderRequest();
            mRequest.setPrice(FormatUtils.formatTwoDecimals(price * quantity + extraFee));
            mRequest.setQuantity(quantity);
            mRequest.setSkuId(skuId);
        } else {
            hideDialog();
        }
    }

    @Override
    public void showRevertResult(VolunteerAddRevertResultResponse response) {
        ToastUtils.showToast(context, "");
        hideSoftInput();
        if (edt_comment_content != null) {
            edt_comment_content.setText("");
        }
        // The server's reply fields are copied into a list item so the reply shows without
        // reloading the page.
        VolunCommentListResponse.ContentBean.ItemsBean bean = new VolunCommentListResponse.ContentBean.ItemsBean();
        bean.setCommentId(response.getCommentId());
        bean.setDate(response.getDate());
        bean.setId(response.getId());
        bean.setNickName(response.getNickName());
        bean.setPortrait(response.getPortrait());
        bean.setReplyContent(response.getReplyContent());
        bean.setReplyNickName(response.getReplyNickName());
        bean.setReplyUserId(response.getReplyUserId());
        bean.setRevertId(response.getRevertId());
        bean.setSort(response.getSort());
        bean.setUserId(response.getUserId());


        // Type 1 lazily creates the parent's reply list, because a comment with no replies may
        // have a null list.
        if (replyType == 1) {
            if (comments.get(commentPosition).getItems() == null) {
                List<VolunCommentListResponse.ContentBean.ItemsBean> items = new ArrayList<>();
                comments.get(commentPosition).setItems(items);
            }
            // Inserted at index 0 so the newest reply is shown first under its parent.
            comments.get(commentPosition).getItems().add(0, bean);
        } else {
            // The other reply types add into the existing reply list of the comment at
            // groupPosition.
            comments.get(groupPosition).getItems().add(0, bean);
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideDialog() {
        // Shows the shared no-data layout in place of the content.
        showEmptyView(R.layout.include_no_data);
    }

    protected void onSubmit() {
        buildOrder();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-enables paging on the comment tab, since an earlier short page may have switched it
        // off.
        if (volunteer_tab.selectedIndex == 2) {
            mRefreshLayout.setEnableLoadMore(true);
        }
        page = 1;
        presenter.loadComments(page, pageSize, activeId);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Hides any keyboard left open when the screen returns to the foreground.
        hideSoftInput();
    }

    @Override
    protected void onDestroy() {
        if (wv_detail != null) {
            // Blank content and cleared history come before detaching and destroying the web view,
            // and the field is then nulled so later null checks skip it.
            wv_detail.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wv_detail.clearHistory();
            ((ViewGroup) wv_detail.getParent()).removeView(wv_detail);
            wv_detail.destroy();
            wv_detail = null;
        }
        if (mBanner != null) {
            // Auto-turning is stopped before the banner reference is dropped.
            mBanner.stopTurning();
            mBanner = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is incremented before the request, so the first load-more asks for page 2.
        page++;
        presenter.loadComments(page, pageSize, activeId);
    }

    /**
     * Banner item clicks arrive here with the page index and currently do nothing.
     */
    @Override
    public void onItemClick(int dx) {

    }
}
