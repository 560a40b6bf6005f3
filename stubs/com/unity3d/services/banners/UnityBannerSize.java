/* Stand-in for the Unity Ads SDK (not served): the size asked for a banner. */
package com.unity3d.services.banners;

public class UnityBannerSize {

    public UnityBannerSize(int width, int height) {
    }
}
