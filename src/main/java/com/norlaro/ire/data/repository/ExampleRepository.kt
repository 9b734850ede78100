/*
 * Internal repository class implementing ExampleRepositorySource, with no fields or methods.
 */
package com.norlaro.ire.data.repository

internal class ExampleRepository() : ExampleRepositorySource {
}
