/*
 * Holds a robot reply made of an optional label, a list of candidate answers, an operator hint and
 * flag bits, registered under JsonType 60. afterParse turns the raw answer_list string, already
 * held in answerList, into RobotAnswer objects. It also reads sessionid, which is not an annotated
 * field and is written back only by non-preview toJsonString. getDescription joins the label, the
 * answer or questions, and the hint into one multi-line text, using the flag bits read by
 * isLabelFlagged and isFlagVisible to decide on rich-text formatting. getContent and
 * getDisplayContent flatten that text onto one line.
 */
package com.qiyukf.unicorn.g.a.robot;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.nim.uikit.session.emoji.e;
import com.qiyukf.nimlib.util.JsonHelper;
import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.Describable;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;
import com.qiyukf.unicorn.util.RichTextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@JsonType(value = 60)
public class RobotAnswerAttachment extends BaseAttachment implements Describable {

    @JsonField("answer_label")
    private String answerLabel;

    @JsonField("answer_flag")
    private int answerFlag;

    /**
     * Built only by afterParse from answerList. It stays null when answer_list is absent or not a
     * JSON array, so getDescription and isLabelFlagged check for null before using it.
     */
    private List<RobotAnswer> answers;

    @JsonField("operator_hint_desc")
    private String operatorHintDesc;

    @JsonField("answer_list")
    private String answerList;

    @JsonField("evaluation")
    private int evaluation;

    /**
     * Not annotated, so afterParse and toJsonString read and write the sessionid key by hand.
     */
    private long sessionId;

    @Override
    protected final void afterParse(JSONObject jsonObject) {
        sessionId = JsonHelper.getLong(jsonObject, "sessionid");
        JSONArray array = JsonHelper.parseArray(answerList);
        // A null array leaves answers null rather than an empty list.
        if (array != null) {
            answers = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = JsonHelper.getJSONObject(array, i);
                RobotAnswer answer = new RobotAnswer();
                answer.answerId = JsonHelper.getLong(object, "id");
                answer.question = JsonHelper.getString(object, "question");
                answer.answer = JsonHelper.getString(object, "answer");
                answer.answerFlag = JsonHelper.getInt(object, "answer_flag");
                answers.add(answer);
            }
        }
    }

    @Override
    public String toJsonString(boolean preview) {
        if (preview) {
            return super.toJsonString(true);
        }
        // Starts from the preview JSON and adds only sessionid, so the full output is the preview
        // output plus that one key.
        JSONObject object = JsonHelper.parse(super.toJsonString(true));
        JsonHelper.put(object, "sessionid", sessionId);
        return object.toString();
    }

    @Override
    public boolean hasTextContent() {
        return true;
    }

    @Override
    public final String getDescription(Context context) {
        StringBuilder content = new StringBuilder();
        // With exactly one answer and no label, the answer body is shown instead of its question.
        // Example: an empty label and one answer "Hi" give "Hi"; label "Pick one" with questions
        // Q1 and Q2 give "Pick one\r\nQ1\r\nQ2".
        if (TextUtils.isEmpty(answerLabel) && answers != null && answers.size() == 1) {
            if (isLabelFlagged()) {
                content.append(RichTextUtils.format(answers.get(0).answer));
            } else {
                content.append(answers.get(0).answer);
            }
        } else {
            if (!TextUtils.isEmpty(answerLabel)) {
                if (isLabelFlagged()) {
                    content.append(RichTextUtils.format(answerLabel));
                } else {
                    content.append(answerLabel);
                }
            }
            // Each question is preceded by a line break, so an empty label with several answers
            // makes the text start with a break.
            if (answers != null) {
                for (RobotAnswer answer : answers) {
                    content.append("\r\n").append(answer.question);
                }
            }
        }
        // The hint goes on its own line only when some text precedes it. Its formatting follows
        // bit value 2 of answerFlag, not the label bit.
        if (!TextUtils.isEmpty(operatorHintDesc)) {
            if (content.length() > 0) {
                content.append("\r\n");
            }
            if (isFlagVisible()) {
                content.append(RichTextUtils.format(operatorHintDesc));
            } else {
                content.append(operatorHintDesc);
            }
        }
        return e.b(context, content.toString(), null).toString();
    }

    @Override
    public String getDisplayContent(Context context, String content) {
        // Only \n is replaced, so each \r\n becomes \r followed by a space. The content argument
        // is not read.
        return getDescription(context).replace("\n", " ");
    }

    @Override
    public String getContent(Context context) {
        return getDescription(context).replace("\n", " ");
    }

    public final void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }

    public final void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Bit value 1 selects rich-text formatting for the label or the single answer; in the
     * single-answer case that answer's own flag is read instead of the attachment's. Example:
     * answerFlag 3 gives true here and true in isFlagVisible; answerFlag 2 gives false here and
     * true there.
     */
    public final boolean isLabelFlagged() {
        if (TextUtils.isEmpty(answerLabel) && answers != null && answers.size() == 1) {
            return (answers.get(0).answerFlag & 1) == 1;
        }
        return (answerFlag & 1) == 1;
    }

    /**
     * Tests bit value 2 of the attachment-level answerFlag, which controls the formatting of
     * operatorHintDesc in getDescription.
     */
    public final boolean isFlagVisible() {
        return (answerFlag & 2) == 2;
    }

    public final String getAnswerLabel() {
        return answerLabel;
    }

    public final String getOperatorHintDesc() {
        return operatorHintDesc;
    }

    public final long getSessionId() {
        return sessionId;
    }

    public final List<RobotAnswer> getAnswers() {
        return answers;
    }

    public final int getEvaluation() {
        return evaluation;
    }

    /**
     * One parsed element of answer_list, holding its id, question, answer body and its own flag
     * bits.
     */
    public static final class RobotAnswer implements Serializable {

        public long answerId;

        public String question;

        public String answer;

        public int answerFlag;
    }
}
