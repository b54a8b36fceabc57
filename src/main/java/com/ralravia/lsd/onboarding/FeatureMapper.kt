/*
 * Wraps a nullable-input Kotlin lambda as an androidx Function, forwarding each apply call
 * unchanged.
 */
package com.ralravia.lsd.onboarding

import androidx.arch.core.util.Function

internal class FeatureMapper<Original, Mapped>(
    private val mapper: (Original?) -> Mapped
) : Function<Original?, Mapped> {
    override fun apply(input: Original?): Mapped = mapper(input)
}
