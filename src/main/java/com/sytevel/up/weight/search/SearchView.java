package com.sytevel.up.weight.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

import java.util.List;

/**
 * 搜索框(输入框 + 搜索按钮)和其下的列表(历史等)
 */
public class SearchView extends LinearLayout {
    private EditText editText;
    private DelegateAdapter delegateAdapter;
    private SearchListener searchListener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setHint("搜索店铺内商品");
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView search = new TextView(context);
        search.setText("搜索");
        search.setPadding(24, 24, 24, 24);
        bar.addView(search);
        addView(bar);
        RecyclerView recyclerView = new RecyclerView(context);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
        addView(recyclerView);
        search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchListener != null) searchListener.onSearch(editText.getText().toString());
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
                if (searchListener != null) searchListener.onTextChanged(s);
            }
        });
    }

    public EditText getEditext() {
        return editText;
    }

    public void setOnSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public void setAdapters(List<DelegateAdapter.Adapter> adapters) {
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    public void setEditextContent(String content) {
        editText.setText(content);
        editText.setSelection(editText.getText().length());
    }
}
