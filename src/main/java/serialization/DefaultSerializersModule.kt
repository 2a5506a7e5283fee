package serialization

object DefaultSerializersModule {

    /**
     * Built once with all five maps empty and shared by every caller.
     */
    private val module: SerializersModuleBuilder = SerializersModuleImpl(
        emptyMap(),
        emptyMap(),
        emptyMap(),
        emptyMap(),
        emptyMap()
    )

    fun getModule() = module
}
