/*
 * Shows a selectable list of app languages and applies the chosen one. setupData gives the view
 * model its preferences, loads the stored code into the shared companion field and fills the
 * adapter. The adapter reads that field to mark the checked row and reports taps through
 * onLanguageSelected, which overwrites it. The confirm image saves the code, sets the locale on
 * the hosting MainActivity and opens onboarding, while the back image pops the navigation stack.
 */
package com.elrino.artimindchatbox.classes.main.language

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.reward.AppPreferences as RewardAppPreferences
import app.databinding2.RecyclerFrameBinding
import app.fragment.BaseBindingFragment
import app.language.LanguageOption
import app.storage.prefs.AppPreferences
import app.utils.LocaleHelper
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.LanguageViewModel
import com.elrino.artimindchatbox.classes.main.MainActivity
import com.elrino.artimindchatbox.manager.ActivityNavigator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LanguageFragment : BaseBindingFragment<RecyclerFrameBinding>(),
    SettingLanguageAdapter.Listener {
    /**
     * Kept in the companion so the chosen code and flag outlive a fragment instance and
     * SettingLanguageAdapter can read the code without a fragment reference.
     */
    companion object {
        private var selectedLanguageCode: String? = null
        private var isRecentEnabled = false
        fun getSelectedLanguage(): String? = selectedLanguageCode
        /**
         * Only affects which list is shown if set before setupRecycler runs.
         */
        fun setRecentEnabled(value: Boolean) {
            isRecentEnabled = value
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.recycler_frame
    }

    private val viewModel: LanguageViewModel by viewModels()
    private lateinit var settingLanguageAdapter: SettingLanguageAdapter
    override fun setupData() {

        // Set first so the view model has its preferences before applyLanguage can call
        // saveLanguage.
        viewModel.sharedPrefsApi = AppPreferences(requireContext().applicationContext)

        bindHeader()
        setupRecycler( )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupConfirmClick()

    }

    private fun bindHeader() {
        val sharePref = AppPreferences(hostContext)
        // Seeds the selection from stored preferences, falling back to "en", so a row is checked
        // before any tap.
        selectedLanguageCode = sharePref.getString("LanguageAppCode", "en")
        binding.contentBinding.titleText.setText(getString(com.elrino.artimindchatbox.R.string.title_language))
        binding.contentBinding.firstImage.isVisible = true
        (activity as? MainActivity)?.apply {
            window.statusBarColor = ContextCompat.getColor(this, R.color.status_bar)
        }
        binding.contentBinding.secondImage.isVisible = true
        binding.contentBinding.secondImage.setOnClickListener {
            onBackClick(it)
        }

    }

    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    // Moves the device language to the top of the first 11 languages
    private fun getDisplayedLanguages(): List<LanguageOption> {
        val deviceLang = Resources.getSystem().configuration.locales[0].language
        val deviceLanguage = getLanguages().find { it.codeLanguage == deviceLang }

        // Needs at least 11 languages or subList throws. A device language past index 10 is not in
        // this sublist, so remove does nothing and the list grows to 12; a match at index 15 gives
        // that language followed by the first 11.
        val defaultFirst = getLanguages().subList(0, 11).toMutableList()

        if (deviceLanguage != null) {
            defaultFirst.remove(deviceLanguage)
            defaultFirst.add(0, deviceLanguage)
        }
        return defaultFirst
    }

    private fun setupConfirmClick() {
        binding.contentBinding.firstImage.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onConfirmClick(view: View) {
        applyLanguage()
    }

    private fun setupRecycler() {
        settingLanguageAdapter =
            SettingLanguageAdapter(
                requireContext(),
                this,
                activity
            )
         // The device-first short list is used only when the flag is on and the region is not US.
         if (isRecentEnabled && !RewardAppPreferences.getInstance().isUsRegion()) {
            settingLanguageAdapter.replaceItems(getDisplayedLanguages())
        } else {
            settingLanguageAdapter.replaceItems(getLanguages())
        }
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = settingLanguageAdapter
    }

    private fun applyLanguage() {
        // With no code set nothing is saved, and the locale still comes from whatever the view
        // model returns.
        selectedLanguageCode?.let { viewModel.saveLanguage(LanguageOption(it)) }

            (activity as? MainActivity)?.let { activity ->
                LocaleHelper.setLanguage(viewModel.getLanguage().code, activity)
                ActivityNavigator.getInstance().openOnboarding(activity)
            }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onLanguageSelected(item: LanguageOption) {
        // Updating the shared code before the refresh makes bindItem check every row against the
        // new code.
        selectedLanguageCode = item.codeLanguage
        settingLanguageAdapter.notifyDataSetChanged()
        binding.contentBinding.firstImage.isVisible = true
    }


}
