package galbedex.lib.entity

/**
 * One page of a list the server answers.
 */
class MyPage<T> {
    var records: List<T>? = null
}
