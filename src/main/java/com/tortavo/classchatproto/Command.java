package com.tortavo.classchatproto;

import f.a.a.e_2;

public interface Command {
    /**
     * Handles the message object of one frame. Exceptions propagate to message(), which prints
     * them.
     */
    public void execute(e_2 obj) throws Exception;
}
