/*
 * Adds nothing to TemplateHolder, so it shows the template label unchanged.
 */
package com.qiyukf.unicorn.ui.viewholder.template;

public class DetailTemplateHolder extends TemplateHolder {
}
