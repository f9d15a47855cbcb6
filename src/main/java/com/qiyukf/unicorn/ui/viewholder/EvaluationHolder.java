/*
 * Shows an evaluation message in one of two states chosen by isEvaluated(): an invitation with a
 * button that opens EvaluateDialog, or a thanks text. On submit, the chosen option index is mapped
 * to an evaluation id and sent through the robot service. The dialog closes on code 200; on any
 * other code it is re-enabled and a toast is shown. The dialog is kept in a field so the
 * asynchronous submit callback and the cancel-confirm path reach the same instance. Clearing it to
 * null after success keeps later callbacks from touching it.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.Unicorn;
import com.qiyukf.unicorn.config.UiConfig;
import com.qiyukf.unicorn.protocol.attach.robot.RobotEvaluationConfig;
import com.qiyukf.unicorn.g.a.session.EvaluationAttachment;
import com.qiyukf.unicorn.util.ToastUtil;
import com.qiyukf.unicorn.ui.evaluate.EvaluateDialog;
import com.qiyukf.unicorn.widget.dialog.ConfirmDialog;

public class EvaluationHolder extends com.qiyukf.nim.uikit.session.viewholder.b {

    private View invitationLayout;
    private TextView invitationText;
    private Button evaluateButton;
    private TextView thanksText;
    /**
     * Shared by the click, submit, result-callback and confirm listeners, and set to null after a
     * successful submit.
     */
    EvaluateDialog evaluateDialog;

    @Override
    protected final int d() {
        return R.layout.ysf_message_item_evaluation;
    }

    @Override
    protected final void e() {
        this.invitationLayout = b_3.findViewById(R.id.ysf_message_item_evaluation_invitation_layout);
        this.invitationText = b_3.findViewById(R.id.ysf_message_item_evaluation_invitation);
        this.evaluateButton = b_3.findViewById(R.id.ysf_btn_message_item_evaluation);
        this.thanksText = b_3.findViewById(R.id.ysf_message_item_evaluation_thanks);

        // Only the thanks text is styled from UiConfig; a size must be positive and a colour
        // nonzero to take effect.
        UiConfig uiConfig = Unicorn.getOptions().uiConfig;
        if (uiConfig != null) {
            if (uiConfig.evaluateTextSize > 0) {
                thanksText.setTextSize(uiConfig.evaluateTextSize);
            }
            if (uiConfig.evaluateTextColor != 0) {
                thanksText.setTextColor(uiConfig.evaluateTextColor);
            }
        }
    }

    @Override
    protected final void f() {
        EvaluationAttachment evaluation = (EvaluationAttachment) f_3.getAttachment();
        boolean isEvaluated = evaluation.isEvaluated();
        // Invitation and thanks never show together; each bind picks one from isEvaluated().
        invitationLayout.setVisibility(isEvaluated ? View.GONE : View.VISIBLE);
        thanksText.setVisibility(isEvaluated ? View.VISIBLE : View.GONE);
        if (!isEvaluated){
            invitationText.setText(evaluation.describe(a));
            evaluateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on every tap, from the attachment read from f_3 at
                    // click time.
                    evaluateDialog = new EvaluateDialog(a, (EvaluationAttachment) f_3.getAttachment());
                    evaluateDialog.setCanceledOnTouchOutside(false);
                    evaluateDialog.setListener(new EvaluateDialog.OnSubmitListener() {
                        @Override
                        public void onSubmit(int selectPosition, String msg) {
                            // The dialog is locked and shows loading while the request runs; only
                            // the failure branch below unlocks it.
                            evaluateDialog.setEditable(false);
                            evaluateDialog.setLoading(true);
                            RobotEvaluationConfig.Setting setting = ((EvaluationAttachment) f_3.getAttachment()).getEvaluationSetting();

                            // Falls back to the session-wide setting from the robot service when
                            // the attachment has no setting or its setting has no options.
                            if (setting==null||setting.getOptions()==null){
                                setting = Unicorn.getSessionService().getRobotService().getEvaluationSetting(f_3.getSessionId());
                            }
                            // selectPosition indexes the options list; for example, position 1
                            // takes the second option and sends its value as the evaluation id.
                            int evaluationId = setting.getOptions().get(selectPosition).getValue();
                            Unicorn.getSessionService().getRobotService().submitEvaluation(f_3, evaluationId, msg, new com.qiyukf.nimlib.sdk.f() {
                                @Override
                                public void a(int i, Object o, Throwable throwable) {
                                    // Only 200 counts as success. On failure the dialog is
                                    // restored only if it still exists and is showing, so a dialog
                                    // closed in the meantime is left alone.
                                    if (i == 200 && evaluateDialog != null) {
                                        evaluateDialog.cancel();
                                        evaluateDialog = null;
                                    } else if (i != 200 && evaluateDialog != null && evaluateDialog.isShowing()) {
                                        evaluateDialog.setEditable(true);
                                        evaluateDialog.setLoading(false);
                                        ToastUtil.showToast(a.getString(R.string.ysf_evaluation_submit_net_error_text));
                                    }
                                }
                            });
                        }

                        @Override
                        public void onCancel(boolean withPrompt) {
                            // When cancel asks for a prompt, a confirm dialog is shown; result 1
                            // reopens the same dialog instance, and any other result leaves it
                            // closed.
                            if (withPrompt){
                                ConfirmDialog.show(a, a.getString(R.string.ysf_evaluation_dialog_message), "是", "否", false,
                                        new ConfirmDialog.OnResultListener() {
                                            @Override
                                            public void onResult(int result) {
                                                if (result ==1 && evaluateDialog!=null){
                                                    evaluateDialog.show();
                                                }
                                            }
                                        });
                            }
                        }
                    });
                    evaluateDialog.show();
                }
            });
        } else {
            thanksText.setText(evaluation.describe(a));
            // LinkMovementMethod lets clickable spans in the description respond to taps.
            thanksText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    protected final boolean l() {
        return true;
    }

    @Override
    protected final boolean m() {
        return false;
    }
}
