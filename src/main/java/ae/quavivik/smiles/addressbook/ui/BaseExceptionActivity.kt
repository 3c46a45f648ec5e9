package ae.quavivik.smiles.addressbook.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Plain base of the address-book Compose screens (PlacesSearchActivity): an AppCompatActivity
 * with no layout of its own, so each screen sets its content with setContent.
 */
abstract class BaseExceptionActivity : AppCompatActivity()
