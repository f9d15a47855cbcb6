/*
 * A Payload whose boxed Boolean selected can be null when unset, as well as true or false.
 */
package com.sytevel.up.model;

import com.sytevel.lib_base.payload.Payload;

public class NullableFlag extends Payload {
  private Boolean selected;

  public Boolean getSelected() {
    return selected;
  }

  public void setSelected(Boolean selected) {
    this.selected = selected;
  }
}
