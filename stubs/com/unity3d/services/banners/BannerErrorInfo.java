/* Stand-in for the Unity Ads SDK (not served): a banner that shows no ad has no error to report. */
package com.unity3d.services.banners;

public class BannerErrorInfo {
}
