/*
 * Emoji tab among the editor screens. AbstractEditorScreen supplies all editor, presenter and
 * navigation wiring, and this class only marks itself ready at once and sets its content
 * description, icon and label.
 */
package app.vibes4

import app.keyboard.factory.Editor
import app.keyboard.factory.LifecycleOwner
import app.keyboard.factory.Navigator
import com.calsara.keemojikeyboard.keyboard.R
import df.a_2
import vibes.AbstractEditorScreen
import vibes.BaseVibesSearchPresenter

class EmojiTab(
    editor: Editor,
    presenter: a_2<BaseVibesSearchPresenter<EmojiRepository.Emoji, EmojiView>>,
    navigator: Navigator,
    lifecycleOwner: LifecycleOwner
) : AbstractEditorScreen<EmojiRepository.Emoji, EmojiView>(
    editor,
    presenter,
    navigator,
    lifecycleOwner
) {
    init {
        setReady(true)
        contentDescription = "emoji"
        setIconResource(R.drawable.mocha_vibes_emoji)
        setLabelResource(R.string.mocha_vibes_emoji_label)
    }
}
