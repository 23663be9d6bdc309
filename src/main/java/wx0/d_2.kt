/*
 * Returns the FunctionDescriptor list for a FunctionClassDescriptor containing class, chosen by its functionTypeKind: one FunctionInvokeDescriptor.create entry, or
 * no entries for any other value.
 */
package wx0

import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor

class d_2(
    storageManager: StorageManager,
    containingClass: kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor,
) : kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope(storageManager, containingClass) {
    /**
     * Each cast throws ClassCastException unless containingClass is a FunctionClassDescriptor.
     */
    override fun computeDeclaredFunctions(): List<FunctionDescriptor> =
        when ((containingClass as kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor).functionTypeKind) {
            kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind.Function ->
                listOf(
                    kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionInvokeDescriptor.create(
                        containingClass as kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor,
                        false,
                    ),
                )

            // This branch matches the Function branch except that it passes true instead of false.
            kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind.SuspendFunction ->
                listOf(
                    kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionInvokeDescriptor.create(
                        containingClass as kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor,
                        true,
                    ),
                )

            else -> emptyList()
        }
}
