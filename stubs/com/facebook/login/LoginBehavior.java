package com.facebook.login;

/**
 * Stand-in for Facebook's LoginBehavior (how the login screen is shown).
 */
public enum LoginBehavior {
    /**
     * Only this value exists here, whereas Facebook's enum has several.
     */
    WEB_VIEW_ONLY
}
