package app.ai.network

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Starts the AI servers' stand-in (stubs/server/AiServerStub.java) once for the test JVM, beside it
 * as its own java process on a free port, and points the proxy setting that the build gives the
 * tests (https.proxyHost and http.proxyHost 127.0.0.1) at that port: the app's own calls to the
 * .example hosts then reach it unchanged.
 */
object ServersStandIn {
    private val port: Int by lazy {
        val dir = File(System.getProperty("stub.dir", "../stubs/server"))
        val java = File(System.getProperty("java.home"), "bin/java").path
        val process = ProcessBuilder(java, "-Djava.awt.headless=true", File(dir, "AiServerStub.java").path, "0")
            .redirectErrorStream(true)
            .start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val output = process.inputStream.bufferedReader()
        val firstLine = output.readLine()
        Thread { output.forEachLine { println(it) } }.apply { isDaemon = true }.start()
        val port = Regex("127\\.0\\.0\\.1:(\\d+)").find(firstLine.orEmpty())?.groupValues?.get(1)?.toInt()
            ?: error("the servers' stand-in did not start: $firstLine")
        System.setProperty("https.proxyPort", port.toString())
        System.setProperty("http.proxyPort", port.toString())
        port
    }

    fun start() {
        port
    }

    /** A photo for uploads: a grey field with a red square at (x, y). */
    fun photo(dir: File, width: Int, height: Int, x: Int = width / 4, y: Int = height / 4, side: Int = width / 3): File {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(200, 200, 200)
        g.fillRect(0, 0, width, height)
        g.color = Color(220, 20, 20)
        g.fillRect(x, y, side, side)
        g.dispose()
        return File(dir, "photo_${width}x$height.png").also { ImageIO.write(image, "png", it) }
    }

    fun read(file: File): BufferedImage = ImageIO.read(file)
}
