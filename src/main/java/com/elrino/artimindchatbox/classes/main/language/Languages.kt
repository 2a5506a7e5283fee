package com.elrino.artimindchatbox.classes.main.language

import androidx.fragment.app.Fragment
import app.language.LanguageOption
import com.elrino.artimindchatbox.R

/**
 * The languages that the settings' language screen (LanguageFragment) lists, each with its name and
 * flag: the languages of the first-open list (firstopen.LanguageViewModel), in its order.
 */
fun Fragment.getLanguages(): List<LanguageOption> = listOf(
    LanguageOption("hi", getString(R.string.S2), R.drawable.w0),
    LanguageOption("bn", getString(R.string.O2), R.drawable.w0),
    LanguageOption("mr", getString(R.string.Y2), R.drawable.w0),
    LanguageOption("en", getString(R.string.c3), R.drawable.f0),
    LanguageOption("es", getString(R.string.Q2), R.drawable.k0),
    LanguageOption("pt", getString(R.string.Z2), R.drawable.N0),
    LanguageOption("fr", getString(R.string.R2), R.drawable.q0),
    LanguageOption("de", getString(R.string.P2), R.drawable.W),
    LanguageOption("ja", getString(R.string.V2), R.drawable.A0),
    LanguageOption("ko", getString(R.string.W2), R.drawable.B0),
    LanguageOption("it", getString(R.string.U2), R.drawable.z0),
    LanguageOption("nl", getString(R.string.N2), R.drawable.R),
    LanguageOption("ga", getString(R.string.T2), R.drawable.y0),
    LanguageOption("zh", getString(R.string.d3), R.drawable.g1),
    LanguageOption("ru", getString(R.string.a3), R.drawable.R0)
)
