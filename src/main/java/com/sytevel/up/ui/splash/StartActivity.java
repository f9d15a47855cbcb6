/*
 * Runs the first-launch guide. A ViewPager pages through the four images in guideImageIds and
 * shows mBtn only on the last page. Pressing mBtn opens MainActivity, clears the first-enter flag
 * that SplashActivity checks, and finishes, so later launches skip this screen. GuidePagerAdapter
 * builds one ImageView per page and tags it with its resource id; getItemPosition uses that tag to
 * map a view back to its page index.
 */
package com.sytevel.up.ui.splash;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.MainActivity;

//首次进入应用界面
public class StartActivity extends BaseActivity {
    
    @BindView(R.id.mViewPage)
    ViewPager mViewPage;
    @BindView(R.id.mBtn)
    TextView mBtn;

    /**
     * The array order is the page order. Its length sets the page count and decides which page
     * counts as last.
     */
    private int[] guideImageIds = new int[]{
            R.mipmap.ic_start_one,
            R.mipmap.ic_start_two,
            R.mipmap.ic_start_three,
            R.mipmap.ic_start_four

    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void initModel() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mViewPage.setAdapter(new GuidePagerAdapter());
        mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With four images, the last index is 3, so only page 3 shows the button.
                // onPageSelected is not fired for the first page shown, so mBtn's starting
                // visibility comes from the layout.
                if (position == guideImageIds.length - 1) {
                    mBtn.setVisibility(View.VISIBLE);
                } else {
                    mBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick(R.id.mBtn)
    public void onViewClicked(View view) {
        // Only mBtn is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.mBtn:
                ActivityLauncher.start(this.context, MainActivity.class);
                // Clearing the flag here means a user who leaves before reaching the button sees
                // the guide again on the next launch.
                SharedPreferencesUtils.getInstance(this.context).saveFirstEnter(false);
                finish();
                break;
        }
    }


    /**
     * 引导页的Adapter
     */
    class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return guideImageIds.length;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the pager that the page no longer exists.
            if (object == null || guideImageIds == null) {
                return POSITION_NONE;
            }

            // Relies on the Integer tag set in instantiateItem. For example, a view tagged
            // ic_start_three matches index 2 and returns 2.
            int tag = (int) ((ImageView) object).getTag();
            for (int i = 0; i < guideImageIds.length; i++) {
                if (tag == guideImageIds[i]) {
                    return i;
                }
            }
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the view itself as the page key, so an identity check is
            // enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = null;
            // A position past the end returns null, and no view is added.
            if (guideImageIds != null && position < guideImageIds.length) {
                int imageId = guideImageIds[position];
                imageView = new ImageView(context);
                // FIT_XY stretches each image to fill the page without keeping its aspect ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setTag(imageId);
                imageView.setImageResource(imageId);
                ((ViewPager) container).addView(imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object == null) {
                return;
            }

            // Looks for the page's view by identity rather than by the position argument, and
            // removes only the first match.
            final int childCount = container.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = container.getChildAt(i);
                if (view == object) {
                    container.removeView(view);
                    return;
                }
            }
        }
    }


}
