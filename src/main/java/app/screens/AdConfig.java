/*
 * Holds the ads settings read from the splash response; moreAppId is static, so every screen
 * shares one value.
 */
package app.screens;

/**
 * The ads config that the splash response carries: the ad SDK id of this app, and the id whose
 * more-apps list the loader and the more-apps screen ask for.
 */
public class AdConfig {
    public String appId;

    public static String moreAppId;
}
