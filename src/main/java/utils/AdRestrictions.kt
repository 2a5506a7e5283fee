package utils

import android.content.Context
import billing.PremiumManager
import com.elrino.artimindchatbox.manager.PremiumStateManager

/** Whether ads are kept from this user: a purchased or premium user sees none. */
object AdRestrictions {
    fun isRestricted(context: Context): Boolean =
        PremiumManager.getInstance().isPurchased() || PremiumStateManager.getInstance().isPremium()
}
