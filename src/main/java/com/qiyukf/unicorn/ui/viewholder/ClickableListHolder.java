/*
 * Renders a chat bubble made of an optional header text, a vertical list of tappable rows, an
 * optional footer text and an optional useful/useless rating row. Subclasses supply the content
 * through the abstract getters and react through onItemClick and updateEvaluation. e() caches the
 * child views and applies header and footer colours once, so it must run before f(), which reads
 * those fields and rebinds the whole bubble on each call. f() fills the sections in order (header,
 * list, footer, rating), and each divider decision looks at what was made visible before it. Text
 * size and colours come from the global UiConfig when set and fall back to bundled resources
 * otherwise.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.Unicorn;
import com.qiyukf.unicorn.config.UiConfig;
import com.qiyukf.unicorn.util.RichTextUtils;
import com.qiyukf.unicorn.util.ToastUtil;

import java.util.List;

/**
 * 可点击列表条目基类
 */
public abstract class ClickableListHolder<T> extends com.qiyukf.nim.uikit.session.viewholder.b {

    /**
     * View references filled by e(); they stay null until e() runs, so f() and updateEvaluation
     * depend on e() having been called first.
     */
    private View contentView;
    private View headerView;
    private TextView headerText;
    private View headerDivider;
    private LinearLayout listContainer;
    private View footerView;
    private TextView footerText;
    private View footerDivider;
    private View evaluateLayout;
    private View usefulView;
    private View uselessView;

    @Override
    protected final int d() {
        return R.layout.ysf_message_item_clickable_list;
    }

    @Override
    protected final void e() {
        contentView = b(R.id.ysf_clickable_list_content);
        headerView = b(R.id.ysf_clickable_list_header);
        headerText = (TextView) b(R.id.ysf_clickable_list_header_text);
        headerDivider = b(R.id.ysf_clickable_list_header_divider);
        listContainer = (LinearLayout) b(R.id.ysf_clickable_list_container);
        footerView = b(R.id.ysf_clickable_list_footer);
        footerText = (TextView) b(R.id.ysf_clickable_list_footer_text);
        footerDivider = b(R.id.ysf_clickable_list_footer_divider);
        evaluateLayout = b(R.id.ysf_clickable_list_evaluate_layout);
        usefulView = b(R.id.ysf_clickable_list_evaluate_useful);
        uselessView = b(R.id.ysf_clickable_list_evaluate_useless);

        // Header and footer colours are set here rather than in f() because they do not depend on
        // the message; row colours are set per bind in f() because they depend on isItemEnabled().
        headerText.setTextColor(getTextColor(headerText.getContext()));
        headerText.setLinkTextColor(getLinkColor(headerText.getContext()));
        headerText.setOnTouchListener(com.qiyukf.nim.uikit.session.helper.a_2.a());
        footerText.setTextColor(getTextColor(footerText.getContext()));
        footerText.setLinkTextColor(getLinkColor(footerText.getContext()));
        footerText.setOnTouchListener(com.qiyukf.nim.uikit.session.helper.a_2.a());
    }

