/*
 * Stores one value per provider. The first getOrCreate builds it inside a runLocked block on this
 * provider, and later calls return the stored value.
 */
package unnamed

/**
 * Single instance provider that only computes one value then returns it.
 */
class SingleInstanceProvider<T> : BeanFactoryEntry<T>() {

    /**
     * Null means not yet created; isCreated checks only this field and ignores the context.
     */
    private var definition: T? = null

    override fun getOrCreate(context: KoinScopeContext): T {
        PlatformLock.runLocked(this) {
            // The check and the assignment run inside the same runLocked block.
            if (!isCreated(context)) definition = create(context)
        }
        return requireDefinition()
    }

    override fun create(context: KoinScopeContext): T {
        // Once a value is stored, returns it instead of calling the parent create.
        return if (definition == null) super.create(context) else requireDefinition()
    }

    fun requireDefinition(): T {
        // Throws IllegalStateException through error if no value is stored, for example when
        // create produced null.
        return definition ?: error("Single instance created couldn't return value")
    }

    override fun isCreated(context: KoinScopeContext?): Boolean {
        return definition != null
    }

    override fun bind(scope: ProviderScope?) {
        entry()
        throw NullPointerException()
    }

    override fun unbind() {
        bind()
    }
}
