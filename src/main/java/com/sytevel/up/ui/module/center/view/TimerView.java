package com.sytevel.up.ui.module.center.view;

import com.sytevel.lib_base.base.BaseView;

public interface TimerView extends BaseView {
    void showCountdown(long count);
    void onPasswordReset();
    void onCodeSent();
    void clearCountdown();
}
