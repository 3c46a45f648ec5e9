package ae.quavivik.smiles.login.utils

/**
 * The digits of this text in their order, anything else dropped: "12-34 56" gives "123456".
 */
val String.digits: String
    get() = filter { it.isDigit() }
