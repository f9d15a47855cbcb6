/*
 * Renders a robot answer as a clickable list. The header is the answer label or, for a single
 * unlabelled answer, that answer's text; the rows are the candidate questions; the footer is the
 * operator hint. getHeaderText and getItems use the same test, so a single answer with text and no
 * label appears only as a header, never as a one-row list. Tapping a row sends its question back
 * into the session. A rating sends a MsgEvaluationAttachment and stores the rating on the answer
 * only after code 200. Rating is offered only for answers from the current robot session, as
 * isChosen checks.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.text.TextUtils;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.message.MessageFactory;
import com.qiyukf.nimlib.sdk.message.MessageService;
import com.qiyukf.nimlib.sdk.message.model.MessageInfo;
import com.qiyukf.nimlib.sdk.c_2;
import com.qiyukf.unicorn.Unicorn;
import com.qiyukf.unicorn.im.message.MsgStatus;
import com.qiyukf.unicorn.g.a.robot.RobotAnswerAttachment;
import com.qiyukf.unicorn.g.a.session.MsgEvaluationAttachment;
import com.qiyukf.unicorn.g.a.session.QuestionAttachment;
import com.qiyukf.unicorn.session.SessionHelper;

import java.util.List;

public class RobotChoiceHolder extends ClickableListHolder<RobotAnswerAttachment.RobotAnswer> {

    @Override
    protected final void bindItem(TextView textView, RobotAnswerAttachment.RobotAnswer item) {
        textView.setText(item.question);
    }

    @Override
    protected final void onItemClick(RobotAnswerAttachment.RobotAnswer robotAnswer) {
        // In session mode 1 a QuestionAttachment carrying the answer id is sent; in any other mode
        // the question is sent as a plain text message marked success. Both go to n().handler with
        // false.
        if (Unicorn.getSessionService().getSessionMode(f_3.getSessionId()) == 1) {
            QuestionAttachment question = new QuestionAttachment();
            question.setQuestionId(robotAnswer.answerId);
            question.setQuestion(robotAnswer.question);
            MessageInfo message = MessageFactory.createAttachmentMessage(f_3.getSessionId(), f_3.getSessionType(), question);
            n().handler.handleMessage(message, false);
        } else {
            MessageInfo message = MessageFactory.createTextMessage(f_3.getSessionId(), f_3.getSessionType(), robotAnswer.question);
            message.setStatus(MsgStatus.success);
            n().handler.handleMessage(message, false);
        }
    }

    @Override
    protected final void updateEvaluation(final int evaluation) {
        // The buttons update at once, but the attachment's stored evaluation changes only after
        // the server replies with 200.
        super.updateEvaluation(evaluation);

        // The attachment and message are captured before the asynchronous send, so the callback
        // updates the message shown at tap time even if this holder is rebound meanwhile.
        final RobotAnswerAttachment answerAttachment = (RobotAnswerAttachment) f_3.getAttachment();
        final MessageInfo ratedMessage = f_3;
        MsgEvaluationAttachment evaluationAttachment = new MsgEvaluationAttachment();
        evaluationAttachment.setMsgIdClient(f_3.getUuid());
        evaluationAttachment.setEvaluation(evaluation);
        SessionHelper.sendAttachment(evaluationAttachment, f_3.getSessionId(), false).start(new com.qiyukf.nimlib.sdk.f() {
            @Override
            public void a(int i, Object o, Throwable throwable) {
                if (i == 200) {
                    answerAttachment.setEvaluation(evaluation);
                    c_2.a(MessageService.class).updateMessage(ratedMessage, false);
                }
            }
        });
    }

    @Override
    protected final String getHeaderText() {
        RobotAnswerAttachment answerAttachment = (RobotAnswerAttachment) f_3.getAttachment();
        List<RobotAnswerAttachment.RobotAnswer> answers = answerAttachment.getAnswers();
        // For example, an empty label and one answer with text gives that text; a non-empty label
        // gives the label; no label and two answers gives null, which hides the header.
        if (TextUtils.isEmpty(answerAttachment.getAnswerLabel()) && answers != null && answers.size() == 1 && !TextUtils.isEmpty(answers.get(0).answer)) {
            return answers.get(0).answer;
        } else if (!TextUtils.isEmpty(answerAttachment.getAnswerLabel())) {
            return answerAttachment.getAnswerLabel();
        }
        return null;
    }

    @Override
    protected final String getFooterText() {
        RobotAnswerAttachment answerAttachment = (RobotAnswerAttachment) f_3.getAttachment();
        return answerAttachment.getOperatorHintDesc();
    }

    @Override
    protected final List<RobotAnswerAttachment.RobotAnswer> getItems() {
        RobotAnswerAttachment answerAttachment = (RobotAnswerAttachment) f_3.getAttachment();
        List<RobotAnswerAttachment.RobotAnswer> answers = answerAttachment.getAnswers();
        // Returns null exactly when the single answer is already used as the header, so the list
        // section is hidden in that case.
        if (TextUtils.isEmpty(answerAttachment.getAnswerLabel()) && answers != null && answers.size() == 1
                && !TextUtils.isEmpty(answers.get(0).answer)) {
            return null;
        }
        return answers;
    }

    @Override
    protected final boolean isHeaderRichText() {
        RobotAnswerAttachment answerAttachment = (RobotAnswerAttachment) f_3.getAttachment();
        return answerAttachment.isLabelFlagged();
    }

    @Override
    protected final boolean isFooterRichText() {
        RobotAnswerAttachment answerAttachment = (RobotAnswerAttachment) f_3.getAttachment();
        return answerAttachment.isFlagVisible();
    }

    @Override
    protected final boolean isEvaluateEnabled() {
        RobotAnswerAttachment attachment = (RobotAnswerAttachment) f_3.getAttachment();
        // The rating row shows only when the stored evaluation is above 0 and the answer belongs
        // to the current robot session. canEvaluate repeats the session check at tap time, since
        // the robot session may change after binding.
        return attachment.getEvaluation() > 0 && isChosen(attachment);
    }

    @Override
    protected final boolean canEvaluate() {
        RobotAnswerAttachment attachment = (RobotAnswerAttachment) f_3.getAttachment();
        return isChosen(attachment);
    }

    @Override
    protected final int getEvaluateState() {
        RobotAnswerAttachment attachment = (RobotAnswerAttachment) f_3.getAttachment();
        return attachment.getEvaluation();
    }

    private boolean isChosen(RobotAnswerAttachment answerAttachment) {
        // A session id of 0 never matches, even if the service also reports 0.
        return answerAttachment.getSessionId() != 0
                && answerAttachment.getSessionId() == Unicorn.getSessionService().getRobotSessionId(f_3.getSessionId());
    }

}