    @Override
    protected final void f() {
        // When p() returns true the left-side bubble background is used, otherwise the right-side
        // one; both are the no-padding variants.
        contentView.setBackgroundResource(
                p() ? R.drawable.ysf_message_left_bg_no_padding_selector : R.drawable.ysf_message_right_bg_no_padding_selector);

        String header = getHeaderText();
        if (!TextUtils.isEmpty(header)) {
            headerView.setVisibility(View.VISIBLE);
            // The header divider starts hidden and is turned on further down only if the list also
            // ends up visible, so a header with no rows below it has no divider.
            headerDivider.setVisibility(View.GONE);
            bindText(headerText, header, isHeaderRichText());
        } else {
            headerView.setVisibility(View.GONE);
        }

        final List<T> items = getItems();
        // f() rebuilds the rows from scratch each time; without this call, rows from a previous
        // bind would remain and the new ones would be appended after them.
        listContainer.removeAllViews();
        // A null or empty list hides the container, so the header divider stays gone and the
        // footer divider then depends on the header alone.
        if (items == null || items.isEmpty()) {
            listContainer.setVisibility(View.GONE);
        } else {
            listContainer.setVisibility(View.VISIBLE);
            if (headerView.getVisibility() == View.VISIBLE) {
                headerDivider.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < items.size(); i++) {
                final T item = items.get(i);
                View view = LayoutInflater.from(a).inflate(R.layout.ysf_message_item_clickable_item, null);
                TextView textView = view.findViewById(R.id.ysf_clickable_item_text);
                applyTextSize(textView);
                bindItem(textView, item);
                // Enabled rows take the link colour, while disabled rows take a fixed grey
                // regardless of UiConfig.
                if (isItemEnabled()) {
                    view.setEnabled(true);
                    textView.setTextColor(getLinkColor(textView.getContext()));
                } else {
                    view.setEnabled(false);
                    textView.setTextColor(a.getResources().getColor(R.color.ysf_grey_999999));
                }
                View divider = view.findViewById(R.id.ysf_clickable_item_divider);
                // With three items only i == 2 matches here, so rows 0 and 1 keep their divider.
                if (i == items.size() - 1) {
                    // 最后一条不显示底部分割线
                    divider.setVisibility(View.GONE);
                } else {
                    divider.setVisibility(View.VISIBLE);
                }
                // item is a final local, so each listener captures its own row's element rather
                // than the loop index.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(item);
                    }
                });
                // The width -1 and height -2 are the LayoutParams constants MATCH_PARENT and
                // WRAP_CONTENT, so each row spans the container's width.
                listContainer.addView(view, -1, -2);
            }
        }

        String footer = getFooterText();
        if (!TextUtils.isEmpty(footer)) {
            footerView.setVisibility(View.VISIBLE);
            // Only the footer is passed through StringUtil.trimLines before binding; the header is
            // bound exactly as returned.
            footer = com.qiyukf.nimlib.util.string.StringUtil.trimLines(footer);
            bindText(footerText, footer, isFooterRichText());
            // Header and list visibility have already been settled for this bind, so the footer
            // divider appears only when there is something above it to separate from.
            if (headerView.getVisibility() == View.VISIBLE || listContainer.getVisibility() == View.VISIBLE) {
                footerDivider.setVisibility(View.VISIBLE);
            } else {
                // 头文和列表都没有显示时，不显示底部分割线
                footerDivider.setVisibility(View.GONE);
            }
        } else {
            footerView.setVisibility(View.GONE);
        }

        // Evaluation state 2 selects the useful view and 3 the useless view; any other value, such
        // as the default 1, selects neither.
        if (isEvaluateEnabled()) {
            evaluateLayout.setVisibility(View.VISIBLE);
            usefulView.setSelected(getEvaluateState() == 2);
            uselessView.setSelected(getEvaluateState() == 3);
            usefulView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an already selected button does nothing. Otherwise canEvaluate()
                    // chooses between recording the rating and showing a toast, and with the base
                    // canEvaluate() it is always the toast.
                    if (!usefulView.isSelected()) {
                        if (canEvaluate()) {
                            updateEvaluation(2);
                        } else {
                            ToastUtil.showToast(R.string.ysf_robot_evaluate_disable);
                        }
                    }
                }
            });
            uselessView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!uselessView.isSelected()) {
                        if (canEvaluate()) {
                            updateEvaluation(3);
                        } else {
                            ToastUtil.showToast(R.string.ysf_robot_evaluate_disable);
                        }
                    }
                }
            });
        } else {
            evaluateLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected final int i() {
        return 0;
    }

    @Override
    protected final int j() {
        return 0;
    }

    /**
     * These hooks have defaults so subclasses override only what they need: rows enabled, header
     * and footer as plain text, and the rating row hidden.
     */
    protected boolean isItemEnabled() {
        return true;
    }

    /**
     * getHeaderText and getFooterText may return null or empty to hide their section, and getItems
     * may return null or empty to hide the list.
     */
    protected abstract String getHeaderText();

    protected abstract String getFooterText();

    protected abstract List<T> getItems();

    protected abstract void bindItem(TextView textView, T item);

    protected abstract void onItemClick(T item);

    protected boolean isHeaderRichText() {
        return false;
    }

    protected boolean isFooterRichText() {
        return false;
    }

    protected boolean isEvaluateEnabled() {
        return false;
    }

    protected boolean canEvaluate() {
        return false;
    }

    /**
     * The default 1 matches neither 2 nor 3, so no rating button starts selected.
     */
    protected int getEvaluateState() {
        return 1;
    }

    /**
     * Only updates the selection on screen; overrides call this first so the buttons reflect the
     * tap before any further work.
     */
    protected void updateEvaluation(int evaluation) {
        usefulView.setSelected(evaluation == 2);
        uselessView.setSelected(evaluation == 3);
    }

    /**
     * Rich text is laid out against the bubble's maximum content width and the session id. Plain
     * text is first transformed by e.a with the session id, then by d.a, and the result is set.
     */
    private void bindText(TextView textView, String text, boolean richText) {
        applyTextSize(textView);
        if (richText) {
            RichTextUtils.setRichText(textView, text, (int) textView.getResources().getDimension(R.dimen.ysf_bubble_content_max_width),
                    f_3.getSessionId());
        } else {
            textView.setText(com.qiyukf.nim.uikit.session.helper.d.a(a,
                    com.qiyukf.nim.uikit.session.emoji.e.a(a, text, f_3.getSessionId())));
        }
    }

    /**
     * Only a positive UiConfig.textSize overrides the layout's size; zero, a negative value or a
     * null uiConfig leave it unchanged.
     */
    private static void applyTextSize(TextView textView) {
        UiConfig uiConfig = Unicorn.getOptions().uiConfig;
        if (uiConfig != null && uiConfig.textSize > 0) {
            textView.setTextSize(uiConfig.textSize);
        }
    }

    /**
     * A textColor of 0 is treated as unset and falls back to ysf_black_2b2b2b; getLinkColor
     * applies the same rule with the blue link colour.
     */
    private static int getTextColor(Context context) {
        UiConfig uiConfig = Unicorn.getOptions().uiConfig;
        if (uiConfig != null && uiConfig.textColor != 0) {
            return uiConfig.textColor;
        }
        return context.getResources().getColor(R.color.ysf_black_2b2b2b);
    }

    private static int getLinkColor(Context context) {
        UiConfig uiConfig = Unicorn.getOptions().uiConfig;
        if (uiConfig != null && uiConfig.linkColor != 0) {
            return uiConfig.linkColor;
        }
        return context.getResources().getColor(R.color.ysf_text_link_color_blue);
    }
}
