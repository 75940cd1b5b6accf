package com.android.billingclient.api;

/**
 * Stand-in for the Play billing library's older product details. This app's buy flow uses
 * product details (b3.f_2), so none is ever made.
 */
public final class SkuDetails {

    private SkuDetails() {
    }
}
