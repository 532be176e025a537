package com.valvovo.core.networking

/**
 * Where the app's server is. Every Retrofit base URL goes through [baseUrl]: without the system
 * property [BASE_URL_PROPERTY] each caller keeps the address it names; with it (for example
 * -Dpos.server.url=http://127.0.0.1:8080/) all of them go to that server instead.
 */
object ServerConfig {
    const val BASE_URL_PROPERTY = "pos.server.url"

    @JvmStatic
    fun baseUrl(codeUrl: String): String {
        val url = System.getProperty(BASE_URL_PROPERTY)
        if (url.isNullOrBlank()) {
            return codeUrl
        }
        // Retrofit only accepts a base URL that ends with a slash.
        return if (url.endsWith("/")) url else "$url/"
    }
}
