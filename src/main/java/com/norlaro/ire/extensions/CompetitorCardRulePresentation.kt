package com.norlaro.ire.extensions

/**
 * Single shared mutable competitor rule: a percentage of 1 or more is an error, strictly between 0
 * and 1 a warning.
 */
object CompetitorCardRulePresentation : ICardRulePresentation {
    override var percentage: Double = 0.0
    override var found: Double = 0.0
    override var total: Double = 0.0

    override val isWarning: Boolean get() = percentage > 0 && percentage < 1

    override val isError: Boolean get() = percentage >= 1
}
