package com.tortavo.classboardsdk;

/**
 * What a board needs to enter a class: the user's name, the class token (params) and the address
 * that lists the board servers (proxy), and whether the user's notes go up to the note server.
 */
public class QXCClassBoardParams {
    public String name;
    public String params;
    public String proxy;
    public boolean isUploadCloudNote;
    public int roomtype;
}
