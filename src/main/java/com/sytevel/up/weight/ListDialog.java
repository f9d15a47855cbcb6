/*
 * Builds a dialog that shows a title, a close button and a scrolling list of strings. The Builder
 * takes an Activity, creates the dialog and inflates its layout at once, and the setters only
 * store values. create wires the close button, sets the title and fills a RecyclerView through a
 * vlayout DelegateAdapter that holds one DialogListAdapter. Items must be set before create,
 * because setupRecycler reads their size. The back key closes the dialog, but outside taps do not.
 */
package com.sytevel.up.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.sytevel.up.R;

import java.util.LinkedList;
import java.util.List;

public class ListDialog extends Dialog {

    public ListDialog(@NonNull Context context) {
        super(context);
    }

    public static class Builder {
        private String title;
        private List<String> items;
        private String closeText;
        private ListDialog dialog;
        private RecyclerView recyclerView;
        private DelegateAdapter delegateAdapter;
        /**
         * Sub-adapter list handed to the DelegateAdapter. setupRecycler appends one adapter to it
         * on each call.
         */
        private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        private View view;
        private View.OnClickListener closeListener;
        /**
         * Kept for the layout manager and the list adapter, which are only built inside create.
         */
        private Activity activity;

        /**
         * 在初始化 的时候直接关联
         *
         * @param activity
         */
        public Builder(Activity activity) {
            this.activity = activity;
            dialog = new ListDialog(activity);
            view = ((LayoutInflater) activity.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_list_layout, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                    .FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public Builder setItems(List<String> items) {
            this.items = items;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 设置 关闭 按键
         */
        public Builder setCloseButton(String text, View.OnClickListener listener) {
            this.closeText = text;
            this.closeListener = listener;
            return this;
        }

        /**
         * 参数都设置完成
         */
        public ListDialog create() {
            // A null close listener leaves the button without a handler, and nothing here
            // dismisses the dialog on click. A null text blanks the label.
            view.findViewById(R.id.tv_dialog_close).setOnClickListener(closeListener);
            if (closeText != null) {
                ((TextView) view.findViewById(R.id.tv_dialog_close)).setText(closeText);
            } else {
                ((TextView) view.findViewById(R.id.tv_dialog_close)).setText("");
            }
            // Runs after the button setup. It also makes the view the dialog's content and sets
            // the cancel rules.
            initViews();
            return dialog;
        }

        private void initViews() {
            // 设置 标题
            if (title != null) {
                ((TextView) view.findViewById(R.id.tv_top)).setText(title);
            }
            recyclerView = (RecyclerView) view.findViewById(R.id.mRecycleView);
            setupRecycler(items);
            dialog.setContentView(view);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
        }


        private void setupRecycler(List<String> types) {
            VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(activity);
            RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
            recyclerView.setRecycledViewPool(viewPool);
            // Up to 10 recycled views of view type 0 are kept in a pool private to this list.
            viewPool.setMaxRecycledViews(0, 10);
            delegateAdapter = new DelegateAdapter(virtualLayoutManager, false); //为RecyclerView提供代理adapter的构造

            recyclerView.setAdapter(delegateAdapter);
            // Turned off so the list does not pass its scrolling on to a nested-scrolling parent.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(virtualLayoutManager);

            LinearLayoutHelper singleSubjectHelper = new LinearLayoutHelper();
            // The list's size is passed as the item count, so three strings give a count of 3. A
            // null list throws here.
            DialogListAdapter listAdapter = new DialogListAdapter(activity, types, singleSubjectHelper, types.size());
            adapters.add(listAdapter);
            delegateAdapter.setAdapters(adapters);
        }
    }
}
