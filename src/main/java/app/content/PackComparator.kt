/*
 * Orders downloadable themes by their createdAt values in ascending order, so sorting puts the
 * smallest createdAt first.
 */
package app.content

import app.theme.DownloadableKeyboardTheme

class PackComparator : Comparator<DownloadableKeyboardTheme> {
  override fun compare(p1: DownloadableKeyboardTheme, p2: DownloadableKeyboardTheme): Int {
    return compareValues(p1.createdAt, p2.createdAt)
  }
}
