/*
 * Shows a list of three AI tools and sends each tap to another screen. setupListeners builds the
 * adapter with Glide, fills it from buildTools, starts the animator on each resume and wires the
 * home icon to MainActivity. A tool tap is dispatched on the item's type, so the type numbers in
 * buildTools and onToolClick must stay in step. The enhance and photo expand paths check a
 * preference flag and show an intro screen until that flag is set.
 */
package app.preview.tools

import android.animation.ValueAnimator
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ads.reward.AppPreferences
import app.ai.EditorScreen
import app.ai.PhotoManager
import app.databinding2.ContentListBinding
import app.fragment.BaseFragment
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.MainActivity
import com.elrino.artimindchatbox.classes.main.ui.synevan.intro.SyneVanIntroActivity
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch

class AiToolFragment @JvmOverloads constructor(private val layoutRes: Int = R.layout.U0): BaseFragment<ContentListBinding>() {
    private val viewModel: BitmapFlowViewModel by viewModels()

    private var animator: ValueAnimator =  ValueAnimator.ofFloat(0f, 100f)

    override fun getLayoutId(): Int = layoutRes

    override fun setupListeners() {
        super.setupListeners()

        val adapter = PreviewToolAdapter(Glide.with(appContext)) { tool -> onToolClick(tool) }
        adapter.replaceTools(buildTools())
        binding.recyclerView.adapter = adapter

        // repeatOnLifecycle runs the block again each time the fragment enters RESUMED, so the
        // animator restarts on every resume, not only the first.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                animator.start()
            }
        }

        setupHomeClick()
    }

    private fun buildTools(): List<AiToolItem> {
        return listOf(
            AiToolItem(
                R.drawable.l0, R.string.q2, null, null, R.drawable.Q1, 1, R.string.r2, isHot = true,
            ),
            AiToolItem(
                R.drawable.h0, R.string.R1, R.drawable.u1, R.drawable.t1, null, 5, R.string.P0
            ),
            AiToolItem(
                R.drawable.Q0, R.string.B2, R.drawable.M1, R.drawable.L1, null, 6, R.string.C2
            ),
        )
    }

    private fun onToolClick(tool: AiToolItem) {
        // Types other than 1, 5 and 6 fall through and do nothing.
        when (tool.type) {
            1 -> openPhotoExpandTool()
            5 -> openEnhance()
            6 -> ActivityNavigator.getInstance().openRemoveObject(hostActivity)
        }
    }

    private fun setupHomeClick() {
        binding.iconImage.setOnClickListener {
            openMainActivity()
        }
    }

    private fun openMainActivity() {
        startActivity(Intent(hostActivity, MainActivity::class.java))
    }

    private fun openEnhance() {
        val actionNavigator = ActivityNavigator.getInstance()
        // Until the enhance intro is seen, a tap opens only the intro and returns before the
        // editor screen is set.
        if (!AppPreferences.getInstance().isEnhanceIntroSeen()) {
            actionNavigator.openEnhanceIntro(hostActivity)
            return
        }
        PhotoManager.getInstance().setEditorScreen(EditorScreen.ENHANCE)
        val intent = actionNavigator.createAiSelectionIntent(hostActivity)
        startActivity(intent)
    }

    private fun openPhotoExpandTool() {
        // The editor screen is set before the destination is chosen, so it is in place whether the
        // intro or the selection screen opens.
        PhotoManager.getInstance().setEditorScreen(EditorScreen.AI_PICK_STYLE)
        val intent: Intent?
        intent = if (!AppPreferences.getInstance().isSyneVanIntroSeen()) {
             Intent(hostActivity, SyneVanIntroActivity::class.java)
        } else {
            ActivityNavigator.getInstance().createAiSelectionIntent(hostActivity)
        }
        // The extras go on whichever intent was chosen, so both destinations see they were opened
        // from home by the photo expand tool.
        intent.putExtras(bundleOf("from_screen" to "home", "from_photo_expand_tool" to true))
        startActivity(intent)
    }
}
