package app.content

import app.theme.DownloadableTheme

class PackComparator : Comparator<DownloadableTheme> {
  override fun compare(p1: DownloadableTheme, p2: DownloadableTheme): Int {
    // Ascending by createdAt; compareValues sorts a null before any non-null value.
    return compareValues(p1.createdAt, p2.createdAt)
  }
}
