/*
 * LinkedList of Int whose add refuses and returns false for elements already present.
 */
import java.util.LinkedList

class RecoverQueue : LinkedList<Int>() {

    override fun add(element : Int): Boolean {
        if (contains(element)) {
            return false
        }

        return super.add(element)
    }

}
