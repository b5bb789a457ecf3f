package com.sellerix.applications.shadows;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets the framework's own TabHost run (Robolectric's default shadow never starts the tab activities).
 */
@Implements(TabHost.class)
public class ShadowRealTabHost extends ShadowViewGroup {
}
