/*
 * Shows a panel of announcements kept in an in-memory PublishBean list that is filled by reqData
 * from the server or by addPublish, and shrunk by delPublish or cleanData. Each change ends in
 * updateView, which writes the count into the title, passes it to the listener, swaps the empty
 * placeholder and the RecyclerView, and rebuilds the adapter from the whole list. Each row's
 * content is a JSON string whose "msg" array of text and link parts is turned into HTML and then
 * into clickable spans that send their URL to onUrlClick. init inflates the layout before initView
 * looks up children, and initView must run before initData renders.
 */
package com.tortavo.classcommonlib.ui.publisher;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.api.ApiUtils;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.recycler.MultipleItemEntity;
import com.tortavo.classcommonlib.recycler.MultipleViewHolder;
import com.tortavo.classcommonlib.recycler.MutipleRecyclerAdapter;
import com.tortavo.classcommonlib.ui.AnimationView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PublishListView extends AnimationView {

    private AppCompatImageView closeIV;
    private AppCompatTextView publishTitle;

    private ViewGroup blankView;

    private RecyclerView recyclerView;

    private MyAdapter myAdapter;

    /**
     * Created in initView; ids are kept unique by lookups before every insert, addPublish puts new
     * items at index 0 while reqData appends them.
     */
    private List<PublishBean> publishBeanList;

    private OnPublishListViewListener onPublishListViewListener;

    public interface OnPublishListViewListener {
        void onUrlClick(String url);
        void onCountChange(int count);
    }


    /**
     * Registers layout item_publish_lview for item type 1002, the same type updateView gives every
     * entity it builds.
     */
    private class MyAdapter extends MutipleRecyclerAdapter {
        public MyAdapter(List<MultipleItemEntity> dataList) {
            super(dataList);
            addItemType(1002, R.layout.item_publish_lview);

        }

        @Override
        protected void convert(MultipleViewHolder holder,  MultipleItemEntity entity) {
            super.convert(holder, entity);
            // updateView stores each bean under the "item" key, so this cast always finds a
            // PublishBean.
            PublishBean publishBean = (PublishBean) entity.getField("item");
            AppCompatTextView contentTV = holder.getView(R.id.publish_content);
            // The content must be a JSON object with a "msg" array, otherwise setJsonData throws
            // while the row is bound.
            setJsonData(contentTV,publishBean.getPublishContent());

            AppCompatTextView timeTV = holder.getView(R.id.time_tv);
            timeTV.setText(publishBean.getMsgTime());

        }
    }



    public PublishListView(Context context) {
        super(context);
        init(context);
    }

    public PublishListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PublishListView(Context context, @Nullable AttributeSet attrs,
                           int defStyleAttr) {
        super(context,  attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // Inflating first is needed because initView finds the children by id, and initData comes
        // after initView because updateView uses blankView, recyclerView and publishTitle.
        LayoutInflater.from(context).inflate(R.layout.layout_publishview,this);

        initView();
        initData();

        direction = BOTTOM;

        initAnimationData();
    }

    protected void initData(){
        // At construction the list is empty, so this shows the placeholder and "0条公告"; no listener
        // is set yet, so none is told.
        loadData();
    }

    private void loadData(){

        updateView();

    }

    protected void initView(){
        recyclerView = findViewById(R.id.publish_recycle);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        closeIV = findViewById(R.id.publish_close_iv);

        closeIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the panel at once, without going through any animation.
                PublishListView.this.setVisibility(View.GONE);
            }
        });

        publishTitle = findViewById(R.id.publish_title);

        publishBeanList = new ArrayList<>();

        blankView = findViewById(R.id.blank_fl);


    }


    /**
     * 设置回调接口
     * @param onPublishListViewListener
     */
    public void setOnPublishListViewListener(OnPublishListViewListener onPublishListViewListener){
        this.onPublishListViewListener = onPublishListViewListener;
    }

    /**
     * 清空消息列表
     */
    public void cleanData(){
        // After clearing, the refresh shows the empty state and the listener receives a count of
        // 0.
        if(publishBeanList!=null&&publishBeanList.size()>0){
            publishBeanList.clear();
        }

        loadData();
    }

    /**
     * 获取公告数量
     * @return
     */
    public int getPublishSize(){
        return publishBeanList.size();
    }

    /**
     * 通过公告id获取公告,没有返回null
     * @param publishId
     * @return
     */
    private PublishBean getPublishBeanById(String publishId){
        // Linear scan that returns the first bean whose id equals the given one; a null id or
        // empty list gives null.
        if(publishId==null){
            return null;
        }
        if(publishBeanList==null||publishBeanList.size()==0){
            return null;
        }
        for(int i=0;i<publishBeanList.size();i++){
            PublishBean publishBean = publishBeanList.get(i);
            if(publishBean.getPublishId().equals(publishId)){
                return publishBean;
            }
        }
        return null;
    }

    /**
     * 请求服务器端数据
     * @param msgid
     */
    public void reqData(String msgid){
        // The request answers through callbacks; new items are appended after existing ones and
        // onError only logs, leaving the list and view unchanged.
        ApiUtils.getTopTips(msgid, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object object) {
                String json = (String) object;

                try {
                    JSONArray data = JSON.parseArray(json);

                    for(int i=0;i<data.size();i++){
                        JSONObject jo = data.getJSONObject(i);
                        String msgid = jo.getString("msgid");

                        // The element's "msg" object is stored as text and later read by
                        // setJsonData for its own "msg" array, so a server element looks like
                        // {"msgid":"7","msg":{"msg":[...]},"msgtime":"..."}.
                        String msgCon = jo.getJSONObject("msg").toJSONString();


                        String msgtime = jo.getString("msgtime");

                        // Beans added earlier in this same loop are found here too, so a msgid
                        // repeated within one response is stored once.
                        PublishBean publishBeanExist = getPublishBeanById(msgid);
                        if(publishBeanExist!=null){
                            continue;
                        }

                        PublishBean publishBean = new PublishBean(msgid,msgCon,msgtime);

                        publishBeanList.add(publishBean);

                    }

                    // If any element fails to parse, the loop stops and the catch block refreshes
                    // instead. Beans added before the failure stay in the list.
                    loadData();


                }catch (Exception e){
                    e.printStackTrace();
                    loadData();
                }
            }

            @Override
            public void onError(int msgId,String message) {
                KLog.d("PublishListView"+msgId+message);
            }
        });



    }

    /**
     * 添加公告，已存在则忽略
     * @param publishId
     * @param content
     * @param msgTime
     */
    public void addPublish(String publishId,String content,String msgTime){
        // A duplicate id returns without refreshing the view or calling the listener.
        PublishBean publishBeanExist = getPublishBeanById(publishId);
        if(publishBeanExist!=null){
            return;
        }

        /**
         * 更新最上面
         */
        if(publishBeanList.size()==0){
            // Both branches leave the new bean first in the list, so the newest announcement shows
            // at the top.
            publishBeanList.add(new PublishBean(publishId,content,msgTime));
        }else{
            publishBeanList.add(0,new PublishBean(publishId,content,msgTime));
        }

        updateView();

    }

    /**
     * 给消息列表删除对应的Bean
     * @param publishId
     */
    public void delPublish(String publishId){
        // The caller must pass a non-null id, since equals is called on it; removal happens on the
        // first match and the break stops the for-each from continuing over a list it just
        // modified, which would throw ConcurrentModificationException.
        for(PublishBean p:publishBeanList){
            if(publishId.equals(p.getPublishId())){
                publishBeanList.remove(p);
                break;
            }
        }
        // Refreshes even when no bean matched, so the listener is told the unchanged count.
        updateView();
    }

    /**
     * For an empty list the listener gets onCountChange(0) twice, once in the first branch and
     * once below, and the title is set twice to "0条公告"; for three items it gets onCountChange(3)
     * once and the title "3条公告".
     */
    private void updateView(){
        if(publishBeanList==null||publishBeanList.size()==0){
            blankView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            publishTitle.setText("0条公告");

            if(onPublishListViewListener!=null){
                onPublishListViewListener.onCountChange(0);
            }
        }else{
            blankView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        if(publishBeanList==null){
            return;
        }

        publishTitle.setText(publishBeanList.size()+"条公告");
        if(onPublishListViewListener!=null){
            onPublishListViewListener.onCountChange(publishBeanList.size());
        }


        List<MultipleItemEntity> entities = new ArrayList<>();
        for(PublishBean p:publishBeanList){
            MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setItemType(1002)
                    .setField("item",p)
                    .build();
            entities.add(entity);
        }

        // A new adapter replaces the old one on every change, so all rows are rebound from the
        // current list.
        myAdapter = new MyAdapter(entities);
        recyclerView.setAdapter(myAdapter);

        // Applies the same visibility rule as the top of the method, after the new adapter is
        // attached.
        if(publishBeanList==null||publishBeanList.size()==0){
            blankView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            blankView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private String getSpan(String content){
        // The content is HTML-escaped, so "a<b" becomes "a&lt;b", and String.valueOf turns a null
        // content into the text "null".
        String strHtml = "<span>" + TextUtils.htmlEncode(String.valueOf(content)) + "</span>";
        return strHtml;
    }

    private String getAHref(String content,String url){
        // The link text is escaped through getSpan, but the url goes into the href attribute as
        // given.
        String strHtml = "<a href=\"" + url + "\">" + getSpan(content) + "</a>";

        return strHtml;
    }





    public void setJsonData(AppCompatTextView target,String json){

        // The input must be an object with a "msg" array; each part's "type" selects plain text
        // (1) or a link with "content" and "url" (2).
        JSONArray data = JSON.parseObject(json).getJSONArray("msg");

        StringBuilder sb = new StringBuilder();

        for(int i=0;i<data.size();i++){
            JSONObject jo = data.getJSONObject(i);
            String type = jo.getString("type");
            // A non-numeric type throws NumberFormatException, and numbers other than 1 and 2 are
            // skipped.
            int typeInt = Integer.parseInt(type);
            switch(typeInt){
                //普通消息
                case 1:
                    String publishContent = jo.getString("content");
                    sb.append(getSpan(publishContent));
                    break;
                case 2:
                    String publishA = jo.getString("content");
                    String url = jo.getString("url");
                    sb.append(getAHref(publishA,url));
                    break;
            }

        }

       // htmlEncode leaves newline characters as they are, so each newline in the content becomes
       // a <br/> line break here.
       String s =  sb.toString().replaceAll("\\n","<br/>");
        buildMsgText(target,s);


    }

    private void buildMsgText( AppCompatTextView target,String fromHtml) {
        // Html.fromHtml turns each <a href> into a URLSpan over its link text.
        target.setText(Html.fromHtml(fromHtml));
        target.setTextColor(Color.parseColor("#111111"));
        target.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight color of 0 is fully transparent, so a tapped link is not shaded.
        target.setHighlightColor(0);

        CharSequence text = target.getText();
        int ends;
        // Only when the stored text is Spannable are the URLSpans swapped; otherwise the text
        // keeps its URLSpans.
        if (text instanceof Spannable) {
            ends = text.length();
            Spannable sp = (Spannable) text;
            URLSpan[] links = sp.getSpans(0, ends, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // Removing every span drops the URLSpans, so a tap reaches only the MyClickSpan set
            // below and goes to the listener instead of the default URL handling.
            style.clearSpans();
            for (URLSpan link : links) {
                final String url = link.getURL();
                MyClickSpan myClickSpan = new MyClickSpan(url);
                // The copy has the same characters as the original, so each link's start and end
                // offsets still cover its text.
                style.setSpan(myClickSpan, sp.getSpanStart(link),
                        sp.getSpanEnd(link),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            target.setText(style);
        }
    }


    private class MyClickSpan extends ClickableSpan {
        private String url;

        public MyClickSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // With no listener set, tapping a link does nothing.
            if (onPublishListViewListener != null) {
                onPublishListViewListener.onUrlClick(url);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // 设置链接颜色
            ds.linkColor = Color.parseColor("#448DDF");
            // The link color is set before the super call because ClickableSpan.updateDrawState
            // colors the text with ds.linkColor and turns on underlining, which the next line then
            // turns off.
            super.updateDrawState(ds);
            // 去掉下划线
            ds.setUnderlineText(false);
        }
    }

}
