/*
 * Starts a subscription purchase on click, always using entry 0 of the activity's
 * productDetailsList. It validates that product and packs it into a one-item parameter list, and
 * creates the activity's BillingConnection if there is none yet. It then checks the connection's
 * feature flags and builds a launch Bundle. The request runs with a 5000 ms limit, and a zero
 * response code starts ProxyBillingActivity with the returned BUY_INTENT. Unsupported features, a
 * non-zero code, a timeout, another exception or a lost connection are passed to billingClient.Y
 * as a BillingOutcome. An empty product list only shows a toast.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.utils.UiUtils;

import billing.BillingConnection;
import billing.BillingOutcome;
import billing.BillingResults;

import collect.FixedList;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSubscribeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import internal.BillingLog;
import internal.ImmutableItems;

public final class SubscribeClickListener implements View.OnClickListener {
    public final GlitterSubscribeActivity activity;

    @Override
    public final void onClick(View view) {
        GlitterSubscribeActivity subscribeActivity = this.activity;
        Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
        // Nothing is attempted until details have been loaded. With several products present, only
        // index 0 is ever bought.
        if (subscribeActivity.productDetailsList.size() > 0) {
            // Builds the billing flow parameters for the first product and launches the purchase flow.
            b3.d_2.a_2[] paramsArray = new b3.d_2.a_2[1];
            b3.d_2.a_2.a_3 paramsBuilder = new b3.d_2.a_2.a_3();
            b3.f_2 productDetails = subscribeActivity.productDetailsList.get(0);
            paramsBuilder.a = productDetails;
            // The builder's second value comes from the object returned by productDetails.a() when
            // that is non-null. If it stays null, the checkNotNull two lines down rejects the
            // product with the offerToken message before any params object is built.
            if (productDetails.a() != null) {
                Objects.requireNonNull(productDetails.a());
                paramsBuilder.b = productDetails.a().b;
            }
            UiUtils.checkNotNull(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
            UiUtils.checkNotNull(paramsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
            paramsArray[0] = new b3.d_2.a_2(paramsBuilder);
            // Copying the single entry into an ArrayList gives the list the checks below walk.
            // paramsArray has exactly one slot, so hasProducts is true here.
            FixedList<b3.d_2.a_2> paramsList = FixedList.of(paramsArray);
            ArrayList<b3.d_2.a_2> productDetailsParams = new ArrayList<>(paramsList);
            boolean hasProducts = !productDetailsParams.isEmpty();
            if (!hasProducts) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            b3.d_2.a_2 firstParams = productDetailsParams.get(0);
            // Every entry must be non-null, and from the second entry on each must share the first
            // entry's product type unless it is "play_pass_subs". With a single entry only the
            // null check can fail.
            for (int i = 0; i < productDetailsParams.size(); i++) {
                b3.d_2.a_2 params = productDetailsParams.get(i);
                if (params == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
                // These IllegalArgumentExceptions escape onClick, unlike the billing failures
                // further down, which are reported through Y.
                if (i != 0 && !params.a.d.equals(firstParams.a.d) && !params.a.d.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
            String packageName = firstParams.a.b();
            // The package check is skipped when either the first or the current entry is
            // "play_pass_subs"; the first entry compares against itself and passes.
            for (b3.d_2.a_2 params : productDetailsParams) {
                if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs") && !packageName.equals(params.a.b())) {
                    throw new IllegalArgumentException("All products must have the same package name.");
                }
            }
            b3.d_2 flowParams = new b3.d_2();
            // flowParams.a becomes true only when the first product's package string is non-empty.
            // It then counts as an extra parameter in the feature gate below.
            flowParams.a = hasProducts && !productDetailsParams.get(0).a.b().isEmpty();
            flowParams.b = null;
            flowParams.c = null;
            int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
            boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
            if (hasOldPurchase != 0 && hasExternalTransactionId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            // With a null token and a zero mode, the prorationMode and oldSkuPurchaseToken keys
            // are never added to the bundle later.
            b3.d_2.b_2 updateParams = new b3.d_2.b_2();
            updateParams.a = null;
            updateParams.b = 0;
            flowParams.d = updateParams;
            // f starts empty, so the SKU-details branches below are not taken for flows built
            // here. e holds an immutable copy of the product params that drives the launch.
            flowParams.f = new ArrayList<>();
            flowParams.g = false;
            flowParams.e = ImmutableItems.copyOf(productDetailsParams);
            // The connection is created once and kept on the activity, so later clicks reuse the
            // same BillingConnection.
            if (subscribeActivity.billingClient == null) {
                k8.o_2 purchasesListener = k8.o_2.k;
                subscribeActivity.billingClient = new BillingConnection(true, subscribeActivity, purchasesListener);
            }
            BillingConnection billingClient = subscribeActivity.billingClient;
            Intrinsics.checkNotNull(billingClient);
            Activity context = subscribeActivity.context;
            // Reaching this before the activity assigns context throws the uninitialised-property
            // exception.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            BillingOutcome result;
            // The two labels route the outcome. break finish skips the notConnected assignment and
            // reports the chosen result. break disconnected falls through to notConnected. return
            // leaves without calling Y at that point.
            finish:
            {
                disconnected:
                {
                    if (billingClient.isConnected()) {
                        // The launch is only attempted while isConnected() is true; otherwise
                        // control drops straight to the notConnected result.
                        ArrayList skuDetailsList = new ArrayList<>();
                        skuDetailsList.addAll(flowParams.f);
                        ImmutableItems paramsImmutable = flowParams.e;
                        Iterator skuIterator = skuDetailsList.iterator();
                        // Only the first element of each list is read; with the empty f list,
                        // skuDetails is null.
                        SkuDetails skuDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                        ListIterator paramsIterator = paramsImmutable.listIterator(0);
                        b3.d_2.a_2 firstProductParams = (b3.d_2.a_2) (paramsIterator.hasNext() ? paramsIterator.next() : null);
                        if (skuDetails != null) {
                            throw null;
                        }
                        b3.f_2 firstProduct = firstProductParams.a;
                        String productId = firstProduct.c;
                        String productType = firstProduct.d;
                        // The feature gates run in a fixed order: subscriptions, extra params,
                        // multi-item, product details. The first unsupported feature stops the
                        // flow with its own BillingResults value before anything is launched.
                        if (productType.equals("subs") && !billingClient.h) {
                            BillingLog.warn("BillingClient", "Current client doesn't support subscriptions.");
                            result = BillingResults.subscriptionsUnsupported;
                            break finish;
                        }
                        // Extra params count as present when b or c is set, the mode is non-zero,
                        // or a or g is true. Because a is true for any non-empty package string,
                        // this gate can stop an otherwise plain purchase when j is false.
                        if ((flowParams.b == null && flowParams.c == null && flowParams.d.b == 0 && !flowParams.a && !flowParams.g ? 0 : 1) != 0 && !billingClient.j) {
                            BillingLog.warn("BillingClient", "Current client doesn't support extra params for buy intent.");
                            result = BillingResults.extraParamsUnsupported;
                            break finish;
                        }
                        // skuDetailsList is empty for flows built here, so this gate does not fire
                        // on this path.
                        if (skuDetailsList.size() > 1 && !billingClient.n) {
                            BillingLog.warn("BillingClient", "Current client doesn't support multi-item purchases.");
                            result = BillingResults.multiItemUnsupported;
                            break finish;
                        }
                        if (!paramsImmutable.isEmpty() && !billingClient.productDetailsSupported) {
                            BillingLog.warn("BillingClient",
                                    "Current client doesn't support purchases with ProductDetails.");
                            result = BillingResults.productDetailsUnsupported;
                            break finish;
                        }
                        Activity launchActivity;
                        Callable callable;
                        // When j is set, a full Bundle request is built. Otherwise only the
                        // product id and type are passed to b3.m_2.
                        if (billingClient.j) {
                            boolean supportsPending = billingClient.k;
                            boolean pendingEnabled = billingClient.p;
                            boolean alternativeBillingEnabled = billingClient.q;
                            String libraryVersion = billingClient.b;
                            Bundle bundle = new Bundle();
                            String launchProductType = productType;
                            // The library version string is always included. The optional keys
                            // that follow are added only when their source value is non-empty or
                            // true.
                            bundle.putString("playBillingLibraryVersion", libraryVersion);
                            int prorationMode = flowParams.d.b;
                            if (prorationMode != 0) {
                                bundle.putInt("prorationMode", prorationMode);
                            }
                            if (!TextUtils.isEmpty(flowParams.b)) {
                                bundle.putString("accountId", flowParams.b);
                            }
                            if (!TextUtils.isEmpty(flowParams.c)) {
                                bundle.putString("obfuscatedProfileId", flowParams.c);
                            }
                            if (flowParams.g) {
                                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putStringArrayList("skusToReplace",
                                        new ArrayList<>(Arrays.asList(new String[]{null})));
                            }
                            if (!TextUtils.isEmpty(flowParams.d.a)) {
                                bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("oldSkuPurchaseId", null);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("originalExternalTransactionId", null);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("paymentsPurchaseParams", null);
                            }
                            if (supportsPending && pendingEnabled) {
                                bundle.putBoolean("enablePendingPurchases", true);
                            }
                            if (alternativeBillingEnabled) {
                                bundle.putBoolean("enableAlternativeBilling", true);
                            }
                            b3.d_2 launchParams;
                            String launchProductId;
                            SkuDetails firstSkuDetails;
                            b3.d_2.a_2 launchProductParams;
                            if (!skuDetailsList.isEmpty()) {
                                ArrayList<String> skuTokens = new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                Iterator skuTokenIterator = skuDetailsList.iterator();
                                if (skuTokenIterator.hasNext()) {
                                    Objects.requireNonNull((SkuDetails) skuTokenIterator.next());
                                    throw null;
                                }
                                if (!skuTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", skuTokens);
                                }
                                if (skuDetailsList.size() > 1) {
                                    ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                    launchParams = flowParams;
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                    int size = skuDetailsList.size();
                                    launchProductId = productId;
                                    if (1 < size) {
                                        Objects.requireNonNull((SkuDetails) skuDetailsList.get(1));
                                        throw null;
                                    }
                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                } else {
                                    launchParams = flowParams;
                                    launchProductId = productId;
                                }
                                launchActivity = context;
                                firstSkuDetails = skuDetails;
                                launchProductParams = firstProductParams;
                            } else {
                                // Flows built by this listener take this branch. Each product adds
                                // its offer token, and non-empty f and g values become
                                // skuDetailsTokens and SKU_SERIALIZED_DOCID_LIST. Entries after
                                // the first are listed as additionalSkus with their types. With
                                // one product the additional lists stay empty and are left out of
                                // the bundle.
                                launchParams = flowParams;
                                launchProductId = productId;
                                ArrayList<String> additionalSkus = new ArrayList<>(paramsImmutable.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(paramsImmutable.size() - 1);
                                ArrayList<String> skuTokens = new ArrayList<>();
                                ArrayList<String> offerTokens = new ArrayList<>();
                                ArrayList<String> serializedDocIds = new ArrayList<>();
                                launchActivity = context;
                                int index = 0;
                                while (index < paramsImmutable.size()) {
                                    b3.d_2.a_2 params = (b3.d_2.a_2) paramsImmutable.get(index);
                                    // The saved copies are written back each pass, so the loop
                                    // leaves firstProductParams and skuDetails as they were.
                                    b3.d_2.a_2 savedFirstParams = firstProductParams;
                                    b3.f_2 details = params.a;
                                    SkuDetails savedSkuDetails = skuDetails;
                                    if (!details.f.isEmpty()) {
                                        skuTokens.add(details.f);
                                    }
                                    // Offer tokens are added unconditionally, so
                                    // SKU_OFFER_ID_TOKEN_LIST is always present after this branch
                                    // and the offer-token gate below applies.
                                    offerTokens.add(params.b);
                                    if (!TextUtils.isEmpty(details.g)) {
                                        serializedDocIds.add(details.g);
                                    }
                                    if (index > 0) {
                                        additionalSkus.add(((b3.d_2.a_2) paramsImmutable.get(index)).a.c);
                                        additionalSkuTypes.add(((b3.d_2.a_2) paramsImmutable.get(index)).a.d);
                                    }
                                    index++;
                                    firstProductParams = savedFirstParams;
                                    skuDetails = savedSkuDetails;
                                }
                                firstSkuDetails = skuDetails;
                                launchProductParams = firstProductParams;
                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                if (!skuTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", skuTokens);
                                }
                                if (!serializedDocIds.isEmpty()) {
                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                }
                                if (!additionalSkus.isEmpty()) {
                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            }
                            // Offer tokens without support from the l flag stop the flow with
                            // offerTokenUnsupported before any request is sent.
                            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.l) {
                                result = BillingResults.offerTokenUnsupported;
                                break finish;
                            }
                            if (firstSkuDetails != null) {
                                throw null;
                            }
                            b3.d_2.a_2 packageParams = launchProductParams;
                            int hasPackageName;
                            // hasPackageName records whether skuPackageName was added; it feeds
                            // the version choice below.
                            if (!TextUtils.isEmpty(packageParams.a.b())) {
                                bundle.putString("skuPackageName", packageParams.a.b());
                                hasPackageName = 1;
                            } else {
                                hasPackageName = 0;
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("accountName", null);
                            }
                            // A PROXY_PACKAGE extra on the launching activity's intent is
                            // forwarded together with that package's versionName. If the package
                            // is not installed, the version is stored as the literal "package not
                            // found" and the launch continues.
                            Intent intent = launchActivity.getIntent();
                            if (intent == null) {
                                BillingLog.warn("BillingClient", "Activity's intent is null.");
                            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                bundle.putString("proxyPackage", proxyPackage);
                                try {
                                    bundle.putString("proxyPackageVersion",
                                            billingClient.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                } catch (PackageManager.NameNotFoundException e) {
                                    bundle.putString("proxyPackageVersion", "package not found");
                                }
                            }
                            // The value is chosen by priority. It is 17 when product details are
                            // supported and params exist. Otherwise it is 15 when m is set and a
                            // package name was added, then 9 when k is set, else 6. A
                            // product-details flow built here with support therefore gets 17.
                            int apiVersion = billingClient.productDetailsSupported && !paramsImmutable.isEmpty() ? 17 : billingClient.m && hasPackageName != 0 ? 15 : billingClient.k ? 9 : 6;
                            callable = new b3.l_2(billingClient, apiVersion, launchProductId, launchProductType, launchParams, bundle);
                        } else {
                            launchActivity = context;
                            callable = new b3.m_2(billingClient, productId, productType);
                        }
                        // get waits at most 5000 ms on the clicking thread, so a slow service
                        // surfaces as TimeoutException rather than an unbounded wait.
                        Future future = billingClient.runAsync(callable, 5000L, null, billingClient.uiHandler());
                        try {
                            Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                            int responseCode = BillingLog.responseCode(response, "BillingClient");
                            String debugMessage = BillingLog.debugMessage(response, "BillingClient");
                            // A non-zero code is reported to Y with the service's debug message
                            // and returns directly, bypassing the labelled blocks.
                            if (responseCode != 0) {
                                BillingLog.warn("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                BillingOutcome errorResult = new BillingOutcome();
                                errorResult.code = responseCode;
                                errorResult.debugMessage = debugMessage;
                                billingClient.Y(errorResult);
                                return;
                            }
                            // On success the BUY_INTENT from the response is handed to
                            // ProxyBillingActivity, started from the launching activity.
                            Intent proxyIntent = new Intent(launchActivity, ProxyBillingActivity.class);
                            proxyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                            launchActivity.startActivity(proxyIntent);
                        } catch (TimeoutException | CancellationException e) {
                            BillingLog.warnError("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                            result = BillingResults.timeout;
                            break finish;
                        } catch (Exception e) {
                            BillingLog.warnError("BillingClient", "Exception while launching billing flow. Try to reconnect",
                                    e);
                            break disconnected;
                        }
                        // The success path returns without calling Y.
                        BillingOutcome okResult = BillingResults.ok;
                        return;
                    }
                }
                // Reached when the connection was not connected, or when a non-timeout exception
                // broke out of the launch.
                result = BillingResults.notConnected;
            }
            // Every result that left through the labels is reported here.
            billingClient.Y(result);
        } else {
            UiUtils.showToast(subscribeActivity, "Something want wrong...");
        }
    }

    public SubscribeClickListener(GlitterSubscribeActivity activity) {
        this.activity = activity;
    }
}
