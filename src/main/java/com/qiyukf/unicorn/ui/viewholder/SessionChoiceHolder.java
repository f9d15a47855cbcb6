/*
 * Renders a robot menu as a clickable list of entry labels under the menu message, with no footer
 * and no rating row. The menu can be used once: the first tap disables clicks on the attachment,
 * saves that through MessageService.updateMessage and passes the entry to the session service.
 * isItemEnabled then greys the rows out on later binds.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.widget.TextView;

import com.qiyukf.nimlib.sdk.message.MessageService;
import com.qiyukf.nimlib.sdk.c_2;
import com.qiyukf.unicorn.Unicorn;
import com.qiyukf.unicorn.g.a.robot.RobotMenuAttachment;

import java.util.List;

public class SessionChoiceHolder extends ClickableListHolder<RobotMenuAttachment.RobotMenuEntry> {

    @Override
    protected final void bindItem(TextView textView, RobotMenuAttachment.RobotMenuEntry item) {
        textView.setText(item.label);
    }

    @Override
    protected final void onItemClick(RobotMenuAttachment.RobotMenuEntry item) {
        RobotMenuAttachment attachment = (RobotMenuAttachment) f_3.getAttachment();
        // Taps after the first are ignored because isClickable() is now false. Disabling before
        // calling the session service means a quick second tap cannot send the choice twice.
        if (attachment.isClickable()) {
            attachment.disableClick();
            c_2.a(MessageService.class).updateMessage(f_3, true);
            Unicorn.getSessionService().onMenuItemClick(f_3.getSessionId(), true, item);
        }
    }

    @Override
    protected final boolean isItemEnabled() {
        RobotMenuAttachment attachment = (RobotMenuAttachment) f_3.getAttachment();
        return attachment.isClickable();
    }

    @Override
    protected final String getHeaderText() {
        RobotMenuAttachment attachment = (RobotMenuAttachment) f_3.getAttachment();
        return attachment.getMessage();
    }

    @Override
    protected final String getFooterText() {
        return null;
    }

    @Override
    protected final List<RobotMenuAttachment.RobotMenuEntry> getItems() {
        RobotMenuAttachment attachment = (RobotMenuAttachment) f_3.getAttachment();
        return attachment.getMenuItems();
    }
}
