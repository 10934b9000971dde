/*
 * Passes the load request to the owner's loader and returns its result, suspending while that call
 * runs.
 */
package app.loader

import request.LoadRequest

class LoadTask(
    private val owner: LoaderHost,
    private val request: LoadRequest
) {
    suspend fun run(): Any? {
        return owner.loader.u(request)
    }
}
