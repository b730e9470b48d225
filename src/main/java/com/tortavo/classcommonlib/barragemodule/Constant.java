package com.tortavo.classcommonlib.barragemodule;

/**
 * The chat's faces and barrage settings. FACE_LIST and FACE_LIST2 are asset files naming the faces
 * (pictures in the asset folders EMOJ_FILE and face2, the second group animated); EmojJSon1 pairs
 * each picture's name with the text sent for it.
 */
public class Constant {
    public static final String FACE_LIST = "face1.txt";
    public static final String FACE_LIST2 = "face2.txt";
    public static final String EMOJ_FILE = "face1";
    /** A barrage message that jumps the queue. */
    public static final String PRIORITY_SHOW = "priority_show";
    /** A barrage message that waits its turn. */
    public static final String NORMAL_SHOW = "normal_show";
    public static final String EmojJSon1 = "{\"array\":{\"dict\":["
            + "{\"string\":[\"1_1\",\"微笑\"]},"
            + "{\"string\":[\"1_2\",\"大笑\"]},"
            + "{\"string\":[\"1_3\",\"流泪\"]},"
            + "{\"string\":[\"1_4\",\"赞\"]}]}}";
}
