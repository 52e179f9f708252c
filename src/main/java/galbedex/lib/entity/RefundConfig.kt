package galbedex.lib.entity

/**
 * The server's refund settings for this app.
 */
class RefundConfig
