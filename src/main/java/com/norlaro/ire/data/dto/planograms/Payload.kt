/*
 * Base for signed-URL payloads: a mutable planogram id, extension and content type.
 */
package com.norlaro.ire.data.dto.planograms

abstract class Payload {
    abstract var planogramId: String
    abstract var ext: String
    abstract var contentType: String
}
