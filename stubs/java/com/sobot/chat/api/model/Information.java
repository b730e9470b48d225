// Stand-in for the Sobot customer-service SDK's chat settings, written from the app's calls.
package com.sobot.chat.api.model;

public class Information {
    public String app_key;
    public String partnerid;
    public String user_nick;
    public String user_name;
    public String user_tels;
    public String face;
    public String visit_title;
    public boolean showCloseSatisfaction;
    public boolean showLeftBackPop;
    public boolean showSatisfaction;
    public ConsultingContent content;
    public int service_mode;
    public String groupid;
}
