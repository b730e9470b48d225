package com.tortavo.classmedialib.event;

/**
 * A camera picture saved to a file, for the class screen to upload.
 */
public class SaveCameraEvent {
    private final String path;

    public SaveCameraEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
