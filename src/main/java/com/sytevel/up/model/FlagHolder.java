/*
 * Wraps a boolean that is fixed at construction and cannot be changed; it is not a Payload.
 */
package com.sytevel.up.model;

public class FlagHolder {
  private boolean enabled;

  public FlagHolder(boolean enabled){
    this.enabled = enabled;
  }

  public boolean getEnabled() {
    return enabled;
  }
}
