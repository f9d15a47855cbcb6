/*
 * Empty class in the user package that declares no fields or methods.
 */
package com.sytevel.lib_commom.api.sytevel.user;

public class Test {
}
