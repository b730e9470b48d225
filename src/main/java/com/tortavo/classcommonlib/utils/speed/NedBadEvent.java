package com.tortavo.classcommonlib.utils.speed;

/**
 * Posted on the event bus when the network has stayed slow: the class screens warn the user.
 */
public class NedBadEvent {
}
