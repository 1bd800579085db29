package com.applovin.mediation;

/**
 * Stand-in for AppLovin's mediation adapter; only its class names the extras of an ad request.
 */
public class ApplovinAdapter {
}
