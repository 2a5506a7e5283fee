package media

import android.media.MediaCodec
import java.nio.ByteBuffer

object CodecUtils {
    /**
     * MediaCodec's own getOutputBuffer, for callers that pass the codec.
     */
    fun getOutputBuffer(codec: MediaCodec, id: Int): ByteBuffer? {
        return codec.getOutputBuffer(id)
    }
}
