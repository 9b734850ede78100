/*
 * Creates this single directory level if absent and returns the same File.
 */
package com.norlaro.ire.extensions

import java.io.File

fun File.ensureFolderExists(): File{
    if(!exists()) mkdir()
    return this
}
