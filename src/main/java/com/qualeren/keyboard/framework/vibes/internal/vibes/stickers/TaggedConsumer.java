/*
 * Consumes one value for one of two targets, chosen by tag. Tag 0 forwards an Integer to the
 * rg.l_2 target's o method, and any other tag sets the AbstractEditorScreen target ready only when
 * the List is non-empty.
 */
package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers;

import java.util.List;
import java.util.Objects;

import vibes.AbstractEditorScreen;

public final class TaggedConsumer implements lf.e_2 {
    public final int tag;
    public final Object target;

    public TaggedConsumer(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        // A target or argument of the wrong type for its tag throws ClassCastException before
        // anything is called.
        switch (this.tag) {
            case 0:
                rg.l_2 function1 = (rg.l_2) this.target;
                Integer num = (Integer) object;
                n2.b_2.n(function1, "$tmp0");
                function1.o(num);
                return;
            default:
                AbstractEditorScreen abstractEditorScreen = (AbstractEditorScreen) this.target;
                List list = (List) object;
                Objects.requireNonNull(abstractEditorScreen);
                abstractEditorScreen.setReady(!list.isEmpty());
                return;
        }
    }
}
