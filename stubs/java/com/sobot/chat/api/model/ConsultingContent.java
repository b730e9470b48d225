// Stand-in for the Sobot customer-service SDK's product card sent into a chat, written from the
// app's calls.
package com.sobot.chat.api.model;

public class ConsultingContent {
    public String sobotGoodsTitle;
    public String sobotGoodsFromUrl;
    public String sobotGoodsDescribe;
    public String sobotGoodsLable;
    public boolean autoSend;
    public boolean everyTimeAutoSend;
}
