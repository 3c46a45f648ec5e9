/*
 * Pairs an SDK status code with its optional detail bundle.
 */
package ae.quavivik.smiles.payment.samsungpay

import android.os.Bundle

class SamsungPayStatus(val status: Int, val bundle: Bundle?)
