/*
 * Holds the shared list of AI models and an optional selected index.
 */
package app.ai

import aimodel.AiModel

object ModelStore {

    private val modelList: ArrayList<AiModel> = ArrayList()

    var models: List<AiModel>
        get() = modelList
        set(value) {
            // The list is replaced in place, so readers that already hold the list see the new
            // contents.
            modelList.clear()
            modelList.addAll(value)
        }

    var selectedIndex: Int? = null
}
