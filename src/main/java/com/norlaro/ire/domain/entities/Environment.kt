/*
 * Groups a named environment's URL and Firebase API key together.
 */
package com.norlaro.ire.domain.entities

data class Environment(val name:String, val url:String, val apiKeyFirebase:String)
