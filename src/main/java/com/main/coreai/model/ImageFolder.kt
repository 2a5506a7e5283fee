/*
 * Groups photos under a folder name and first-picture path; setting photos clears and refills the
 * private list, while reading returns that same live list.
 */
package com.main.coreai.model

class ImageFolder {
    private val photoList: MutableList<Photo> = ArrayList()

    var folderName: String? = null
    var firstPic: String? = null

    fun imageFolder() {}

    var photos: List<Photo>
        get() = photoList
        set(photos) {
            photoList.clear()
            photoList.addAll(photos)
        }

    constructor()

    constructor(folderName: String?) {
        this.folderName = folderName
    }

    fun imageFolder(folderName: String?) {
        this.folderName = folderName
    }
}
