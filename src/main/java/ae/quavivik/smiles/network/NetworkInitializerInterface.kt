/*
 * Base URL and certificate pinning settings handed to NetworkModuleInitializer.
 */
package ae.quavivik.smiles.network

interface NetworkInitializerInterface {
    val baseURL: String
    val SSL_PIN: String
    val SSL_PATTERN: String
    val isPinSSLCertificate: Boolean
}
