package galbedex.lib.entity

/**
 * Outcome of MKMP.initialize.
 */
enum class InitResult {
    SUCCESS,

    /**
     * The app info could not be fetched.
     */
    FAILURE
}
