/*
 * A Payload with a primitive visible flag that defaults to false and changes only through
 * setVisible.
 */
package com.sytevel.up.model;

import com.sytevel.lib_base.payload.Payload;

public class ToggleState extends Payload {
    private boolean visible;

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
