/*
 * Stand-in for the store wrapper's purchase callback (a private billing library that no registry serves).
 * The app's screens implement it under several names (PurchaseListener, DownloadListener) and override
 * differently named hooks for the same three outcomes; each hook is here with an empty default, and the
 * stand-in PremiumManager calls every hook of an outcome.
 */
package billing;

public interface PurchaseListener {
    // success: (product id, purchase token or order id)
    default void onSuccess(String productId, String purchaseId) {}

    default void onPurchaseSuccess(String productId, String orderId) {}

    default void onPurchased(String productId, String transactionId) {}

    default void onDownloadSuccess(String productId, String purchaseToken) {}

    // failure: (message)
    default void onError(String message) {}

    default void onPurchaseFailed(String message) {}

    default void onPurchaseError(String message) {}

    default void onDownloadFail(String message) {}

    // the user left the store sheet
    default void onCancel() {}

    default void onPurchaseCancelled() {}

    default void onPurchaseCanceled() {}

    default void onPurchaseCancel() {}

    default void onDownloadCancel() {}
}
