/*
 * Menu actions, each with the label string it carries.
 */
package chat.viewmodel

enum class TextMenuAction(val label: String) {

  OPEN("shown"),
  COPY("copy"),
  SELECT_ALL("select all"),
  SHARE("share");
}
