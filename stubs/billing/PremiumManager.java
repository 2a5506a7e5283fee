/*
 * Stand-in for the store wrapper PremiumManager (a private billing library over Google Play Billing that no
 * registry serves). It answers as a store would for a user who has bought nothing: isPurchased() is false,
 * and each purchase attempt ends in the failure hooks of the registered listeners and of the current activity
 * when it is a listener ("billing unavailable").
 * Product details (prices that the paywalls show) come from the stand-in's data file
 * stubs/resources/billing-products.json. Only a test's own call to setPurchased (or the app's RevenueCat check,
 * through PremiumStateManager) sets a purchase.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PremiumManager {
    static final String PRODUCTS_FILE = "billing-products.json";
    static final String BILLING_UNAVAILABLE = "Billing unavailable";

    /** Called once billing is ready (or its wait has timed out). */
    public interface BillingListener {
        void onBillingReady();
    }

    private static PremiumManager instance;

    private final Map<String, Product> products = new HashMap<>();
    private final List<PurchaseItem> items = new ArrayList<>();
    private final List<PurchaseListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> pendingBillingListeners = new ArrayList<>();
    private PurchaseListener listener;
    private Activity currentActivity;
    private boolean enabled;
    private boolean initBillingFinish;
    private boolean purchased;

    private static final class Product {
        final String price;
        final long micros;
        final String currency;

        Product(String price, long micros, String currency) {
            this.price = price;
            this.micros = micros;
            this.currency = currency;
        }
    }

    public static synchronized PremiumManager getInstance() {
        if (instance == null) {
            instance = new PremiumManager();
            instance.loadProducts();
        }
        return instance;
    }

    public static PremiumManager iap() {
        return getInstance();
    }

    private void loadProducts() {
        try (InputStream in = PremiumManager.class.getClassLoader().getResourceAsStream(PRODUCTS_FILE)) {
            if (in == null) return;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            for (java.util.Iterator<String> it = json.keys(); it.hasNext(); ) {
                String id = it.next();
                JSONObject p = json.getJSONObject(id);
                products.put(id, new Product(p.getString("price"), p.getLong("priceMicros"), p.getString("currency")));
            }
        } catch (Exception e) {
            products.clear();
        }
    }

    // --- set-up ---

    public void initBilling(Context context, List<PurchaseItem> skus) {
        items.clear();
        items.addAll(skus);
        initBillingFinish = true;
        for (Runnable r : pendingBillingListeners) {
            handler.post(r);
        }
        pendingBillingListeners.clear();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getInitBillingFinish() {
        return initBillingFinish;
    }

    /** Runs the listener once billing is ready, or after timeoutMs if it is not ready by then. */
    public void setBillingListener(BillingListener billingListener, int timeoutMs) {
        Runnable once = new Runnable() {
            private boolean ran;

            @Override
            public void run() {
                if (ran) return;
                ran = true;
                pendingBillingListeners.remove(this);
                billingListener.onBillingReady();
            }
        };
        if (initBillingFinish) {
            handler.post(once);
        } else {
            pendingBillingListeners.add(once);
            handler.postDelayed(once, timeoutMs);
        }
    }

    public void preloadProduct(String productId) {
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    // --- purchase state ---

    public boolean isPurchased() {
        return purchased;
    }

    public boolean isPremium() {
        return purchased;
    }

    public boolean getPremiumActive() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    // --- listeners: one current listener (set*) and added ones (add*) ---

    public void setPurchaseListener(PurchaseListener purchaseListener) {
        listener = purchaseListener;
    }

    public void setListener(PurchaseListener purchaseListener) {
        listener = purchaseListener;
    }

    public void setDownloadListener(PurchaseListener purchaseListener) {
        listener = purchaseListener;
    }

    public void addPurchaseListener(PurchaseListener purchaseListener) {
        listeners.add(purchaseListener);
    }

    public void addListener(PurchaseListener purchaseListener) {
        listeners.add(purchaseListener);
    }

    public void addDownloadListener(PurchaseListener purchaseListener) {
        listeners.add(purchaseListener);
    }

    // --- purchases: the store cannot take payment here, so each attempt fails ---

    public void purchase(Activity activity, String productId) {
        answerUnpaid();
    }

    public void subscribe(Activity activity, String productId) {
        answerUnpaid();
    }

    public void purchaseSubscription(Activity activity, String productId) {
        answerUnpaid();
    }

    public void purchaseLifetime(Activity activity, String productId) {
        answerUnpaid();
    }

    public void purchaseInApp(Activity activity, String productId) {
        answerUnpaid();
    }

    private void answerUnpaid() {
        List<PurchaseListener> targets = new ArrayList<>(listeners);
        if (listener != null) targets.add(0, listener);
        // A paywall that is itself a PurchaseListener hands itself over only as the current activity.
        if (currentActivity instanceof PurchaseListener && !targets.contains(currentActivity)) {
            targets.add((PurchaseListener) currentActivity);
        }
        for (PurchaseListener l : targets) {
            l.onError(BILLING_UNAVAILABLE);
            l.onPurchaseFailed(BILLING_UNAVAILABLE);
            l.onPurchaseError(BILLING_UNAVAILABLE);
            l.onDownloadFail(BILLING_UNAVAILABLE);
        }
    }

    // --- product details from the data file; an unknown product has no price, as with the store ---

    private Product product(String productId) {
        Product p = products.get(productId);
        return p != null ? p : new Product("", 0L, "");
    }

    public String getPrice(String productId) {
        return product(productId).price;
    }

    public String getPriceText(String productId) {
        return product(productId).price;
    }

    public String getPriceLabel(String productId) {
        return product(productId).price;
    }

    public String getLifetimePriceText(String productId) {
        return product(productId).price;
    }

    public String getProductPriceText(String productId) {
        return product(productId).price;
    }

    public String getProductPrice(String productId) {
        return product(productId).price;
    }

    public String getSubscriptionPrice(String productId) {
        return product(productId).price;
    }

    public String getInAppPrice(String productId) {
        return product(productId).price;
    }

    /** Price in micros (1,000,000 = one unit of the currency); type is 1 for in-app, 2 for subscription. */
    public long getPrice(String productId, int type) {
        return product(productId).micros;
    }

    public long getPriceMicros(String productId, int type) {
        return product(productId).micros;
    }

    public long getPriceAmountMicros(String productId, int type) {
        return product(productId).micros;
    }

    public long getPriceValue(String productId, int type) {
        return product(productId).micros;
    }

    public double getPriceAmount(String productId, int type) {
        return product(productId).micros;
    }

    public String getCurrency(String productId, int type) {
        return product(productId).currency;
    }

    public String getCurrencyCode(String productId, int type) {
        return product(productId).currency;
    }
}
