/*
 * A Payload subclass that declares no fields or methods of its own.
 */
package com.sytevel.up.model;

import com.sytevel.lib_base.payload.Payload;

public class PlainModel extends Payload {
}
