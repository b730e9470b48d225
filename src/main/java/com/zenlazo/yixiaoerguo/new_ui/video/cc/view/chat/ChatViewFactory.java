/*
 * Supplies DefaultLineSelector through a dagger Factory whose get() builds a new selector on every
 * call, while the factory itself is one shared instance.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.view.chat;

import dagger.internal.Factory;

public final class ChatViewFactory implements Factory<DefaultLineSelector> {

    public static ChatViewFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static DefaultLineSelector createView(){
        return new DefaultLineSelector();
    }

    @Override
    public DefaultLineSelector get() {
        return createView();
    }

    /**
     * The holder class is initialised on the first getInstance call, so INSTANCE is created lazily
     * and only once.
     */
    private static final class Holder {
        private static final ChatViewFactory INSTANCE = new ChatViewFactory();
    }
}
