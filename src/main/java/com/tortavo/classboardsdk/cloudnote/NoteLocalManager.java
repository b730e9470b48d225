package com.tortavo.classboardsdk.cloudnote;

/**
 * Notes kept on this device only: nothing is sent to or fetched from the note server, so each page
 * shows what the preferences hold.
 */
public class NoteLocalManager extends NoteBaseManager {
}
