/*
 * Internal interface with no members, implemented by ExampleRepository.
 */
package com.norlaro.ire.data.repository

internal interface ExampleRepositorySource {

}
