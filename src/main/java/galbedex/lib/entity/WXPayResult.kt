/*
 * Immutable value holding a single integer result code.
 */
package galbedex.lib.entity

data class WXPayResult(val code: Int)
