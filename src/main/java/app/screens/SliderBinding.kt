package app.screens

import android.content.Context
import androidx.lifecycle.viewModelScope
import api.integrity.ApiService
import api.integrity.safeApiCall
import app.billing.BitmapSaver
import app.editor3.BaseViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The passport maker's home: the passport templates (document types by country) the backend lists,
 * grouped by country. The last list loaded is kept, so the home still shows it offline.
 */
class SliderBinding(
    bitmapSaver: BitmapSaver,
    subscriptionRepository: SubscriptionRepository,
    apiService: ApiService,
    context: Context,
    private val gson: Gson,
) : BaseViewModel(bitmapSaver, subscriptionRepository, context, apiService) {

    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private val allTemplates = MutableStateFlow(readCachedTemplates())

    /** Every template, in the backend's order. */
    val templates: StateFlow<List<PassportTemplate>> = allTemplates.asStateFlow()

    /** The countries of the templates, in order of first appearance. */
    val categories: StateFlow<List<String>> = allTemplates
        .map { list -> list.mapNotNull { it.country?.takeIf(String::isNotBlank) }.distinct() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The country picked, or null for all. */
    val selectedCategory = MutableStateFlow<String?>(null)

    /** The templates of the picked country (all of them with none picked). */
    val visibleTemplates: StateFlow<List<PassportTemplate>> = allTemplates
        .combine(selectedCategory) { list, category -> if (category == null) list else list.filter { it.country == category } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, allTemplates.value)

    /** True while the list is loading. */
    val isLoading = MutableStateFlow(false)

    /** True when the last load failed and nothing was kept from before. */
    val hasError = MutableStateFlow(false)

    init {
        loadTemplates()
    }

    /** Loads the templates again; a failure keeps the list shown. */
    fun loadTemplates(): Job = viewModelScope.launch {
        isLoading.value = true
        when (val result = safeApiCall { apiService.getPassportTemplates() }) {
            is CustomResult.Success -> {
                allTemplates.value = result.data
                hasError.value = false
                prefs.edit().putString(KEY_TEMPLATES, gson.toJson(result.data)).apply()
            }
            is CustomResult.Error -> hasError.value = allTemplates.value.isEmpty()
        }
        isLoading.value = false
    }

    /** Shows the templates of [category] (a country), or all of them for null or the same one. */
    fun selectCategory(category: String?) {
        selectedCategory.update { current -> if (current == category) null else category }
    }

    private fun readCachedTemplates(): List<PassportTemplate> {
        val json = prefs.getString(KEY_TEMPLATES, null) ?: return emptyList()
        return try {
            gson.fromJson<List<PassportTemplate>>(json, object : TypeToken<List<PassportTemplate>>() {}.type).orEmpty()
        } catch (e: RuntimeException) {
            emptyList()
        }
    }

    private companion object {
        const val PREFS = "passport_maker_home"
        const val KEY_TEMPLATES = "templates"
    }
}
