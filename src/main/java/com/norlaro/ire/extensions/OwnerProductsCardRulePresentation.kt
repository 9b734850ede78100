/*
 * A ratio under 0.5 is an error, 0.5 up to under 1 a warning, otherwise success; the values are
 * shared singleton state.
 */
package com.norlaro.ire.extensions

object OwnerProductsCardRulePresentation : ICardRulePresentation {

    override val isError: Boolean get() = percentage < 0.5

    override var found: Double = 0.0
    override val isWarning: Boolean get() = percentage >= 0.5 && percentage < 1

    override var percentage: Double = 0.0

    override var total: Double = 0.0
}
