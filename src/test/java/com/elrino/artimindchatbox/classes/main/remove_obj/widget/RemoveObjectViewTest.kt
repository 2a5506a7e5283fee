/*
 * Exercises RemoveObjectView's hit testing on its own, without a screen. setListObjDetected gives
 * it PathShapes, a tap is a DOWN and an UP at one point, and onObjectDetectedClick reports each
 * toggle with the shape's id and its new selected state. setSelectedWithId changes selection
 * without calling that callback.
 */
package com.elrino.artimindchatbox.classes.main.remove_obj.widget

import android.app.Application
import android.graphics.PointF
import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shape.PathShape

// App is not in the build yet: a plain Application hosts these tests.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoveObjectViewTest {

    /**
     * JUnit creates a new instance of the class for each test method, so each test gets its own
     * view and its own empty taps list.
     */
    private val view = RemoveObjectView(
        RuntimeEnvironment.getApplication(),
        Robolectric.buildAttributeSet().build()
    )
    /**
     * Records each onObjectDetectedClick call as the id and the new selected state, in call order.
     */
    private val taps = mutableListOf<Pair<String, Boolean>>()

    /**
     * A shape with the given id and bounding box; its three points are the box's top left, top
     * right and bottom right corners.
     */
    private fun shape(id: String, left: Float, top: Float, right: Float, bottom: Float) =
        PathShape(id, left, top, right, bottom, listOf(PointF(left, top), PointF(right, top), PointF(right, bottom)))

    /**
     * Both events share one down time, and the UP comes 50 ms after the DOWN, which together form
     * a single tap at (x, y).
     */
    private fun tap(x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun tappingAnObjectSelectsItAndTappingAgainReleasesIt() {
        val person = shape("person", 10f, 10f, 60f, 80f)
        view.setListObjDetected(arrayListOf(person, shape("dog", 100f, 100f, 150f, 150f)))
        view.onObjectDetectedClick = { id, selected -> taps.add(id to selected) }

        tap(30f, 40f)
        assertTrue(person.isSelected)
        // A second tap at the same point flips the same shape back, and the callback reports both
        // changes in order.
        tap(30f, 40f)

        assertFalse(person.isSelected)
        assertEquals(listOf("person" to true, "person" to false), taps)
    }

    @Test
    fun overlappingBoxesToggleOnlyTheFirstAndATapOutsideChangesNothing() {
        val first = shape("first", 0f, 0f, 100f, 100f)
        val second = shape("second", 50f, 50f, 150f, 150f)
        view.setListObjDetected(arrayListOf(first, second))
        view.onObjectDetectedClick = { id, selected -> taps.add(id to selected) }

        // (75, 75) lies inside both boxes, yet only "first", the earlier shape in the list,
        // toggles.
        tap(75f, 75f)
        // (300, 300) lies outside every box, so the tap neither changes a selection nor calls the
        // callback.
        tap(300f, 300f)

        assertTrue(first.isSelected)
        assertFalse(second.isSelected)
        assertEquals(listOf("first" to true), taps)
    }

    @Test
    fun selectingByIdFromTheListDoesNotReportBack() {
        val person = shape("person", 10f, 10f, 60f, 80f)
        view.setListObjDetected(arrayListOf(person))
        view.onObjectDetectedClick = { id, selected -> taps.add(id to selected) }

        view.setSelectedWithId("person", true)
        // An id that matches no shape leaves every shape as it was, and neither call reaches
        // onObjectDetectedClick.
        view.setSelectedWithId("unknown", true)

        assertTrue(person.isSelected)
        assertEquals(emptyList<Pair<String, Boolean>>(), taps)
    }
}
