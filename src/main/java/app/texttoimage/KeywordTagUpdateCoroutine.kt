package app.texttoimage

import app.prompt2.KeyTag

internal suspend fun InTextToImageFragment.keywordTagUpdate(keywordList: List<KeyTag>) {
	binding.keywordExpandView.setKeyTags(keywordList)
	// The same keywordTagString goes to both views; the count is keywordList.size.
	binding.keywordExpandView.setKeywordTag(promptViewModel.keywordTagString().removeSuffix(","), keywordList.size)
	binding.positivePromptView.setDataAdapter(keywordList)
	binding.positivePromptView.setKeywordTagString(promptViewModel.keywordTagString())
}
