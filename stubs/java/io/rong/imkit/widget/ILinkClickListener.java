// Stand-in for RongCloud IMKit's link tap listener (io.rong.imkit.widget.ILinkClickListener).
package io.rong.imkit.widget;

public interface ILinkClickListener {
    boolean onLinkClick(String link);
}
