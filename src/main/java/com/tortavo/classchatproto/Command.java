/*
 * Handler for one incoming command, given the frame's parsed message object.
 */
package com.tortavo.classchatproto;

import com.alibaba.fastjson.JSONObject;

public interface Command {
    public void execute(JSONObject obj) throws Exception;
}
