package com.bokecc.livemodule.popup;

/**
 * The vote popup of a CC room. A screen keeps one for the vote the room opens; no vote reaches
 * this program (the rooms' servers are out of reach), so it opens none.
 */
public class VotePopup {
}
