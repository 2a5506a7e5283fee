package com.cyrilix.control.dialog.rate_smile

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ImageAdapter
import adapter.TagAdapter
import binding.ActivityFeedbackBinding
import com.cyrilix.control.R

/**
 * The feedback screen that ReviewHelper.showRatingDialog opens for a rating under 4. The user picks
 * the topics, writes a message and may add pictures; Send returns them with RESULT_OK as LIST_OPTION,
 * LIST_IMAGE and TEXT_FEEDBACK, and the caller sends the feedback e-mail (ReviewHelper.sendFeedbackEmail).
 * Back returns RESULT_CANCELED.
 */
class FeedbackActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFeedbackBinding
    private lateinit var tagAdapter: TagAdapter
    private lateinit var imageAdapter: ImageAdapter

    private val pickImages = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.isNotEmpty()) imageAdapter.addImages(uris.map { it.toString() })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        tagAdapter = TagAdapter(this) {}
        tagAdapter.setTags(resources.getStringArray(R.array.feedback_tags).toList())
        binding.rvTags.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTags.adapter = tagAdapter

        imageAdapter = ImageAdapter({ pickImages.launch("image/*") }, {}, {})
        binding.rvImages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvImages.adapter = imageAdapter

        binding.btnBack.setOnClickListener { finish() }
        binding.btnSend.setOnClickListener { sendFeedback() }
    }

    private fun sendFeedback() {
        // The image list ends with the adapter's "add" placeholder, which is no picture.
        val images = imageAdapter.getItems()?.filter { it != "add" }
        val data = Intent()
            .putStringArrayListExtra("LIST_OPTION", ArrayList(tagAdapter.getSelectedTags()))
            .putStringArrayListExtra("LIST_IMAGE", images?.let { ArrayList(it) })
            .putExtra("TEXT_FEEDBACK", binding.edtFeedback.text.toString())
        setResult(RESULT_OK, data)
        finish()
    }
}
