/*
 * Records the return shipment for an after-sale order: the user picks a carrier from a popup,
 * types a tracking number and submits both. Tapping ll_refundment calls
 * presenter.loadLogisticsCompanies(). The list given to showLogisticsList is stored and shown in
 * the popup, and onCouponPositionChanged copies the chosen carrier's name and code. Tapping ll_ad
 * validates the input and sends a SubmitLogisticRequest with the serial number from the launching
 * intent; showAfterSaleMessage then toasts and closes the screen.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderDetailResponse;
import com.sytevel.lib_commom.api.newApi.request.SubmitLogisticRequest;
import com.sytevel.lib_commom.api.newApi.response.ApplyAfterListResponse;
import com.sytevel.lib_commom.api.newApi.response.ApplyAfterResonResponse;
import com.sytevel.lib_commom.api.newApi.response.ApplyDetailResponse;
import com.sytevel.lib_commom.api.newApi.response.ApplyLogisListResponse;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;
import com.sytevel.lib_commom.api.newApi.response.OssFileResponse;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.model.ApplyAfterApi;
import com.sytevel.up.ui.module.shopcar.listener.CouponListener;
import com.sytevel.up.ui.module.shopcar.presenter.ApplyAfterPresenter;
import com.sytevel.up.ui.module.shopcar.view.AfterSaleView;
import com.sytevel.up.ui.module.shopcar.popup.LogisticsPopup;

import java.util.List;

public class LogisticsActivity extends BaseActivity<ApplyAfterPresenter, ApplyAfterApi> implements CouponListener, AfterSaleView {

    @BindView(R.id.tv_logistics_name)
    TextView tvLogisticsName;
    @BindView(R.id.edit_logistics_number)
    EditText editLogisticsNumber;
    /**
     * Built once in initData with this activity as both context and listener, and reused for every
     * carrier list.
     */
    private LogisticsPopup companyAdapter;
    /**
     * Null until showLogisticsList runs; onCouponPositionChanged indexes into it.
     */
    private List<ApplyLogisListResponse> logisCompanies;
    /**
     * Set only by onCouponPositionChanged; validateInput refuses to submit while this is empty.
     */
    private String companyName;
    private String companyNo;
    private String serialNum;
    private int position;
    private SubmitLogisticRequest submitRequest;
    /**
     * Trimmed tracking number stored by validateInput, which the ll_ad branch runs just before
     * reading it.
     */
    private String logisticsNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override

    public void initModel() {
        model = new ApplyAfterApi();
    }

    @Override
    public void initPresenter() {
        presenter = new ApplyAfterPresenter(getClass().getName(), this, model, this);
    }

    @Override
    public void initData() {
        setTitleText("退货物流");
        companyAdapter = new LogisticsPopup(this, this);
        // If the extras are missing, serialNum stays null and position falls back to 0.
        if (getIntent() != null) {
            serialNum = getIntent().getStringExtra(ActivityLauncher.EXTRA_ORDER);
            position = getIntent().getIntExtra(ActivityLauncher.EXTRA_POSITION, 0);
        }
    }

    @Override
    public void onCouponSelected(CouponsResponse.ListBean listBean) {

    }

    @Override
    public void onCouponPositionChanged(int currentPosition) {
        // currentPosition must index the list last passed to showLogisticsList. For index 2, the
        // third carrier's com becomes both the label text and companyName, and its no becomes
        // companyNo.
        ViewUtils.setViewText(tvLogisticsName, logisCompanies.get(currentPosition).getCom());
        companyName = logisCompanies.get(currentPosition).getCom();
        companyNo = logisCompanies.get(currentPosition).getNo();
    }

    /**
     * Bound to ll_refundment alongside the View overload; the binding calls this one first, and it
     * does nothing.
     */
    @OnClick(R.id.ll_refundment)
    public void onViewClicked() {
    }


    @Override
    public void showApplyReasons(List<ApplyAfterResonResponse> resonResponses) {

    }

    @Override
    public void showLogisticsList(List<ApplyLogisListResponse> logisCompanies) {
        this.logisCompanies = logisCompanies;
        companyAdapter.showPopup(logisCompanies);

    }

    @Override
    public void showAfterSaleMessage(String message) {
        ToastUtils.showToast(this, "提交成功");
        // finish() comes before onSubmitSuccess(), so that hook runs while the activity is already
        // finishing.
        finish();
        onSubmitSuccess();
    }

    @Override
    public void showApplyAfterList(ApplyAfterListResponse applyAfterListResponse, int type) {

    }

    @Override
    public void showApplyDetail(ApplyDetailResponse applyDetailResponse) {

    }

    @Override
    public void onImageUploaded(OssFileResponse applyAfterResonResponse, String type, String name, OrderDetailResponse response, int position) {

    }

    @Override
    public void showUploadToken(GetTokenResponse tokenResponse, int position) {

    }

    @OnClick({R.id.ll_refundment, R.id.ll_ad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_refundment:
                presenter.loadLogisticsCompanies();
                break;
            case R.id.ll_ad:
                if (validateInput()) {
                    submitRequest = new SubmitLogisticRequest();
                    submitRequest.setSerialNum(serialNum);
                    // Every submission from this screen carries the fixed status WAIT_LOGISTICS.
                    submitRequest.setStatus("WAIT_LOGISTICS");
                    submitRequest.setDeliveryName(companyName);
                    // The typed tracking number goes to deliverySerialNo, while deliveryNo takes
                    // the carrier code chosen in the popup.
                    submitRequest.setDeliverySerialNo(logisticsNumber);
                    submitRequest.setDeliveryNo(companyNo);
                    presenter.submitLogistic(submitRequest);

                }
                break;
        }

    }

    /**
     * Checks the carrier first, then the tracking number, and shows a toast only for the first
     * failure; with neither set, only the carrier toast appears. It stores the trimmed number in
     * logisticsNumber, so input of spaces only counts as empty.
     */
    public boolean validateInput() {
        boolean flag = false;
        logisticsNumber = editLogisticsNumber.getText().toString().trim();
        if (StringUtils2.isEmpty(companyName)) {
            ToastUtils.showToast(this, "请选择物流公司");
        } else if (StringUtils2.isEmpty(logisticsNumber)) {
            ToastUtils.showToast(this, "请填写运单号");
        } else {
            flag = true;
        }
        return flag;
    }


    private int screenHeight = 0;//屏幕高度

    @Override
    public void onResume() {
        super.onResume();

        // On the first onResume the decor view may not be laid out yet, in which case this height
        // is 0.
        screenHeight = getWindow().getDecorView().getHeight();//获取屏幕的高度
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener()
        {
            @Override
            public void onLayoutChange(View v,
                                       int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom){
                //软键盘收起时显示提示，弹起时清空提示
                Rect rect = new Rect();
                // The visible display frame leaves out the area covered by the soft keyboard, so
                // its bottom moves up when the keyboard opens.
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // Shows the hint when the decor bottom is not below the visible frame and neither
                // bottom is 0; otherwise it clears the hint. For example, bottom 1920 with frame
                // bottom 1920 gives 0, so the hint shows. With frame bottom 1100 the difference is
                // 820, so the hint is cleared.
                if(bottom!=0 &&oldBottom!=0&& bottom - rect.bottom <= 0){
                    editLogisticsNumber.setHint("请填入物流单号");
                }else{
                    editLogisticsNumber.setHint("");
                }
            }
        });


    }
}
