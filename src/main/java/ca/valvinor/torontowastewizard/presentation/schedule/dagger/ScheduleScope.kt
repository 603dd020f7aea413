/*
 * Scope that ties provided instances to the lifetime of one ScheduleComponent instance.
 */
package ca.valvinor.torontowastewizard.presentation.schedule.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ScheduleScope
