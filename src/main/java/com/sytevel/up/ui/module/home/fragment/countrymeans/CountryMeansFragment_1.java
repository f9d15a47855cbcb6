/*
 * Shows one product's detail page inside a CountryMeansDetailActivity: name, advertisement, view
 * count, shipping label, price, a banner of images, a quantity picker and an HTML description in a
 * child fragment. initListener builds the presenter and requests the detail by the id from the
 * arguments. The presenter answers through showMeansDetail, which stores the response, forwards it
 * to the host activity and fills the views. The plus and minus buttons adjust the count against
 * the first price entry's stock and report it to the host. Slide state changes lock or unlock the
 * host's pager and swap its title bar.
 */
package com.sytevel.up.ui.module.home.fragment.countrymeans;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.sytevel.lib_base.base.BaseFragment;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.newApi.request.MeansDetealRequest;
import com.sytevel.lib_commom.api.newApi.response.CountryCommentList;
import com.sytevel.lib_commom.api.newApi.response.MeansDetealResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.activity.CountryMeansDetailActivity;
import com.sytevel.up.ui.module.home.adapter.BannerImageHolderView;
import com.sytevel.up.ui.module.home.contract.CommentListView;
import com.sytevel.up.ui.module.home.fragment.DetealFragment;
import com.sytevel.up.ui.module.home.presenter.CountryDetailPresenter;
import com.sytevel.up.ui.module.home.remote.CountryCommentApi;
import com.sytevel.up.weight.SlideDetailsLayout;

import java.util.ArrayList;
import java.util.List;

