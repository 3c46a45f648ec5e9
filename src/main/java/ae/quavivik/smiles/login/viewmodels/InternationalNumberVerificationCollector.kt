package ae.quavivik.smiles.login.viewmodels

/**
 * InternationalNumberVerifier collects into this name; the collector is VerifyInternationNumberCollector.
 */
typealias InternationalNumberVerificationCollector = VerifyInternationNumberCollector
