package mainapp

import android.content.Context
import android.view.ViewGroup
import com.calsara.keemojikeyboard.keyboard.R

/**
 * Loading cells for a sticker pack's grid (one row of four), shown until its stickers load.
 */
class PackListAdapter(context: Context) : PlaceholderAdapter(
	ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelSize(R.dimen.main_app_stickers_pack_item_placeholder_height)), 4
)
