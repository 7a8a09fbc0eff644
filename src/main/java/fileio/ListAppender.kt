/*
 * Function object that appends each string it is called with to list.
 */
package fileio

class ListAppender(val list: ArrayList<String>): (String) -> Unit {
    override fun invoke(it: String) {
        list.add(it)
    }
}
