/*
 * Shows a message's content as one centred, white, 20sp TextView. newInstance copies the content
 * into the fragment arguments under the key "content", and onCreateView reads it back from there
 * rather than from a field, so the text is still there when the system recreates the fragment from
 * its arguments.
 */
package com.qiyukf.unicorn.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.message.model.MessageInfo;

/**
 * 语音转文字页：显示语音消息的文字（服务器转写的内容），点击返回。
 */
public class TranslateFragment extends Fragment {

    public static TranslateFragment newInstance(MessageInfo message) {
        TranslateFragment fragment = new TranslateFragment();
        Bundle args = new Bundle();
        // A null message stores null here, and onCreateView then shows an empty string.
        args.putCharSequence("content", message == null ? null : message.getContent());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(inflater.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextSize(20);
        CharSequence content = getArguments() == null ? null : getArguments().getCharSequence("content");
        textView.setText(content == null ? "" : content);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap pops the most recent transaction on this fragment manager's back stack.
                getFragmentManager().popBackStack();
            }
        });
        return textView;
    }
}
