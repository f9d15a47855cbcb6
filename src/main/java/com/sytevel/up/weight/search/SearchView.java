/*
 * Stacks a bar holding a single-line EditText and a cancel label above a RecyclerView whose
 * sections come from a DelegateAdapter on a VirtualLayoutManager. All input events go to one
 * optional SearchListener, which is read when each event fires. A cancel tap calls onScanClicked,
 * the keyboard's search action calls onSearch with the current text, and every edit calls
 * onTextChanged. setAdapters swaps the list's sections, and setEditextContent fills the box.
 */
package com.sytevel.up.weight.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

import java.util.List;

/**
 * 搜索框（输入框 + 取消）和下面的历史/联想列表
 */
public class SearchView extends LinearLayout {

    private EditText editText;
    private DelegateAdapter delegateAdapter;
    private SearchListener listener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setHint("搜索");
        // Makes the keyboard show a search action, which reaches the editor action listener below.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // A width of 0 with weight 1 lets the field take all the space the cancel label leaves.
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        // The padding is in raw pixels.
        cancel.setPadding(20, 20, 20, 20);
        bar.addView(cancel);
        addView(bar);
        RecyclerView recyclerView = new RecyclerView(context);
        VirtualLayoutManager manager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        delegateAdapter = new DelegateAdapter(manager, false);
        recyclerView.setAdapter(delegateAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onScanClicked();
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A keyboard action arrives with a null event, while a hardware key sends down and
                // up; only the down searches, so one press gives one search. The listener returns
                // true in every case, marking the action handled.
                if (listener != null && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    listener.onSearch(editText.getText().toString());
                }
                return true;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires for text set through setEditextContent.
                if (listener != null) {
                    listener.onTextChanged(s);
                }
            }
        });
    }

    public EditText getEditext() {
        return editText;
    }

    public void setOnSearchListener(SearchListener listener) {
        this.listener = listener;
    }

    public void setAdapters(List<DelegateAdapter.Adapter> adapters) {
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    public void setEditextContent(String content) {
        editText.setText(content);
        // Puts the cursor after the new text.
        editText.setSelection(editText.getText().length());
    }
}
