package com.sytevel.up;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost (and TabSpec) shadows keep the tabs in a list and never adds their indicators to the TabWidget, so
 * MainActivity's tab bar would stay empty. These shadows (named in robolectric.properties) override nothing: the
 * framework's TabHost runs as it is.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
    /** The same for its tab specs. */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
