package com.sellerix.applications.config;

/**
 * Endpoint and push constants shared across the app.
 */
public class APIConfig {
    /**
     * Version check (Q0100); posted with requestData only.
     */
    public static final String VERSION_INFO = "http://www.server.example:9005/bright_apps/version.action";

    /**
     * Alias type under which the user's phone is registered with the push service.
     */
    public static final String UMENG_PUSH_ALIAS_TYPE = "phone";
}
