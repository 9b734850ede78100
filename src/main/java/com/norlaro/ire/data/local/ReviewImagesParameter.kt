package com.norlaro.ire.data.local

/**
 * Which crops a sync uploads: only the edited and added results, or every result.
 */
enum class ReviewImagesParameter {
    CROPPED_IMAGES, ALL_IMAGES
}
