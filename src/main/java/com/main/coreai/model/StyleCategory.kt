/*
 * Groups StyleModel entries under an id and name; the list starts empty.
 */
package com.main.coreai.model

data class StyleCategory (
     val id:String,
     val name:String,
     val styles : ArrayList<StyleModel> = arrayListOf(),
)
