// Stand-in for Google Mobile Ads' MediaContent (no ad network here).
package com.google.android.gms.ads;

public interface MediaContent {
}
