package com.norlaro.ire.classifier

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import org.tensorflow.lite.Interpreter

/**
 * Image classifier over the labels file of a synced model: one confidence per label.
 */
class ClassifierBase private constructor(private val interpreter: Interpreter, private val labels: List<String>) {

    /** QUANTIZED models take one unsigned byte per colour channel and answer bytes. */
    enum class Model { QUANTIZED }

    enum class Device { CPU }

    /**
     * Every label with its confidence (0..1), best first; ids are the labels' indexes.
     */
    fun recognizeImage(bitmap: Bitmap): List<Recognition> {
        val output = Array(1) { ByteArray(labels.size) }
        interpreter.run(bitmap.toInputBuffer(IMAGE_SIZE, true), output)
        return labels.mapIndexed { index, label ->
            Recognition("$index", label, (output[0][index].toInt() and 0xff) / 255f, RectF())
        }.sortedByDescending { it.confidence }
    }

    companion object {
        const val IMAGE_SIZE = 224

        fun create(context: Context, model: Model, device: Device, numThreads: Int, modelPath: String, labelsPath: String): ClassifierBase {
            val file = File(modelPath)
            val buffer = FileInputStream(file).channel.use { it.map(FileChannel.MapMode.READ_ONLY, 0, file.length()) }
            val labels = File(labelsPath).readLines().map { it.trim() }.filter { it.isNotEmpty() }
            return ClassifierBase(Interpreter(buffer, Interpreter.Options().setNumThreads(numThreads)), labels)
        }
    }
}

/**
 * The bitmap scaled to size x size, as RGB: one byte a channel when quantized, else a float in 0..1.
 */
internal fun Bitmap.toInputBuffer(size: Int, quantized: Boolean): ByteBuffer {
    val pixels = IntArray(size * size)
    Bitmap.createScaledBitmap(this, size, size, true).getPixels(pixels, 0, size, 0, 0, size, size)
    val buffer = ByteBuffer.allocateDirect(size * size * 3 * if (quantized) 1 else 4).order(ByteOrder.nativeOrder())
    for (pixel in pixels) {
        for (shift in intArrayOf(16, 8, 0)) {
            val channel = pixel shr shift and 0xff
            if (quantized) buffer.put(channel.toByte()) else buffer.putFloat(channel / 255f)
        }
    }
    return buffer.apply { rewind() }
}
