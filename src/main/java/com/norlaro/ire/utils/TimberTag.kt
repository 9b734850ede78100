/*
 * Constant log tag strings, reachable as TimberTag.IRE and so on without an instance.
 */
package com.norlaro.ire.utils

class TimberTag {
    companion object{
        const val PRICE_OCR_FILES = "PRICE OCR FILES"
        const val IRE_FILES = "IRS FILES"
        const val IRE = "IRE"
        const val ANIMATION_SYNC = "LOTTIE SYNC"
    }
}
