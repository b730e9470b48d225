/*
 * Two groups of plain integer constants. In the first group, three names share the value 1 and
 * cannot be told apart by value.
 */
package com.tortavo.classcommonlib.constant;

public class EnvConstrant {
    public final static int ONLINE_S1EVN_TYPE = 1;
    public final static int ONLINE_EVN_TYPE = 1;
    public final static int SAAS_EVN_TYPE = 1;
    public final static int TEST_ENV_TYPE = 0;

    /**
     * These four values are all distinct, from 0 to 3.
     */
    public final static int ONLINE_TYPE_S1 = 1;
    public final static int ONLINE_TYPE_SAAS = 2;
    public final static int ONLINE_TYPE_JR1 = 3;
    public final static int ONLINE_TYPE_HOME = 0;
}
