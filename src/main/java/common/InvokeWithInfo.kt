/*
 * A no-argument call that runs a block with the user info it was made with.
 */
package common

import galbedex.lib.entity.UserInfo

class InvokeWithInfo(private val block: (UserInfo?) -> Unit, private val data: UserInfo?) : () -> Unit {
    override fun invoke() = block(data)
}
