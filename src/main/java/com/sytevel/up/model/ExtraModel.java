/*
 * An empty Payload subclass whose state and behavior all come from Payload.
 */
package com.sytevel.up.model;

import com.sytevel.lib_base.payload.Payload;

public class ExtraModel extends Payload {
}
