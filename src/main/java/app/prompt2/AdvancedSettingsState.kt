/*
 * Holds the advanced generation settings and serialises them to a Parcel by hand. writeToParcel
 * writes the four entities in a fixed order and then the model. CREATOR reads them back in exactly
 * that order, so the two sequences must change together or fields will be read into the wrong
 * slots.
 */
package app.prompt2

import android.os.Parcel
import android.os.Parcelable
import aimodel.AiModel
import app.style.AdvancedSettingsEntity

/**
 * The seed defaults to value 0, while the other entities use their own default value.
 */
data class AdvancedSettingsState(
    val negativePrompt: AdvancedSettingsEntity = AdvancedSettingsEntity(),
    val scale: AdvancedSettingsEntity = AdvancedSettingsEntity(),
    val step: AdvancedSettingsEntity = AdvancedSettingsEntity(),
    val seed: AdvancedSettingsEntity = AdvancedSettingsEntity(value = 0),
    val model: AiModel = AiModel(),
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each entity writes itself inline with no null marker, so CREATOR must call the entity
        // creator directly, not readParcelable.
        negativePrompt.writeToParcel(parcel, flags)
        scale.writeToParcel(parcel, flags)
        step.writeToParcel(parcel, flags)
        seed.writeToParcel(parcel, flags)
        parcel.writeParcelable(model, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdvancedSettingsState> {
            override fun createFromParcel(parcel: Parcel): AdvancedSettingsState {
                val negativePrompt = AdvancedSettingsEntity.CREATOR.createFromParcel(parcel)
                val scale = AdvancedSettingsEntity.CREATOR.createFromParcel(parcel)
                val step = AdvancedSettingsEntity.CREATOR.createFromParcel(parcel)
                val seed = AdvancedSettingsEntity.CREATOR.createFromParcel(parcel)
                // Uses this class's loader to find AiModel; the !! throws if a null model was
                // written.
                val model = parcel.readParcelable<AiModel>(AdvancedSettingsState::class.java.classLoader)!!
                return AdvancedSettingsState(
                    negativePrompt,
                    scale,
                    step,
                    seed,
                    model
                )
            }

            override fun newArray(size: Int): Array<AdvancedSettingsState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
