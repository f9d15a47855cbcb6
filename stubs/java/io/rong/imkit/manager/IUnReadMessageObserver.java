// Stand-in for RongCloud IMKit's unread count observer (io.rong.imkit.manager.IUnReadMessageObserver).
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
