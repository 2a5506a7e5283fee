/*
 * Turns accelerometer readings into shake events by converting each reading's vector magnitude to
 * multiples of standard gravity. Every reading above 2.3 g calls the listener, and readings are
 * ignored while no listener is set.
 */
package app.shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {
    interface ShakeListener {
        fun onShake()
    }

    private var listener: ShakeListener? = null

    fun setListener(l: ShakeListener?) {
        this.listener = l
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        val l = listener ?: return
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        val gX = (x / 9.80665f).toDouble()
        val gY = (y / 9.80665f).toDouble()
        val gZ = (z / 9.80665f).toDouble()
        val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)
        // For example, (20, 10, 9.8) gives about 2.49 g and fires, while a device at rest reads
        // about 1 g.
        if (gForce > 2.3) {
            l.onShake()
        }
    }

    companion object {
    }
}
