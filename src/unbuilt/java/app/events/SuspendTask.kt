/*
 * Suspends until the owner's ads loader finishes load, then returns its result as Any?.
 */
package app.events

class SuspendTask(
    private val owner: EventHost
) {
    suspend fun run(): Any? {
        return owner.adsLoader.load()
    }
}
