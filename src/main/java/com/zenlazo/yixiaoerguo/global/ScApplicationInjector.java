package com.zenlazo.yixiaoerguo.global;

import com.zenlazo.yixiaoerguo.new_ui.mine.message.MessageReadAction;
import com.zenlazo.yixiaoerguo.section.SectionAction;

/**
 * What the application component offers the code through ScApplication.getComponent(): the
 * application's own injection and the section and message-read actions.
 */
public interface ScApplicationInjector extends AppInjector {
    SectionAction sectionAction();

    SectionAction getSectionAction();

    MessageReadAction getMessageReadAction();
}
