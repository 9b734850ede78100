/*
 * Signed-URL payload that adds an isPriceTag flag, which is true unless set.
 */
package com.norlaro.ire.data.dto.planograms

data class PayloadPriceTagSignedURLRequest(
    override var planogramId: String,
    override var ext: String,
    override var contentType: String,
    val isPriceTag: Boolean = true
): Payload()
