// Stand-in for Facebook Audience Network's AdError (no ad network here).
package com.facebook.ads;

public class AdError {
}
