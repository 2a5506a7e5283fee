/*
 * Feeds a screen's category tabs and style grid from a repository built from the application
 * context. init calls fetchData, which combines the category and all-styles flows. Each combined
 * emission rebuilds the lists and the per-category map, selects the first category and emits true
 * on loaded. Callers read the mutable lists directly after loaded fires.
 */
package app.briraria

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.alledor.repository.createRepository
import app.base.BaseViewModel
import com.main.coreai.model.StyleCategory
import com.main.coreai.model.StyleModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class BriraRiaViewModel(context: Context) : BaseViewModel() {
    private val styleModels = arrayListOf<StyleModel>()
    val categories = arrayListOf<StyleCategory>()
    private val styleModelsByCategory = hashMapOf<String, ArrayList<StyleModel>>()
    val selectedStyles = arrayListOf<StyleModel>()

    private var repository = context.createRepository()
    /**
     * replay = 1 lets a collector that subscribes after loading still receive true.
     */
    private val _loaded = MutableSharedFlow<Boolean>(replay = 1)
    val loaded = _loaded.asSharedFlow()

    init {
        fetchData()
    }

    fun fetchData() {
        viewModelScope.launch {
            // combine emits only after both flows have emitted once. stateIn then collects it in
            // viewModelScope, so the block reruns on every upstream change.
            repository.observeCategories().combine(repository.observeAllStyles()) { categoryModels, allStyles ->
                styleModels.clear()
                styleModels.addAll(allStyles)
                categories.clear()
                categories.addAll(categoryModels.map { categoryModel ->
                    StyleCategory(
                        categoryModel.id,
                        categoryModel.name,
                        ArrayList(styleModels.filter { it.category == categoryModel.id })
                    )
                })
                for (category in categories) {
                    val styles = arrayListOf<StyleModel>()
                    for (style in category.styles) {
                        // Looks each style up again by id in styleModels; with duplicate ids, find
                        // keeps the first match.
                        styleModels.find { it.id == style.id }?.let { styles.add(it) }
                    }
                    styleModelsByCategory[category.id] = styles
                }
                // Runs on every emission, so any earlier selectCategory choice is replaced by the
                // first category.
                categories.firstOrNull()?.let {
                    selectCategory(it.id)
                }
                _loaded.emit(true)
            }.stateIn(viewModelScope)
        }
    }

    fun selectCategory(categoryId: String) {
        selectedStyles.clear()
        // An unknown id leaves selectedStyles empty.
        styleModelsByCategory[categoryId]?.let { selectedStyles.addAll(it) }
    }

    companion object {

        val FACTORY = InitializerViewModelFactoryBuilder().apply {
            addInitializer(BriraRiaViewModel::class) {
                // The Application comes from the creation extras, so the ViewModel receives the
                // application context.
                val application = this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
                BriraRiaViewModel(application)
            }
        }.build()

        val factory: ViewModelProvider.Factory get() = FACTORY

    }
}
