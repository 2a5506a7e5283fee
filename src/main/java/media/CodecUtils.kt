package media

import android.media.MediaCodec
import java.nio.ByteBuffer

/**
 * Member functions take precedence over extensions, so this call goes to MediaCodec's own
 * getOutputBuffer.
 */
fun MediaCodec.getOutputBuffer(id: Int): ByteBuffer? {
    return this.getOutputBuffer(id)
}
