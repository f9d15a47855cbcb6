// Stand-in for RongCloud IMKit's message template tag (io.rong.imkit.model.ProviderTag): which content a template shows
// and how its row is laid out.
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import io.rong.imlib.model.MessageContent;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    /** Read receipts: this stand-in has none, so it is not shown. */
    boolean showReadState() default false;

    /** The conversation list prefixes the summary with the sender's name. */
    boolean showSummaryWithName() default true;

    boolean showPortrait() default true;

    boolean centerInHorizontal() default false;
}
