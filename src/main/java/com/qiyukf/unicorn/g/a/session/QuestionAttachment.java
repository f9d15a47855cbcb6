/*
 * Question message under JsonType 63 holding the question text and its numeric id.
 */
package com.qiyukf.unicorn.g.a.session;

import android.content.Context;

import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.Describable;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;

@JsonType(value = 63)
public class QuestionAttachment extends BaseAttachment implements Describable {

    @JsonField("question")
    private String question;

    @JsonField("questionid")
    private long questionId;

    public final void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public final void setQuestion(String question) {
        this.question = question;
    }

    public final String getQuestion() {
        return question;
    }

    @Override
    public final String getDescription(Context context) {
        return question;
    }
}
