/*
 * Session evaluation message under JsonType 51 holding the chosen score, remarks, source type and
 * the Setting that gives scores their labels. afterParse builds the Setting from the nested
 * evaluation_setting object, or falls back to Setting.defaultSetting, and non-preview toJsonString
 * writes it back. describe turns the score into display text by matching it against the Setting's
 * options. getDisplayContent and getContent reuse that text, the latter wrapped in brackets.
 */
package com.qiyukf.unicorn.g.a.session;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.qiyukf.nimlib.util.JsonHelper;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;
import com.qiyukf.unicorn.protocol.attach.robot.RobotEvaluationConfig.Setting;
import com.qiyukf.unicorn.protocol.attach.robot.RobotEvaluationConfig.Setting.Option;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

@JsonType(value = 51)
public class EvaluationAttachment extends BaseAttachment {

    @JsonField("sessionid")
    private long sessionId;

    @JsonField("evaluation")
    private int evaluation;

    @JsonField("remarks")
    private String remarks;

    @JsonField("fromType")
    private String fromType;

    /**
     * Not annotated. toJsonString and describe both dereference it, so afterParse or
     * setEvaluationSetting must set it before either is called.
     */
    private Setting evaluationSetting;

    @Override
    protected final void afterParse(JSONObject jsonObject) {
        JSONObject object = JsonHelper.getJSONObject(jsonObject, "evaluation_setting");
        if (object != null) {
            evaluationSetting = new Setting();
            evaluationSetting.parse(object);
        } else {
            evaluationSetting = Setting.defaultSetting();
        }
    }

    @Override
    public String toJsonString(boolean preview) {
        String content = super.toJsonString(preview);
        if (!preview) {
            JSONObject object = JsonHelper.parse(content);
            JsonHelper.put(object, "evaluation_setting", evaluationSetting.toJson());
            return object.toString();
        }
        return content;
    }

    @Override
    public boolean hasTextContent() {
        return true;
    }

    public final CharSequence describe(Context context) {
        if (isEvaluated()) {
            int val = evaluation;
            List<Option> optionList = evaluationSetting.getOptions();
            String string = null;
            // The first option whose value equals the score wins; later options with the same
            // value are ignored.
            for (Option option : optionList) {
                if (val == option.getValue()) {
                    string = option.getText();
                    break;
                }
            }
            // When no option matches or its text is empty, score 1 maps to the dissatisfied string
            // and any other score maps to satisfied. Example: score 1 with no options gives the
            // dissatisfied text.
            if (TextUtils.isEmpty(string)) {
                if (val == 1) {
                    string = context.getString(R.string.ysf_evaluation_dissatisfied);
                } else {
                    string = context.getString(R.string.ysf_evaluation_satisfied);
                }
            }
            string = context.getString(R.string.ysf_evaluation_result, string);
            // A non-empty Setting prefix replaces the default prefix. The combined string is then
            // parsed as HTML, so markup in the prefix or the option text is rendered.
            string = !TextUtils.isEmpty(evaluationSetting.getPrefix()) ?
                    evaluationSetting.getPrefix() + string :
                    context.getString(R.string.ysf_evaluation_result_default_prefix) + string;
            return Html.fromHtml(string);
        } else {
            // The unevaluated text is returned as it is, without HTML parsing.
            return !TextUtils.isEmpty(evaluationSetting.getDefaultText()) ? evaluationSetting.getDefaultText()
                    : context.getString(R.string.ysf_evaluation_message_item_text);
        }
    }

    @Override
    public String getDisplayContent(Context context, String content) {
        return describe(context).toString();
    }

    @Override
    public String getContent(Context context) {
        return String.format(Locale.getDefault(), "[%s]", describe(context).toString());
    }

    public final void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public final void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public final void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public final void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }

    public final void setEvaluationSetting(Setting evaluationSetting) {
        this.evaluationSetting = evaluationSetting;
    }

    public final long getSessionId() {
        return sessionId;
    }

    /**
     * Only -1 counts as not evaluated, so the field's default of 0 counts as evaluated.
     */
    public final boolean isEvaluated() {
        return this.evaluation != -1;
    }

    public final Setting getEvaluationSetting() {
        return evaluationSetting;
    }
}
