/*
 * Binds a native ad layout whose root is a NativeAdView, finding seven required children by id and
 * exposing the root again as adView. bind searches in a fixed order and stops at the first missing
 * child, throwing with that child's resource name, so a returned binding always has every view.
 * There is no inflate method, so callers supply an already inflated view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdBinding4 implements ViewBinding {
    @NonNull
    private final NativeAdView rootView;
    @NonNull
    public final TextView headline;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView body;
    @NonNull
    public final AppCompatButton callToAction;
    @NonNull
    public final TextView price;
    /**
     * The same object as the private root, exposed under a public name.
     */
    @NonNull
    public final NativeAdView adView;
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView advertiser;

    private NativeAdBinding4(@NonNull final NativeAdView rootView, @NonNull final TextView headline, @NonNull final ImageView icon, @NonNull final TextView body, @NonNull final AppCompatButton callToAction, @NonNull final TextView price, @NonNull final NativeAdView adView, @NonNull final CardView card, @NonNull final TextView advertiser) {
        this.rootView = rootView;
        this.headline = headline;
        this.icon = icon;
        this.body = body;
        this.callToAction = callToAction;
        this.price = price;
        this.adView = adView;
        this.card = card;
        this.advertiser = advertiser;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdBinding4 bind(@NonNull final View rootView) {
        // id always holds the id of the lookup in progress, which the error message relies on
        // after a failed check.
        int id = R.id.a;
        final TextView headline = ViewBindings.findChildViewById(rootView, id);
        if (headline != null) {
            id = R.id.b;
            final ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.c;
                final TextView body = ViewBindings.findChildViewById(rootView, id);
                if (body != null) {
                    id = R.id.d;
                    final AppCompatButton callToAction = ViewBindings.findChildViewById(rootView, id);
                    if (callToAction != null) {
                        id = R.id.e;
                        final TextView price = ViewBindings.findChildViewById(rootView, id);
                        if (price != null) {
                            // The cast runs only after the first five lookups succeed. A root that
                            // is not a NativeAdView therefore surfaces here as a
                            // ClassCastException, not as a missing-view error.
                            final NativeAdView adView = (NativeAdView) rootView;
                            id = R.id.z1;
                            final CardView card = ViewBindings.findChildViewById(rootView, id);
                            if (card != null) {
                                id = R.id.Q8;
                                final TextView advertiser = ViewBindings.findChildViewById(rootView, id);
                                if (advertiser != null) {
                                    // The root is passed twice: once as the private root and once
                                    // as adView.
                                    return new NativeAdBinding4(((NativeAdView) rootView), headline, icon, body, callToAction, price, adView, card, advertiser);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. It names the view that was missing; for example, the
        // card's id if the card was the first absent view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
