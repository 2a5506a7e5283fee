package app.databinding2

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.elrino.artimindchatbox.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UsResultLayoutTest {

    /**
     * The US result screen sets its content from R.layout.W, as UsResultActivity names it: the
     * mapper must give the screen's binding, with the countdown banner bound as its data-bound
     * include and the preview, styles, actions and history found through their includes.
     */
    @Test
    fun resultScreenLayoutGivesItsBinding() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = DataBindingUtil.inflate<LayoutContainerBinding>(
            LayoutInflater.from(context), R.layout.W, null, false
        )

        assertTrue(binding is LayoutContainerBindingImpl)
        assertSame(binding.root.findViewById(R.id.layoutCountdown), binding.layoutCountdown.root)
        assertSame(binding.root.findViewById(R.id.slider), binding.toolbar.slider)
        assertSame(binding.root.findViewById(R.id.rvStyles), binding.layoutStyles.rvStyles)
        assertSame(binding.root.findViewById(R.id.btnRegenerate), binding.layoutActions.btnRegenerate)
        assertSame(binding.root.findViewById(R.id.rvHistory), binding.layoutHistory.rvHistory)
    }
}
