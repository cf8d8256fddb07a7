package lib.adapter

import retrofit2.Converter

/**
 * Converter factory the Retrofit clients add after Gson's. Gson's converter answers every type
 * first, so this one declines them all (Converter.Factory returns null by default).
 */
class GeneratedAdapterFactory private constructor() : Converter.Factory() {
  companion object {
    @JvmStatic
    fun create() = GeneratedAdapterFactory()
  }
}
