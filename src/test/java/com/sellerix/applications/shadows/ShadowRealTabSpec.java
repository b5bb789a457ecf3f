package com.sellerix.applications.shadows;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/**
 * Lets the framework's own TabHost.TabSpec run, so tab content intents start their activities.
 */
@Implements(TabHost.TabSpec.class)
public class ShadowRealTabSpec {
}
