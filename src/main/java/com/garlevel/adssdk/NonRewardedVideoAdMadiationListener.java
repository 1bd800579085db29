/*
 * Declares no methods, so implementing it only adds a marker type.
 */
package com.garlevel.adssdk;

public interface NonRewardedVideoAdMadiationListener
{

}
