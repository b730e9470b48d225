/*
 * A single callback saying that replay template information has been obtained.
 */
package com.bokecc.livemodule.replay;

public interface DwReplayTemplateListener {

    void gotTemplateInfo();
}
