package serialization

object Serializers {
    /**
     * Every call returns the same shared instance.
     */
    fun defaultModule(): SerializersModuleBuilder {
        return DefaultSerializersModule.getModule()
    }
}
