/*
 * Two-constant enum; ordinal 0 is RUN_AS_NON_EXPEDITED_WORK_REQUEST and ordinal 1 is
 * DROP_WORK_REQUEST.
 */
package u8

enum class l_2 {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST,
    DROP_WORK_REQUEST
}
