package app.util

import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * Copies values between a model and its database entity, which declare their columns as fields
 * of the same names.
 */
object OrderDetailMapper {

    /**
     * Sets each instance field of target to the value of the source field of the same name, over
     * both class hierarchies. Fields that only one side has, or whose types do not fit, are left.
     */
    @JvmStatic
    fun copyProperties(target: Any, source: Any) {
        val sourceFields = instanceFields(source.javaClass).associateBy { it.name }
        for (field in instanceFields(target.javaClass)) {
            val from = sourceFields[field.name] ?: continue
            try {
                field.set(target, from.get(source))
            } catch (ignored: IllegalArgumentException) {
            }
        }
    }

    private fun instanceFields(type: Class<*>): List<Field> =
        generateSequence(type) { it.superclass }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) }
            .onEach { it.isAccessible = true }
            .toList()
}
