package com.bokecc.livemodule.live;

/** Told when the room turns its barrage on or off. */
public interface DWLiveBarrageListener {
    void onBarrageOn();

    void onBarrageOff();
}
