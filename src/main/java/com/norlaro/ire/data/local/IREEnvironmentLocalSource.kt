/*
 * Reads and replaces the stored current environment; in IREEnvironmentLocal the Boolean is
 * commit's result.
 */
package com.norlaro.ire.data.local

import com.norlaro.ire.domain.entities.Environment

interface IREEnvironmentLocalSource {
    fun currentEnvironment(): Environment
    fun changeCurrentEnvironment(environment: Environment): Boolean
}