public class CountryMeansFragment_1 extends BaseFragment<CountryDetailPresenter, CountryCommentApi> implements
    CommentListView, SlideDetailsLayout.OnSlideDetailsListener {

  @BindView(R.id.mNameTv) TextView mNameTv;
  @BindView(R.id.mBanner) ConvenientBanner mBanner;
  @BindView(R.id.mSubjectTv) TextView mSubjectTv;
  @BindView(R.id.mMoney) TextView mMoney;
  @BindView(R.id.mMarkPrice) TextView mMarkPrice;
  @BindView(R.id.mPointTv) TextView mPointTv;
  @BindView(R.id.sv_switch) SlideDetailsLayout sv_switch;
  @BindView(R.id.mScroView) ScrollView mScroView;
  @BindView(R.id.tv_goods_num) TextView tv_goods_num;
  /**
   * Product id read from the arguments; stays 0 when there are no arguments at all.
   */
  private int goodsId;

  /**
   * Latest response from showMeansDetail; null until then, and onViewClicked checks it before
   * using stock limits.
   */
  private MeansDetealResponse detail = null;
  /**
   * Current count, reloaded from tv_goods_num on every click and pushed to the host after each
   * change.
   */
  public  int                 quantity = 1;

  private Fragment              detailFragment;
  private CountryMeansDetailActivity detailActivity;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host must be a CountryMeansDetailActivity; any other host makes this cast throw a
    // ClassCastException.
    detailActivity= (CountryMeansDetailActivity) context;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_country_means_fragment_1;
  }

  @Override
  public void initView() {
    model = new CountryCommentApi();
  }

  @Override
  public void initListener() {
    // Uses the model created in initView, so initView must already have run.
    presenter = new CountryDetailPresenter(getActivity().getClass().getName(), getActivity(),
        model, this);

    MeansDetealRequest meansDetealRequest = new MeansDetealRequest();
    if (getArguments() != null) {
      goodsId = getArguments().getInt(ActivityLauncher.KEY_EXTRA, -1);
    }
    // A missing key yields -1, so status is hidden and the request goes out without an id; in both
    // branches loadMeansDetail is still called.
    if (goodsId != -1) {
      meansDetealRequest.setId(goodsId);
    } else {
      hideStatus();
    }
    presenter.loadMeansDetail(meansDetealRequest);
  }

  @Override
  protected void initData() {
    // Loads the DIN font from assets for the price text only.
    Typeface fontFace = Typeface.createFromAsset(activity.getAssets(), "fonts/DIN-Regular.otf");
    mMoney.setTypeface(fontFace);

    sv_switch.setOnSlideDetailsListener(this);
  }

  @OnClick({R.id.tv_reduce, R.id.tv_add})
  public void onViewClicked(View view) {
    // If the text is not a number, quantity keeps its previous value.
    String numString = tv_goods_num.getText().toString();
    try {
      quantity = Integer.parseInt(numString);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    switch (view.getId()) {
      case R.id.tv_reduce://减少
          if (detail != null && detail.getPriceList() != null && detail.getPriceList().size() > 0 && detail.getPriceList().get(0) != null) {

            MeansDetealResponse.PriceListBean bean = detail.getPriceList().get(0);

            // With stock the count stops at 1, without stock it may fall to 0; for example stock 5
            // and count 1 stays 1, while stock 0 and count 1 becomes 0.
            if (bean.getNum() > 0) {
              if (quantity > 1) {
                quantity--;
                tv_goods_num.setText(quantity + "");
              } else {
                quantity=1;
                tv_goods_num.setText(quantity + "");

              }
            } else {
              if (quantity > 0) {
                quantity--;
                tv_goods_num.setText(quantity + "");
              } else {
                tv_goods_num.setText("0");

              }
            }
          }else {
            // Before any detail has arrived the count never drops below 1.
            if (quantity > 1) {
              quantity--;
              tv_goods_num.setText(quantity + "");
            }
          }
        break;
      case R.id.tv_add:  //增加
        if (detail != null && detail.getPriceList() != null && detail.getPriceList().size() > 0 && detail.getPriceList().get(0) != null) {
          MeansDetealResponse.PriceListBean bean = detail.getPriceList().get(0);
          // Count is capped at stock: stock 3 and count 2 gives 3, and another tap leaves the text
          // at 3. A count above stock only resets the text, not quantity.
          if (quantity < bean.getNum() ) {
            quantity++;
            tv_goods_num.setText(quantity + "");
          } else {
            tv_goods_num.setText(bean.getNum() + "");
          }
        }else {
          // With no detail there is no upper bound.
          quantity++;
          tv_goods_num.setText(quantity + "");
        }
        break;
    }
    // Runs for both buttons, even when the count did not change.
    detailActivity.setQuantity(quantity);

  }

  @Override
  public void showMeansDetail(MeansDetealResponse detail) {

    // A null response is ignored and leaves all views and the stored detail as they were.
    if (detail != null) {

      this.detail=detail;

      // The host receives the response before this fragment fills its own views.
      detailActivity.showMeansDetail(detail);

      ViewUtils.setViewText(mNameTv, detail.getName());
      ViewUtils.setViewText(mSubjectTv, detail.getAdvertisement());
      ViewUtils.setViewText(mPointTv, detail.getPvCount() + "");

      // Without a shipping template mMarkPrice keeps whatever text it had; with one, the template
      // name is shown only when postage is included.
      if (detail.getShippingTemplate() != null) {
        if (detail.getShippingTemplate().isPostageIncluded()) {
          ViewUtils.setViewText(mMarkPrice, detail.getShippingTemplate().getName() + "");
        } else {
          ViewUtils.setViewText(mMarkPrice, "");
        }
      }

      if (detail.getPriceList() != null && detail.getPriceList().size() > 0) {
        // Sold price is divided by 100 before formatting, so 1999 becomes 19.99.
        ViewUtils.setViewText(mMoney, decimalFormat.format(detail.getPriceList().get(0).getSoldPrice() / 100d));

        MeansDetealResponse.PriceListBean bean = detail.getPriceList().get(0);
        if (bean != null) {
          // If the count shown exceeds the first entry's stock, the text is lowered to the stock;
          // quantity keeps the parsed value.
          String numString = tv_goods_num.getText().toString();
          try {
            quantity = Integer.parseInt(numString);
            if (quantity > bean.getNum() ) {
              tv_goods_num.setText(bean.getNum() + "");
            }
          } catch (NumberFormatException e) {
            e.printStackTrace();
          }

        }


      }

      if (detail.getData() != null) {
        setupBanner(mBanner, detail.getData());

        if (detail.getDescription() != null) {
          detailFragment = new DetealFragment();
          Bundle arg = new Bundle();
          arg.putString(ActivityLauncher.KEY_EXTRA, detail.getDescription());
          detailFragment.setArguments(arg);
          // commitAllowingStateLoss lets the transaction run even after state has been saved, at
          // the cost of it being lost if the state is restored.
          getChildFragmentManager().beginTransaction().replace(R.id.fl_content, detailFragment)
              .commitAllowingStateLoss();
        }

      }

      // Runs whether or not data is present; replace swaps out any fragment committed just above,
      // so fl_content ends with one description fragment.
      if (detail.getDescription() != null) {
        detailFragment = new DetealFragment();
        Bundle arg = new Bundle();
        arg.putString(ActivityLauncher.KEY_EXTRA, detail.getDescription());
        detailFragment.setArguments(arg);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, detailFragment)
            .commitAllowingStateLoss();
      }

    }

  }

  @Override
  public void showCommentList(CountryCommentList response, int currentPage) {

  }

  @Override
  public void showCommentItem(CountryCommentList.ContentBean bean, int position) {
  }

  /**
   * Expects dataBean.getBanner() to be non-null; URIs are collected in list order and each page is
   * built as a BannerImageHolderView from item_image.
   */
  private void setupBanner(ConvenientBanner cb, MeansDetealResponse.DataBean dataBean) {
    List<String> bannerUrls = new ArrayList<>();

    for (int i = 0; i < dataBean.getBanner().size(); i++) {
      bannerUrls.add(dataBean.getBanner().get(i).getUri());
    }

    cb.setPages(new CBViewHolderCreator() {
      @Override
      public Holder createHolder(View itemView) {
        return new BannerImageHolderView(getActivity(), itemView);
      }

      @Override
      public int getLayoutId() {
        return R.layout.item_image;
      }
    }, bannerUrls).setPageIndicator(new int[] { R.drawable.shape_item_index_101010, R.drawable.shape_item_index_fffff });

    // Only starts the five-second auto-scroll when it is not already running, so a second load
    // does not restart it.
    if (!cb.isTurning()) {
      cb.startTurning(5000L);
    }
  }

  @Override
  public void onSlideStateChanged(SlideDetailsLayout.SlideState state) {
    // While the details panel is open, pager swiping is disabled and the second title replaces the
    // tab strip; any other state restores both.
    if (state == SlideDetailsLayout.SlideState.OPEN) {
      detailActivity.getPager().setNoScroll(true);
      detailActivity.getSecondTitle().setVisibility(View.VISIBLE);
      detailActivity.getTabStrip().setVisibility(View.GONE);

    } else {
      detailActivity.getPager().setNoScroll(false);
      detailActivity.getSecondTitle().setVisibility(View.GONE);
      detailActivity.getTabStrip().setVisibility(View.VISIBLE);
    }
  }
}
