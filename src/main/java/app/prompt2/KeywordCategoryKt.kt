/*
 * Returns the fixed KeyTag list for a category from KeywordLists.
 */
package app.prompt2

fun KeywordCategory.getKeywords(): List<KeyTag> {
    // The when has no else branch, so a new KeywordCategory entry stops compilation until it is
    // mapped here; every call returns the shared list, not a copy.
    return when (this) {
        KeywordCategory.Quality -> KeywordLists.qualityKeywords
        KeywordCategory.Artist -> KeywordLists.artistKeywords
        KeywordCategory.Photographer -> KeywordLists.photographerKeywords
        KeywordCategory.Style -> KeywordLists.styleKeywords
        KeywordCategory.Painting -> KeywordLists.paintingKeywords
        KeywordCategory.Color -> KeywordLists.colorKeywords
        KeywordCategory.Light -> KeywordLists.lightKeywords
        KeywordCategory.Lens_Effects -> KeywordLists.lensKeywords
        KeywordCategory.Pose_Angle -> KeywordLists.poseAngleKeywords
    }
}
