// Stand-in for the xUtils entry point: only its image loader.
package org.xutils;

import android.app.Application;

public final class x {

    private static final ImageManager IMAGE = new ImageManager();

    public static ImageManager image() {
        return IMAGE;
    }

    public static class Ext {
        /**
         * Empty here; xUtils keeps the application.
         */
        public static void init(Application app) {
        }
    }
}
