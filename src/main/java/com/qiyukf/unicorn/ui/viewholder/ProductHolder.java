/*
 * Shows a product card from a CardAttachment (title, picture, description and note) in a bubble
 * whose background UiConfig can replace for each side. f() stores the attachment in the product
 * field, which g() later reads to open the card's URL, so g() relies on f() having run for the
 * current message. The URL is opened through the configured UrlHandler when one is set, otherwise
 * with an ACTION_VIEW intent.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.Unicorn;
import com.qiyukf.unicorn.config.UiConfig;
import com.qiyukf.unicorn.config.UrlHandler;
import com.qiyukf.unicorn.g.a.session.CardAttachment;

public class ProductHolder extends com.qiyukf.nim.uikit.session.viewholder.b {

    /**
     * Set in f() and read in g(); null until the first bind.
     */
    private CardAttachment product;
    private View contentView;
    private TextView titleText;
    private ImageView imageView;
    private TextView descriptionText;
    private TextView noteText;

    @Override
    protected final int d() {
        return R.layout.ysf_message_item_product;
    }

    @Override
    protected final void e() {
        contentView = b(R.id.ysf_product_content);
        titleText = (TextView) b(R.id.ysf_product_title);
        imageView = (ImageView) b(R.id.ysf_product_image);
        descriptionText = (TextView) b(R.id.ysf_product_description);
        noteText = (TextView) b(R.id.ysf_product_note);
    }

    @Override
    protected final void f() {
        product = (CardAttachment) f_3.getAttachment();

        int bubbleBackground;
        if (p()) {
            bubbleBackground = getLeftProductBackground();
        } else {
            bubbleBackground = getRightProductBackground();
        }
        contentView.setBackgroundResource(bubbleBackground);
        titleText.setText(product.getTitle());

        // The placeholder is set before a_2.a is called so an image from a previous bind does not
        // remain. A null or empty picture URL is passed as an empty string; any other URL is
        // trimmed first.
        imageView.setImageResource(R.drawable.ysf_image_placeholder_loading);
        String picUrl = product.getPicture();
        com.qiyukf.nim.uikit.a_2.a(TextUtils.isEmpty(picUrl) ? "" : picUrl.trim(), imageView, imageView.getWidth(), imageView.getHeight());

        noteText.setText(product.getNote());
        descriptionText.setText(product.getDesc());
    }

    @Override
    protected final void g() {
        // A card without a URL makes the tap do nothing.
        if (product.getUrl() != null) {
            String url = product.getUrl().trim();
            Uri uri = Uri.parse(url);
            if (TextUtils.isEmpty(uri.getScheme())) {
                url = "http://" + url;
                uri = Uri.parse(url);
            }
            // Any exception thrown by the handler or by startActivity, such as when no activity
            // resolves the intent, is caught and the tap has no effect.
            try {
                UrlHandler urlHandler = Unicorn.getOptions().urlHandler;
                if (urlHandler != null) {
                    urlHandler.open(a, url);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    a.startActivity(intent);
                }
            } catch (Exception e) {
            }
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

    private int getLeftProductBackground() {
        UiConfig uiConfig = Unicorn.getOptions().uiConfig;
        // Only a positive resource id overrides the default selector; the right-side method
        // applies the same rule.
        if (uiConfig != null && uiConfig.leftProductBg > 0) {
            return uiConfig.leftProductBg;
        }
        return R.drawable.ysf_message_left_bg_product_selector;
    }

    private int getRightProductBackground() {
        UiConfig uiConfig = Unicorn.getOptions().uiConfig;
        if (uiConfig != null && uiConfig.rightProductBg > 0) {
            return uiConfig.rightProductBg;
        }
        return R.drawable.ysf_message_right_bg_product_selector;
    }
}
