package com.sytevel.lib_base.payload;

import java.io.Serializable;

/**
 * Empty serializable type with no fields or behaviour of its own.
 */
public class Payload implements Serializable {
}
