/*
 * Holds a count and a list of server entries, each of which carries only an addr string.
 */
package com.tortavo.classcommonlib.ui.update;

import java.util.List;

public class RankingAddressBean {


    /**
     * count : 10
     */

    private int count;
    /**
     * Stays null until set, and nothing here ties count to the size of this list.
     */
    private List<ServerlistBean> serverlist;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ServerlistBean> getServerlist() {
        return serverlist;
    }

    public void setServerlist(List<ServerlistBean> serverlist) {
        this.serverlist = serverlist;
    }

    public static class ServerlistBean {

        private String addr;

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }
    }
}
