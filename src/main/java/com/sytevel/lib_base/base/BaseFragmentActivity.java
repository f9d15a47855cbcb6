package com.sytevel.lib_base.base;

/**
 * Base for screens without a presenter or model.
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
