package app.texttoimage

import app.prompt2.KeyTag

internal suspend fun InTextToImageFragment.keywordTagUpdate(keywordList: List<KeyTag>) {
	binding.keywordExpandView.setKeyTags(keywordList)
	// The joined tag string goes to both views, less its leading separator in the title; the
	// count is keywordList.size.
	binding.keywordExpandView.setKeywordTag(promptViewModel.joinKeywordTags().removePrefix(","), keywordList.size)
	binding.layoutPositivePrompt.setDataAdapter(keywordList)
	binding.layoutPositivePrompt.setKeywordTagString(promptViewModel.joinKeywordTags())
}
