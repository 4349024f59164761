// Stand-in for an ad request: there is no ad service here, so nothing is asked for.
package com.google.ads;

public class AdRequest {
}
