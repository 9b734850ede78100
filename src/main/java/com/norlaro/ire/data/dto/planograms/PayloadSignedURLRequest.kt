/*
 * Signed-URL payload with only the three fields Payload requires.
 */
package com.norlaro.ire.data.dto.planograms

data class PayloadSignedURLRequest(
    override var planogramId: String,
    override var ext: String,
    override var contentType: String
): Payload()
