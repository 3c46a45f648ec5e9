/*
 * Declares no members, so an implementation needs no methods to satisfy it.
 */
package ae.quavivik.smiles.core.data.source.remote.addressbook

interface SetLocationRemoteDataSource {

}
