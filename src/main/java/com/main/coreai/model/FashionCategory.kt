package com.main.coreai.model

/**
 * Represents a fashion category with its male and female styles
 */
class FashionCategory {
    var id: String = ""
    var name: String = ""
    var isBannerCategory: Boolean = false
    /**
     * Lists are vals: they are filled in place, never replaced.
     */
    val maleStyles = ArrayList<FashionStyle>()
    val femaleStyles = ArrayList<FashionStyle>()
}
