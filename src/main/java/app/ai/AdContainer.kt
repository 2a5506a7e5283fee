/*
 * Holds one native ad, or no ad when built with the default.
 */
package app.ai

import admodel.NativeAd

class AdContainer(val ad: NativeAd? = null)
